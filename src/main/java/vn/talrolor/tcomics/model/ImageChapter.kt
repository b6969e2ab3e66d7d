/*
 * Room entity and Parcelable record of one chapter image, keyed by image URL, so no two rows share
 * a URL.
 */
package vn.talrolor.tcomics.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
data class ImageChapter(var chapterHref: String = "", @PrimaryKey val urlImage: String = "", val content: String = "") :
    Parcelable
