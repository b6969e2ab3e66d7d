package vn.talrolor.tcomics.activity

object DetailsActivityStartForResultClosure1x1 : () -> Unit {
    override fun invoke() {
    }
}
