/*
 * Holds one contact channel entry and implements Parcelable by hand so it can be put in Bundles
 * and Intents. writeToParcel and CREATOR.createFromParcel must agree on field order: title,
 * content, type name, description, an int flag, then the InteractionDto only when the flag is 1.
 * Adding or reordering a field means changing both sides together, or reads will shift into the
 * wrong fields.
 */
package com.talviren.radio.franceinter.android.domain.communication.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.talviren.radio.franceinter.android.data.interaction.InteractionDto

class CommunicationDto(
    val title: String? = null,
    val content: String? = null,
    val communicationType: CommunicationType,
    val description: String? = null,
    val interaction: InteractionDto? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(content)
        // The enum is stored by name, and valueOf turns it back, which throws if the name no
        // longer matches a constant.
        out.writeString(communicationType.name)
        out.writeString(description)
        // A 1/0 marker precedes the optional interaction so the reader knows whether
        // InteractionDto bytes follow.
        if (interaction != null) {
            out.writeInt(1)
            interaction.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CommunicationDto> {
        override fun createFromParcel(parcel: Parcel): CommunicationDto {
            return CommunicationDto(
                title = parcel.readString(),
                content = parcel.readString(),
                communicationType = CommunicationType.valueOf(parcel.readString()!!),
                description = parcel.readString(),
                interaction = if (parcel.readInt() == 0) null
                else parcelableCreator<InteractionDto>().createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<CommunicationDto?> {
            return arrayOfNulls(size)
        }
    }
}
