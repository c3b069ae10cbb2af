package com.talviren.radio.franceinter.android.domain.embeds

import android.os.Parcelable
import com.talviren.android.cruiserapi.publicapi.model.EmbedAudio
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Parcelable audio embed in which only title and url are required, with a Mapper that copies an
 * API EmbedAudio into it.
 */
@Parcelize
data class EmbedAudioDto(
    val type: String? = null,
    val version: String? = null,
    val title: String,
    val copyright: String? = null,
    val stationIds: List<Int>? = null,
    val externalType: String? = null,
    val created: Long? = null,
    val url: String,
    val query: EmbedQueryDto? = null,
) : Parcelable {

    class Mapper @Inject constructor() {
        /**
         * The arguments are positional, in constructor order, so reordering parameters of the same
         * type, such as type and version, would swap values silently. A null query stays null, and
         * a present one is converted by a new EmbedQueryDto.Mapper.
         */
        fun fromEntity(embeds: EmbedAudio) = embeds.run {
            EmbedAudioDto(
                type,
                version,
                title,
                copyright,
                stationIds,
                externalType,
                created,
                url,
                embeds.query?.let { EmbedQueryDto.Mapper().fromEntity(it) },
            )
        }
    }
}
