/*
 * Makes the fragment itself the owner of its view models.
 */
package vn.talrolor.tcomics.fragment

import androidx.fragment.app.Fragment

class MainFragmentViewModelOwnerProducer(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
