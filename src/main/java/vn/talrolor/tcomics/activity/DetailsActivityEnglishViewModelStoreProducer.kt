/*
 * Returns the activity's view-model store only when invoked, since the store is available only
 * once the activity is attached to its application.
 */
package vn.talrolor.tcomics.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DetailsActivityEnglishViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
