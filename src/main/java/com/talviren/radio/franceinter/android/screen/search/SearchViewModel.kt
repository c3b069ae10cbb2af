/*
 * Drives the search screen. It turns typed text into either a keyword search or history and
 * popular suggestions, flattens the results into one list of section titles and rows, and reacts
 * to taps on shows and diffusions. Typed input goes through onSearch, which cancels the pending
 * job, waits, then calls search or searchSuggestions; both copy a fresh list into the current view
 * state. That state also keeps the raw SearchResult and the count of visible shows, so load-more
 * can grow the show section without a new request. Taps send tracking calls, navigation events and
 * one-shot action events, and diffusions with OUTSIDE status go to a redirection through exitApp
 * instead.
 */
package com.talviren.radio.franceinter.android.screen.search

import android.content.Context
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.search.model.SuggestionItem
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchPageUseCase
import com.talviren.radio.franceinter.android.domain.analytic.enums.AdEmplacementDetail
import com.talviren.radio.franceinter.android.domain.analytic.enums.BatchPageDto
import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackRestrictedDiffusionUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackSearchShowViewScreenUseCase
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.restrictcontent.HasDisplayedRFAppRedirectionUseCase
import com.talviren.radio.franceinter.android.domain.restrictcontent.RestrictContentUseCase
import com.talviren.radio.franceinter.android.domain.search.SearchUseCase
import com.talviren.radio.franceinter.android.domain.search.models.SearchResult
import com.talviren.radio.franceinter.android.domain.search.models.SearchSuggestionsResult
import com.talviren.radio.franceinter.android.domain.searchhistory.SearchHistoryUseCase
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import com.talviren.radio.franceinter.android.domain.utils.StringFormatUtils
import com.talviren.radio.franceinter.android.screen.IoDispatcher
import com.talviren.radio.franceinter.android.screen.base.MVIBaseViewModel
import com.talviren.radio.franceinter.android.screen.headlines.model.DiffusionUi
import com.talviren.radio.franceinter.android.screen.search.model.SearchListItemUi
import com.talviren.radio.franceinter.android.service.player.Playlist
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class SearchViewModel @Inject constructor(
    private val useCases: UseCases,
    @IoDispatcher override val ioDispatcher: CoroutineDispatcher
) : MVIBaseViewModel<SearchViewState, SearchNavigationEvent, SearchActionEvent>() {


    /**
     * Holds the pending debounce coroutine from onSearch, so each new keystroke can cancel the
     * previous one before it reaches the search call.
     */
    private var searchInputJob: Job? = null

    /**
     * Pushes an empty state first, because every later update copies getViewStateStateFlow.value
     * and either returns early or skips the push while that value is null.
     */
    init {
        launchOnMain {
            pushViewState(SearchViewState())
        }
    }

    fun trackScreen() {
        useCases.trackSearchShowViewScreenUseCase.exec(false)
        useCases.trackBatchPageUseCase.sendVisitedPageEvent(BatchPageDto.SEARCH)
    }

    /**
     * Rebuilds the list from the stored searchResult with three more shows allowed, so no new
     * request is made. With 7 shows, each tap moves 3 to 6 to 9: at 3 and 6 a load-more row stays,
     * and at 9 all 7 show with no load-more row.
     */
    fun onLoadMoreShowItemClickEvent(context: Context) = launchOnIO {
        val lastViewState = getViewStateStateFlow.value ?: return@launchOnIO
        val previousResult = lastViewState.searchResult ?: return@launchOnIO

        val displayedShowItem = lastViewState.displayShowItems + SHOW_PAGE_SIZE
        val searchListItemUi = toSearchListItemUi(
            context = context,
            result = previousResult,
            showsToDisplay = displayedShowItem
        )

        pushViewState(
            lastViewState.copy(
                searchs = searchListItemUi,
                displayShowItems = displayedShowItem
            )
        )
        pushActionEvent(SearchActionEvent.HideKeyboard)
    }

    /**
     * Only emits events: the view is expected to put the key into the input field, and that input
     * change is what runs onSearch.
     */
    fun onSearchSuggestion(searchKey: String) = launchOnIO {
        pushActionEvent(SearchActionEvent.InputSearchKey(searchKey))
        pushActionEvent(SearchActionEvent.HideKeyboard)
        pushActionEvent(SearchActionEvent.ScrollTop)
    }

    /**
     * Debounced entry point for text changes. Typing "abc" quickly starts three jobs, and each one
     * cancels the one before it. Only the last job outlives its 300 ms delay and runs the search.
     */
    fun onSearch(context: Context, searchInput: String?) {
        searchInputJob?.cancel()
        searchInputJob = launchOnIO {
            // Trims from both ends every character up to and including the space, so control
            // characters go too: "  ab\n" becomes "ab".
            val searchQuery = searchInput?.trim { it <= ' ' }
            val hasValidSearchQuery = searchQuery.isValidInput()
            // The clear button shows only for a query long enough to search, and the voice button
            // shows in every other case.
            pushActionEvent(
                SearchActionEvent.ShowEditButtons(
                    showCleanButton = hasValidSearchQuery,
                    showVoiceButton = !hasValidSearchQuery
                )
            )

            // we wait a moment before search to avoid to fire too much requests
            getViewStateStateFlow.value?.copy(
                loading = true
            )?.let { pushViewState(it) }

            delay(MINIMUM_TIME_BETWEEN_TWO_SEARCH)

            // A null, too short or blank query falls back to suggestions, so clearing the field
            // brings back the history and popular lists.
            if (searchQuery != null && hasValidSearchQuery) {
                search(context, searchQuery)
            } else {
                searchSuggestions(context)
            }
        }
    }

    /**
     * Requires more than 2 characters: "ab" gives suggestions and "abc" gives a search.
     */
    private fun String?.isValidInput() = this != null &&
        length > MINIMUM_CHARACTERS_TO_START_SEARCH

    /**
     * Runs one request, then replaces the stored result and resets the visible show count to one
     * page. Only DomainException is caught; it becomes an error message event, and the view state
     * is left as it was.
     */
    fun search(context: Context, searchQuery: String) = launchOnIO {
        try {
            val offset = OFFSET
            val forceRemotePlayEnable = false
            val result = useCases.searchUseCase.search(
                keyword = searchQuery,
                maxRows = offset,
                forceShowOnly = forceRemotePlayEnable
            )
            // Stored in the state with the result so that rows can build image or link addresses
            // from the same endpoint used for mapping.
            val searchExternalApiEndpoint = useCases.debugAppBuildConfigUseCase.externalApiEndPoint
            val searchListItemUi = toSearchListItemUi(
                context = context,
                result = result,
                showsToDisplay = SHOW_PAGE_SIZE
            )
            getViewStateStateFlow.value?.copy(
                loading = false,
                searchResult = result,
                searchs = searchListItemUi,
                displayShowItems = SHOW_PAGE_SIZE,
                externalApiBaseUrl = searchExternalApiEndpoint
            )?.let { pushViewState(it) }
        } catch (e: DomainException) {
            pushActionEvent(SearchActionEvent.ShowErrorMessage)
        }
    }

    /**
     * Builds the suggestion list and clears the loading flag. searchResult and displayShowItems in
     * the state are left as they were.
     */
    fun searchSuggestions(context: Context) = launchOnIO {
        val searchSuggestionsResult = useCases.searchUseCase.searchSuggestions()
        val searchListItemUi = toSearchListItemUi(context, searchSuggestionsResult)
        getViewStateStateFlow.value?.copy(
            loading = false,
            searchs = searchListItemUi
        )?.let { pushViewState(it) }
    }

    fun saveSearchHistory(searchKey: String) = launchOnIO {
        useCases.searchHistoryUseCase.saveSearchHistory(searchKey)
    }

    /**
     * Tracks the play tap, adding the emission data only when the diffusion has a show, then
     * starts playback of a one-item playlist. Index 0 is the only valid position in that playlist.
     */
    fun searchDiffusionPlayClickEvent(diffusion: DiffusionDto) = launchOnIO {
        useCases.trackClickUseCase.exec(
            TrackingClickConfig.SearchDiffusionPlay,
            diffusion.show?.let { TrackingDataType(TrackingDataType.DataType.EMISSION, it.id) },
            TrackingDataType(TrackingDataType.DataType.DIFFUSION, diffusion.id)
        )
        pushActionEvent(
            SearchActionEvent.PlayerLaunchAodEvent(
                Playlist.Solo(diffusion),
                playlistIndex = 0,
                useListeningHistory = true
            )
        )
        pushActionEvent(SearchActionEvent.SaveHistorySearch)
    }

    /**
     * An OUTSIDE diffusion goes to exitApp and is not click-tracked here. Any other diffusion
     * opens its detail page without autoplay and is tracked. Both paths hide the keyboard and ask
     * the view to save the search history.
     */
    fun diffusionItemClickEvent(
        context: Context,
        diffusion: DiffusionDto
    ) = launchOnIO {
        val showTitle = diffusion.show?.title
        val authorsText = StringFormatUtils.generatePersonalitiesText(
            context,
            diffusion.authors
        )
        // A missing start time is sent as 0.
        val startTimeMs = diffusion.startTimeMs ?: 0L

        if (diffusion.playableStatus == PlayableStatus.OUTSIDE) {
            exitApp(context, diffusion)
        } else {
            pushNavigationEvent(
                SearchNavigationEvent.ToDiffusion(
                    diffusionId = diffusion.id,
                    diffusionTitle = diffusion.title,
                    diffusionType = diffusion.type,
                    showTitle = showTitle,
                    authors = authorsText,
                    startTime = startTimeMs,
                    shouldPlay = false
                )
            )
            useCases.trackClickUseCase.exec(
                TrackingClickConfig.SearchDiffusion,
                diffusion.show?.let { TrackingDataType(TrackingDataType.DataType.EMISSION, it.id) },
                TrackingDataType(TrackingDataType.DataType.DIFFUSION, diffusion.id)
            )
        }
        pushActionEvent(SearchActionEvent.HideKeyboard)
        pushActionEvent(SearchActionEvent.SaveHistorySearch)
    }

    /**
     * Sends the user to a redirection for content that can't be played in the app. The target
     * depends on the redirection check: when it is true, the URL opens directly in a custom tab.
     * Otherwise the redirection screen opens with the URL, the diffusion's list image and its ids.
     * The restricted-diffusion tracking runs in both cases.
     */
    internal fun exitApp(
        context: Context,
        diffusion: DiffusionDto
    ) = launchOnIO {
        val externalApiEndpoint = useCases.debugAppBuildConfigUseCase.externalApiEndPoint
        // The mapper is used here only for horizontalListItemImageUrl, which is needed in the
        // redirection branch.
        val headlineUi = DiffusionUi.Mapper(context).fromDto(
            diffusion,
            externalApiEndpoint
        )
        val redirectionUrl = useCases.restrictContentUseCase.getRfRedirectionUrl(
            diffusionId = diffusion.id, screenName = "page_recherche"
        )

        if (useCases.hasDisplayedExitDialogUseCase.isRFInstalledAndRedirectionDisplayed()) {
            pushNavigationEvent(SearchNavigationEvent.OpenCustomTab(redirectionUrl))
        } else {
            pushNavigationEvent(
                SearchNavigationEvent.OpenTalviRenAppRedirection(
                    redirectionUrl,
                    headlineUi.horizontalListItemImageUrl,
                    diffusion.id,
                    diffusion.show?.id
                )
            )
        }

        useCases.trackRestrictedDiffusionUseCase.exec(
            featureDomain = FeatureDomain.SEARCH,
            adEmplacementDetail = AdEmplacementDetail.SearchResults,
            diffusionId = diffusion.id,
            emissionId = diffusion.show?.id,
            formatPrefix = "diffusion_click"
        )
    }

    /**
     * Show taps pass null for the second tracking value, because there is no diffusion to report.
     */
    fun searchShowItemClickEvent(show: ShowDto) = launchOnIO {
        useCases.trackClickUseCase.exec(
            TrackingClickConfig.SearchShowFromHome,
            TrackingDataType(TrackingDataType.DataType.EMISSION, show.id),
            null
        )
        pushNavigationEvent(
            SearchNavigationEvent.ToShow(showId = show.id)
        )
        pushActionEvent(SearchActionEvent.HideKeyboard)
        pushActionEvent(SearchActionEvent.SaveHistorySearch)
    }

    /**
     * Builds the result list in a fixed order: the show title, up to showsToDisplay shows, an
     * optional load-more row, then the diffusion title and its rows. An empty section adds no
     * title at all.
     */
    private fun toSearchListItemUi(
        context: Context,
        result: SearchResult,
        showsToDisplay: Int
    ): MutableList<SearchListItemUi> {
        return mutableListOf<SearchListItemUi>().apply {
            val externalApiEndPoint = useCases.debugAppBuildConfigUseCase.externalApiEndPoint
            if (result.shows.isNotEmpty()) {
                val showSectionTitle = context.getString(R.string.search_show_section_title)
                add(SearchListItemUi.TitleUi(label = showSectionTitle))
                val showsToDisplayItem = result.shows.take(showsToDisplay)
                addAll(showsToDisplayItem.map { SearchListItemUi.ShowUi(it, externalApiEndPoint) })

                // The load-more row appears only while some shows are still hidden: with 3 shows
                // and showsToDisplay 3, no row is added.
                if (result.shows.count() > showsToDisplay) {
                    add(SearchListItemUi.ShowLoadMoreUi)
                }
            }
            if (result.diffusions.isNotEmpty()) {
                val diffusionSectionTitle = context.getString(R.string.search_diffusion_section_title)
                add(SearchListItemUi.TitleUi(label = diffusionSectionTitle))

                // Inserts the restriction notice once, just before the first OUTSIDE diffusion. [A
                // playable, B OUTSIDE, C OUTSIDE] gives title, A, notice, B, C.
                var shouldDisplayRestrictInfo = false
                result.diffusions.forEach {
                    if (!shouldDisplayRestrictInfo && it.playableStatus == PlayableStatus.OUTSIDE) {
                        shouldDisplayRestrictInfo = true
                        add(SearchListItemUi.RestrictInfoUi)
                    }
                    add(SearchListItemUi.DiffusionUi(it, externalApiEndPoint))
                }
            }
        }
    }

    /**
     * Builds the suggestion list with history first, then popular suggestions, each under its own
     * title only when it is non-empty.
     */
    private fun toSearchListItemUi(
        context: Context,
        result: SearchSuggestionsResult
    ): MutableList<SearchListItemUi> = mutableListOf<SearchListItemUi>().apply {
        if (result.historySuggestions.isNotEmpty()) {
            val historySectionTitle = context.getString(R.string.pad_title_history)
            add(SearchListItemUi.TitleUi(label = historySectionTitle))

            // Each history entry must be a SuggestionItem; any other type makes the cast throw.
            result.historySuggestions.forEach { historySuggestion ->
                add(
                    SearchListItemUi.HistorySuggestionUi(
                        label = (historySuggestion as SuggestionItem).title
                    )
                )
            }
        }

        if (result.popularSuggestions.isNotEmpty()) {
            val popularSectionTitle = context.getString(R.string.pad_title_popular)
            add(SearchListItemUi.TitleUi(label = popularSectionTitle))

            // The same cast rule applies to popular entries.
            result.popularSuggestions.forEach { popularSuggestion ->
                add(
                    SearchListItemUi.PopularSuggestionUi(
                        label = (popularSuggestion as SuggestionItem).title
                    )
                )
            }
        }
    }

    /**
     * Groups every dependency the view model calls into one injectable holder, so the constructor
     * stays two parameters.
     */
    class UseCases @Inject constructor(
        val debugAppBuildConfigUseCase: DebugAppBuildConfigUseCase,
        val restrictContentUseCase: RestrictContentUseCase,
        val searchUseCase: SearchUseCase,
        val searchHistoryUseCase: SearchHistoryUseCase,
        val trackClickUseCase: TrackClickUseCase,
        val hasDisplayedExitDialogUseCase: HasDisplayedRFAppRedirectionUseCase,
        val trackRestrictedDiffusionUseCase: TrackRestrictedDiffusionUseCase,
        val trackSearchShowViewScreenUseCase: TrackSearchShowViewScreenUseCase,
        val trackBatchPageUseCase: TrackBatchPageUseCase
    )

    companion object {
        const val LOG_TAG = "SearchViewModel"
        /**
         * Used both as the first page of shows and as the step added by each load-more tap.
         */
        const val SHOW_PAGE_SIZE = 3
        /**
         * Passed to the search call as maxRows.
         */
        private const val OFFSET = 0
        private const val MINIMUM_CHARACTERS_TO_START_SEARCH = 2
        /**
         * Debounce delay in milliseconds between the last keystroke and the request.
         */
        private const val MINIMUM_TIME_BETWEEN_TWO_SEARCH = 300L
    }
}
