/*
 * Converts a headline section from the domain layer into the model the headlines screen renders.
 * The nested Mapper, injected with a Context, copies the section fields one for one, joins the
 * optional prefix onto the title, and hands the section's actualities to ActualityUi.Mapper along
 * with the same base URL. trackingFormat is slugified from the raw title, not the prefixed one.
 */
package com.talviren.radio.franceinter.android.screen.headlines.model

import android.content.Context

import com.talviren.radio.franceinter.android.domain.actuality.enums.BrowsableTheme
import com.talviren.radio.franceinter.android.domain.analytic.utils.AnalyticUtils
import com.talviren.radio.franceinter.android.domain.headline.model.HeadlineSectionDto

import javax.inject.Inject

data class HeadlineSectionUi(
    val id: String,
    val title: String,
    val subtitle: String? = null,
    val actualities: List<ActualityUi>,
    val isBrowsableTheme: Boolean,
    val browsableTheme: BrowsableTheme? = null,
    val hasLongItemList: Boolean,
    val isEvent: Boolean = false,
    val trackingFormat: String
) {

    class Mapper @Inject constructor(
        val context: Context
    ) {
        /**
         * A new ActualityUi.Mapper is built from the injected context on each call, and
         * externalApiBaseUrl is used only for that nested mapping.
         */
        fun fromDto(headlineSectionDto: HeadlineSectionDto, externalApiBaseUrl: String) =
            HeadlineSectionUi(
                id = headlineSectionDto.id,
                title = getTitle(headlineSectionDto.prefixeTitle, headlineSectionDto.title),
                subtitle = headlineSectionDto.subtitle,
                actualities = ActualityUi.Mapper(context).fromDtos(
                    headlineSectionDto.actualityDtos,
                    externalApiBaseUrl
                ),
                isBrowsableTheme = headlineSectionDto.isBrowsableTheme,
                browsableTheme = headlineSectionDto.browsableTheme,
                hasLongItemList = headlineSectionDto.hasLongItemList,
                isEvent = headlineSectionDto.isEvent,
                trackingFormat = AnalyticUtils.slugify(headlineSectionDto.title)
            )

        fun getTitle(prefixeTitle: String?, title: String) = buildString {
            // No separator is added, so prefix "A" with title "B" gives "AB", and a null prefix
            // yields the title alone.
            prefixeTitle?.let { append(it) }
            append(title)
        }
    }
}
