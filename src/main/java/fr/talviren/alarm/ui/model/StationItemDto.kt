/*
 * Carries one station's display data and writes it to a Parcel or reads it back by hand.
 * writeToParcel and createFromParcel must handle the fields in the same order, because a Parcel
 * stores no field names; the theme travels as its enum name and is rebuilt with valueOf.
 */
package fr.talviren.alarm.ui.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class StationItemDto(
    val iconResId: Int,
    val iconBackgroundColor: Int,
    val description: CharSequence,
    val customValue: String,
    val theme: Theme = Theme.DEFAULT,
    val iconUrl: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(iconResId)
        out.writeInt(iconBackgroundColor)
        // TextUtils also writes any styling spans of the description, and CHAR_SEQUENCE_CREATOR
        // restores them on read.
        TextUtils.writeToParcel(description, out, flags)
        out.writeString(customValue)
        out.writeString(theme.name)
        out.writeString(iconUrl)
    }

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StationItemDto> = object :
            Parcelable.Creator<StationItemDto> {

            override fun createFromParcel(parcel: Parcel): StationItemDto =
                StationItemDto(
                    parcel.readInt(),
                    parcel.readInt(),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    Theme.valueOf(parcel.readString()!!),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<StationItemDto?> = arrayOfNulls(size)

        }
    }

}
