/*
 * Returns the given activity's default view model factory, read at each call rather than stored.
 */
package vn.talrolor.tcomics.pulltonextlayout

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ReadsTextActivityViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
