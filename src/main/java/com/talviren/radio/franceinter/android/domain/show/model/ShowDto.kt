/*
 * Turns show records from the Cruiser public API into parcelable ShowDto values that the app's
 * screens use. Mapper.fromShow builds one ShowDto from a Show, using the injected Context and
 * PersonalityDto.Mapper along the way, and fromShowList applies it to a whole list. A null Show
 * still yields a ShowDto, not an exception. The secondary constructor builds a lighter ShowDto
 * when only identity, template, authors and main image are known.
 */
package com.talviren.radio.franceinter.android.domain.show.model

import android.content.Context
import android.os.Parcelable
import com.talviren.android.cruiserapi.publicapi.model.Connection
import com.talviren.android.cruiserapi.publicapi.model.Show
import com.talviren.radio.franceinter.android.domain.actuality.model.ActualityDto
import com.talviren.radio.franceinter.android.domain.communication.model.CommunicationDto
import com.talviren.radio.franceinter.android.domain.communication.model.CommunicationType
import com.talviren.radio.franceinter.android.domain.personality.PersonalityDto
import com.talviren.radio.franceinter.android.domain.podcast.model.PodcastDto
import com.talviren.radio.franceinter.android.domain.utils.PlaceHolderResIds
import com.talviren.radio.franceinter.android.ui.utils.picture.PictureUtils
import com.talviren.radio.franceinter.android.utils.empty
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and restores every primary-constructor property. imageId is a var, so it can
 * still change after mapping.
 */
@Parcelize
data class ShowDto(
    val id: String,
    val title: String,
    var imageId: String?,
    val coverPlaceHolderResIds: PlaceHolderResIds?,
    val producers: List<PersonalityDto>?,
    val authors: List<PersonalityDto>?,
    val podcast: PodcastDto?,
    val airTime: String?,
    val standFirst: String?,
    val communications: List<CommunicationDto>?,
    val path: String?,
    val businessReference: String?,
    val showTemplate: ShowTemplate,
    val mainImageId: String? = null,
    val theme: String? = null,
    val interactionImageUrl: String? = null,
) : ActualityDto(), Parcelable {

    /**
     * Arguments are positional: producers, podcast, text, communications, path, businessReference
     * and the placeholder ids become null. theme and interactionImageUrl keep their null defaults.
     */
    @Suppress("LongParameterList")
    constructor(
        id: String,
        title: String,
        showTemplate: ShowTemplate,
        authors: List<PersonalityDto>?,
        mainImageId: String?
    ) : this(
        id,
        title,
        null,
        null,
        null,
        authors,
        null,
        null,
        null,
        null,
        null,
        null,
        showTemplate,
        mainImageId
    )

    /**
     * Context is held only to build interactionImageUrl through PictureUtils.
     */
    class Mapper @Inject constructor(
        private val context: Context,
        private val personalityDtoMapper: PersonalityDto.Mapper,
    ) {
        fun fromShowList(
            shows: List<Show>,
            externalApiBaseUrl: String,
        ): List<ShowDto> {
            // Output keeps input order, with one ShowDto per Show.
            return shows.map { fromShow(it, externalApiBaseUrl) }
        }

        fun fromShow(
            show: Show?,
            externalApiBaseUrl: String,
        ): ShowDto {
            return show?.let {
                // This fallback feeds only interactionImageUrl. If mainImage is null and visuals
                // hold a banner, the URL uses the banner id, while the mainImageId field below
                // still gets the null mainImage.
                val mainImageId = it.mainImage ?: PictureUtils.getBannerImageId(it.visuals)

                ShowDto(
                    id = it.id ?: String.empty(),
                    title = it.title ?: String.empty(),
                    imageId = PictureUtils.getBannerImageId(it.visuals),
                    coverPlaceHolderResIds = PlaceHolderResIds.random,
                    producers = it.producers?.map {
                        personalityDtoMapper.fromPersonality(it)
                    },
                    authors = it.authors?.map {
                        personalityDtoMapper.fromPersonality(it)
                    },
                    podcast = PodcastDto.Mapper().fromEntity(it.podcast),
                    airTime = it.airtime,
                    standFirst = it.standfirst,
                    communications = it.connections?.toCommunications(),
                    path = it.path,
                    businessReference = it.businessReference,
                    showTemplate = it.getShowTemplate(),
                    mainImageId = it.mainImage,
                    theme = it.themes?.firstOrNull()?.name,
                    interactionImageUrl = PictureUtils.getInteractionImageUrl(
                        context,
                        externalApiBaseUrl,
                        imageId = mainImageId
                    )

                )
            } ?: run {
                // A null Show yields a placeholder with empty id and title, the BROADCAST template
                // and every optional field null.
                ShowDto(
                    String.empty(),
                    String.empty(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ShowTemplate.BROADCAST
                )
            }
        }

        // Each value holds the lowercase string form of its constant.
        enum class CruiserShowType(val value: String) {
            // Cruiser Api
            SHOW("show"),
            PODCAST_NATIF("podcast_natif"),
            PODCAST_NATIF_SINGLE_PAGE("podcast_natif_single_page"),
            PODCAST_NATIF_NO_PAGE("podcast_natif_no_page")
        }

        // Connections whose type CommunicationType.fromConnectionType cannot match are dropped,
        // and order is kept. For example, three connections with one unknown type give two
        // CommunicationDto.
        private fun List<Connection>.toCommunications(): List<CommunicationDto> {
            val list = mutableListOf<CommunicationDto?>()

            forEach {
                val communicationType = CommunicationType.fromConnectionType(it.type)
                val communicationDto =
                    communicationType?.let { type -> CommunicationDto(content = it.url, communicationType = type) }
                list.add(communicationDto)
            }

            return list.filterNotNull()
        }
    }

    /**
     * Each value string is identical to its constant's name.
     */
    enum class ShowTemplate(val value: String) {
        BROADCAST("BROADCAST"),
        WEB_NATIVE_PODCAST("WEB_NATIVE_PODCAST"),
        MIXED_NATIVE_PODCAST("MIXED_NATIVE_PODCAST"),
        VIDEO_NATIVE_PODCAST("VIDEO_NATIVE_PODCAST");
    }
}
