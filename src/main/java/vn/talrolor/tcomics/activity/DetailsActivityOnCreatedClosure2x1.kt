package vn.talrolor.tcomics.activity

object DetailsActivityOnCreatedClosure2x1 : () -> Unit {
    override fun invoke() {
    }
}
