package vn.talrolor.tcomics.activity

internal object DetailsActivityEnglishOnCreatedClosure3x2x1 : () -> Unit {
    override fun invoke() {}
}
