/*
 * Serves a fixed list of fragments to a ViewPager and remembers which one is on screen; only that
 * fragment is resumed.
 */
package vn.talrolor.tcomics.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class HomeViewPagerAdapter(
    private val arrFragment: ArrayList<Fragment>,
    fragmentManager: FragmentManager,
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var mCurrentFragment: Fragment? = null

    val currentFragment: Fragment?
        get() = mCurrentFragment

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        // Updated each time the pager sets its primary page; currentFragment stays null until the
        // first call.
        mCurrentFragment = obj as? Fragment
    }

    override fun getItem(position: Int): Fragment {
        return arrFragment[position]
    }

    override fun getCount(): Int {
        return arrFragment.size
    }
}
