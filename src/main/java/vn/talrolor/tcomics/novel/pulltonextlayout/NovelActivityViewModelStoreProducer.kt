/*
 * Returns the activity's own view model store, so its view models share the activity's lifetime.
 */
package vn.talrolor.tcomics.novel.pulltonextlayout

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class NovelActivityViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
