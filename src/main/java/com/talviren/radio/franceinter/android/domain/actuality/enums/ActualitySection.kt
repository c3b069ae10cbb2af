/*
 * Groups news themes into the five sections shown to the user, and pairs each section with the
 * click-tracking config for its category. ActualityUseCase reads a section's themes to build its
 * theme-id filter. getThemeAnalytic maps one tag id back to the section that holds it.
 */
package com.talviren.radio.franceinter.android.domain.actuality.enums

import com.talviren.radio.franceinter.android.data.actuality.ActualityTheme
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig

enum class ActualitySection(val actualityThemes: Array<ActualityTheme>, val trackingClickConfig: TrackingClickConfig) {
    INFO(
        arrayOf(
            ActualityTheme.INFO,
            ActualityTheme.POLITIC,
            ActualityTheme.ENVIRONMENT,
            ActualityTheme.SOCIETY,
            ActualityTheme.JUSTICE,
            ActualityTheme.ECONOMY,
            ActualityTheme.WORLD,
            ActualityTheme.SCIENCE,
            ActualityTheme.SPORT,
        ), trackingClickConfig = TrackingClickConfig.CategoryInfo
    ),
    CULTURE(
        arrayOf(
            ActualityTheme.CULTURE,
            ActualityTheme.CINEMA,
            ActualityTheme.THEATER,
            ActualityTheme.BOOKS,
            ActualityTheme.HISTORY,
            ActualityTheme.IDEAS,
            ActualityTheme.VISUAL_ART,
            ActualityTheme.DANCE,
            ActualityTheme.TV_SERIES,
            ActualityTheme.COMICS,
            ActualityTheme.VIDEO_GAMES,
        ), trackingClickConfig = TrackingClickConfig.CategoryCulture
    ),
    HUMOR(arrayOf(ActualityTheme.HUMOR), trackingClickConfig = TrackingClickConfig.CategoryHumor),
    MUSIC(
        arrayOf(
            ActualityTheme.MUSIC,
            ActualityTheme.MUSIC_NEWS,
            ActualityTheme.WORLD_MUSIC,
            ActualityTheme.URBAN_MUSIC,
            ActualityTheme.ROCK,
            ActualityTheme.SOUL,
            ActualityTheme.FRENCH_SONG,
            ActualityTheme.ELECTRO,
            ActualityTheme.PLAYLIST,
            ActualityTheme.CONCERT,
        ), trackingClickConfig = TrackingClickConfig.CategoryMusic
    ),
    WE_LIKE_IT_WE_TELL_ABOUT_IT(
        arrayOf(ActualityTheme.WE_LIKE_IT_WE_TELL_ABOUT_IT),
        trackingClickConfig = TrackingClickConfig.CategoryWeLikeItWeTellAboutIt
    );

    companion object {
        /**
         * Returns the name of the first section, in declaration order, holding a theme whose old
         * or current id equals tagId; a tag equal to ROCK's themeId yields "MUSIC". An empty
         * tagId, or one that matches no theme, gives null.
         */
        fun getThemeAnalytic(tagId: String): String? {
            if (tagId.isEmpty()) return null
            values().forEach { section ->
                section.actualityThemes.forEach { theme ->
                    if (tagId == theme.oldThemeId || tagId == theme.themeId) {
                        // Returning here stops both loops at the first match, so a theme listed in
                        // several sections would report the earliest.
                        return section.name
                    }
                }
            }
            return null
        }

    }

}
