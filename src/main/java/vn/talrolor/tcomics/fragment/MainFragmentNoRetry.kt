/*
 * Retry callback that does nothing when it is invoked.
 */
package vn.talrolor.tcomics.fragment

internal object MainFragmentNoRetry : () -> Unit {

    override fun invoke(): Unit {
        // Intentionally does nothing.
    }
}
