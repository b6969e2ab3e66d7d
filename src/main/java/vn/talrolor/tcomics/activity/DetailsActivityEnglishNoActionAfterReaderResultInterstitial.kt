/*
 * No-op function object: it takes no input and changes nothing.
 */
package vn.talrolor.tcomics.activity

internal object DetailsActivityEnglishNoActionAfterReaderResultInterstitial : () -> Unit {
    override fun invoke() {}
}
