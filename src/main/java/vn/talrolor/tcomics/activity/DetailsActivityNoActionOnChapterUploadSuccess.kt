/*
 * Accepts a nullable Void and ignores it; invoking it has no effect.
 */
package vn.talrolor.tcomics.activity

object DetailsActivityNoActionOnChapterUploadSuccess : (Void?) -> Unit {
    override fun invoke(value: Void?) {
    }
}
