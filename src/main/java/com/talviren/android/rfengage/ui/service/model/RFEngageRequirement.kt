/*
 * Pairs two flags for one field, show and control, as a parcelable value and maps it to and from
 * the domain Requirement. It is parceled as two ints, and RFEngageFieldsRequirement embeds six of
 * these back to back through writeToParcel and CREATOR.
 */
package com.talviren.android.rfengage.ui.service.model

import android.os.Parcel
import android.os.Parcelable
import com.talviren.android.rfengage.domain.models.Requirement
import javax.inject.Inject

internal data class RFEngageRequirement(
    val show: Boolean,
    val control: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Booleans go out as 1 or 0. The private constructor treats any nonzero int as true
            // and reads show before control.
            writeInt(if (show) 1 else 0)
            writeInt(if (control) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<RFEngageRequirement> {
        override fun createFromParcel(parcel: Parcel): RFEngageRequirement {
            return RFEngageRequirement(parcel)
        }

        override fun newArray(size: Int): Array<RFEngageRequirement?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )

    class Mapper @Inject constructor() {
        fun toEntity(requirement: Requirement): RFEngageRequirement = requirement.run {
            RFEngageRequirement(show = show, control = control)
        }

        fun toRequirement(rfEngageRequirement: RFEngageRequirement): Requirement = rfEngageRequirement.run {
            Requirement(show = show, control = control)
        }
    }
}
