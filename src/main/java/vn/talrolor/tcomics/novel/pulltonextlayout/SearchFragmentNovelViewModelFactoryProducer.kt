/*
 * Supplies the factory used to build the search fragment's view models. The lazy owner is resolved
 * only when the factory is first requested.
 */
package vn.talrolor.tcomics.novel.pulltonextlayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Prefers the owner's default factory and falls back to the fragment's own one.
class SearchFragmentNovelViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke():ViewModelProvider.Factory {
        val owner = ownerDelegate.value
         // An owner that is only a ViewModelStoreOwner, with no default factory, falls through to
         // the fragment's factory.
         return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
             ?: fragment.defaultViewModelProviderFactory
    }
}
