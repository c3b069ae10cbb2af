/*
 * Builds the ordered list of headline sections from the headline infos held in remote config.
 * getHeadlines sorts those infos by position and maps each category onto a
 * HeadlineSectionToRequest entry. Its HeadlineDataType then picks the highlight, interaction or
 * theme loader, and each loader returns null when it has nothing to show. A DataException from one
 * section is logged and only that section is dropped, while an empty overall result raises a
 * DomainException. Highlight and theme sections pass their actualities through the history
 * repository with the server sync time and the external API endpoint, and getHeadlineThemes reuses
 * the same category mapping to list browsable themes.
 */
package com.talviren.radio.franceinter.android.domain.headline

import android.content.Context
import android.util.Log
import androidx.annotation.StringRes

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.actuality.ActualityDatastore
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.highlight.HighlightDatastore
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore
import com.talviren.radio.franceinter.android.domain.actuality.ActualityUseCase
import com.talviren.radio.franceinter.android.domain.actuality.enums.ActualitySection
import com.talviren.radio.franceinter.android.domain.actuality.enums.BrowsableTheme
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.headline.model.HeadlineSectionDto
import com.talviren.radio.franceinter.android.domain.headline.model.InteractionHeadlineDto
import com.talviren.radio.franceinter.android.domain.highlight.utils.HighlightUtils
import com.talviren.radio.franceinter.android.domain.history.HistoryRepository
import com.talviren.radio.franceinter.android.domain.interaction.InteractionRepository
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockRepository
import com.talviren.radio.franceinter.android.domain.show.ShowRepository
import com.talviren.radio.franceinter.android.utils.addIfNotNull

class HeadlineDomain(
    private val context: Context,
    private val highlightDatastore: HighlightDatastore,
    private val actualityUseCase: ActualityUseCase,
    private val actualityDatastore: ActualityDatastore,
    private val buildConfigRepository: BuildConfigRepository,
    private val serverClockRepository: ServerClockRepository,
    private val remoteConfigDatastore: RemoteConfigDatastore,
    private val historyRepository: HistoryRepository,
    private val diffusionRepository: DiffusionRepository,
    private val interactionRepository: InteractionRepository,
    private val showRepository: ShowRepository,
) {

    /**
     * Sections are collected by adding to result inside also, so they keep the sorted remote order
     * and duplicate categories give duplicate sections. Example: infos at position 2 "humor", 1
     * "event" and 3 "unknown" are sorted to event, humor, unknown. The unknown category finds no
     * enum entry and is skipped, which leaves at most the EVENT and HUMOR sections.
     */
    suspend fun getHeadlines(): List<HeadlineSectionDto> {
        val result = mutableListOf<HeadlineSectionDto>()

        val orderedSections = remoteConfigDatastore.getHeadlineInfos()?.sortedBy {
            it.position
        }
        orderedSections?.mapNotNull {
            val sectionToRequest = getHeadlineSectionToRequestByKey(it.category)
            val headlineSectionDto = sectionToRequest?.run {
                getTypedSectionDto(sectionToRequest, it.title)
            }
            headlineSectionDto?.also { result.add(it) }
        }

        // Reached when remote config returned no infos, no category matched, or every section was
        // empty or failed.
        if (result.isEmpty()) throw DomainException("No headlines")

        return result
    }

    /**
     * HIGHLIGHT and EVENT share the highlight loader, and THEME reaches the theme loader through
     * else. Only DataException is swallowed here, so any other exception escapes and aborts the
     * whole getHeadlines call.
     */
    private suspend fun getTypedSectionDto(request: HeadlineSectionToRequest, definedTitle: String?): HeadlineSectionDto? {
        return try {
            when (request.headlineDataType) {
                HeadlineDataType.HIGHLIGHT,
                HeadlineDataType.EVENT -> getHighlightSection(request, definedTitle)
                HeadlineDataType.INTERACTION -> getInteractionSection(request, definedTitle)
                else -> getThemeSection(request, definedTitle)
            }
        } catch (e: DataException) {
            Log.e(
                LOG_TAG,
                "DataException on addSection with section ${request.id}. Ignore it and continue with the following section",
                e
            )
            null
        }
    }

    /**
     * Makes one getShow call per show-and-interaction pair, then wraps both in an
     * InteractionHeadlineDto. A null or empty pair list gives no section. Without a defined title,
     * the title comes from the interaction string resource rather than the entry's titleResId.
     */
    private suspend fun getInteractionSection(request: HeadlineSectionToRequest, definedTitle: String?): HeadlineSectionDto? {
        val endPoint = buildConfigRepository.externalApiEndPoint
        val interactionsByShow = interactionRepository.getNextInteractionByShows()
        // Each pair holds the show first and its next interaction second
        val interactionHeadlineDtos = interactionsByShow?.map { (voxmShow, interaction) ->
            val show = showRepository.getShow(voxmShow.showId, endPoint)
            InteractionHeadlineDto(interaction, show)
        }
        if (interactionHeadlineDtos.isNullOrEmpty()) {
            return null
        }
        return HeadlineSectionDto(
            id = request.id,
            prefixeTitle = null,
            title = definedTitle ?: context.getString(R.string.headline_section_interaction_title),
            actualityDtos = interactionHeadlineDtos,
            isBrowsableTheme = request.isBrowsableTheme,
            browsableTheme = request.browsableTheme,
            hasLongItemList = request.hasLongItemList,
            isEvent = HighlightUtils.isEvent(request.id),
        )
    }

    /**
     * Theme ids come from the browsable theme's section when there is one; otherwise the request
     * id itself is the only theme. Up to SECTION_THEME_LIMIT (10) actualities newer than the use
     * case's time limit are fetched, enriched with diffusion history, then cut to SECTION_NB_ITEMS
     * (5). A non-null definedTitle is used as given, even when blank.
     */
    fun getThemeSection(headlineSectionToRequest: HeadlineSectionToRequest, definedTitle: String?): HeadlineSectionDto? {
        val endPoint = buildConfigRepository.externalApiEndPoint

        val sectionToRequest = headlineSectionToRequest.browsableTheme?.section
        val themes = sectionToRequest
            ?.let { getThemeIds(it) }
            ?: listOf(headlineSectionToRequest.id)

        val actualitiesFilterByThemes = actualityDatastore.getActualitiesFilterByThemes(
            SECTION_THEME_LIMIT,
            actualityUseCase.getActualitiesCreatedTimeLimitInSeconds(),
            themes
        )
        // Returning null makes getHeadlines skip this section instead of showing an empty one.
        if (actualitiesFilterByThemes.isEmpty()) return null

        val serverSyncTimeInMillis = serverClockRepository.serverSyncTimeMillis()
        return HeadlineSectionDto(
            headlineSectionToRequest.id,
            null,
            definedTitle ?: context.getString(headlineSectionToRequest.titleResId),
            null,
            historyRepository.getActualitiesWithDiffusionHistory(
                actualitiesFilterByThemes,
                diffusionRepository.getAODTimeshiftExtraSeconds(),
                serverSyncTimeInMillis,
                endPoint
            ).take(SECTION_NB_ITEMS),
            headlineSectionToRequest.isBrowsableTheme,
            headlineSectionToRequest.browsableTheme,
            headlineSectionToRequest.hasLongItemList,
            HighlightUtils.isEvent(headlineSectionToRequest.id),
        )
    }

    /**
     * The highlight is looked up by the entry id, and HighlightUtils limits its actualities to
     * SECTION_NB_ITEMS. Enrichment runs before the emptiness check, and the section is dropped
     * only when the highlight yields no actualities. The highlight title is passed twice: once to
     * build the titles and once as the fourth constructor argument.
     */
    private fun getHighlightSection(headlineSectionToRequest: HeadlineSectionToRequest, definedTitle: String?): HeadlineSectionDto? {
        val highlight = highlightDatastore.getHighlight(headlineSectionToRequest.id)
        val isEvent = HighlightUtils.isEvent(headlineSectionToRequest.id)
        val endPoint = buildConfigRepository.externalApiEndPoint
        val actualites = HighlightUtils.getActualitiesFromHighlight(highlight, SECTION_NB_ITEMS)
        val serverSyncTimeInMillis = serverClockRepository.serverSyncTimeMillis()

        val updatedActualities = historyRepository.getActualitiesWithDiffusionHistory(actualites, diffusionRepository.getAODTimeshiftExtraSeconds(), serverSyncTimeInMillis, endPoint)

        if (actualites.isEmpty()) return null

        return HeadlineSectionDto(
            headlineSectionToRequest.id,
            prefixeTitleHighLightSection(definedTitle, highlight.title, isEvent),
            titleHighLightSection(definedTitle, highlight.title, headlineSectionToRequest.titleResId, isEvent),
            highlight.title,
            updatedActualities,
            headlineSectionToRequest.isBrowsableTheme,
            headlineSectionToRequest.browsableTheme,
            headlineSectionToRequest.hasLongItemList,
            isEvent
        )
    }

    /**
     * Example: for an event whose highlight is titled "B", the result is "B" whatever the defined
     * title is. Otherwise, a null or blank defined title falls back to the string resource, and a
     * defined title "A" gives "A".
     */
    fun titleHighLightSection(definedTitle: String?, highlightTitle: String?, sectionTitleResId: Int, isEvent: Boolean): String =
        if (isEvent && !highlightTitle.isNullOrEmpty()) {
            highlightTitle
        } else if (definedTitle.isNullOrBlank()) {
            context.getString(sectionTitleResId)
        } else {
            definedTitle
        }

    /**
     * A prefix appears only for an event that has both titles. Defined "A" with highlight "B"
     * gives the prefix "A" plus LETTER_SPACING, with "B" as the main title. Every other case gives
     * null.
     */
    fun prefixeTitleHighLightSection(definedTitle: String?, highlightTitle: String?, isEvent: Boolean): String? =
        if (isEvent && !definedTitle.isNullOrBlank() && !highlightTitle.isNullOrEmpty()) {
            definedTitle + LETTER_SPACING
        } else {
            null
        }

    /**
     * Themes follow the remote position order. Entries with no browsableTheme (EVENT, INTERACTION,
     * NOT_TO_MISS, FOCUS) are dropped, and the result is null when remote config has no infos.
     */
    fun getHeadlineThemes(): List<BrowsableTheme>? {
        return getHeadlineSectionToRequests()?.mapNotNull { it.browsableTheme }
    }

    private fun getHeadlineSectionToRequests(): List<HeadlineSectionToRequest>? {
        return remoteConfigDatastore.getHeadlineInfos()?.sortedBy {
            it.position
        }?.mapNotNull {
            getHeadlineSectionToRequestByKey(it.category)
        }
    }

    /**
     * The first entry whose key equals the category wins, and the comparison is case-sensitive.
     * Every declared entry has a non-null key, so a null category matches nothing.
     */
    private fun getHeadlineSectionToRequestByKey(category: String?): HeadlineSectionToRequest? {
        return HeadlineSectionToRequest.values().firstOrNull {
            it.remoteConfigKey.equals(category)
        }
    }

    /**
     * For each theme the old id comes before the new id, nulls are skipped, and the order is kept
     * across themes. Example: themes (old "a", new "b") and (old null, new "c") give ["a", "b",
     * "c"].
     */
    private fun getThemeIds(sectionToRequest: ActualitySection): List<String> {
        return sectionToRequest.actualityThemes
            .map { theme ->
                buildList {
                    addIfNotNull(theme.oldThemeId)
                    addIfNotNull(theme.themeId)
                }
            }
            .flatten()
    }

    /**
     * Picks which loader getTypedSectionDto calls for an entry.
     */
    enum class HeadlineDataType {
        HIGHLIGHT, EVENT, THEME, INTERACTION
    }

    /**
     * Each entry ties a remote-config key to an id, a fallback title resource, display flags and a
     * loader type. The id serves as the highlight id, as the theme id when there is no browsable
     * section, and as the input to HighlightUtils.isEvent. Being browsable does not decide the
     * loader: INFO and CULTURE load as highlights, while HUMOR and MUSIC load as themes.
     */
    enum class HeadlineSectionToRequest(
        val id: String,
        @StringRes val titleResId: Int,
        val isBrowsableTheme: Boolean,
        val browsableTheme: BrowsableTheme? = null,
        val hasLongItemList: Boolean,
        val remoteConfigKey: String? = null,
        val headlineDataType: HeadlineDataType,
    ) {
        EVENT(
            id = "d65ce60c-50b3-4d56-8668-a4db906f9a51",
            titleResId = R.string.headline_section_event_title,
            isBrowsableTheme = false,
            hasLongItemList = false,
            remoteConfigKey = "event",
            headlineDataType = HeadlineDataType.EVENT
        ),
        /**
         * Its id is EVENT's id with "inter" appended, and it shares EVENT's title resource. The
         * interaction loader never reads titleResId.
         */
        INTERACTION(
            id = "d65ce60c-50b3-4d56-8668-a4db906f9a51inter",
            titleResId = R.string.headline_section_event_title,
            isBrowsableTheme = false,
            hasLongItemList = false,
            remoteConfigKey = "interaction",
            headlineDataType = HeadlineDataType.INTERACTION
        ),
        NOT_TO_MISS(
            id = "92961cb4-c6fe-4790-92b7-5b2d8ca0ee04",
            titleResId = R.string.headline_section_not_to_miss_title,
            isBrowsableTheme = false,
            hasLongItemList = false,
            remoteConfigKey = "selection",
            headlineDataType = HeadlineDataType.HIGHLIGHT
        ),
        INFO(
            id = "6fca8f23-7a2d-4990-bcee-bf4382123231",
            titleResId = R.string.actuality_section_info_title,
            isBrowsableTheme = true,
            hasLongItemList = false,
            browsableTheme = BrowsableTheme.INFO,
            remoteConfigKey = "info",
            headlineDataType = HeadlineDataType.HIGHLIGHT
        ),
        FOCUS(
            id = "cf733e46-c821-468d-a7d2-847ebdbf6971",
            titleResId = R.string.headline_section_focus_title,
            isBrowsableTheme = false,
            hasLongItemList = true,
            remoteConfigKey = "focus",
            headlineDataType = HeadlineDataType.HIGHLIGHT
        ),
        CULTURE(
            id = "e6d600de-23ca-49d2-8927-6324a0462c19",
            titleResId = R.string.actuality_section_culture_title,
            isBrowsableTheme = true,
            hasLongItemList = false,
            browsableTheme = BrowsableTheme.CULTURE,
            remoteConfigKey = "culture",
            headlineDataType = HeadlineDataType.HIGHLIGHT
        ),
        HUMOR(
            id = "2da80ecc-f6f6-42cf-bfb3-0069fe88a17c",
            titleResId = R.string.actuality_section_humor_title,
            isBrowsableTheme = true,
            hasLongItemList = false,
            browsableTheme = BrowsableTheme.HUMOR,
            remoteConfigKey = "humor",
            headlineDataType = HeadlineDataType.THEME
        ),
        MUSIC(
            id = "b9698557-16fd-44ea-9548-e5af18f3e4e0",
            titleResId = R.string.actuality_section_music_title,
            isBrowsableTheme = true,
            hasLongItemList = false,
            browsableTheme = BrowsableTheme.MUSIC,
            remoteConfigKey = "music",
            headlineDataType = HeadlineDataType.THEME
        ),
        WE_LIKE_IT_WE_TELL_ABOUT_IT(
            id = "e36e7e87-136f-4048-9da2-d326c041f03a",
            titleResId = R.string.actuality_section_we_like_it_we_tell_about_it_title,
            isBrowsableTheme = true,
            hasLongItemList = false,
            browsableTheme = BrowsableTheme.WE_LIKE_IT_WE_TELL_ABOUT_IT,
            remoteConfigKey = "weLikeItWeTellAboutIt",
            headlineDataType = HeadlineDataType.HIGHLIGHT
        ),
    }

    /**
     * SECTION_THEME_LIMIT bounds how many theme actualities are fetched before enrichment.
     * SECTION_NB_ITEMS bounds the items kept in both highlight and theme sections.
     */
    companion object {
        // Constants

        private const val SECTION_THEME_LIMIT = 10

        private const val SECTION_NB_ITEMS = 5

        private const val LOG_TAG = "HeadlineDomain"

        /**
         * Appended to the defined title when it becomes an event section's prefix, which separates
         * the prefix from the highlight title.
         */
        private const val LETTER_SPACING = " "
    }
}
