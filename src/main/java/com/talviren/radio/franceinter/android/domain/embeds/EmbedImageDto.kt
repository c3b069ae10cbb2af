/*
 * Holds the fields of one embedded image and converts it two ways: Mapper copies them from the
 * API's EmbedImage model, and the Parcelable methods flatten it into a Parcel and rebuild it. A
 * Parcel carries no field names, so writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order, with the same presence flags. The nested query is written and read by
 * EmbedQueryDto's own methods in the middle of that sequence.
 */
package com.talviren.radio.franceinter.android.domain.embeds

import android.os.Parcel
import android.os.Parcelable
import com.talviren.android.cruiserapi.publicapi.model.EmbedImage
import javax.inject.Inject

data class EmbedImageDto(
    val type: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val version: String? = null,
    val author: String? = null,
    val legend: String? = null,
    val copyright: String? = null,
    val url: String? = null,
    val query: EmbedQueryDto? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(type)
            // Nullable values are preceded by a presence flag (0 = null, 1 = present)
            if (width == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(width)
            }
            if (height == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(height)
            }
            writeString(version)
            writeString(author)
            writeString(legend)
            writeString(copyright)
            writeString(url)
            if (query == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The query's fields follow inline with no size prefix, so the reader hands the
                // same Parcel straight to EmbedQueryDto.CREATOR at this point.
                query.writeToParcel(this, flags)
            }
        }
    }

    class Mapper @Inject constructor() {
        fun fromEntity(embeds: EmbedImage) = EmbedImageDto(
            type = embeds.type,
            width = embeds.width,
            height = embeds.height,
            version = embeds.version,
            author = embeds.author,
            legend = embeds.legend,
            copyright = embeds.copyright,
            url = embeds.url,
            query = embeds.query?.let { EmbedQueryDto.Mapper().fromEntity(it) }
        )
    }

    companion object CREATOR : Parcelable.Creator<EmbedImageDto> {
        override fun createFromParcel(parcel: Parcel): EmbedImageDto {
            // Named arguments are evaluated in the order they are written, so this list is the
            // read order and must match writeToParcel. For example, width 300 arrives as 1 then
            // 300, and a null width arrives as a single 0.
            return EmbedImageDto(
                type = parcel.readString(),
                width = if (parcel.readInt() == 0) null else parcel.readInt(),
                height = if (parcel.readInt() == 0) null else parcel.readInt(),
                version = parcel.readString(),
                author = parcel.readString(),
                legend = parcel.readString(),
                copyright = parcel.readString(),
                url = parcel.readString(),
                query = if (parcel.readInt() == 0) null else EmbedQueryDto.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EmbedImageDto?> {
            return arrayOfNulls(size)
        }
    }
}
