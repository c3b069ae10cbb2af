/*
 * Holds an embed's fields and writes them to a parcel in a fixed order: the eight strings first,
 * then the nested query. The creator reads them back in the same order, so adding or moving a
 * field means changing writeToParcel and createFromParcel together. The mapper builds an instance
 * from the web API model and leaves the remaining fields at their defaults.
 */
package com.talviren.radio.franceinter.android.domain.embeds

import android.os.Parcel
import android.os.Parcelable
import com.talviren.android.cruiserapi.publicapi.model.EmbedOther
import javax.inject.Inject

/**
 * An embed other than an image or an audio (video, social post...), as given by the web API.
 * Parcelable so it can pass through bundles and intents.
 */
data class EmbedOtherDto(
    val type: String? = null,
    val providerUrl: String? = null,
    val thumbnailUrl: String? = null,
    val html: String? = null,
    val url: String? = null,
    val authorUrl: String? = null,
    val didomiVendorId: String? = null,
    val didomiPurposes: String? = null,
    val query: EmbedQueryDto = EmbedQueryDto(type = type.orEmpty()),
) : Parcelable {

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(providerUrl)
        out.writeString(thumbnailUrl)
        out.writeString(html)
        out.writeString(url)
        out.writeString(authorUrl)
        out.writeString(didomiVendorId)
        out.writeString(didomiPurposes)
        // The query writes itself into the same parcel right after the strings, which is where the
        // creator expects to find it.
        query.writeToParcel(out, flags)
    }

    class Mapper @Inject constructor() {
        /**
         * The web API gives no author URL nor consent vendor for these embeds, so they stay null;
         * the query's type is the embed's type.
         */
        fun fromEntity(embeds: EmbedOther) = embeds.run {
            EmbedOtherDto(
                type = type,
                providerUrl = providerUrl,
                thumbnailUrl = thumbnailUrl,
                html = html,
                url = url,
            )
        }
    }

    companion object CREATOR : Parcelable.Creator<EmbedOtherDto> {

        /**
         * The arguments are positional and must follow the constructor's order; the query read
         * here replaces the default built from type.
         */
        override fun createFromParcel(parcel: Parcel) = EmbedOtherDto(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            EmbedQueryDto.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<EmbedOtherDto?> = arrayOfNulls(size)
    }
}
