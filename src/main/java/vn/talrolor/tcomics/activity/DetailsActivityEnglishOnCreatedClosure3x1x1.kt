package vn.talrolor.tcomics.activity

internal object DetailsActivityEnglishOnCreatedClosure3x1x1 : () -> Unit {
    override fun invoke() {}
}
