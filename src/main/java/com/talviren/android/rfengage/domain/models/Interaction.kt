/*
 * Interaction carries one interaction's data between Android components through hand-written
 * Parcel code. A Parcel keeps no field names, so writeToParcel and CREATOR.createFromParcel must
 * handle every field in the same order and with the same type. If one side changes without the
 * other, every later field is read from the wrong position. Choice and FieldsRequirement values
 * are written inline into the same parcel and read back through their own creators. isArchived is
 * derived from the status string.
 */
package com.talviren.android.rfengage.domain.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Interaction(
    val apiKey: String,
    val id: Int,
    val uuid: String,
    val title: String,
    val text: String?,
    val type: Type,
    val choices: List<@JvmSuppressWildcards Choice>,
    val channelId: Int,
    val status: String,
    val payload: String?,
    val maxRecordingTimeInSec: Int,
    val fieldsRequirement: FieldsRequirement,
    val gatherInformation: Boolean,
    val testimonial: String,
    val imagedUrl: String?,
    val diffusionSpaceId: Int,
    val startDateString: String,
    val endDateString: String? = null
) : Parcelable {

    enum class Type {
        Poll,
        Audio,
        Combined
    }

    /**
     * The match is exact and case-sensitive, so a status of "Archived" reports false.
     */
    val isArchived
        get() = status == ARCHIVED

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(apiKey)
            writeInt(id)
            writeString(uuid)
            writeString(title)
            writeString(text)
            // The enum is stored by its name, and the reader rebuilds it with Type.valueOf, which
            // throws IllegalArgumentException for a name no enum constant has.
            writeString(type.name)
            // The count goes first so the reader knows how many Choice records follow; an empty
            // list writes 0 and reads back as an empty list.
            writeInt(choices.size)
            choices.forEach { choice -> choice.writeToParcel(parcel, flags) }
            writeInt(channelId)
            writeString(status)
            writeString(payload)
            writeInt(maxRecordingTimeInSec)
            fieldsRequirement.writeToParcel(parcel, flags)
            // Parcel has no boolean slot here, so the flag is stored as 1 or 0; the reader treats
            // any non-zero int as true.
            writeInt(if (gatherInformation) 1 else 0)
            writeString(testimonial)
            writeString(imagedUrl)
            writeInt(diffusionSpaceId)
            writeString(startDateString)
            writeString(endDateString)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        const val ARCHIVED = "archived"

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Interaction> = object : Parcelable.Creator<Interaction> {
            override fun createFromParcel(parcel: Parcel): Interaction {
                // Fields read with !! must have been written non-null; a null in one of those
                // slots throws NullPointerException.
                return Interaction(
                    apiKey = parcel.readString()!!,
                    id = parcel.readInt(),
                    uuid = parcel.readString()!!,
                    title = parcel.readString()!!,
                    text = parcel.readString(),
                    type = Type.valueOf(parcel.readString()!!),
                    choices = mutableListOf<Choice>().apply {
                        // Each pass consumes one Choice's fields from the current parcel position,
                        // so the loop count must equal the number of Choice records written.
                        repeat(parcel.readInt()) {
                            add(parcelableCreator<Choice>().createFromParcel(parcel))
                        }
                    },
                    channelId = parcel.readInt(),
                    status = parcel.readString()!!,
                    payload = parcel.readString(),
                    maxRecordingTimeInSec = parcel.readInt(),
                    fieldsRequirement = parcelableCreator<FieldsRequirement>().createFromParcel(parcel),
                    gatherInformation = parcel.readInt() != 0,
                    testimonial = parcel.readString()!!,
                    imagedUrl = parcel.readString(),
                    diffusionSpaceId = parcel.readInt(),
                    startDateString = parcel.readString()!!,
                    endDateString = parcel.readString()
                )
            }

            // The array starts with every entry null, as the Parcelable.Creator contract asks.
            override fun newArray(size: Int): Array<Interaction?> = arrayOfNulls(size)
        }
    }
}
