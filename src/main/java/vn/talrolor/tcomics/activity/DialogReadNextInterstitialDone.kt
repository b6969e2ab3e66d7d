/*
 * A shared () -> Unit object whose invoke performs no action.
 */
package vn.talrolor.tcomics.activity

object DialogReadNextInterstitialDone : () -> Unit {
    override fun invoke() {
    }
}
