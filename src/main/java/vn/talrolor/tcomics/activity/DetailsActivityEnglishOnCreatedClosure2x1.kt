package vn.talrolor.tcomics.activity

internal object DetailsActivityEnglishOnCreatedClosure2x1 : () -> Unit {
    override fun invoke() {}
}
