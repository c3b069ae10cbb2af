/*
 * Holds the show-detail screen state and builds it from a ShowDto plus favourite status. The
 * Mapper copies id, title, image and communications straight from the DTO and joins its people
 * into one authors string through the injected Context. It also derives the native-podcast and
 * colored-background flags from the show template, while the favourite values come from the
 * caller.
 */
package com.talviren.radio.franceinter.android.screen.show.model

import android.content.Context

import com.talviren.radio.franceinter.android.domain.communication.model.CommunicationDto
import com.talviren.radio.franceinter.android.domain.favouriteshow.enums.FavouriteShowType
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import com.talviren.radio.franceinter.android.domain.show.model.isColoredBackground
import com.talviren.radio.franceinter.android.domain.show.model.isNativePodcast
import com.talviren.radio.franceinter.android.domain.utils.StringFormatUtils

import javax.inject.Inject

/**
 * Every field has a default, so ShowDetailUi() is an empty state with a blank showId and favourite
 * set to UNAVAILABLE.
 */
data class ShowDetailUi(
    val show: ShowDto? = null,
    val showId: String = "",
    val showTitle: String? = null,
    val showAuthors: String? = null,
    val showImageId: String? = null,
    val showCommunications: List<CommunicationDto>? = null,
    val isPodcastNatif: Boolean = false,
    val isColoredBackground: Boolean = false,
    val favouriteShowType: FavouriteShowType = FavouriteShowType.UNAVAILABLE,
    val favouriteShowAnimate: Boolean = false,
) {

    /**
     * The Context is used only to build the authors text.
     */
    class Mapper @Inject constructor(
        private val context: Context,
    ) {

        /**
         * Keeps the whole DTO in show next to values derived from it; the two favourite arguments
         * are passed straight through.
         */
        fun fromDto(
            showDto: ShowDto,
            favouriteShowType: FavouriteShowType,
            favouriteShowAnimate: Boolean,
        ): ShowDetailUi = ShowDetailUi(
            show = showDto,
            showId = showDto.id,
            showTitle = showDto.title,
            showAuthors = StringFormatUtils.generatePersonalitiesText(context, showDto),
            showImageId = showDto.imageId,
            showCommunications = showDto.communications,
            isPodcastNatif = showDto.showTemplate.isNativePodcast(),
            isColoredBackground = showDto.showTemplate.isColoredBackground(),
            favouriteShowType = favouriteShowType,
            favouriteShowAnimate = favouriteShowAnimate,
        )
    }
}
