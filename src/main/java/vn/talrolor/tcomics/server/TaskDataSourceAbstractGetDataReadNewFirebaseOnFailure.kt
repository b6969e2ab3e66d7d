/*
 * Listens for a failed Play Services task and hands its exception to a suspended coroutine as a
 * Results.Error value instead of rethrowing it.
 */
package vn.talrolor.tcomics.server

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import vn.talrolor.tcomics.model.ReadNewContainAdsModel
import vn.talrolor.tcomics.model.ResponseData
import vn.talrolor.tcomics.model.Results
import kotlin.coroutines.resume

internal class TaskDataSourceAbstractGetDataReadNewFirebaseOnFailure(private val continuation: CancellableContinuation<Results<ResponseData<List<ReadNewContainAdsModel>>>>) :
    OnFailureListener {

    override fun onFailure(it: Exception) {
        // A continuation may be resumed only once, so this must fire at most once.
        continuation.resume(Results.Error(it))
    }
}
