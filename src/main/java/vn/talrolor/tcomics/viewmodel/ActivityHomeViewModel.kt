/*
 * Loads the app's remote configuration and exposes a status code. Calling load pushes a value into
 * loadData, and the switchMap starts a liveData block that suspends until a single Firebase read
 * of the AppStatusV1 node completes. That read copies flags and a language-specific host into
 * InfoAppSingleton. When release data is on and the device is online, it also fetches the
 * connect-API list into SharedPrefs, unless today's day is already stored. Observers receive 1
 * once onDataChange has finished and 2 when the read is cancelled.
 */
package vn.talrolor.tcomics.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.activity.LanguageActivity
import vn.talrolor.tcomics.localize.CurrentAppLanguage
import vn.talrolor.tcomics.localize.SharedPrefs
import vn.talrolor.tcomics.model.InfoAppSingleton
import vn.talrolor.tcomics.server.TasksDataSourceRemote

class ActivityHomeViewModel @Inject constructor(
    val tasksRemoteDataSource: TasksDataSourceRemote,
    @ApplicationContext private val context: Context
) : ViewModel() {
    /**
     * Each value set here re-runs the switchMap below, and the Int itself is never read.
     */
    private val loadData = MutableLiveData<Int>()
    /**
     * The liveData block runs only while this LiveData has an active observer, so the Firebase
     * read starts once something observes dataAppConfig after load.
     */
    val dataAppConfig: LiveData<Int> = loadData.switchMap { _ ->
        liveData {
            emitSource(getDataCommonLiveData())
        }
    }

    companion object {
        /**
         * These are the preference keys for the daily fetch: the day of the last saved fetch and
         * the saved list.
         */
        const val KEY_SCHEDULE_ANIME_DAY = "KEY_SCHEDULE_ANIME_DAY"
        const val KEY_SCHEDULE_ANIME_LIST = "KEY_SCHEDULE_ANIME_LIST"
    }

    fun load(d: Int) {
        // Assigning value rather than posting means load must be called on the main thread, as
        // LiveData requires.
        loadData.value = d
    }

    /***get data config firebase***/
    private suspend fun getDataCommonLiveData(): MutableLiveData<Int> {
        // Suspends until one of the listener callbacks below resumes the continuation with 1 or 2.
        return suspendCancellableCoroutine { continuation ->
            val sync =
                FirebaseDatabase.getInstance().reference.child("AppStatusV1")
            val eventListener: ValueEventListener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // A missing or non-map node becomes an empty map, so every lookup below yields
                    // null and leaves the singleton's settings as they were.
                    val value = snapshot.value as? HashMap<*, *> ?: HashMap<Any, Any>()

                    (value["isReleaseV10"] as? Boolean?)?.let {
                        InfoAppSingleton.getInstance(context).isReleaseData = it
                    }

                    (value["isUpdate"] as? Boolean?)?.let {
                        InfoAppSingleton.getInstance(context).isUpdateGlobal = it
                    }

                    //update host config
                    when (CurrentAppLanguage.getInstance(context).currentLanguage) {
                        // Only the branch for the current language writes host, and keys absent in
                        // that branch keep their prior values; for example, the Thai branch never
                        // sets hostNovel.
                        LanguageActivity.English_CODE -> {
                            (value["isHostEnglish"] as? String?)?.let {
                                InfoAppSingleton.getInstance(context).host = it
                            }
                            (value["isHostNovelEn"] as? String?)?.let {
                                InfoAppSingleton.getInstance(context).hostNovel = it
                            }
                        }

                        LanguageActivity.VN_CODE -> {
                            (value["isHost1"] as? String?)?.let {
                                InfoAppSingleton.getInstance(context).host = it
                            }
                            (value["isHostNovel"] as? String?)?.let {
                                InfoAppSingleton.getInstance(context).hostNovel = it
                            }
                            (value["IS_ENABLE_SSL"] as? Boolean?)?.let {
                                InfoAppSingleton.getInstance(context).isEnableSSL = it
                            }
                        }

                        LanguageActivity.THAILAND -> {
                            (value["isHostThaiLand"] as? String?)?.let {
                                InfoAppSingleton.getInstance(context).host = it
                            }
                        }

                        else -> {
                            (value["isHostInDo"] as? String?)?.let {
                                // Any language code not matched above takes the isHostInDo host.
                                InfoAppSingleton.getInstance(context).host = it
                            }
                        }
                    }

                    (value["AppReplay"] as? Boolean?)?.let {
                        InfoAppSingleton.getInstance(context).isAppReplay = it
                    }

                    (value["isGetFirebaseData10"] as? Boolean?)?.let {
                        InfoAppSingleton.getInstance(context).isFirebaseData = it
                    }

                    // This reads isReleaseData after the update above, so it is the value just
                    // read, or the earlier one if the key was missing.
                    if (InfoAppSingleton.getInstance(context).isReleaseData && Utils.hasInternetConnection(
                            context
                        )
                    ) {
                        // The listener callback cannot suspend, so the network call runs in a new
                        // coroutine, and the continuation is resumed from inside it after the
                        // fetch step.
                        viewModelScope.launch {
                            val currentDay = Utils.getCurrentDay()
                            val prefs = SharedPrefs.getInstance(context)
                            // When the stored day equals today's, the list was already saved today
                            // and no request is made.
                            when (prefs.get(KEY_SCHEDULE_ANIME_DAY, Int::class.java)!! == currentDay) {
                                true -> {
                                    // already fetched today
                                }

                                else -> {
                                    val listConnectApi =
                                        tasksRemoteDataSource.checkConnectApi()
                                    //save
                                    if (null != listConnectApi && listConnectApi.isNotEmpty()) {
                                        prefs.put(
                                            KEY_SCHEDULE_ANIME_DAY,
                                            Utils.getCurrentDay()
                                        )
                                        prefs.put(
                                            KEY_SCHEDULE_ANIME_LIST,
                                            listConnectApi
                                        )
                                    }

                                }
                            }
                            // Resumes with 1 whether or not a fetch ran or saved anything.
                            continuation.resumeWith(
                                Result.success(
                                    MutableLiveData(
                                        1
                                    )
                                )
                            )
                        }
                    } else {
                        // Skipping the daily fetch still reports 1, the same code as a completed
                        // read.
                        continuation.resumeWith(
                            Result.success(
                                MutableLiveData(
                                    1
                                )
                            )
                        )
                    }
                }

                // A cancelled read yields 2 and changes no setting, because nothing from the
                // snapshot is applied.
                override fun onCancelled(error: DatabaseError) {
                    continuation.resumeWith(
                        Result.success(
                            MutableLiveData(
                                2
                            )
                        )
                    )
                }

            }
            // A single-value listener fires once and is then removed, so later changes on the
            // server do not call back into an already-resumed continuation.
            sync.addListenerForSingleValueEvent(eventListener)
            // keepSynced keeps this node cached locally and in sync, so later reads can be
            // answered from that cache.
            sync.keepSynced(true)
        }
    }

}
