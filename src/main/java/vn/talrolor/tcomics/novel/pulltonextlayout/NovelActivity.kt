/*
 * Shows a two-column paged grid of novels with a pull-to-refresh spinner, an optional category
 * list and a toolbar search that opens a fragment over the grid. onCreated wires everything: a
 * category click either opens AnimeReadActivity or asks NovelViewModel to filter by that
 * category's url, and the PagingData published on repDataHome is pushed into the grid adapter. The
 * adapter's load-state listener then drives the spinner and the offline status text. The shared
 * isNovel flag in InfoAppSingleton is set true on creation and cleared in onDestroy, while
 * isReleaseData decides whether categories, data loading, refresh and search queries do anything.
 */
package vn.talrolor.tcomics.novel.pulltonextlayout

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.activity.AnimeReadActivity
import vn.talrolor.tcomics.activity.addFragment
import vn.talrolor.tcomics.activity.findFragmentByTag
import vn.talrolor.tcomics.adapter.LoadStateAdapterRV
import vn.talrolor.tcomics.fragment.ISScrollViewChange
import vn.talrolor.tcomics.localize.CurrentAppLanguage
import vn.talrolor.tcomics.model.DataTypeAnimeNovel
import vn.talrolor.tcomics.model.InfoAppSingleton
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.databinding.ActivityNovelBinding
import vn.talrolor.tcomics.novel.pulltonextlayout.adapter.SubNewChapterNovel
import vn.talrolor.tcomics.novel.pulltonextlayout.model.NovelViewModel
import vn.talrolor.tcomics.pulltonextlayout.adapter.TypeTextAdapterNovel
import vn.talrolor.tcomics.Utils
import androidx.paging.LoadState

@AndroidEntryPoint
class NovelActivity : Hilt_NovelActivity<ActivityNovelBinding>() {

    override fun resLayout(): Int {
        return R.layout.activity_novel
    }

    /**
     * load du lieu.
     */
    private val novelViewModel by viewModels<NovelViewModel>()

    /**
     * du lieu the loai truyen chu theo ngon ngu hien tai.
     */
    private lateinit var dataTypeAnimeNovel: DataTypeAnimeNovel

    /**
     * adapter thong tin the loai.
     */
    private lateinit var typeAdapter: TypeTextAdapterNovel

    /**
     * Order matters: typeAdapter is created before it is attached to rvTypeNovel, and the
     * load-state listener is registered before the paging adapter is attached and fed data.
     */
    override fun onCreated() {
        // thong bao app dang mo man hinh truyen chu.
        InfoAppSingleton.getInstance(this).isNovel = true

        // lay danh sach the loai theo ngon ngu hien tai.
        dataTypeAnimeNovel = DataTypeAnimeNovel(CurrentAppLanguage.getInstance(this).currentLanguage)

        // khoi tao truoc khi dung.
        typeAdapter = TypeTextAdapterNovel { vidItem ->
            // quan ly su kien click vao item loai cua anime
            val url = vidItem?.url ?: return@TypeTextAdapterNovel
            with(binding) {
                // A null item or null url returns early with no action; an empty url opens
                // AnimeReadActivity instead of filtering, and any other url starts a new filtered
                // load.
                if (url.isEmpty()) {
                    startAnimeFollowActivity()
                } else {
                    novelViewModel.startFilterType(url)
                }
            }
        }

        // Only ItemAnime clicks open details; clicks on any other item type are ignored.
        val novelAdapter = SubNewChapterNovel { itemClicked ->
            // quan ly su kien click vao item truyen chu
            if (itemClicked is ItemAnime) {
                goDetailsActivity(itemClicked)
            }
        }

        // neu het du lieu kiem tra trang thai reload
        novelAdapter.addLoadStateListener { loadState ->
            if (loadState.source.refresh is LoadState.NotLoading
                && loadState.append.endOfPaginationReached && novelAdapter.itemCount < 1
            ) {
                // Three cases are handled in order: refresh finished with the end reached and no
                // items, refresh still loading, or anything else. Example: offline with 0 items
                // stops the spinner and shows tvStatusHomeNovel, while online with 0 items stops
                // it and hides the status text.
                binding.refreshHomeNovel.isRefreshing = false
                if (!Utils.hasInternetConnection(this@NovelActivity.applicationContext)) {
                    binding.tvStatusHomeNovel.visibility = View.VISIBLE
                } else {
                    binding.tvStatusHomeNovel.visibility = View.GONE
                }
            } else if (loadState.source.refresh is LoadState.Loading) {
                // Reached only when the empty-list case above did not match, so the spinner shows
                // during every source refresh.
                binding.refreshHomeNovel.isRefreshing = true
            } else {
                binding.refreshHomeNovel.isRefreshing = false
                if (!Utils.hasInternetConnection(this@NovelActivity.applicationContext)) {
                    binding.tvStatusHomeNovel.visibility = View.VISIBLE
                } else {
                    binding.tvStatusHomeNovel.visibility = View.GONE
                }
            }
        }

        // khoi tao toolbar
        setSupportActionBar(findViewById<Toolbar>(R.id.my_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = getString(R.string.anime_novel)

        // thiet lap layout chay.
        binding.recyclerViewNovel.setHasFixedSize(true)

        // thiet lap noi dung chay
        binding.recyclerViewNovel.adapter = novelAdapter.withLoadStateFooter(
            footer = LoadStateAdapterRV {}
        )

        // thiet lap mau vong tai lai
        binding.refreshHomeNovel.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary))

        // Two spans per row: header and load-more positions return 2 and fill a whole row, while
        // each novel returns 1, so two novels sit side by side.
        val linearLayoutManager = GridLayoutManager(this, 2)
        linearLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (novelAdapter.isHeader(position) || novelAdapter.isLoadMore(position)) 2 else 1
            }
        }
        binding.recyclerViewNovel.layoutManager = linearLayoutManager
        // When isReleaseData is false, nothing is observed or loaded, so the grid stays empty and
        // pull-to-refresh only stops the spinner.
        if (InfoAppSingleton.getInstance(this).isReleaseData) {
            binding.rvTypeNovel.visibility = View.VISIBLE
            binding.rvTypeNovel.adapter = typeAdapter
            binding.rvTypeNovel.setHasFixedSize(true)
            // Categories come from the current app language; if getDataNovel or its list is null,
            // the category list stays empty.
            dataTypeAnimeNovel.getDataNovel()?.itemAnimes?.let { typeAdapter.submitList(it) }

            // ket noi du lieu
            novelViewModel.repDataHome.observe(this, androidx.lifecycle.Observer {
                // submitData suspends until the next PagingData arrives, so it runs in
                // lifecycleScope and is cancelled with the activity; each new emission replaces
                // the previous one.
                lifecycleScope.launch {
                    novelAdapter.submitData(it)
                }
            })

            // tai du lieu theo the loai dang chon.
            val currentSelected = typeAdapter.getCurrentItemSelected()
            // With no category selected, no first load starts until the user taps a category.
            if (currentSelected != null) {
                novelViewModel.startFilterType(currentSelected.url)
            }
        } else {
            binding.rvTypeNovel.visibility = View.GONE
        }

        // su kien keo reload
        binding.refreshHomeNovel.setOnRefreshListener {
            // Refreshing re-runs the filter for the selected category, and the load-state listener
            // later turns the spinner off.
            if (InfoAppSingleton.getInstance(this).isReleaseData) {
                val currentSelected = typeAdapter.getCurrentItemSelected()
                if (currentSelected != null) {
                    novelViewModel.startFilterType(currentSelected.url)
                    return@setOnRefreshListener
                }
            }
            // nothing to reload: the spinner stops
            binding.refreshHomeNovel.isRefreshing = false
        }
    }

    /**
     * Reached only from a category whose url is empty.
     */
    private fun startAnimeFollowActivity() {
        val intent = Intent(this, AnimeReadActivity::class.java)
        intent.putExtra("javaClass", 1)
        startActivity(intent)
    }

    /**
     * swtich keo tro ve activity truoc do.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button finishes the activity, but the call still falls through to super, whose
        // result is returned.
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }

        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.memu_novel, menu)
        val searchItem = menu?.findItem(R.id.action_search_novel)
        val searchView = searchItem?.actionView as SearchView
        searchView.queryHint = resources.getString(R.string.search)
        // Expanding the search item shows the overlay container and adds a SearchFragmentNovel;
        // the fragment's onChange callback clears the search view's focus.
        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                val rootFragment = SearchFragmentNovel.newInstance(object : ISScrollViewChange {
                    override fun onChange() {
                        searchView.clearFocus()
                    }

                })
                binding.rlContainerSearchNovel.visibility = View.VISIBLE
                addFragment(rootFragment, R.id.rlContainerSearchNovel, true)
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                try {
                    // Collapsing pops the search fragment right away; any exception from the pop
                    // is ignored so the container is still hidden.
                    supportFragmentManager.popBackStackImmediate()
                } catch (e: Exception) {
                }
                binding.rlContainerSearchNovel.visibility = View.GONE
                return true
            }

        })
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting clears focus and, only when isReleaseData is true, passes a non-null
            // query to the fragment found under its class simple name; if no such fragment is
            // found, nothing is searched.
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchView.clearFocus()
                if (InfoAppSingleton.getInstance(this@NovelActivity).isReleaseData) {
                    query?.also {
                        (findFragmentByTag(
                            SearchFragmentNovel::class.java.simpleName
                        ) as? SearchFragmentNovel)?.search(it)
                    }
                }
                return true
            }

            // Typing alone triggers no search; queries run only on submit.
            override fun onQueryTextChange(newText: String?): Boolean {
                return true
            }

        })

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * thong bao activity bi huy.
     */
    override fun onDestroy() {
        // thong bao app khong con mo man hinh truyen chu nua.
        InfoAppSingleton.getInstance(this).isNovel = false
        // The flag is cleared before the base class finishes its own teardown.
        super.onDestroy()
    }
}
