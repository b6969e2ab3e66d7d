/*
 * Holds a title and an optional list of ItemAnime entries and copies both to and from an Android
 * Parcel by hand. writeToParcel writes the title, then a 1 or 0 presence flag, then, if the list
 * is present, its size followed by each item. CREATOR reads the same fields back in exactly that
 * order, so the two methods must always change together.
 */
package vn.talrolor.tcomics.model

import android.os.Parcel
import android.os.Parcelable

data class OutRvModel(
    var title: String? = null,
    var itemAnimes: List<ItemAnime>? = null
) : BaseModel() {
    companion object CREATOR : Parcelable.Creator<OutRvModel> {
        override fun createFromParcel(parcel: Parcel): OutRvModel {
            return OutRvModel(
                title = parcel.readString(),
                itemAnimes = if (parcel.readInt() == 0) null else ArrayList<ItemAnime>().apply {
                    for (i in 0 until parcel.readInt()) add(
                        ItemAnime.CREATOR.createFromParcel(parcel)
                    )
                }
            )
        }

        override fun newArray(size: Int): Array<OutRvModel?> {
            return arrayOfNulls(size)
        }
    }

    // Equality is left to BaseModel rather than the data class fields
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        itemAnimes?.let {
            parcel.writeInt(1);parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
            ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
