/*
 * Parcelable holder for a message title, body and href, each defaulting to empty.
 */
package vn.talrolor.tcomics.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class FcmModel(
    var title: String ="",
    var mesageBody: String ="",
    var href: String ="") : BaseModel()
