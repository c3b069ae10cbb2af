/*
 * Holds one communication entry for display and carries it between Android components as a
 * Parcelable. writeToParcel writes it field by field, and the Parcel constructor, which CREATOR
 * calls, reads it back in the same order. The nested Mapper uses its Context for string resources
 * to build entries from CommunicationDto values, filling a missing title or subtitle from the
 * CommunicationTypeUi of the DTO's communication type.
 */
package com.talviren.radio.franceinter.android.ui.view.communication

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.talviren.radio.franceinter.android.data.interaction.InteractionDto
import com.talviren.radio.franceinter.android.domain.communication.model.CommunicationDto
import com.talviren.radio.franceinter.android.screen.communicationsheet.enums.CommunicationTypeUi
import javax.inject.Inject
import kotlinx.parcelize.parcelableCreator

data class CommunicationItemUI(
    val icon: Int,
    val title: String?,
    val subtitle: String?,
    val connectionType: String,
    val connectionContent: String? = null,
    val communicationTypeUi: CommunicationTypeUi,
    val interaction: InteractionDto? = null,
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. connectionType and the enum
     * name are never written as null, so the !! holds for parcels this class wrote. A leading 0
     * means no interaction follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        CommunicationTypeUi.valueOf(value = parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcelableCreator<InteractionDto>().createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(icon)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(connectionType)
        parcel.writeString(connectionContent)
        parcel.writeString(communicationTypeUi.name)
        // The 0 or 1 flag before the optional interaction tells the reading constructor whether an
        // InteractionDto follows.
        if (interaction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            interaction.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommunicationItemUI> {
            override fun createFromParcel(parcel: Parcel) = CommunicationItemUI(parcel)

            override fun newArray(size: Int) = arrayOfNulls<CommunicationItemUI?>(size)
        }
    }

    class Mapper @Inject constructor(val context: Context) {
        /**
         * The title falls back to the type's string resource when the DTO has none. The subtitle
         * falls back to the type's optional resource and stays null when both are absent.
         */
        fun fromCommunicationDto(communication: CommunicationDto): CommunicationItemUI {
            val legacyCommunicationType =
                CommunicationTypeUi.fromCommunicationType(communication.communicationType)
            return CommunicationItemUI(
                legacyCommunicationType.icon,
                title = communication.title ?: context.getString(legacyCommunicationType.title),
                subtitle = communication.description
                    ?: legacyCommunicationType.subtitle?.let { context.getString(it) },
                communication.communicationType.connectionType,
                communication.content,
                CommunicationTypeUi.fromCommunicationType(communication.communicationType),
                communication.interaction,
            )
        }

        fun fromCommunicationsDto(communications: List<CommunicationDto>) =
            communications.map {
                fromCommunicationDto(it)
            }
    }
}
