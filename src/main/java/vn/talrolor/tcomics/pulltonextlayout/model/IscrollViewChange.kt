/*
 * Callback pair a scrolling page uses to hide or show a toolbar.
 */
package vn.talrolor.tcomics.pulltonextlayout.model

interface IscrollViewChange {
    fun hideToolBar()
    fun showToolBar()
}
