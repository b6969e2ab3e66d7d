/*
 * Shows the saved anime notification list and lets the user open or remove entries. onCreated sets
 * up the toolbar with an up button. It builds an adapter whose first callback opens
 * DetailsActivity and whose second deletes the entry through the view model by its href. It then
 * attaches a banner ad and observes the view model's list with this activity as lifecycle owner.
 * The banner is paused, resumed and destroyed together with the activity.
 */
package vn.talrolor.tcomics.activity

import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.adapter.AnimeRelatedAdapter
import vn.talrolor.tcomics.admod.AdModeBanner
import vn.talrolor.tcomics.databinding.ActivityNotifyBinding
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.viewmodel.ActivityNotifyViewModel

@AndroidEntryPoint(BaseActivity::class)
class NotifyActivity :
    Hilt_NotifyActivity<ActivityNotifyBinding>() {
    private val activityNotifyViewModel: ActivityNotifyViewModel by viewModels()
    private var adView: AdView? = null
    private lateinit var adapter: AnimeRelatedAdapter
    override fun resLayout(): Int = R.layout.activity_notify
    override fun onCreated() {
        setSupportActionBar(findViewById<Toolbar>(R.id.my_toolbar_notify))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = getString(R.string.notify)
        adapter = AnimeRelatedAdapter(
            this,
            {
                // Null items are ignored; a non-null item opens its details screen.
                if (it != null) {
                    addDetailsFragment(it)
                }
            },
            {
                // Removes the anime from the notification list
                if (it != null) {
                    // Entries without an href cannot be deleted and are skipped; the delete runs
                    // in lifecycleScope, so it is cancelled if the activity is destroyed first.
                    it.href?.let { href ->
                        lifecycleScope.launch {
                            activityNotifyViewModel.deleteAnime(href)
                        }
                    }
                }
            }
        )
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
        // When getAds returns null, no banner is added and no ad request is made.
        adView = AdModeBanner.getAds(applicationContext, binding.flAdsReated)
        adView?.also {
            binding.flAdsReated.addView(it)
            val adRequest = AdRequest.Builder().build()
            it.loadAd(adRequest)
        }
        lifecycleScope.launch {
            // Each emission replaces the whole adapter list, and an empty list shows the status
            // text instead. The progress bar is hidden on every emission, including the first.
            activityNotifyViewModel.getAllAnimeNotify().observe(this@NotifyActivity) { listAnimes ->
                adapter.submitList(listAnimes)
                if (listAnimes.isNotEmpty()) {
                    binding.tvStatusLoadingChina.visibility = View.GONE
                } else {
                    binding.tvStatusLoadingChina.visibility = View.VISIBLE
                }
                hideProgressBar()
            }
        }
    }

    private fun addDetailsFragment(animeChina: ItemAnime) {
        val intent = Intent(this, DetailsActivity::class.java)
        // DetailsActivity must read the item back under this same "javaClass" key.
        intent.putExtra("javaClass", animeChina)
        startActivity(intent)
    }

    override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    override fun onDestroy() {
        (adView?.parent as? ViewGroup)?.removeAllViews()
        adView?.destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow simply closes this screen.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

}
