package vn.talrolor.tcomics.activity

object DetailsActivityOnCreatedClosure1x1x1 : () -> Unit {
    override fun invoke() {
    }
}
