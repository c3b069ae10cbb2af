/*
 * Carries a choice's id and label across Android parcels and converts it to and from the domain
 * Choice through the injectable Mapper. The parcel layout is an int followed by a string, and the
 * secondary constructor reads them back in that order, so the two must change together.
 */
package com.talviren.android.rfengage.ui.service.model

import android.os.Parcel
import android.os.Parcelable
import com.talviren.android.rfengage.domain.models.Choice
import javax.inject.Inject

internal data class RFEngageChoice(
    val id: Int,
    val label: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(label)
        }
    }

    companion object CREATOR : Parcelable.Creator<RFEngageChoice> {
        override fun createFromParcel(parcel: Parcel): RFEngageChoice {
            return RFEngageChoice(parcel)
        }

        override fun newArray(size: Int): Array<RFEngageChoice?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The !! throws if the label slot holds null, which writeToParcel never produces because label
     * is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    class Mapper @Inject constructor() {
        fun toDto(rfEngageChoice: RFEngageChoice): Choice = rfEngageChoice.run {
            Choice(id, label)
        }

        fun toEntity(dhoiceDto: Choice): RFEngageChoice = dhoiceDto.run {
            RFEngageChoice(id, label)
        }
    }
}
