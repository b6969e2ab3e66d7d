/*
 * Lists downloaded anime from the view model's allAnimeDownloaded LiveData and routes adapter
 * callbacks. Item taps open details through the host BaseActivity, deletes go to the view model,
 * and stop requests update the item and then stop DownloadService. A delete shows the activity's
 * progress bar, which stays up until the deleteAnime LiveData emits.
 */
package vn.talrolor.tcomics.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.activity.BaseActivity
import vn.talrolor.tcomics.activity.showAlertEmpty
import vn.talrolor.tcomics.adapter.AnimeDownloadAdapter
import vn.talrolor.tcomics.databinding.FragmentAnimeDownloadedBinding
import vn.talrolor.tcomics.service.DownloadService
import vn.talrolor.tcomics.viewmodel.FragmentDownloadAnimeViewModel

@AndroidEntryPoint(BaseFragment::class)
class AnimeDownloadedFragment : Hilt_AnimeDownloadedFragment<FragmentAnimeDownloadedBinding>() {

    private val fragmentDownloadAnimeViewModel by viewModels<FragmentDownloadAnimeViewModel>()
    lateinit var adapter: AnimeDownloadAdapter
    companion object {
        @JvmStatic
        fun newInstance() = AnimeDownloadedFragment()
    }

    override fun resLayout(): Int = R.layout.fragment_anime_downloaded

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = AnimeDownloadAdapter(
            requireActivity(),
            itemClick = {
                (activity as? BaseActivity<*>)?.apply {
                    it?.let {
                        goDetailsActivity(it)
                    }
                }
            },
            deleteClick = {
                if (DownloadService.isRunning(requireContext())) {
                    // Deleting is refused while DownloadService runs; the user only sees an alert
                    // and nothing is removed.
                    requireActivity().showAlertEmpty(getString(R.string.anime_is_downloading))
                } else {
                    // A null item is ignored; the progress bar shown here is hidden by the
                    // deleteAnime observer below.
                    it?.let {
                        (activity as? BaseActivity<*>)?.showProgressBar()
                        fragmentDownloadAnimeViewModel.startDelete(it)
                    }
                }
            },
            stopClick = {
                lifecycleScope.launch {
                    // update runs in a launched coroutine, so DownloadService.stop below is called
                    // without waiting for it to finish.
                    fragmentDownloadAnimeViewModel.update(it)
                }
                DownloadService.stop(requireContext())
            }
        )
        binding.apply {
            recyclerViewAnimeDownload.apply {
                setHasFixedSize(true)
                // The qualified reference is needed because inside this apply block a plain
                // adapter resolves to the RecyclerView's own property.
                adapter = this@AnimeDownloadedFragment.adapter
            }

            // Observing with viewLifecycleOwner stops updates once the view is destroyed and
            // binding becomes null.
            fragmentDownloadAnimeViewModel.allAnimeDownloaded.observe(viewLifecycleOwner) {
                if (it.isEmpty()) {
                    tvStatusAnimeRead.visibility = View.VISIBLE
                } else {
                    tvStatusAnimeRead.visibility = View.GONE
                }
                adapter.submitList(it)
            }

            fragmentDownloadAnimeViewModel.deleteAnime.observe(viewLifecycleOwner) {
                (activity as? BaseActivity<*>)?.hideProgressBar()
            }
        }
    }
}
