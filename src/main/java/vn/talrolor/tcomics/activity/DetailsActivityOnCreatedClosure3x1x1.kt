package vn.talrolor.tcomics.activity

object DetailsActivityOnCreatedClosure3x1x1 : () -> Unit {
    override fun invoke() {
    }
}
