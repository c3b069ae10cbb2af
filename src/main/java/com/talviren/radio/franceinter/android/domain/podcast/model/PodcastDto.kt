/*
 * Holds a podcast's id, title, rss and image URL and can travel through a Parcel. Its nested
 * Mapper builds one from an API Podcast.
 */
package com.talviren.radio.franceinter.android.domain.podcast.model

import android.os.Parcel
import android.os.Parcelable
import com.talviren.android.cruiserapi.publicapi.model.Podcast
import javax.inject.Inject

data class PodcastDto(
    val id: String?,
    val title: String?,
    val rss: String?,
    val imageUrl: String? = null,
) : Parcelable {

    /**
     * Parcels carry no field names, so createFromParcel must read the strings back in exactly this
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(rss)
        out.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PodcastDto> = Creator()
    }

    class Creator : Parcelable.Creator<PodcastDto> {
        override fun createFromParcel(parcel: Parcel): PodcastDto {
            return PodcastDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PodcastDto?> {
            return arrayOfNulls(size)
        }
    }

    class Mapper @Inject constructor() {
        fun fromEntity(podcast: Podcast?): PodcastDto? {
            // A null podcast maps to null. Only the first image is used, and imageUrl stays null
            // when images is null or empty.
            return podcast?.run {
                PodcastDto(
                    id = id,
                    title = title,
                    rss = rss,
                    imageUrl = images?.getOrNull(0)?.url
                )
            }
        }
    }
}
