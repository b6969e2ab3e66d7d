package vn.talrolor.tcomics.server

import com.google.android.gms.tasks.OnSuccessListener

// Adapts a Kotlin function to the Play Services success listener
internal class TaskDataSourceAbstractOnSuccessListenerAdapter<TResult>(
    private val function: (TResult) -> Unit
) : OnSuccessListener<TResult> {
    override fun onSuccess(result: TResult) {
        function(result)
    }

}
