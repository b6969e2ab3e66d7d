/*
 * Singleton no-argument callback; invoking it does nothing and returns Unit.
 */
package vn.talrolor.tcomics.activity

object DialogReadInterstitialDone : () -> Unit {
    override fun invoke() {
    }
}
