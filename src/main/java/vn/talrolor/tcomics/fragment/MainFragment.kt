/*
 * Builds the home screen: a row of type filters, a paged three-column grid of chapters and an
 * auto-playing image carousel. Most of the setup branches on InfoAppSingleton.isReleaseData. When
 * it is set, tapping a type either opens AnimeReadActivity or asks HomePageViewModel to filter,
 * and the grid follows the view model's repDataHome paging stream. When it is not set, the type
 * row is hidden and each repItemsAnime list is wrapped into static PagingData. DataTypeAnime
 * supplies both the carousel images and the items that carousel taps resolve to, and
 * onResume/onPause start and stop the carousel.
 */
package vn.talrolor.tcomics.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import com.aemerse.slider.listener.CarouselListener
import com.aemerse.slider.model.CarouselGravity
import com.aemerse.slider.model.CarouselItem
import com.aemerse.slider.model.CarouselType
import com.aemerse.slider.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.activity.AnimeReadActivity
import vn.talrolor.tcomics.activity.BaseActivity
import vn.talrolor.tcomics.activity.LanguageActivity
import vn.talrolor.tcomics.adapter.LoadStateAdapterRV
import vn.talrolor.tcomics.adapter.SubNewChapter
import vn.talrolor.tcomics.adapter.TypeTextAdapter
import vn.talrolor.tcomics.databinding.FragmentMainBinding
import vn.talrolor.tcomics.localize.CurrentAppLanguage
import vn.talrolor.tcomics.model.DataTypeAnime
import vn.talrolor.tcomics.model.InfoAppSingleton
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.model.TypeAnimeModel
import vn.talrolor.tcomics.novel.pulltonextlayout.NovelActivity
import vn.talrolor.tcomics.viewmodel.HomePageViewModel

@AndroidEntryPoint
class MainFragment : Hilt_MainFragment<FragmentMainBinding>() {
    /**
     * Assigned in onViewCreated and read later by the refresh listener to re-run the selected
     * filter.
     */
    private lateinit var typeAdapter: TypeTextAdapter
    /**
     * Source of the type list and both carousel lists; it must be assigned before any click or
     * refresh handler can run.
     */
    private lateinit var dataTypeAnime: DataTypeAnime

    private val homePageViewModel: HomePageViewModel by viewModels()

    /**
     * Reached from the type list only when the tapped item's url is empty; passes the integer
     * extra 1 under the key "javaClass".
     */
    private fun startAnimeFollowActivity() {
        val intent = Intent(activity, AnimeReadActivity::class.java).apply {
            putExtra("javaClass", 1)
        }
        startActivity(intent)
    }

    private fun startNovelActivity() {
        val i = Intent(activity, NovelActivity::class.java)
        startActivity(i)
    }

    /**
     * Keeps the slide order, so a carousel position maps straight back to the same index in
     * arraylistSlideAnime. The !! throws if that list is null.
     */
    private fun getListSlider(): List<CarouselItem> {
        val listSlide = ArrayList<CarouselItem>()
        for (x in dataTypeAnime.arraylistSlideAnime!!) {
            listSlide.add(CarouselItem(x.img))
        }
        return listSlide
    }

    /**
     * Puts only the first review image into the carousel. It throws if arrListReview is null or
     * empty. Since there is one item, click positions stay at 0 when the handler indexes
     * arrListReview.
     */
    private fun getListSliderReview(): List<CarouselItem> {
        val listSlide = ArrayList<CarouselItem>()
        val img = dataTypeAnime.arrListReview!![0].img
        listSlide.add(CarouselItem(img))
        return listSlide
    }

    override fun resLayout(): Int =  R.layout.fragment_main

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created first because the type adapter, the carousel data and the carousel click handler
        // all read it.
        dataTypeAnime = DataTypeAnime(requireContext())

        // A null item or null url does nothing. An empty url opens the follow screen instead of
        // filtering.
        typeAdapter = TypeTextAdapter {
            it?.url?.let { url ->
                if (url.isEmpty())
                    startAnimeFollowActivity()
                else
                    homePageViewModel.startFilterType(url)
            }
        }

       // Only items that are ItemAnime open details, and only when the host activity is a
       // BaseActivity. Otherwise the tap is ignored.
       val subNewChapter = SubNewChapter(requireActivity()){
           it?.apply {
               if(it is ItemAnime){
                   (activity as? BaseActivity<*>)?.goDetailsActivity(it)
               }
           }
        }
        subNewChapter.addLoadStateListener(MainFragmentLoadStateListener(subNewChapter, this))


        binding.apply {
            recyclerView.setHasFixedSize(true)
            // Appends a load-state footer after the chapter items, built with MainFragmentNoRetry.
            recyclerView.adapter = subNewChapter.withLoadStateFooter(LoadStateAdapterRV(MainFragmentNoRetry))
            refreshHome.apply { setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary)) }

            // Three columns per row; MainFragmentSpanSizeLookup receives the adapter so it can
            // choose each position's span out of those 3.
            val layoutManager = GridLayoutManager(context, 3).apply {
                spanSizeLookup = MainFragmentSpanSizeLookup(subNewChapter)
            }
            recyclerView.layoutManager = layoutManager

            val currentLanguage = CurrentAppLanguage.getInstance(requireContext()).currentLanguage
            // The novel button appears only when the language is English_CODE or VN_CODE and
            // release data is on; every other case hides it.
            if (currentLanguage == LanguageActivity.English_CODE || currentLanguage == LanguageActivity.VN_CODE) {
                if (InfoAppSingleton.getInstance(requireContext()).isReleaseData) {
                    imNovel.visibility = View.VISIBLE
                    imNovel.setOnClickListener {
                        startNovelActivity()
                    }
                } else {
                    imNovel.visibility = View.GONE
                }
            } else {
                imNovel.visibility = View.GONE
            }

            if (InfoAppSingleton.getInstance(requireContext()).isReleaseData) {
                rvType.visibility = View.VISIBLE
                rvType.adapter = typeAdapter
                rvType.setHasFixedSize(true)

                dataTypeAnime.data?.itemAnimes?.let {
                    typeAdapter.submitList(it)
                }

                // submitData is a suspend call, so each new PagingData is handed over inside a
                // coroutine on the fragment's lifecycleScope.
                homePageViewModel.repDataHome.observe(viewLifecycleOwner) { pagingData ->
                    lifecycleScope.launch {
                        subNewChapter.submitData(pagingData)
                    }
                }

                // The initial filter is the second entry of the type list. dataSource must
                // therefore hold at least two items, and index 1 must be a TypeAnimeModel, or this
                // throws.
                val typeHomeReleaseData = typeAdapter.dataSource[1] as TypeAnimeModel
                homePageViewModel.startFilterType(typeHomeReleaseData.url)
            } else {
                rvType.visibility = View.GONE
                // Each emitted list becomes a single fixed page, so the grid shows exactly that
                // list with no further loading.
                homePageViewModel.repItemsAnime.observe(viewLifecycleOwner){ itemsAnimes ->
                    lifecycleScope.launch {
                        subNewChapter.submitData(PagingData.from(itemsAnimes))
                    }
                }
            }

            carouselTest.apply {
                showTopShadow = true
                topShadowAlpha = 0.15f
                topShadowHeight = Utils.dpToPx(32, context)

                showBottomShadow = true
                bottomShadowAlpha = 0.60f
                bottomShadowHeight = Utils.dpToPx(64, context)

                showCaption = true
                captionMargin = Utils.dpToPx(0, context)
                captionTextSize = Utils.spToPx(14, context)

                showIndicator = true
                indicatorMargin = Utils.dpToPx(0, context)

                imageScaleType = ImageView.ScaleType.CENTER_CROP

                carouselBackground = ColorDrawable(Color.parseColor("#333333"))

                carouselPadding = Utils.dpToPx(0, context)
                carouselPaddingStart = Utils.dpToPx(0, context)
                carouselPaddingTop = Utils.dpToPx(0, context)
                carouselPaddingEnd = Utils.dpToPx(0, context)
                carouselPaddingBottom = Utils.dpToPx(0, context)

                showNavigationButtons = true
                previousButtonMargin = Utils.dpToPx(4, context)
                nextButtonMargin = Utils.dpToPx(4, context)

                carouselType = CarouselType.BLOCK

                carouselGravity = CarouselGravity.CENTER

                scaleOnScroll = false
                scalingFactor = 0.15f

                autoWidthFixing = true
                autoPlay = true
                autoPlayDelay = 3000
                infiniteCarousel = true
                touchToPause = false
                carouselBackground = AppCompatResources.getDrawable(context, R.drawable.border_bt_primary)
                carouselListener = object : CarouselListener {

                        // isReleaseData is checked again on every tap, and position indexes the
                        // same list that setData below was built from.
                        override fun onClick(position: Int, carouselItem: CarouselItem) {
                            if(InfoAppSingleton.getInstance(requireContext()).isReleaseData) {
                                val itemAnime: ItemAnime = dataTypeAnime.arraylistSlideAnime!![position]
                                (activity as? BaseActivity<*>)?.goDetailsActivity(itemAnime)
                            } else {
                                val itemAnime: ItemAnime = dataTypeAnime.arrListReview!![position]
                                (activity as? BaseActivity<*>)?.goDetailsActivity(itemAnime)
                            }
                        }
                    }
                }
                // Picks the carousel list with the same flag the click handler uses, which keeps
                // positions and items aligned.
                if(InfoAppSingleton.getInstance(requireContext()).isReleaseData){
                    binding.carouselTest.setData(getListSlider())
                }else{
                    binding.carouselTest.setData(getListSliderReview())
                }
            // In release mode a pull re-runs the filter for the currently selected type, if there
            // is one; in the other mode the listener does nothing.
            binding.refreshHome.setOnRefreshListener {
               if(InfoAppSingleton.getInstance(requireContext()).isReleaseData){
                   typeAdapter.getCurrentItemSelected()?.let { homePageViewModel.startFilterType(it.url) }
               }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Autoplay runs only while the fragment is resumed.
        binding.carouselTest.start()
    }
    override fun onPause() {
        // Autoplay is stopped before super.onPause so the carousel does not keep advancing while
        // the fragment is paused.
        binding.carouselTest.stop()
        super.onPause()
    }

    companion object {
        /**
         * Takes no arguments; all state is built in onViewCreated.
         */
        @JvmStatic
        fun newInstance(): MainFragment {
            return MainFragment()
        }
    }
}
