/*
 * Carries an embed query's uuid, type and preset, which Mapper copies from the API's EmbedQuery
 * and which travel through a Parcel as three strings in a fixed order that createFromParcel reads
 * back.
 */
package com.talviren.radio.franceinter.android.domain.embeds

import android.os.Parcel
import android.os.Parcelable
import com.talviren.android.cruiserapi.publicapi.model.EmbedQuery
import javax.inject.Inject

data class EmbedQueryDto(
    var uuid: String? = null,
    val type: String,
    val preset: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(uuid)
            writeString(type)
            writeString(preset)
        }
    }

    class Mapper @Inject constructor() {
        fun fromEntity(embeds: EmbedQuery) = EmbedQueryDto(
            uuid = embeds.uuid,
            type = embeds.type,
            preset = embeds.preset
        )
    }

    companion object CREATOR : Parcelable.Creator<EmbedQueryDto> {
        override fun createFromParcel(parcel: Parcel): EmbedQueryDto {
            // type is non-null, so writeToParcel always writes a string there and the cast holds
            // for parcels this class wrote. uuid and preset may come back null.
            return EmbedQueryDto(
                uuid = parcel.readString(),
                type = parcel.readString() as String,
                preset = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EmbedQueryDto?> {
            return arrayOfNulls(size)
        }
    }
}
