/*
 * Describes what the show detail screen renders, assembled by the injectable nested Mapper from a
 * ShowDto and the favourite status. Mapper keeps the whole DTO and also flattens its fields,
 * joining author names and deriving the podcast flag from the template.
 */
package com.talviren.radio.franceinter.android.screen.show

import com.talviren.radio.franceinter.android.domain.communication.model.CommunicationDto
import com.talviren.radio.franceinter.android.domain.favouriteshow.enums.FavouriteShowType
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import javax.inject.Inject

/**
 * Every field has a default, so a placeholder can exist before a show loads, with favourite status
 * UNAVAILABLE.
 */
data class ShowDetailUi(
    val show: ShowDto? = null,
    val showId: String = "",
    val showTitle: String? = null,
    val showAuthors: String? = null,
    val showImageId: String? = null,
    val showCommunications: List<CommunicationDto>? = null,
    val showType: String? = null,
    val isPodcastNatif: Boolean = false,
    val favouriteShowType: FavouriteShowType = FavouriteShowType.UNAVAILABLE,
    val favouriteShowAnimate: Boolean = false,
) {
    class Mapper @Inject constructor() {
        fun fromDto(
            showDto: ShowDto,
            favouriteShowType: FavouriteShowType,
            favouriteShowAnimate: Boolean
        ): ShowDetailUi {
            return ShowDetailUi(
                show = showDto,
                showId = showDto.id,
                showTitle = showDto.title,
                showAuthors = showDto.authors?.map { it.name }?.joinToString(", "),
                showImageId = showDto.imageId,
                showCommunications = showDto.communications,
                isPodcastNatif = showDto.showTemplate != ShowDto.ShowTemplate.BROADCAST,
                showType = showDto.showTemplate.value,
                favouriteShowType = favouriteShowType,
                favouriteShowAnimate = favouriteShowAnimate,

                )
        }
    }
}
