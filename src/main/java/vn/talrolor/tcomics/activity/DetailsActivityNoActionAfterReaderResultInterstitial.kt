/*
 * Stateless no-op; calling it only returns Unit.
 */
package vn.talrolor.tcomics.activity

object DetailsActivityNoActionAfterReaderResultInterstitial : () -> Unit {
    override fun invoke() {
    }
}
