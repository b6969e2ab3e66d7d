/*
 * A Room entity keyed by href that also travels as a Parcelable. writeToParcel and
 * createFromParcel handle its six fields in one fixed order.
 */
package vn.talrolor.tcomics.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Chapter(
    var title: String = "",

    @PrimaryKey
    val href: String = "",

    var titleAnime: String = "",

    var isDownload: Boolean = false,

    var position: Int = 0,

    var isCheck: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(href)
        parcel.writeString(titleAnime)
        // Booleans travel as ints, 1 for true and 0 for false. On reading, any non-zero value
        // counts as true.
        parcel.writeInt(if (isDownload) 1 else 0)
        parcel.writeInt(position)
        parcel.writeInt(if (isCheck) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Chapter> {
        /**
         * Arguments are read in order, matching writeToParcel: title, href, titleAnime,
         * isDownload, position, isCheck. Each !! throws if a string comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = Chapter(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<Chapter?> = arrayOfNulls(size)
    }
}
