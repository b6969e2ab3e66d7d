package vn.talrolor.tcomics.activity

object DetailsActivityOnCreatedClosure3x7x5x1 : () -> Unit {
    override fun invoke() {
    }
}
