/*
 * Bundles an ItemAnime, its chapter list, view and status strings, an optional first chapter and a
 * manga id, and makes them Parcelable by hand. writeToParcel and CREATOR.createFromParcel must
 * keep the same field order. Each nullable object is preceded by a 1 or 0 presence flag, and the
 * chapter list is written as a count followed by each chapter. The nested UrlChapter is a separate
 * Parcelable pair of strings.
 */
package vn.talrolor.tcomics.model

import android.os.Parcel
import android.os.Parcelable

data class ReadNewsModel(
    var itemAnime: ItemAnime? = null,
    var listChapter: List<Chapter> = ArrayList(),
    var view: String = "",
    var status: String = "",
    var firstChapter: Chapter? = null,
    var mangaId: String = ""
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ReadNewsModel> {
        override fun createFromParcel(parcel: Parcel): ReadNewsModel {
            return ReadNewsModel(
                itemAnime = if (parcel.readInt() == 0) null else ItemAnime.CREATOR.createFromParcel(parcel),
                listChapter = ArrayList<Chapter>().apply {
                    // The count is written first, so an empty list writes 0 and reads back as an
                    // empty ArrayList, never null.
                    repeat(parcel.readInt()) {
                        add(
                            Chapter.createFromParcel(parcel)
                        )
                    }
                },
                view = parcel.readString()!!,
                status = parcel.readString()!!,
                firstChapter = if (parcel.readInt() == 0) null else Chapter.createFromParcel(parcel),
                mangaId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReadNewsModel?> {
            return arrayOfNulls(size)
        }
    }

    data class UrlChapter(
        var href: String,
        var hrefChapter: String
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(href)
            parcel.writeString(hrefChapter)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UrlChapter> {
            override fun createFromParcel(parcel: Parcel): UrlChapter {
                return UrlChapter(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<UrlChapter?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing flag 1 before the item's own data tells the reader whether to call
        // ItemAnime.CREATOR, while a lone 0 stands for null.
        itemAnime?.let { parcel.writeInt(1);it.writeToParcel(parcel, flags) }
            ?: parcel.writeInt(0)
        parcel.writeInt(listChapter.size)
        listChapter.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(view)
        parcel.writeString(status)
        firstChapter?.let { parcel.writeInt(1);it.writeToParcel(parcel, flags) }
            ?: parcel.writeInt(0)
        parcel.writeString(mangaId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
