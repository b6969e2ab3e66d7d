package vn.talrolor.tcomics.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageChapter(var chapterHref: String = "", val urlImage: String = "", val content: String = "") :
    Parcelable
