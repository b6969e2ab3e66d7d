/*
 * Inflates the subclass's resLayout() as a data-binding layout in onCreateView and keeps the
 * binding only until onDestroyView.
 */
package vn.talrolor.tcomics.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseFragment<T : ViewDataBinding> : Fragment() {

    private var _binding: T? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    abstract fun resLayout(): Int

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(layoutInflater, resLayout(), container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing here drops the reference to the view hierarchy while the fragment instance may
        // live on.
        _binding = null
        super.onDestroyView()
    }
}
