/*
 * Returns the activity's ViewModelStore, so the ViewModels it holds share that activity's
 * lifetime.
 */
package vn.talrolor.tcomics.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ReadsNewActivityViewModelStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
