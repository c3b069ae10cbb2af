package com.talviren.android.rfengage.ui.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A choice label.
 *
 * @param id Id of the choice.
 * @param label Label for this choice.
 */
internal data class ChoiceUi(val id: Int, val label: String) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Field order must match createFromParcel: id first, then label.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(label)
    }

    companion object CREATOR : Parcelable.Creator<ChoiceUi> {
        override fun createFromParcel(parcel: Parcel): ChoiceUi =
            ChoiceUi(
                parcel.readInt(),
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<ChoiceUi?> = arrayOfNulls(size)
    }
}
