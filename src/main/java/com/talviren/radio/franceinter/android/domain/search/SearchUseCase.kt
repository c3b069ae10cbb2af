/*
 * Runs a keyword search through the search datastore, reports every query to the event bus, and
 * maps the raw result items into shows and diffusions; it also gathers history and popular
 * suggestions. search trims the keyword and fetches either show-only or mixed results. It then
 * hands them to postSuccessfulResult, which reads the external API endpoint and the server clock
 * once and uses them for every mapped item. A DataException is tracked as a query with no results
 * and rethrown wrapped in a DomainException.
 */
package com.talviren.radio.franceinter.android.domain.search

import com.talviren.android.cruiserapi.publicapi.model.ResultItem
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.popularsearch.PopularSearchDatastore
import com.talviren.radio.franceinter.android.data.search.SearchDatastore
import com.talviren.radio.franceinter.android.data.search.model.SuggestionItem
import com.talviren.radio.franceinter.android.domain.analytic.event.TrackShowSearchQueryEvent
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.search.models.SearchResult
import com.talviren.radio.franceinter.android.domain.search.models.SearchSuggestionsResult
import com.talviren.radio.franceinter.android.domain.search.models.SuggestionType
import com.talviren.radio.franceinter.android.domain.search.utils.SearchUtils
import com.talviren.radio.franceinter.android.domain.search.utils.SuggestionListUtils
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockRepository
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class SearchUseCase @Inject constructor(
    private val eventBus: EventBus,
    private val searchDatastore: SearchDatastore,
    private val popularSearchDatastore: PopularSearchDatastore,
    private val serverClockRepository: ServerClockRepository,
    private val diffusionRepository: DiffusionRepository,
    private val buildConfigRepository: BuildConfigRepository,
    private val showDtoMapper: ShowDto.Mapper
) {

    suspend fun search(keyword: String, maxRows: Int, forceShowOnly: Boolean = false): SearchResult {
        return try {
            // Strips leading and trailing spaces and control characters
            val searchResult = if (forceShowOnly) {
                searchDatastore.getSearchShowResult(keyword.trim { it <= ' ' }, maxRows)
            } else {
                searchDatastore.getSearchResult(keyword.trim { it <= ' ' }, maxRows)
            }

            // The event carries the keyword as typed, not the trimmed one, and its flag is true
            // when the datastore returned an empty list.
            eventBus.post(TrackShowSearchQueryEvent(keyword, searchResult.isEmpty()))
            postSuccessfulResult(forceShowOnly, searchResult)
        } catch (exception: DataException) {
            // A failed fetch is tracked exactly like a query that found nothing, before the error
            // is wrapped for the caller.
            eventBus.post(TrackShowSearchQueryEvent(keyword, true))
            throw DomainException(cause = exception)
        }
    }

    /**
     * With forceShowOnly the diffusion list is always empty, so only shows come back. A null
     * searchResult gives no diffusions and passes an empty show list to the mapper.
     */
    private fun postSuccessfulResult(
        forceShowOnly: Boolean,
        searchResult: List<ResultItem>?
    ): SearchResult {
        val externalApiEndpoint = buildConfigRepository.getExternalApiEndPoint()
        val syncTimeMillis = serverClockRepository.serverSyncTimeMillis()
        val diffusions = if (!forceShowOnly) {
            SearchUtils.filterDiffusionsInSearchResults(searchResult)
        } else {
            null
        }
        // Diffusions for which the repository returns null are dropped. mapNotNull keeps the order
        // from filterDiffusionsInSearchResults, so the newest start time stays first.
        val diffusionList = diffusions?.mapNotNull {
            diffusionRepository.getDiffusionWithHistory(
                diffusion = it,
                serverTimeInMillis = syncTimeMillis,
                externalApiEndPoint = externalApiEndpoint
            )
        } ?: emptyList()
        val shows = SearchUtils.filterShowsInSearchResults(searchResult)
        val showList = showDtoMapper.fromShowList(
            shows,
            externalApiEndpoint
        )
        return SearchResult(showList, diffusionList)
    }

    /**
     * History suggestions come from one stored string split on the separator. Popular entries keep
     * only their keyword, and a null popular list becomes an empty one, so neither list is ever
     * null.
     */
    suspend fun searchSuggestions(): SearchSuggestionsResult {
        val historySuggestions = SuggestionListUtils.convertSuggestionsStringToArray(
            searchDatastore.searchSuggestionsAsString(),
            SuggestionType.HISTORY
        )
        val popularSuggestions = popularSearchDatastore.getPopularSearch()?.map {
            SuggestionItem(it.keyword, SuggestionType.POPULAR)
        } ?: listOf()
        return SearchSuggestionsResult(historySuggestions, popularSuggestions)
    }
}
