/*
 * Drives a search screen for shows: each keystroke is trimmed, debounced and then either runs a
 * show search or loads history and popular suggestions. Both paths turn their results into a flat
 * list of section titles and items, then copy the current view state with that list and loading
 * cleared. Button visibility, keyboard and scroll changes go out as one-shot action events,
 * separate from the view state. Favourite toggles send a tracking click before updating the
 * favourite. All work runs in coroutines on the IO dispatcher, and the two job fields make sure a
 * newer input replaces an older one.
 */
package com.talviren.radio.franceinter.android.screen.searchfavorites

import android.content.Context
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.search.model.SuggestionItem
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchPageUseCase
import com.talviren.radio.franceinter.android.domain.analytic.enums.BatchPageDto
import com.talviren.radio.franceinter.android.domain.analytic.enums.ScreenIdentifier
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackSearchShowViewScreenUseCase
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.FavoritesUseCase
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.UpdateFavouriteShowUseCase
import com.talviren.radio.franceinter.android.domain.search.SearchUseCase
import com.talviren.radio.franceinter.android.domain.search.models.SearchResult
import com.talviren.radio.franceinter.android.domain.search.models.SearchSuggestionsResult
import com.talviren.radio.franceinter.android.domain.searchhistory.SearchHistoryUseCase
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import com.talviren.radio.franceinter.android.screen.IoDispatcher
import com.talviren.radio.franceinter.android.screen.base.MVIBaseViewModel
import com.talviren.radio.franceinter.android.screen.searchfavorites.model.SearchFavouritesListItemUi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class SearchFavouritesViewModel @Inject constructor(
    private val useCases: UseCases,
    @IoDispatcher override val ioDispatcher: CoroutineDispatcher
) : MVIBaseViewModel<SearchFavouritesViewState, SearchFavouritesNavigationEvent, SearchFavouritesActionEvent>() {

    /**
     * The pending input job from the latest onSearch call; it is cancelled and replaced on every
     * call.
     */
    private var searchInputJob: Job? = null

    /**
     * Written from inside IO coroutines, which may run on different threads, so the reference is
     * volatile to let the next input job see and cancel the last request.
     */
    @Volatile
    private var searchRequestJob: Job? = null

    companion object {
        const val LOG_TAG = "SearchViewModel"

        /**
         * Used both as the search offset and as the item position passed when a favourite is
         * updated.
         */
        private const val OFFSET = 0

        private const val MINIMUM_CHARACTERS_TO_START_SEARCH = 2
        /**
         * Debounce delay in milliseconds between the last keystroke and the request.
         */
        private const val MINIMUM_TIME_BETWEEN_TWO_SEARCH = 300L
    }

    /**
     * The search paths only copy an existing state and skip the update while it is null, so this
     * empty state has to be in place before any result can appear.
     */
    init {
        launchOnMain {
            val initialState = SearchFavouritesViewState()
            pushViewState(initialState)
        }
    }

    /**
     * The check is strictly greater than the constant, so "ab" fails and "abc" passes.
     */
    fun isValidInput(searchInput: String?): Boolean {
        return searchInput != null && searchInput.length > MINIMUM_CHARACTERS_TO_START_SEARCH
    }

    /**
     * Builds one title followed by one ShowUi per show; with no shows the list stays empty and has
     * no title. Favourite ids and the image base URL are read once for the whole list, and each
     * show is marked favourite when its id is in that set.
     */
    private fun toSearchListItemUi(context: Context, searchResult: SearchResult): List<SearchFavouritesListItemUi> {
        val list = mutableListOf<SearchFavouritesListItemUi>()
        val favoriteShowsId = useCases.favoritesUseCase.getFavouriteShowIds()
        val baseImageUrl = useCases.debugAppBuildConfigUseCase.getExternalApiEndPoint()

        if (searchResult.shows.isNotEmpty()) {
            list.add(SearchFavouritesListItemUi.TitleUi(context.getString(R.string.search_show_section_title)))
            searchResult.shows.forEach {
                val isFavourite = favoriteShowsId.contains(it.id)
                list.add(SearchFavouritesListItemUi.ShowUi(it, baseImageUrl, isFavourite))
            }
        }
        return list
    }

    /**
     * Puts the history section before the popular one, and each section gets a title only when it
     * has items. Each suggestion must be a SuggestionItem, because the cast throws for any other
     * type.
     */
    private fun toSearchListItemUi(
        context: Context,
        searchSuggestionsResult: SearchSuggestionsResult
    ): List<SearchFavouritesListItemUi> {
        val list = mutableListOf<SearchFavouritesListItemUi>()

        if (searchSuggestionsResult.historySuggestions.isNotEmpty()) {
            list.add(SearchFavouritesListItemUi.TitleUi(context.getString(R.string.pad_title_history)))
            searchSuggestionsResult.historySuggestions.forEach { suggestion ->
                list.add(SearchFavouritesListItemUi.HistorySuggestionUi((suggestion as SuggestionItem).title))
            }
        }

        if (searchSuggestionsResult.popularSuggestions.isNotEmpty()) {
            list.add(SearchFavouritesListItemUi.TitleUi(context.getString(R.string.pad_title_popular)))
            searchSuggestionsResult.popularSuggestions.forEach { suggestion ->
                list.add(SearchFavouritesListItemUi.PopularSuggestionUi((suggestion as SuggestionItem).title))
            }
        }
        return list
    }

    /**
     * Every keystroke cancels the previous input job, so only the latest input can reach search()
     * or searchSuggestions(). A search() or searchSuggestions() job already started is cancelled
     * before the next one starts.
     */
    fun onSearch(context: Context, searchInput: String?) {
        searchInputJob?.cancel()
        searchInputJob = launchOnIO {
            // Strips spaces and control characters at both ends, so "  ab c " becomes "ab c",
            // which has 4 characters and is valid.
            val searchInputTrimmed = searchInput?.trim { it <= ' ' }
            val isValidInput = isValidInput(searchInputTrimmed)

            // Sent before the debounce so the buttons follow every keystroke right away: clean
            // button for valid input, voice button otherwise.
            pushActionEvent(
                SearchFavouritesActionEvent.ShowEditButtons(
                    showCleanButton = isValidInput,
                    showVoiceButton = !isValidInput
                )
            )

            // Loading is shown during the debounce wait, and search or searchSuggestions clears it
            // once its result is pushed.
            getViewStateStateFlow.value?.let {
                pushViewState(it.copy(loading = true))
            }

            // Debounce: a newer input cancels this job before the search starts
            delay(MINIMUM_TIME_BETWEEN_TWO_SEARCH)

            searchRequestJob?.cancel()
            // Null, blank or too-short input falls back to suggestions, so typing "ab" shows
            // history and popular items instead of results.
            searchRequestJob = if (searchInputTrimmed != null && isValidInput) {
                search(context, searchInputTrimmed)
            } else {
                searchSuggestions(context)
            }
        }
    }

    /**
     * The next checked state selects the add or remove tracking config. The update is cancelable
     * only when the show is being removed. The tracking call finishes before the favourite is
     * changed.
     */
    fun onSearchShowItemFavouriteClickEvent(show: ShowDto, isCheckedNextState: Boolean): Job {
        return launchOnIO {

            if (isCheckedNextState) {
                useCases.trackClickUseCase.exec(
                    config = TrackingClickConfig.SearchFavouriteAddFromMyShows,
                    type = TrackingDataType(TrackingDataType.DataType.EMISSION, show.id),
                    secondType = null
                )
            } else {
                useCases.trackClickUseCase.exec(
                    config = TrackingClickConfig.SearchFavouriteRemoveFromMyShows,
                    type = TrackingDataType(TrackingDataType.DataType.EMISSION, show.id),
                    secondType = null
                )
            }

            useCases.updateFavouriteShowUseCase.exec(
                p_screenIdentifier = ScreenIdentifier.SHOW_LIST,
                showDto = show,
                p_isFavourite = isCheckedNextState,
                p_isCancelable = !isCheckedNextState,
                p_showItemPosition = OFFSET
            )
        }
    }

    /**
     * Emits three ordered events: fill the input with the key, hide the keyboard, and scroll to
     * the top. It runs no search itself.
     */
    fun onSearchSuggestion(searchKey: String): Job {
        return launchOnIO {
            pushActionEvent(SearchFavouritesActionEvent.InputSearchKey(searchKey))
            pushActionEvent(SearchFavouritesActionEvent.HideKeyboard)
            pushActionEvent(SearchFavouritesActionEvent.ScrollTop)
        }
    }

    /**
     * Saving history is separate from search, so callers decide when a query counts as submitted.
     */
    fun saveSearchHistory(searchKey: String): Job {
        return launchOnIO {
            useCases.searchHistoryUseCase.saveSearchHistory(searchKey)
        }
    }

    /**
     * Only a DomainException is caught; loading then stays true and the error event is the only
     * signal. Any other exception leaves this job.
     */
    fun search(context: Context, searchQuery: String): Job {
        return launchOnIO {
            var hasFailed = false
            try {
                val searchResult = useCases.searchUseCase.search(searchQuery, OFFSET, true)
                // The base URL goes into the state as well as into each show item, which
                // toSearchListItemUi already reads on its own.
                val baseImageUrl = useCases.debugAppBuildConfigUseCase.getExternalApiEndPoint()
                val searchListUi = toSearchListItemUi(context, searchResult)
                getViewStateStateFlow.value?.let {
                    pushViewState(it.copy(loading = false, searchs = searchListUi, externalApiBaseUrl = baseImageUrl))
                }
            } catch (domainException: DomainException) {
                hasFailed = true
            }
            // The error event is sent after the try block, and only when the search threw a
            // DomainException.
            if (hasFailed) {
                pushActionEvent(SearchFavouritesActionEvent.ShowErrorMessage)
            }
        }
    }

    /**
     * There is no catch here, so a failing suggestions call ends the job and leaves loading true.
     * On success, loading is cleared and the list is replaced.
     */
    fun searchSuggestions(context: Context): Job {
        return launchOnIO {
            val searchResult = useCases.searchUseCase.searchSuggestions()
            val searchListUi = toSearchListItemUi(context, searchResult)
            getViewStateStateFlow.value?.let {
                pushViewState(
                    it.copy(loading = false, searchs = searchListUi)
                )
            }
        }
    }

    /**
     * Runs on the caller's thread without a coroutine and sends both the screen view and the batch
     * page visit.
     */
    fun trackScreen() {
        useCases.trackSearchShowViewScreenUseCase.exec(false)
        useCases.trackBatchPageUseCase.sendVisitedPageEvent(BatchPageDto.SEARCH)
    }

    /**
     * Groups the injected use cases so the view model constructor takes one dependency object.
     */
    class UseCases @Inject constructor(
        val debugAppBuildConfigUseCase: DebugAppBuildConfigUseCase,
        val searchUseCase: SearchUseCase,
        val searchHistoryUseCase: SearchHistoryUseCase,
        val trackClickUseCase: TrackClickUseCase,
        val favoritesUseCase: FavoritesUseCase,
        val updateFavouriteShowUseCase: UpdateFavouriteShowUseCase,
        val trackSearchShowViewScreenUseCase: TrackSearchShowViewScreenUseCase,
        val trackBatchPageUseCase: TrackBatchPageUseCase
    )
}
