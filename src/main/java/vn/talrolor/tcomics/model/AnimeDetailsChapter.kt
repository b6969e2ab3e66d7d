/*
 * A Parcelable pair of a description and its chapter list, with hand-written parcel code. Firebase
 * skips unknown fields, and the defaults allow no-argument construction.
 */
package vn.talrolor.tcomics.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class AnimeDetailsChapter(
    val des: String = "",
    val listChapter: List<Chapter> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(des)
        // The count comes before the chapters so the reader knows how many Chapter records follow.
        parcel.writeInt(listChapter.size)
        listChapter.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AnimeDetailsChapter> {
        override fun createFromParcel(parcel: Parcel): AnimeDetailsChapter {
            // Reads must mirror writeToParcel: the description, then the count, then each chapter
            // in order.
            val des = parcel.readString()!!
            val size = parcel.readInt()
            val listChapter = mutableListOf<Chapter>()
            for (i in 0 until size) {
                listChapter.add(Chapter.createFromParcel(parcel))
            }

            return AnimeDetailsChapter(des, listChapter)
        }

        override fun newArray(size: Int): Array<AnimeDetailsChapter?> = arrayOfNulls(size)
    }
}
