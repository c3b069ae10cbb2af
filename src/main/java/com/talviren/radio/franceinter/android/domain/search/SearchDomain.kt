/*
 * Keeps search history, loads suggestions and runs searches, each in response to an EventBus
 * request event, and answers with a result event. It registers itself with the bus when
 * constructed, so it handles events as soon as it exists. Handlers run on background threads, so
 * several searches can be in flight at once and all of them share latestSearchKey. History is
 * stored as one string: it is read, changed as a list and written back. A search result is split
 * into shows and diffusions, and these are posted together with the server sync time.
 */
package com.talviren.radio.franceinter.android.domain.search

import com.talviren.android.cruiserapi.publicapi.model.ResultItem
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.popularsearch.PopularSearchDatastore
import com.talviren.radio.franceinter.android.data.search.SearchDatastore
import com.talviren.radio.franceinter.android.data.search.model.SuggestionItem
import com.talviren.radio.franceinter.android.domain.analytic.event.TrackShowSearchQueryEvent
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.search.event.GetSearchResultCallEvent
import com.talviren.radio.franceinter.android.domain.search.event.GetSearchResultFailedEvent
import com.talviren.radio.franceinter.android.domain.search.event.GetSearchResultSucceedEvent
import com.talviren.radio.franceinter.android.domain.search.event.GetSearchSuggestionsCallEvent
import com.talviren.radio.franceinter.android.domain.search.event.GetSearchSuggestionsSucceedEvent
import com.talviren.radio.franceinter.android.domain.search.event.SaveSearchHistoryCallEvent
import com.talviren.radio.franceinter.android.domain.search.utils.SearchUtils
import com.talviren.radio.franceinter.android.domain.search.utils.SuggestionListUtils
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockDomain
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchDomain(
    private val eventBus: EventBus,
    private val searchDatastore: SearchDatastore,
    private val popularSearchDatastore: PopularSearchDatastore,
    private val serverClockDomain: ServerClockDomain,
    private val diffusionRepository: DiffusionRepository,
) {

    /**
     * Created on first use, so the mapper is only built once a search succeeds.
     */
    private val showDtoMapper by lazy {
        ShowDto.Mapper()
    }

    /**
     * Written and read by search handlers that may run on different threads, so a write by a newer
     * call must be visible to an older call's check. Only the key is compared, not the offset: a
     * later call with the same key and another offset does not suppress the earlier one.
     */
    @Volatile
    private var latestSearchKey: String? = null

    /**
     * Tags each suggestion with the list it came from.
     */
    enum class SuggestionType {
        HISTORY,
        POPULAR,
    }

    companion object {
        /**
         * The cap is applied only when a new key is added; moving an existing key to the front
         * keeps the size unchanged.
         */
        private const val MAX_HISTORY_SIZE = 4
    }

    init {
        eventBus.register(this)
    }

    /**
     * ASYNC runs the handler on a background thread, so datastore reads do not block the thread
     * that posted the request.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: GetSearchSuggestionsCallEvent) {

        val history = SuggestionListUtils.convertSuggestionsStringToArray(
            searchDatastore.getSearchSuggestionsAsString(),
            SuggestionType.HISTORY
        )
        // A null popular list is turned into an empty list when the event is posted.
        val popularSearch = popularSearchDatastore.popularSearch?.map { dto ->
            SuggestionItem(dto.keyword, SuggestionType.POPULAR)
        }

        eventBus.post(
            GetSearchSuggestionsSucceedEvent(
                history,
                popularSearch ?: emptyList()
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: SaveSearchHistoryCallEvent) {

        // Copied into a mutable list so it can be reordered before being written back.
        val existingSuggestions = SuggestionListUtils.convertSuggestionsStringToList(
            searchDatastore.getSearchSuggestionsAsString()
        ).toMutableList()

        // If key does not exist yet, then put it as first element
        // and if already number of keys > MAX_HISTORY_SIZE, then remove last key.
        if (!SuggestionListUtils.isNewSuggestion(
                existingSuggestions,
                event.searchKey
            )
        ) {
            // The key is already present, so it moves to the front. For example, [a,b,c,d] with c
            // becomes [c,a,b,d].
            existingSuggestions.removeAll { it == event.searchKey }
            existingSuggestions.add(0, event.searchKey)
        } else {
            // New key: [a,b,c,d] with e becomes [e,a,b,c,d], and the last item is then dropped,
            // giving [e,a,b,c].
            existingSuggestions.add(0, event.searchKey)
            if (existingSuggestions.size > MAX_HISTORY_SIZE) {
                existingSuggestions.removeAt(existingSuggestions.size - 1)
            }
        }
        searchDatastore.storeNewSearchSuggestionsAsString(
            SuggestionListUtils.convertSuggestionsListToString(
                existingSuggestions
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: GetSearchResultCallEvent) {
        // searchKey is compared with the latest requested key, so results of a superseded query
        // are not posted.
        val searchKey = event.searchKey
        // Set before the fetch, so a newer call that starts during the fetch overwrites it, and
        // this call's check then fails.
        latestSearchKey = searchKey

        try {
            val results =
                if (event.searchShowOnly) {
                    // Characters with codes up to space are trimmed only for the query; the
                    // untrimmed key is still used for tracking and for the latest-key check.
                    searchDatastore.getSearchShowResult(event.searchKey.trim { it <= ' ' }, event.offset)
                } else {
                    searchDatastore.getSearchResult(event.searchKey.trim { it <= ' ' }, event.offset)
                }
            // The tracking event is posted for every completed call, including superseded ones.
            eventBus.post(TrackShowSearchQueryEvent(event.searchKey, results.isEmpty()))

            if (searchKey == latestSearchKey) {
                postSuccessfulResult(event, results)
            }
        } catch (dataException: DataException) {
            // A failed search is tracked as if it returned no results.
            eventBus.post(TrackShowSearchQueryEvent(event.searchKey, true))
            if (searchKey == latestSearchKey) {
                eventBus.post(
                    GetSearchResultFailedEvent(
                        DomainException(
                            dataException
                        )
                    )
                )
            }
        }
    }

    private fun postSuccessfulResult(
        event: GetSearchResultCallEvent,
        searchResults: List<ResultItem>
    ) {
        // Diffusions are extracted only for full searches, and each one is enriched by the
        // repository; a null filter result becomes an empty list.
        val diffusions = if (!event.searchShowOnly) {
            SearchUtils.filterDiffusionsInSearchResults(searchResults)
                ?.map { diffusionRepository.getDiffusionWithHistory(it) } ?: emptyList()
        } else {
            emptyList()
        }

        // Shows are extracted in both modes.
        val shows = SearchUtils.filterShowsInSearchResults(searchResults)
        eventBus.post(
            GetSearchResultSucceedEvent(
                showDtoMapper.fromShowList(shows),
                diffusions,
                serverClockDomain.getServerSyncTimeMillis()
            )
        )
    }
}
