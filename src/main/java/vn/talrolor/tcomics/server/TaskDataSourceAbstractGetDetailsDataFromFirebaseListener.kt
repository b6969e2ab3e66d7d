/*
 * Reads a comic's details node from Firebase Realtime Database into a ReadNewsModel and resumes a
 * suspended coroutine with it. A missing node and a cancelled read both resume with an empty
 * Success rather than an error, so callers must tell "no data" apart by the null item and the
 * empty chapter list.
 */
package vn.talrolor.tcomics.server

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.getValue

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

import vn.talrolor.tcomics.model.AnimeDetailsChapter
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.model.ReadNewsModel
import vn.talrolor.tcomics.model.ResponseData
import vn.talrolor.tcomics.model.Results

class TaskDataSourceAbstractGetDetailsDataFromFirebaseListener(
    private val continuation: CancellableContinuation<Results<ResponseData<ReadNewsModel>>>,
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        val data = snapshot.getValue<AnimeDetailsChapter>()
        val items = if (data != null) {
            val item = ItemAnime()
            // Only the description is copied onto a fresh item; all its other fields keep their
            // defaults.
            item.des = data.des
            ReadNewsModel(item, data.listChapter)
        } else {
            // An absent node gives a model with no item and no chapters.
            ReadNewsModel(null, ArrayList(), "")
        }
        continuation.resume(Results.Success(ResponseData(items)))
    }

    override fun onCancelled(error: DatabaseError) {
        continuation.resume(Results.Success(ResponseData(ReadNewsModel(null, ArrayList(), ""))))
    }
}
