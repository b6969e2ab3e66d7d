/*
 * Returns the activity's view model store, so view models live as long as the activity.
 */
package vn.talrolor.tcomics.pulltonextlayout

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ReadsTextActivityViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
