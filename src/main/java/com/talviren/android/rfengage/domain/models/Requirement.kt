/*
 * Requirement packs two flags into a Parcel as two ints, show first and then control.
 * createFromParcel reads them back in the same order, so that order must match on both sides.
 */
package com.talviren.android.rfengage.domain.models

import android.os.Parcel
import android.os.Parcelable

data class Requirement(
    val show: Boolean,
    val control: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The flag is written as 1 or 0; the reader maps any non-zero value back to true.
            writeInt(if (show) 1 else 0)
            writeInt(if (control) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Requirement> {
            override fun createFromParcel(parcel: Parcel) = Requirement(
                show = parcel.readInt() != 0,
                control = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<Requirement?> = arrayOfNulls(size)
        }
    }
}
