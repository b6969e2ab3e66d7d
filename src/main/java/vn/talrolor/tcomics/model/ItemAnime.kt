/*
 * Stores one title's listing and reading state as a Room row keyed by href, and passes it between
 * Android components as a Parcelable. The copy constructor and update take values from another
 * instance. writeToParcel writes every field in a fixed order, and Creator reads that same order
 * back into the primary constructor.
 */
package vn.talrolor.tcomics.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.util.Calendar

/**
 * Room maps each property to its own column. Because href is the primary key, two items with the
 * same href are the same row.
 */
@Entity
data class ItemAnime(
    var title: String = "",
    var des: String = "",
    var img: String = "",
    @PrimaryKey
    var href: String = "",
    var isRead: Boolean = false,
    var lastChapter: String = DefaultChapter,
    @ColumnInfo(name = "timeUpdate")
    var time: Long = Calendar.getInstance().timeInMillis,
    var type: String = TypeDefaultAnime,
    var chapterUserReading: String = "-1",
    var isNewAnimeUpdate: Boolean = false,
    var isFollow: Boolean = false,
    var isReadNewChapter: Boolean = true,
    var isHost: Boolean = false,
    var timeUpdateOnline: String = "",
    var isDownload: Boolean = false,
    var statusDownload: Int = -1,
    var isNovel: Boolean = false,
    var isFull: Boolean = false
) : BaseModel() {
    /**
     * Copies all 18 properties one by one, overwriting the defaults that this() sets, including
     * the current time. The Ignore annotation keeps Room on the primary constructor.
     */
    @Ignore
    constructor(other: ItemAnime) : this() {
        title = other.title
        des = other.des
        img = other.img
        href = other.href
        isRead = other.isRead
        lastChapter = other.lastChapter
        time = other.time
        type = other.type
        isFollow = other.isFollow
        chapterUserReading = other.chapterUserReading
        isNewAnimeUpdate = other.isNewAnimeUpdate
        isReadNewChapter = other.isReadNewChapter
        isHost = other.isHost
        timeUpdateOnline = other.timeUpdateOnline
        isDownload = other.isDownload
        statusDownload = other.statusDownload
        isNovel = other.isNovel
        isFull = other.isFull
    }

    // Fills only the text fields that are still empty with values from newItemAnime.
    fun update(newItemAnime: ItemAnime) {
        // Only empty strings count as missing. Booleans, time and statusDownload are never
        // touched, and defaults such as Chapter 0 or -1 are not empty, so they block a merge.
        if (title.length == 0) title = newItemAnime.title
        if (des.length == 0) des = newItemAnime.des
        if (img.length == 0) img = newItemAnime.img
        if (href.length == 0) href = newItemAnime.href
        if (lastChapter.length == 0) lastChapter = newItemAnime.lastChapter
        if (type.length == 0) type = newItemAnime.type
        if (chapterUserReading.length == 0) chapterUserReading =
            newItemAnime.chapterUserReading
        if (timeUpdateOnline.length == 0) timeUpdateOnline =
            newItemAnime.timeUpdateOnline
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0 ints. createFromParcel must read the same 18 values in
     * exactly this order, or every later field picks up the wrong value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(des)
        out.writeString(img)
        out.writeString(href)
        out.writeInt((if (isRead) 1 else 0))
        out.writeString(lastChapter)
        out.writeLong(time)
        out.writeString(type)
        out.writeString(chapterUserReading)
        out.writeInt((if (isNewAnimeUpdate) 1 else 0))
        out.writeInt((if (isFollow) 1 else 0))
        out.writeInt((if (isReadNewChapter) 1 else 0))
        out.writeInt((if (isHost) 1 else 0))
        out.writeString(timeUpdateOnline)
        out.writeInt((if (isDownload) 1 else 0))
        out.writeInt(statusDownload)
        out.writeInt((if (isNovel) 1 else 0))
        out.writeInt((if (isFull) 1 else 0))
    }

    class Creator : Parcelable.Creator<ItemAnime> {
        /**
         * Passes the values by position to the primary constructor and turns any nonzero int back
         * into true. The !! throws if a string slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): ItemAnime {
            return ItemAnime(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                (parcel.readInt() != 0),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                (parcel.readInt() != 0),
                (parcel.readInt() != 0),
                (parcel.readInt() != 0),
                (parcel.readInt() != 0),
                parcel.readString()!!,
                (parcel.readInt() != 0),
                parcel.readInt(),
                (parcel.readInt() != 0),
                (parcel.readInt() != 0)
            )
        }

        override fun newArray(size: Int): Array<ItemAnime?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is what the Android Parcelable
         * contract looks up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ItemAnime> = Creator()
    }
}
