package vn.talrolor.tcomics.fragment

internal object MainFragmentOnViewCreatedClosure3x1 : () -> Unit {

    override fun invoke(): Unit {
        // Intentionally does nothing.
    }
}
