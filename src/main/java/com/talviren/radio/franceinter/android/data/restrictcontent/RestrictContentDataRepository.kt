/*
 * Decides when the list of shows with their own restriction lengths must be fetched again, and
 * stores it in preferences. refreshRestrictedSpecificShowsCache compares the server-synced clock
 * with the last refresh time saved in PreferencesDatastore. Once an hour has passed, it loads a
 * fixed highlight from HighlightDatastore, maps it through SpecificRestrictedShowDto.Mapper and
 * saves the result. Data-layer failures during that fetch reach callers as DomainException. The
 * class also builds a redirection URL from a string resource.
 */
package com.talviren.radio.franceinter.android.data.restrictcontent

import android.text.format.DateUtils
import android.util.Log
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserHighlight
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.highlight.HighlightDatastore
import com.talviren.radio.franceinter.android.data.restrictcontent.model.SpecificRestrictedShowDto
import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.preferences.PreferencesDatastore
import com.talviren.radio.franceinter.android.domain.restrictcontent.RestrictContentRepository
import javax.inject.Inject

/**
 * An implementation of [RestrictContentRepository]
 */
class RestrictContentDataRepository
@Inject
constructor(
    private val context: Context,
    private val highlightDatastore: HighlightDatastore,
    private val restrictedShowDtoMapper: SpecificRestrictedShowDto.Mapper,
    private val serverClockDatastore: ServerClockDatastore,
    private val preferencesDatastore: PreferencesDatastore
) : RestrictContentRepository {

    // The string resource takes three format arguments: diffusionId fills the first two and
    // screenName the third. The ADJUST_SCREEN_NAME constants below are values that can be passed
    // as screenName.
    override fun getRfRedirectionUrl(diffusionId: String, screenName: String): String =
        context.getString(R.string.adjust_url_rf_redirection, diffusionId, diffusionId, screenName)

    // The cache stays valid for one hour after the last refresh. For example, if the refresh was
    // stored at 1,000,000 ms, it is valid while server time is below 4,600,000 ms (1,000,000 +
    // 3,600,000).
    @VisibleForTesting
    internal fun isSpecificRestrictedShowsCacheValid(): Boolean =
        serverClockDatastore.serverSyncTimeMillis() <
            preferencesDatastore.getLastRestrictedSpecificShowsRefreshTime() + SPECIFIC_RESTRICTED_SHOWS_CACHE_VALIDITY

    @Throws(DomainException::class)
    override fun refreshRestrictedSpecificShowsCache(): List<SpecificRestrictedShowDto>? {
        // A null result means no new list was stored, both here and when the highlight cannot be
        // mapped further down.
        if (isSpecificRestrictedShowsCacheValid()) {
            Log.d("LimitContentRepository", "Up to date, no need to refresh")
            return null
        }
        try {
            val highlight =
                highlightDatastore.getHighlight(SPECIFIC_RESTRICTED_SHOWS_HIGHLIGHT_ID)
            // The refresh time is saved as soon as the highlight is fetched and before mapping. So
            // a highlight of another type, or one with no elements, still postpones the next fetch
            // by an hour.
            preferencesDatastore.setLastRestrictedSpecificShowsRefreshTime(
                serverClockDatastore.serverSyncTimeMillis()
            )
            val specificRestrictedShows = (highlight as? CruiserHighlight)?.let {
                restrictedShowDtoMapper.fromHighlight(it)
            }
            // Only a non-null mapped list is written to preferences, and that same list is
            // returned.
            return specificRestrictedShows?.also {
                preferencesDatastore.setSpecificRestrictedShows(it)
            }
        } catch (exception: DataException) {
            // Wraps data-layer errors so that callers of the repository only deal with
            // DomainException.
            throw DomainException(cause = exception)
        }
    }

    companion object {
        /**
         * One hour in milliseconds, the span used by isSpecificRestrictedShowsCacheValid.
         */
        internal const val SPECIFIC_RESTRICTED_SHOWS_CACHE_VALIDITY = DateUtils.HOUR_IN_MILLIS
        const val SPECIFIC_RESTRICTED_SHOWS_HIGHLIGHT_ID =
            "e9ab67d3-7557-4347-8351-3cec51c0d1b4"
        const val ADJUST_SCREEN_NAME_SHOW = "page_emission"
        const val ADJUST_SCREEN_NAME_CULTURE = "page_culture"
        const val ADJUST_SCREEN_NAME_NEWS = "page_info"
        const val ADJUST_SCREEN_NAME_HUMOR = "page_humour"
        const val ADJUST_SCREEN_NAME_HEADLINES = "page_a_la_une"
        const val ADJUST_SCREEN_NAME_DIFFUSIONS = "page_diffusion"
        const val ADJUST_SCREEN_NAME_PROGRAMS = "page_programmes"
        const val ADJUST_SCREEN_NAME_MUSIC = "page_musique"
        const val ADJUST_SCREEN_NAME_FAVORITES = "page_favoris"
        const val ADJUST_SCREEN_NAME_SEARCH = "page_recherche"
        const val ADJUST_WE_LIKE_IT_WE_TELL_ABOUT_IT = "page_we_like_it_we_tell_about_it"
    }
}
