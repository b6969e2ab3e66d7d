/*
 * Callback that rebinds a single list position when run. It holds the adapter weakly, so once the
 * adapter is collected the call does nothing.
 */
package vn.talrolor.tcomics.adapter

import java.lang.ref.WeakReference

class ReadsAdapterRefreshAfterReward internal constructor(
    private val weakAdapter: WeakReference<ReadsAdapter>, private val pos: Int
) : () -> Unit {
    override fun invoke() {
        weakAdapter.get()?.notifyItemChanged(pos)
    }


}
