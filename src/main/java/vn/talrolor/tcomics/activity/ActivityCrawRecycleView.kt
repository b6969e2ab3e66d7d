/*
 * Lists ItemAnime entries from the view model's repDataSearch in a CrawlerAdapter and opens
 * DetailsActivity for them, either on a tap or automatically. The auto button starts a timer, and
 * each tick launches details for the next item for a result. The index and the waiting flag are
 * shared between the timer and onActivityResult, so only one details screen is pending at a time.
 * The other button writes the current list to Firebase.
 */
package vn.talrolor.tcomics.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import dagger.hilt.android.AndroidEntryPoint
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.adapter.CrawlerAdapter
import vn.talrolor.tcomics.model.InfoAppSingleton
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.viewmodel.ActivityCrawlerViewModel

@AndroidEntryPoint
class ActivityCrawRecycleView : Hilt_ActivityCrawRecycleView() {

    private lateinit var crawlerAdapter: CrawlerAdapter
    private val activityCrawlerViewModel: ActivityCrawlerViewModel by viewModels()
    lateinit var recyclerView: RecyclerView

    /**
     * Index of the next item the timer opens; it is advanced before launching, so after the last
     * launch it equals the item count.
     */
    private var currenIndex = 0
    /**
     * True from a launch until DetailsActivity returns RESULT_OK; while true, ticks only check
     * whether the crawl is over.
     */
    var timerIsRunning = false

    // Opens the next item's details every tick while no details screen is pending
    private val timer = object : CountDownTimer(Long.MAX_VALUE, 1000 * 2 + 500) {

        override fun onTick(millisUntilFinished: Long) {
            // every item crawled and the last details screen back: the crawl is over
            if (currenIndex > 0 && currenIndex >= crawlerAdapter.getItemCount() && !timerIsRunning) finish()
            // With an empty list the index stays 0, so the check above never finishes and every
            // tick returns here.
            if (currenIndex >= crawlerAdapter.getItemCount() || currenIndex < 0) return
            val itemAnime = crawlerAdapter.data[currenIndex]
            if (!timerIsRunning) {
                timerIsRunning = true
                currenIndex += 1
                recyclerView.scrollToPosition(currenIndex)
                addDetailsActivityAuto(itemAnime)
            }
        }

        override fun onFinish() {}
    }

    fun startDetailsActivity(itemAnime: ItemAnime) {
        val intent = Intent(this, DetailsActivity::class.java)
        intent.putExtra("javaClass", itemAnime)
        startActivity(intent)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_recycle_view)

        recyclerView = findViewById(R.id.recycler_view)
        // The click callback may pass null; only a real item opens details, without asking for a
        // result.
        crawlerAdapter = CrawlerAdapter { item ->
            if (item != null) {
                startDetailsActivity(item)
            }
        }

        val btAddFirebase = findViewById<Button>(R.id.btAddFirebase)
        val btAddAutoFirebase = findViewById<Button>(R.id.btAddAutoFirebase)

        btAddAutoFirebase.setOnClickListener { v: View? ->
            isOnCrawler = true
            InfoAppSingleton.getInstance(this).isReleaseData = false
            InfoAppSingleton.getInstance(this).isFirebaseData = false
            timer.start()
        }


        btAddFirebase.setOnClickListener { v: View? ->
            val databaseReference = FirebaseDatabase.getInstance().reference;
            val mDatabase = databaseReference.child("AllAnimeApp")
            // Replaces whatever is stored under AllAnimeApp with the whole current adapter list.
            val value = mDatabase.setValue(crawlerAdapter.data)
            value.addOnSuccessListener {

            }
        }
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = crawlerAdapter

        activityCrawlerViewModel.repDataSearch.observe(this, Observer {
            // A null emission becomes an empty list, which clears the adapter.
            val data = arrayListOf<ItemAnime>()
            if (it != null) {
                data.addAll(it)
            }
            crawlerAdapter.setDataSource(data)
        })
    }

    companion object {
        const val CODE_HOME = 989832
    }

    fun addDetailsActivityAuto(itemAnime: ItemAnime) {
        val intent = Intent(this, DetailsActivity::class.java)
        intent.putExtra("javaClass", itemAnime)
        // CODE_HOME lets onActivityResult recognise returns from crawl launches.
        startActivityForResult(intent, CODE_HOME)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK releases the flag; any other result leaves it true, so later ticks launch
        // nothing.
        if (requestCode == CODE_HOME && resultCode == RESULT_OK) {
            timerIsRunning = false
        }
    }

    override fun onDestroy() {
        // Cancelling stops ticks from starting activities after destruction.
        timer.cancel()
        super.onDestroy()
    }
}
