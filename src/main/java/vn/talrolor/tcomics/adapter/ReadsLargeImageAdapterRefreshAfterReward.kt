package vn.talrolor.tcomics.adapter

import java.lang.ref.WeakReference

internal class ReadsLargeImageAdapterRefreshAfterReward(private val weakAdapter: WeakReference<ReadsLargeImageAdapter>, private val pos: Int) :
    () -> Unit {
    override fun invoke() {
        weakAdapter.get()?.notifyItemChanged(pos)
    }

}
