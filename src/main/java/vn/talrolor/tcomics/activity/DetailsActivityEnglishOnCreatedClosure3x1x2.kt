package vn.talrolor.tcomics.activity

internal object DetailsActivityEnglishOnCreatedClosure3x1x2 : () -> Unit {
    override fun invoke() {}
}
