package vn.talrolor.tcomics.activity

internal object DetailsActivityEnglishStartForResultClosure1x1 : () -> Unit {
    override fun invoke() {}
}
