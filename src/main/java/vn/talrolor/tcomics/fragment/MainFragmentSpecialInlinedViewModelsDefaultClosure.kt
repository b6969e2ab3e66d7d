package vn.talrolor.tcomics.fragment

import androidx.fragment.app.Fragment

class MainFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
