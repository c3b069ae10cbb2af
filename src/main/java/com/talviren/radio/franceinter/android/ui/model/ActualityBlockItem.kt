/*
 * A Parcelable item that pairs a display Type, a date string and an ActualityDto. writeToParcel
 * and createFromParcel must keep the same field order: the type name, then the date, then the
 * nested parcelable.
 */
package com.talviren.radio.franceinter.android.ui.model

import android.os.Parcel
import android.os.Parcelable

import com.talviren.radio.franceinter.android.domain.actuality.model.ActualityDto

data class ActualityBlockItem(
    val type: Type,
    val date: String,
    val actuality: ActualityDto
) : Parcelable {

    enum class Type {
        HEADER,
        INFORMATION_LIMIT_CONTENT,
        ARTICLE_SMALL,
        ARTICLE_BIG,
        DIFFUSION_SMALL,
        DIFFUSION_BIG
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored by enum name, so renaming a constant stops older parcels from being read.
        parcel.writeString(type.name)
        parcel.writeString(date)
        parcel.writeParcelable(actuality, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActualityBlockItem> =
            object : Parcelable.Creator<ActualityBlockItem> {
                // valueOf throws if the stored name matches no constant, and each !! throws if a
                // field reads back null.
                override fun createFromParcel(source: Parcel) = ActualityBlockItem(
                    type = Type.valueOf(source.readString()!!),
                    date = source.readString()!!,
                    actuality = source.readParcelable<ActualityDto>(ActualityBlockItem::class.java.classLoader)!!
                )

                override fun newArray(size: Int): Array<ActualityBlockItem?> =
                    arrayOfNulls(size)
            }
    }
}
