/*
 * Defines the base type for headline items and a mapper that turns a mixed list of domain DTOs
 * into their matching UI models. fromDtos keeps the input order. For each DTO it picks the subtype
 * mapper by runtime type and passes the same context and base URL along.
 */
package com.talviren.radio.franceinter.android.screen.headlines.model

import android.content.Context
import com.talviren.radio.franceinter.android.domain.actuality.model.ActualityDto
import com.talviren.radio.franceinter.android.domain.article.model.ArticleDto
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.headline.model.InteractionHeadlineDto
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto

open class ActualityUi(
    open val id: String,
) {

    companion object {
        /**
         * ArticleUi's mapper stores this value whenever it cannot build an image URL.
         */
        const val NO_IMAGE_URL = "https://error.state"
    }

    class Mapper(
        val context: Context,
    ) {
        /**
         * Any DTO of an unlisted type throws an IllegalArgumentException, so one unknown entry
         * fails the whole list. An empty input gives an empty list.
         */
        fun fromDtos(actualityDtos: List<ActualityDto>, externalApiBaseUrl: String): List<ActualityUi> = actualityDtos.map { actualityDto ->
            when (actualityDto) {
                is ArticleDto -> ArticleUi.Mapper(context).fromDto(actualityDto, externalApiBaseUrl)
                is DiffusionDto -> DiffusionUi.Mapper(context).fromDto(actualityDto, externalApiBaseUrl)
                is ShowDto -> ShowUi.Mapper(context).fromDto(actualityDto, externalApiBaseUrl)
                is InteractionHeadlineDto -> HeadlineInteractionUi.Mapper(context).fromDto(actualityDto, externalApiBaseUrl)
                else -> throw IllegalArgumentException("Wrong type of Actuality")
            }
        }
    }
}
