/*
 * Returns the activity's ViewModelStore, tying ViewModels to that activity's lifetime.
 */
package vn.talrolor.tcomics.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ReadNewHorizontalActivityViewModelStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
