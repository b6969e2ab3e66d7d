package vn.talrolor.tcomics.pulltonextlayout.model

import android.content.Context
import android.view.View
import vn.talrolor.tcomics.pulltonextlayout.PullToNextView

/**
 * One page of a [vn.talrolor.tcomics.pulltonextlayout.PullToNextLayout]: gives its layout, fills the
 * view inflated from it and hears when the page is shown, hidden and recycled.
 */
abstract class PullToNextModel {

    open fun onCreate(context: Context) {
    }

    abstract fun getLayoutViewId(): Int

    abstract fun onBindView(position: Int, v: View, pullToNextView: PullToNextView)

    // Applies changed settings to a page already shown
    open fun reloadDatAt() {
    }

    open fun onResumeView(position: Int, view: View, pullToNextView: PullToNextView) {
    }

    open fun onPauseView(position: Int, view: View, pullToNextView: PullToNextView) {
    }

    open fun onUnBindView(position: Int, view: View, pullToNextView: PullToNextView) {
    }
}
