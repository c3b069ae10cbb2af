/*
 * Drives the news-by-theme screen: it loads section pages into view state, turns taps on
 * diffusions and articles into navigation events, starts audio playback, and reports clicks and
 * page views to analytics. Each public entry point does its work inside launchOnIO and emits its
 * results only through pushViewState, pushNavigationEvent or pushActionEvent. The init block
 * pushes the first state. loadPage and loadNextPage then copy that latest state, so they change
 * nothing until it exists. Click tracking in every handler is keyed by the theme's enum ordinal
 * and is skipped when no ad emplacement detail exists for it.
 */
package com.talviren.radio.franceinter.android.screen.actualities

import android.content.Context
import com.talviren.radio.franceinter.android.domain.actuality.ActualityUseCase
import com.talviren.radio.franceinter.android.domain.actuality.enums.BrowsableTheme
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchPageUseCase
import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import com.talviren.radio.franceinter.android.domain.analytic.enums.Format
import com.talviren.radio.franceinter.android.domain.analytic.enums.RedirectionOrigin
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackActualityViewScreenUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackRestrictedDiffusionUseCase
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase
import com.talviren.radio.franceinter.android.domain.restrictcontent.HasDisplayedRFAppRedirectionUseCase
import com.talviren.radio.franceinter.android.domain.restrictcontent.RestrictContentUseCase
import com.talviren.radio.franceinter.android.screen.IoDispatcher
import com.talviren.radio.franceinter.android.screen.base.MVIBaseViewModel
import com.talviren.radio.franceinter.android.service.player.MediaIdHelper
import com.talviren.radio.franceinter.android.service.player.Playlist
import com.talviren.radio.franceinter.android.ui.utils.ActualityBlockItemUtils
import com.talviren.radio.franceinter.android.ui.utils.AnalyticsUtils
import com.talviren.radio.franceinter.android.ui.utils.PlaylistUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

@HiltViewModel
class ActualitiesViewModel @Inject constructor(
    private val useCases: UseCases,
    @IoDispatcher override val ioDispatcher: CoroutineDispatcher,
) : MVIBaseViewModel<ActualitiesViewState, ActualitiesNavigationEvent, ActualitiesActionEvent>() {

    /**
     * These are the per-theme screen labels that getAdjustTrackingScreen passes to
     * getRfRedirectionUrl when a diffusion must be opened outside the app.
     */
    companion object {
        private const val ADJUST_SCREEN_TITLE_CULTURE = "page_culture"
        private const val ADJUST_SCREEN_TITLE_HUMOR = "page_humour"
        private const val ADJUST_SCREEN_TITLE_INFO = "page_info"
        private const val ADJUST_SCREEN_TITLE_MUSIC = "page_musique"
        private const val ADJUST_SCREEN_TITLE_WE_LIKE_IT = "page_we_like_it_we_tell_about_it"
    }

    /**
     * Pushes the initial state that holds only externalApiBaseUrl; later loads call copy() on this
     * state, so the base URL survives every page update.
     */
    init {
        launchOnIO {
            val currentViewState = ActualitiesViewState(
                externalApiBaseUrl = useCases.debugAppBuildConfigUseCase.externalApiEndPoint
            )
            pushViewState(currentViewState)
        }
    }


    /**
     * Starts playback of a tapped diffusion inside a Category playlist built from the whole list
     * shown, so playback can continue through the surrounding items.
     */
    fun onDiffusionPlaySelected(
        context: Context,
        browsableTheme: BrowsableTheme,
        diffusion: DiffusionDto,
        playlist: List<DiffusionDto>
    ) = launchOnIO {
        // The title is resolved from the theme's string resource, so it follows the device locale
        // rather than a fixed label.
        val screenTitle = context.getString(browsableTheme.titleResId)
        val section = browsableTheme.section
        // The start index comes from the diffusion's position in the same playlist that is passed
        // to the use case; the diffusion and the list must therefore match.
        useCases.playerLaunchAodUseCase.exec(
            Playlist.Actuality.Category(
                MediaIdHelper.createActualitySlug(actuality = section.name, diffusion = diffusion),
                screenTitle,
                playlist
            ),
            PlaylistUtils.getDiffusionIndexInList(diffusion, playlist),
            true
        )

        // Lookup by ordinal means reordering BrowsableTheme changes which emplacement is tracked;
        // a null result skips tracking but not playback.
        AnalyticsUtils.INSTANCE.getAdEmplacementDetail(browsableTheme.ordinal)?.let {
            useCases.trackClickUseCase.exec(
                TrackingClickConfig.getUseCaseEnumForTag(
                    FeatureDomain.PROGRAMS,
                    it,
                    Format.DiffusionPlay
                ),
                diffusion.show?.let { show ->
                    TrackingDataType(TrackingDataType.DataType.EMISSION, show.id)
                },
                TrackingDataType(TrackingDataType.DataType.DIFFUSION, diffusion.id)
            )
        }
    }

    /**
     * Routes a diffusion tap: OUTSIDE status leads to the external redirection flow, and every
     * other status opens the in-app diffusion screen.
     */
    fun onDiffusionSelected(
        context: Context,
        browsableTheme: BrowsableTheme,
        showId: String?,
        diffusionId: String,
        diffusionTitle: String,
        diffusionType: String,
        diffusionShowTitle: String?,
        diffusionAuthors: String?,
        diffusionStartTime: Long?,
        diffusionStatus: PlayableStatus
    ) = launchOnIO {
        when (diffusionStatus) {
            // Not playable in this app: redirect and skip the click tracking
            PlayableStatus.OUTSIDE -> {
                // exitApp launches its own coroutine, so the redirection runs independently of
                // this one.
                exitApp(
                    context = context,
                    browsableTheme = browsableTheme,
                    diffusionId = diffusionId,
                    showId = showId
                )
                return@launchOnIO
            }
            else ->
                pushNavigationEvent(
                    ActualitiesNavigationEvent.ToDiffusion(
                        diffusionId,
                        diffusionTitle,
                        diffusionType,
                        diffusionShowTitle,
                        diffusionAuthors,
                        diffusionStartTime,
                        false,
                        false
                    )
                )
        }

        // Click tracking runs only for the in-app path, after the navigation event has already
        // been pushed; showId may be null here and is passed through as is.
        AnalyticsUtils.INSTANCE.getAdEmplacementDetail(browsableTheme.ordinal)?.let {
            useCases.trackClickUseCase.exec(
                TrackingClickConfig.getUseCaseEnumForTag(
                    FeatureDomain.PROGRAMS,
                    it,
                    Format.DiffusionScreen
                ),
                TrackingDataType(TrackingDataType.DataType.EMISSION, showId),
                TrackingDataType(TrackingDataType.DataType.DIFFUSION, diffusionId)
            )
        }
    }

    /**
     * Navigation is pushed before tracking, so a failure in the tracking call cannot block the
     * article from opening.
     */
    fun onArticleSelected(
        browsableTheme: BrowsableTheme,
        articleId: String,
        articleTitle: String?
    ) = launchOnIO {
        pushNavigationEvent(
            ActualitiesNavigationEvent.ToArticle(
                articleId,
                articleTitle
            )
        )

        AnalyticsUtils.INSTANCE.getAdEmplacementDetail(browsableTheme.ordinal)?.let {
            useCases.trackClickUseCase.exec(
                TrackingClickConfig.getUseCaseEnumForTag(
                    FeatureDomain.PROGRAMS,
                    it,
                    Format.Article
                ),
                TrackingDataType(TrackingDataType.DataType.ARTICLE, articleId),
                TrackingDataType(TrackingDataType.DataType.ARTICLE_THEME, articleId)
            )
        }
    }

    /**
     * Reports one screen view by the localized title and one visited-page event by section; call
     * it when the theme's page is shown.
     */
    fun trackScreen(
        context: Context,
        browsableTheme: BrowsableTheme
    ) = launchOnIO {
        val screenTitle = context.getString(browsableTheme.titleResId)
        val section = browsableTheme.section
        useCases.trackActualityViewScreenUseCase.exec(screenTitle)
        useCases.trackBatchPageUseCase.sendVisitedPageEvent(section)
    }

    /**
     * Appends the next page only when the list is already non-empty and a non-empty next link
     * exists; these guards read the state on the caller's thread before any coroutine starts.
     */
    fun loadNextPage(
        context: Context?,
        browsableTheme: BrowsableTheme
    ) {
        val actualitiesToLoad = getViewStateStateFlow.value?.actualities ?: emptyList()
        val nextPageUrl = getViewStateStateFlow.value?.nextPageLink

        if (actualitiesToLoad.isNotEmpty() && nextPageUrl?.isNotEmpty() == true) {
            launchOnIO {
                try {
                    val section = browsableTheme.section
                    // The offset is the count already loaded, so with 20 items shown the request
                    // asks for items after offset 20 using the stored link.
                    val rawSectionActuality =
                        useCases.actualityUseCase.getActualitiesBySection(
                            section,
                            actualitiesToLoad.size,
                            nextPageUrl
                        )
                    // The current items are passed with the new page so the generator can build
                    // the full list for the state.
                    val blockItemList =
                        ActualityBlockItemUtils.generateActualityBlockItemListCategory(
                            context,
                            actualitiesToLoad,
                            rawSectionActuality.actualities
                        )

                    // Copying the latest state keeps externalApiBaseUrl and any other fields; if no
                    // state has been pushed yet the copy is null and nothing is pushed.
                    val newViewState =
                        getViewStateStateFlow.value?.copy(
                            actualities = blockItemList,
                            nextPageLink = rawSectionActuality.nextPageLink
                        )
                    newViewState?.let { pushViewState(it) }
                } catch (e: DomainException) {
                    // Only DomainException is turned into an error event; other exceptions
                    // propagate out of the coroutine.
                    pushActionEvent(ActualitiesActionEvent.ShowErrorLoadingNextPage)
                }
            }
        }
    }

    /**
     * Loads the first page once; if items are already in state it only hides the loader, so a
     * repeat call (for example after recreation) does not refetch.
     */
    fun loadPage(
        context: Context?,
        browsableTheme: BrowsableTheme
    ) {
        launchOnIO {
            val actualitiesValue = getViewStateStateFlow.value?.actualities
            if (!actualitiesValue.isNullOrEmpty()) {
                pushActionEvent(ActualitiesActionEvent.HideLoading)
                return@launchOnIO
            }

            pushActionEvent(ActualitiesActionEvent.ShowLoading)
            try {
                val section = browsableTheme.section
                // Offset 0 and a null link request the section's first page.
                val rawSectionActuality =
                    useCases.actualityUseCase.getActualitiesBySection(
                        section,
                        0,
                        null
                    )
                // actualitiesValue is null or empty at this point, so the generator gets no prior
                // items.
                val blockItemList =
                    ActualityBlockItemUtils.generateActualityBlockItemListCategory(
                        context,
                        actualitiesValue,
                        rawSectionActuality.actualities
                    )
                val newViewState =
                    getViewStateStateFlow.value?.copy(
                        actualities = blockItemList,
                        nextPageLink = rawSectionActuality.nextPageLink
                    )
                newViewState?.let { pushViewState(it) }
                // HideLoading is sent on both success and failure; on failure it comes before the
                // error event so the loader is gone when the error shows.
                pushActionEvent(ActualitiesActionEvent.HideLoading)
            } catch (exception: DomainException) {
                pushActionEvent(ActualitiesActionEvent.HideLoading)
                pushActionEvent(ActualitiesActionEvent.ShowErrorLoadingPage)
            }
        }
    }

    /**
     * Builds the outside-app URL for the diffusion with the theme's label, then chooses between
     * the redirection prompt and opening the URL directly.
     */
    private fun exitApp(
        context: Context,
        browsableTheme: BrowsableTheme,
        diffusionId: String,
        showId: String?
    ) = launchOnIO {
        val screenTitle = context.getString(browsableTheme.titleResId)
        val adjustCategoryNavigationLabel = getAdjustTrackingScreen(browsableTheme)
        val openRfUrl = useCases.restrictContentUseCase.getRfRedirectionUrl(
            diffusionId,
            adjustCategoryNavigationLabel
        )
        // The prompt screen is shown unless the use case reports both that the RF app is installed
        // and that the redirection was already displayed; only when both hold does the URL open
        // directly.
        if (!useCases.hasDisplayedRFAppRedirectionUseCase.isRFInstalledAndRedirectionDisplayed()) {
            pushNavigationEvent(
                ActualitiesNavigationEvent.OpenTalviRenAppRedirection(
                    null,
                    openRfUrl,
                    diffusionId,
                    showId,
                    RedirectionOrigin.CATEGORY,
                    screenTitle,
                    null
                )
            )
        } else {
            pushNavigationEvent(
                ActualitiesNavigationEvent.OpenExternalUrl(
                    openRfUrl
                )
            )
            // The custom tab is opened through the navigation event only.
        }

        // Restricted-diffusion tracking replaces the regular click tracking for this path and uses
        // the fixed "diffusion_click" prefix.
        AnalyticsUtils.INSTANCE.getAdEmplacementDetail(browsableTheme.ordinal)?.let {
            useCases.trackRestrictedDiffusionUseCase.exec(
                featureDomain = FeatureDomain.PROGRAMS,
                adEmplacementDetail = it,
                diffusionId = diffusionId,
                emissionId = showId,
                formatPrefix = "diffusion_click"
            )
        }
    }

    /**
     * Used as an expression, this when must cover every theme, so adding a BrowsableTheme value
     * fails compilation until it gets a label; for example CULTURE maps to "page_culture".
     */
    private fun getAdjustTrackingScreen(theme: BrowsableTheme) =
        when (theme) {
            BrowsableTheme.INFO -> ADJUST_SCREEN_TITLE_INFO
            BrowsableTheme.CULTURE -> ADJUST_SCREEN_TITLE_CULTURE
            BrowsableTheme.HUMOR -> ADJUST_SCREEN_TITLE_HUMOR
            BrowsableTheme.MUSIC -> ADJUST_SCREEN_TITLE_MUSIC
            BrowsableTheme.WE_LIKE_IT_WE_TELL_ABOUT_IT -> ADJUST_SCREEN_TITLE_WE_LIKE_IT
        }

    /**
     * Groups the injected use cases so the view model constructor stays at two parameters; each
     * one is reached through this holder.
     */
    class UseCases @Inject constructor(
        val actualityUseCase: ActualityUseCase,
        val restrictContentUseCase: RestrictContentUseCase,
        val debugAppBuildConfigUseCase: DebugAppBuildConfigUseCase,
        val playerLaunchAodUseCase: PlayerLaunchAodUseCase,
        val hasDisplayedRFAppRedirectionUseCase: HasDisplayedRFAppRedirectionUseCase,
        val trackClickUseCase: TrackClickUseCase,
        val trackRestrictedDiffusionUseCase: TrackRestrictedDiffusionUseCase,
        val trackActualityViewScreenUseCase: TrackActualityViewScreenUseCase,
        val trackBatchPageUseCase: TrackBatchPageUseCase
    )
}
