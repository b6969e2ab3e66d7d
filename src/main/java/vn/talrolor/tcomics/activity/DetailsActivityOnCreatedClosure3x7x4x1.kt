package vn.talrolor.tcomics.activity

object DetailsActivityOnCreatedClosure3x7x4x1 : () -> Unit {
    override fun invoke() {
    }
}
