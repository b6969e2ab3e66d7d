/*
 * Defers to the given producer each time an owner is asked for.
 */
package vn.talrolor.tcomics.fragment

import androidx.lifecycle.ViewModelStoreOwner

class MainFragmentViewModelOwnerInitializer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
