/*
 * Supplier that returns the activity's ViewModelStore, scoping ViewModels to that activity.
 */
package vn.talrolor.tcomics.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityViewModelStoreProducer(private val activity: ComponentActivity): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
