package vn.talrolor.tcomics.activity

internal object DetailsActivityEnglishOnCreatedClosure1x1x1 : () -> Unit {
    override fun invoke() {}
}
