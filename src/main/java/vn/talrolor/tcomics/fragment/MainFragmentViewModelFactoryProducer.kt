/*
 * Chooses the view model factory. It uses the owner's default factory when the owner offers one,
 * and otherwise the fragment's own default.
 */
package vn.talrolor.tcomics.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class MainFragmentViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The lazy owner is resolved at lookup time, not when this producer is built.
        val resolvedOwner = ownerDelegate.value
        return (resolvedOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
