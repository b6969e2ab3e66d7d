package vn.talrolor.tcomics.activity

object DetailsActivityOnCreatedClosure3x2x1 : () -> Unit {
    override fun invoke() {
    }
}
