/*
 * Carries a manifestation's media fields across Parcel boundaries, and its Mapper builds it from
 * the API Manifestation model. writeToParcel and createFromParcel have to use the same field
 * order. Each nullable Boolean or Int is written as a presence flag followed by its value only
 * when the flag is 1. Any field added to one side must be added at the same position on the other.
 */
package com.talviren.radio.franceinter.android.domain.manifestation.model

import android.os.Parcel
import android.os.Parcelable

import com.talviren.android.cruiserapi.publicapi.model.Manifestation

import javax.inject.Inject

open class ManifestationDto(
    @JvmField val magnetothequeId: String?,
    @JvmField val type: String?,
    @JvmField val mediaType: String?,
    @JvmField val mediaPreview: String?,
    @JvmField val isPrincipal: Boolean?,
    @JvmField val isDeleted: Boolean?,
    @JvmField val url: String?,
    @JvmField val duration: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(magnetothequeId)
        parcel.writeString(type)
        parcel.writeString(mediaType)
        parcel.writeString(mediaPreview)
        // isPrincipal null writes the single int 0, true writes 1 then 1, and false writes 1 then
        // 0.
        isPrincipal?.let { property ->
            parcel.writeInt(1)
            parcel.writeInt(if (property) 1 else 0)
        } ?: parcel.writeInt(0)
        isDeleted?.let { property ->
            parcel.writeInt(1)
            parcel.writeInt(if (property) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(url)
        // A duration of 0 writes 1 then 0, which keeps it distinct from null, which writes only 0.
        duration?.let { property ->
            parcel.writeInt(1)
            parcel.writeInt(property)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable unmarshalling
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<ManifestationDto> {
        override fun createFromParcel(parcel: Parcel): ManifestationDto {
            // Each takeIf reads the presence flag and reads a second int only when that flag is
            // nonzero, so the stream stays aligned with what writeToParcel wrote.
            return ManifestationDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<ManifestationDto?> {
            return arrayOfNulls(size)
        }
    }

    class Mapper @Inject constructor() {
        /**
         * A null manifestation gives a DTO whose fields are all null except duration, which is 0.
         * The duration is narrowed with toInt().
         */
        fun fromManifestation(manifestation: Manifestation?): ManifestationDto {
            return manifestation?.let {
                ManifestationDto(
                    magnetothequeId = manifestation.magnetothequeId,
                    type = manifestation.type,
                    mediaType = manifestation.mediaType,
                    isPrincipal = manifestation.principal,
                    isDeleted = manifestation.isDeleted,
                    url = manifestation.url,
                    duration = manifestation.duration?.toInt(),
                    mediaPreview = manifestation.mediaPreview
                )
            } ?: ManifestationDto(
                magnetothequeId = null,
                type = null,
                mediaType = null,
                isPrincipal = null,
                isDeleted = null,
                url = null,
                duration = 0,
                mediaPreview = null
            )
        }
    }
}
