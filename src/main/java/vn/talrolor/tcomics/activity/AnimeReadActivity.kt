/*
 * Shows a list of anime the user has either viewed or followed, picked by an int extra, in a
 * recycler view fed by a view model, with a banner ad above it. onCreated sets up the toolbar, the
 * ad, the adapter and the LiveData observers. Item clicks open details, and the more button
 * deletes an entry by its href. In follow mode the options menu adds backup and restore, which
 * open system document pickers and pass the chosen URI to the view model. Their results come back
 * through restoreObserver and backUpDataObserver, and the ad view follows the activity's pause,
 * resume and destroy.
 */
package vn.talrolor.tcomics.activity

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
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
import vn.talrolor.tcomics.databinding.ActivityAnimeReatedBinding
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.viewmodel.ActivityReadiedViewModel

@AndroidEntryPoint(BaseActivity::class)
class AnimeReadActivity : Hilt_AnimeReadActivity<ActivityAnimeReatedBinding>() {
    private val animeReactedViewModel: ActivityReadiedViewModel by viewModels()
    private var adView: AdView? = null

    override fun resLayout(): Int {
        return R.layout.activity_anime_reated
    }

    internal lateinit var adapter: AnimeRelatedAdapter
    var type = 0
    override fun onCreated() {
        // A value of 0, which is also the default when the extra is absent, selects the viewed
        // list; any other value selects the follow list, the follow menu and the isFollow filter.
        type = intent.getIntExtra("javaClass", 0)
        setSupportActionBar(findViewById<Toolbar>(R.id.my_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The let block adds and loads the ad only when a banner view comes back; with null, the
        // container stays empty.
        adView = AdModeBanner.getAds(applicationContext, binding.flAdsContainer)
        adView?.let {
            binding.flAdsContainer.addView(it)
            val adRequest: AdRequest = AdRequest.Builder().build()
            // Start loading the ad in the background.
            it.loadAd(adRequest)

        }
        // Clicks with a null item are ignored. The more-button handler deletes by href inside
        // lifecycleScope, so the work is tied to this activity's lifecycle, and items without an
        // href are skipped.
        adapter = AnimeRelatedAdapter(this,itemClick ={ itemClicked:ItemAnime? ->
            if(itemClicked!=null) goDetailsActivity(itemClicked)
        } ,deleteClick = {
                itemLongClicked: ItemAnime? ->
                            itemLongClicked?.href?.let { href ->
                                lifecycleScope.launch {
                                    animeReactedViewModel.deleteAnime(href)
                                }
                            }
        })
        binding.recyclerview.also {
            it.adapter = adapter
        }
        binding.recyclerview.setHasFixedSize(true)
        // Only one of the two lists is observed. Each emission toggles the empty-status text,
        // replaces the adapter contents and hides the progress bar.
        if (type == 0) {
            supportActionBar?.title = getString(R.string.anime_viewed)
            animeReactedViewModel.allAnimeRelatedObserver.observe(this) {
                if (it.isEmpty()) {
                    binding.tvStatusLoadingAnimeRead.visibility = View.VISIBLE
                } else {
                    binding.tvStatusLoadingAnimeRead.visibility = View.GONE
                }
                adapter.submitList(it)
                hideProgressBar()
            }
        } else {
            supportActionBar?.title = getString(R.string.follow)
            animeReactedViewModel.allAnimeFollowObserver.observe(this){
                if (it.isEmpty()) {
                    binding.tvStatusLoadingAnimeRead.visibility = View.VISIBLE
                } else {
                    binding.tvStatusLoadingAnimeRead.visibility = View.GONE
                }
                adapter.submitList(it)
                hideProgressBar()
            }

        }
        // A restore replaces the shown list with the restored data, filtered to the current mode.
        // For example, if three items are restored and two are followed, follow mode shows those
        // two.
        animeReactedViewModel.restoreObserver.observe(this) {
            if (it.isEmpty()) {
                binding.tvStatusLoadingAnimeRead.visibility = View.VISIBLE
            } else {
                binding.tvStatusLoadingAnimeRead.visibility = View.GONE
            }
            val list = if (type==0) it.filter { anime -> anime.isRead }  else it.filter { anime -> anime.isFollow }
            adapter.submitList(list)

        }
        // True shows the success alert and false shows the error alert.
        animeReactedViewModel.backUpDataObserver.observe(this){
            if(it) showAlertEmpty(this,getString(R.string.back_up_sucess)) else  showAlertEmpty(this,getString(
                    R.string.back_up_error))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is inflated only in follow mode, so the back_up and restore items can only be
        // selected there.
        if (type != 0) menuInflater.inflate(R.menu.memu_follow, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Each handled item runs its action and then still returns the superclass result; home closes
     * the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return super.onOptionsItemSelected(item)
            }
            R.id.back_up -> {
                backFile()
                return super.onOptionsItemSelected(item)
            }
            R.id.restore ->{
                restoreFile()
                return super.onOptionsItemSelected(item)
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * The launchers are registered as field initializers, so registration happens before the
     * activity starts, as the Activity Result API requires. A cancelled picker or a result without
     * a data URI does nothing.
     */
    private val startForResultBackupFile = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.data ?: return@registerForActivityResult
            animeReactedViewModel.startBackUp(uri)

        }
    }
    private val startForResultRestoreFile = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.data ?: return@registerForActivityResult
            animeReactedViewModel.restoreData(uri)

        }
    }

    /**
     * Backup is refused when the adapter's current list is empty. The suggested file name is the
     * app name with spaces removed plus backUp.txt, so a name of "My App" becomes MyAppbackUp.txt.
     */
    private fun backFile(){
        val list = adapter.currentList
        if(list.isEmpty()){
            showAlertEmpty(this,getString(R.string.no_data))
            return
        }
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TITLE, getString(R.string.app_name).replace(" ","")+"backUp.txt")
        startForResultBackupFile.launch(intent)


    }
    private fun restoreFile(){
        val intent = Intent(
            Intent.ACTION_OPEN_DOCUMENT)
        // Restore accepts any text subtype, while backup always writes text/plain.
        intent.type = "text/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startForResultRestoreFile.launch(intent)

    }

    /**
     * The ad is paused before the superclass call and resumed after it.
     */
    override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    override fun onDestroy() {
        // The ad view is detached from its container before it is destroyed (there is none when
        // the update alert closed the screen before its layout was set).
        (adView?.parent as? ViewGroup)?.removeAllViews()
        adView?.destroy()
        super.onDestroy()
    }

}
