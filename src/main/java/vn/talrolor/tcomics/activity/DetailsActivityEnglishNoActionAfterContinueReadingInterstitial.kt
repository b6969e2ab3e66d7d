/*
 * Stateless no-op callback; invoking it returns immediately with no side effects.
 */
package vn.talrolor.tcomics.activity

internal object DetailsActivityEnglishNoActionAfterContinueReadingInterstitial : () -> Unit {
    override fun invoke() {}
}
