package vn.talrolor.tcomics.activity

internal object DetailsActivityEnglishOnCreatedClosure3x8x1 : () -> Unit {
    override fun invoke() {}
}
