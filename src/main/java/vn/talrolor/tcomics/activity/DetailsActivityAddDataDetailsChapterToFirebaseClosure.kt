package vn.talrolor.tcomics.activity

object DetailsActivityAddDataDetailsChapterToFirebaseClosure : (Void?) -> Unit {
    override fun invoke(value: Void?) {
    }
}
