/*
 * Runs a settings and about screen. A spinner and three switches are each restored from an Int
 * stored in SharedPrefs, and changes are written back under the companion keys. A button clears
 * Glide's disk cache on the host activity's executor. onResume calls loadData, which fetches link
 * entries from the Firebase "AppRelation" node into AboutAdapter and shows or hides the host
 * BaseActivity's progress bar around the request.
 */
package vn.talrolor.tcomics.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.bumptech.glide.Glide
import com.google.firebase.database.FirebaseDatabase
import kotlin.jvm.JvmStatic
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.activity.BaseActivity
import vn.talrolor.tcomics.activity.openWebPage
import vn.talrolor.tcomics.adapter.AboutAdapter
import vn.talrolor.tcomics.databinding.FragmentAboutBinding
import vn.talrolor.tcomics.localize.SharedPrefs
import vn.talrolor.tcomics.model.ItemAbout

class AboutFragment :
    BaseFragment<FragmentAboutBinding>(), AdapterView.OnItemSelectedListener {
    private lateinit var adapterAbout: AboutAdapter
    /**
     * Set true only after a successful fetch has been submitted to the adapter, so later resumes
     * skip reloading; being offline, a failed fetch or a detached activity leaves it false, and
     * the next onResume retries.
     */
    private var isLoad: Boolean = false
    /**
     * Assigned in onViewCreated before the reads that use shared!!.
     */
    private var shared: SharedPrefs? = null

    companion object {
        /**
         * Every key holds an Int: ORIENTATION_READ is 0 for the first entry of orientation_array
         * and 1 for any other entry.
         */
        const val ORIENTATION_READ = "ORIENTATION_READ"
        /**
         * Unlike the two RV keys, AUTO_READ_SCROLL stores 0 when its switch is on and 1 when it is
         * off.
         */
        const val AUTO_READ_SCROLL = "AUTO_READ_SCROLL"
        const val AUTO_READ_SCROLL_RV = "AUTO_READ_SCROLL_RV"
        const val SAVE_READ_SCROLL_RV = "SAVE_READ_SCROLL_RV"

        @JvmStatic
        fun newInstance(): AboutFragment {
            return AboutFragment()
        }
    }

    override fun resLayout() = R.layout.fragment_about

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping an item opens its href with openWebPage.
        adapterAbout = AboutAdapter {
            it.href.let { url -> this@AboutFragment.openWebPage(url) }
        }
        binding.imgAbout.run {
            Glide
                .with(this@AboutFragment)
                .load(R.mipmap.ic_launcher_round)
                .centerInside()
                .into(this)
        }

        /* orientation */
        ArrayAdapter.createFromResource(
            requireContext(),
            R.array.orientation_array,
            android.R.layout.simple_spinner_item
        ).also { a ->
            a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.orientationSpinner.adapter = a
            binding.orientationSpinner.onItemSelectedListener = this
        }

        /* Rv */
        binding.rvAbout.adapter = adapterAbout
        binding.rvAbout.setHasFixedSize(true)

        /* Shared */
        shared = SharedPrefs.getInstance(requireContext())

        /* Orientation */
        val orientation = shared!!.get(ORIENTATION_READ, Int::class.java)
        if (orientation != null) {
            // The stored value is used directly as the spinner position, matching the 0/1 that
            // onItemSelected writes.
            binding.orientationSpinner.setSelection(orientation)
        }

        /* Auto-scroll */
        val auto = shared!!.get(AUTO_READ_SCROLL, Int::class.java)
        if (auto != null) {
            // A stored 0 checks the switch and a stored 1 unchecks it; with no stored value, the
            // layout's default stays.
            binding.autoSpinner.isChecked = auto == 0
        }
        // Attached after the restored state is applied, so restoring does not write the preference
        // back.
        binding.autoSpinner.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                shared?.put(AUTO_READ_SCROLL, 0)
            } else {
                shared?.put(AUTO_READ_SCROLL, 1)
            }
        }

        /* Clear Cache Glide */
        binding.tvClearDataCache.setOnClickListener {
            (activity as? BaseActivity<*>)?.showProgressBar()
            (activity as? BaseActivity<*>)?.run {
                // Glide's clearDiskCache must run off the main thread; if singleThread is null,
                // nothing is cleared but the progress bar still shows.
                this@run.singleThread?.execute {
                    Glide.get(this@AboutFragment.requireContext()).clearDiskCache()
                }
            }

            /* chờ hiển thị 3s */
            Handler(Looper.getMainLooper()).postDelayed({
                (activity as? BaseActivity<*>)?.hideProgressBar()
            }, 3000)
        }

        /* Auto scroll read */
        val autoScrollRv = shared!!.get(AUTO_READ_SCROLL_RV, Int::class.java)
        if (autoScrollRv != null) {
            // Here any nonzero value means checked, the opposite of AUTO_READ_SCROLL.
            binding.autoSwitch.isChecked = autoScrollRv != 0
        }
        binding.autoSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                shared?.put(AUTO_READ_SCROLL_RV, 1)
            } else {
                shared?.put(AUTO_READ_SCROLL_RV, 0)
            }
        }

        // Uses the same 1-on, 0-off encoding as AUTO_READ_SCROLL_RV.
        val savePosAutoScroll = shared!!.get(SAVE_READ_SCROLL_RV, Int::class.java)
        if (savePosAutoScroll != null) {
            binding.savePosSwitch.isChecked = savePosAutoScroll != 0
        }
        binding.savePosSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                shared?.put(SAVE_READ_SCROLL_RV, 1)
            } else {
                shared?.put(SAVE_READ_SCROLL_RV, 0)
            }
        }

    }

    override fun onResume() {
        super.onResume()

        // Loads only while the fragment is shown.
        if (isVisible) {
            loadData()
        }
    }

    private fun loadData() {
        val isConnect =
            Utils.hasInternetConnection(requireContext().applicationContext)
        // Returning here leaves isLoad false, so the fetch is retried on a later resume.
        if (!isConnect) {
            (activity as? BaseActivity<*>)?.hideProgressBar()
            return
        }
        if (!isLoad) {
            if (isVisible) {
                (activity as? BaseActivity<*>)?.showProgressBar()
                (activity as? BaseActivity<*>)?.run {
                    // The executor thread only starts the asynchronous get(); the results arrive
                    // in the Task listeners.
                    this@run.singleThread?.execute {
                        try {
                            val relationRef =
                                FirebaseDatabase.getInstance().reference.child("AppRelation")
                            relationRef
                                .get()
                                .addOnSuccessListener { dataSnapshot ->
                                    val lsAbout = ArrayList<ItemAbout>()
                                    // Children that are not maps, or whose "title" or "href" is
                                    // not a String, are skipped; for example, an entry with a
                                    // numeric href is dropped.
                                    for (postSnapshot in dataSnapshot.children) {
                                        val dataMap = postSnapshot.value as? HashMap<*, *>
                                        val title = dataMap?.get("title") as? String
                                        val link = dataMap?.get("href") as? String

                                        if (title != null && link != null) {
                                            lsAbout.add(
                                                ItemAbout().apply {
                                                    this.title = title
                                                    this.href = link
                                                }
                                            )
                                        }
                                    }
                                    // If the fragment has been detached, activity is null, so the
                                    // list is not shown and isLoad stays false.
                                    activity?.runOnUiThread {
                                        isLoad = true
                                        adapterAbout.submitList(lsAbout)
                                        (activity as? BaseActivity<*>)?.hideProgressBar()
                                    }
                                }
                                .addOnFailureListener {
                                    (activity as? BaseActivity<*>)?.hideProgressBar()
                                }
                            // Keeps a local copy of AppRelation in sync, so later reads can be
                            // served from it.
                            relationRef.keepSynced(true)
                        } catch (_: Exception) {
                        }
                    }
                }
            }
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        try {
            val orientationSt = parent?.getItemAtPosition(pos)

            // Compares the selection by text with the first array entry only: the first entry
            // stores 0 and every other entry stores 1.
            context?.resources?.getStringArray(R.array.orientation_array)?.let { ls ->
                if (orientationSt.toString() == ls.first().toString()) {
                    shared?.put(ORIENTATION_READ, 0)
                } else {
                    shared?.put(ORIENTATION_READ, 1)
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Nothing is stored when the selection is cleared.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
