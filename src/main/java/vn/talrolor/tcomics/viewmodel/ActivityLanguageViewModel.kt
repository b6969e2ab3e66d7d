/*
 * Reads a status node from Firebase Realtime Database and copies two boolean flags from it into
 * the shared app singleton. Calling load with an index different from the current one makes
 * switchMap start a liveData coroutine. That coroutine suspends until the single-value read
 * finishes, then forwards the resulting LiveData as dataAppConfig.
 */
package vn.talrolor.tcomics.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import vn.talrolor.tcomics.model.InfoAppSingleton

class ActivityLanguageViewModel @Inject constructor(@ApplicationContext internal val context: Context) : ViewModel() {
    private val loadData = MutableLiveData<Int>()
    val dataAppConfig = loadData.switchMap { liveData { emitSource(getDataCommonLiveData()) } }

    fun load(index: Int) {
        // A call with the same index as the current value returns early, so the read runs again
        // only when the index changes; the index itself is never passed to the read.
        if (loadData.value != null && loadData.value == index) {
            return
        }
        loadData.value = index
    }

    // Resolves to 1 once the status node has been read, 2 if the read was cancelled.
    private suspend fun getDataCommonLiveData(): MutableLiveData<Int> = suspendCancellableCoroutine { continuation ->
        val dbReference = FirebaseDatabase.getInstance().reference.child("AppStatusV1")
        dbReference.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                snapshot.value.let {
                    // A snapshot whose value is not a map, including null, skips both flag updates
                    // but still resumes with 1.
                    val info = it as? HashMap<*, *>
                    if (info != null) {
                        (info["isReleaseV10"] as? Boolean)?.let {
                            InfoAppSingleton.getInstance(context).isReleaseData = it
                        }
                        (info["isGetFirebaseData10"] as? Boolean)?.let {
                            InfoAppSingleton.getInstance(context).isFirebaseData = it
                        }
                    }
                    continuation.resume(MutableLiveData(1))
                }
            }

            override fun onCancelled(error: DatabaseError) {
                continuation.resume(MutableLiveData(2))
            }
        })
    }
}
