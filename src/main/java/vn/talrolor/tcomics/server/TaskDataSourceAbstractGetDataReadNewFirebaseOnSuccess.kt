/*
 * Turns a Firebase Realtime Database snapshot into reading-page items and resumes the suspended
 * coroutine with them, wrapped in Results.Success.
 */
package vn.talrolor.tcomics.server

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.GenericTypeIndicator
import kotlinx.coroutines.CancellableContinuation
import vn.talrolor.tcomics.model.ReadNewContainAdsModel
import vn.talrolor.tcomics.model.ResponseData
import vn.talrolor.tcomics.model.Results
import kotlin.coroutines.resume

internal class TaskDataSourceAbstractGetDataReadNewFirebaseOnSuccess(private val continuation: CancellableContinuation<Results<ResponseData<List<ReadNewContainAdsModel>>>>) :
    Function1<DataSnapshot, Unit> {

    override fun invoke(result: DataSnapshot) {
        val lists = ArrayList<ReadNewContainAdsModel>()
        // Each child holds a plain string; children without a value are skipped
        for (shot in result.children) {
            // Each string becomes the first field of a model whose other three strings are empty;
            // for example, child values "a", null and "b" give two items.
            shot.getValue(object : GenericTypeIndicator<String>() {})?.let { value ->
                lists.add(ReadNewContainAdsModel(value, "", "", ""))
            }
        }
        // An empty snapshot still resumes the coroutine, with an empty list.
        continuation.resume(Results.Success(ResponseData(lists)))
    }
}
