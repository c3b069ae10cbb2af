/*
 * Holds an interaction's key, ids, texts, type, media URL and date strings as a parcelable value,
 * built from the domain Interaction by its Mapper. writeToParcel and createFromParcel must list
 * the eleven properties in the same order. Nullable strings go through writeString and readString,
 * which both carry null, while non-null ones are read with !! and throw if a null is found.
 */
package com.talviren.android.rfengage.ui.service.model

import android.os.Parcel
import android.os.Parcelable
import com.talviren.android.rfengage.domain.models.Interaction
import javax.inject.Inject

data class RFEngageInteraction(
    val apiKey:String,
    val id: Int,
    val uuid: String,
    val title: String,
    val text: String? = null,
    val type: Type,
    val payload: String?,
    val imagedUrl: String?,
    val diffusionSpaceId: Int,
    val startDateString: String,
    val endDateString: String?=null,
    ) : Parcelable
{

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(apiKey)
            writeInt(id)
            writeString(uuid)
            writeString(title)
            writeString(text)
            // The enum is stored by its name, so a name that matches no constant makes
            // Type.valueOf throw IllegalArgumentException on read.
            writeString(type.name)
            writeString(payload)
            writeString(imagedUrl)
            writeInt(diffusionSpaceId)
            writeString(startDateString)
            writeString(endDateString)
        }
    }

    // Constant order matters outside the parcel as well, because the Mapper picks constants by
    // index.
    enum class Type {
        Poll,
        Audio,
        Combined
    }

    companion object CREATOR : Parcelable.Creator<RFEngageInteraction> {
        override fun createFromParcel(parcel: Parcel): RFEngageInteraction {
            return RFEngageInteraction(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                Type.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RFEngageInteraction?> {
            return arrayOfNulls(size)
        }
    }

    class Mapper @Inject constructor() {
        fun toEntity(interaction: Interaction): RFEngageInteraction = interaction.run {
            // The type is matched by position, not by name: a domain type with ordinal 2 becomes
            // Combined, and an ordinal of 3 or more throws ArrayIndexOutOfBoundsException.
            RFEngageInteraction(apiKey=apiKey,
                id=id,
                uuid=uuid,
                title=title,
                text=text,
                type= Type.values()[type.ordinal],
                payload=payload,
                imagedUrl=imagedUrl,
                diffusionSpaceId=diffusionSpaceId,
                startDateString=startDateString,
                endDateString=endDateString)
        }
    }
}
