/*
 * Builds the headlines screen state and turns user clicks on it into navigation events and
 * analytics calls. Loading reads the external API endpoint, the browsable themes and the headline
 * sections. It maps each section to a UI model, flattens everything into one list of HeadlineUi
 * rows chosen by section id, and pushes that list as a new view state. Most click handlers push a
 * navigation event from a launched coroutine and send click tracking on the calling thread, so the
 * code sets no order between the two. Diffusions whose playable status is OUTSIDE take a separate
 * redirection path, with their own tracking, instead of the diffusion screen.
 */
package com.talviren.radio.franceinter.android.screen.headlines

import android.content.Context

import com.talviren.radio.franceinter.android.domain.actuality.enums.BrowsableTheme
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchClickedButtonUseCase
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchPageUseCase
import com.talviren.radio.franceinter.android.domain.analytic.enums.AdEmplacementDetail
import com.talviren.radio.franceinter.android.domain.analytic.enums.AdEmplacementDetail.CustomAdEmplacementDetail
import com.talviren.radio.franceinter.android.domain.analytic.enums.BatchClickDto
import com.talviren.radio.franceinter.android.domain.analytic.enums.BatchPageDto
import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import com.talviren.radio.franceinter.android.domain.analytic.enums.Format
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackHeadlinesScreenUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackRestrictedDiffusionUseCase
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.headline.HeadlineDomain
import com.talviren.radio.franceinter.android.domain.headline.usecase.HeadlinesUseCase
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase
import com.talviren.radio.franceinter.android.domain.restrictcontent.HasDisplayedRFAppRedirectionUseCase
import com.talviren.radio.franceinter.android.domain.restrictcontent.RestrictContentUseCase
import com.talviren.radio.franceinter.android.domain.utils.DeviceUtils
import com.talviren.radio.franceinter.android.screen.IoDispatcher
import com.talviren.radio.franceinter.android.screen.Result
import com.talviren.radio.franceinter.android.screen.base.MVIBaseViewModel
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesNavigationEvent.OpenExternalUrl
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesNavigationEvent.OpenInteraction
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesNavigationEvent.OpenTalviRenAppRedirection
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesNavigationEvent.ToArticle
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesNavigationEvent.ToCategory
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesNavigationEvent.ToDiffusion
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesNavigationEvent.ToShow
import com.talviren.radio.franceinter.android.screen.headlines.model.ActualityUi
import com.talviren.radio.franceinter.android.screen.headlines.model.ArticleUi
import com.talviren.radio.franceinter.android.screen.headlines.model.DiffusionUi
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineInteractionUi
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineSectionUi
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineUi
import com.talviren.radio.franceinter.android.screen.headlines.model.ShowUi
import com.talviren.radio.franceinter.android.service.player.MediaIdHelper
import com.talviren.radio.franceinter.android.service.player.Playlist.Actuality
import com.talviren.radio.franceinter.android.ui.utils.PlaylistUtils

import fr.talviren.alarm.ui.extension.toArrayList

import androidx.lifecycle.viewModelScope

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow

/**
 * MVI view model whose state type is HeadlinesViewState, with HeadlinesNavigationEvent for
 * navigation and HeadlinesActionEvent as its action type. The IO dispatcher is injected as an
 * override of the base class member.
 */
class HeadlinesViewModel @Inject constructor(
    private val useCases: UseCases,
    private val headlineUiMapper: HeadlineUi.Mapper,
    private val headlineSectionUiMapper: HeadlineSectionUi.Mapper,
    @IoDispatcher override val ioDispatcher: CoroutineDispatcher,
) : MVIBaseViewModel<HeadlinesViewState, HeadlinesNavigationEvent, HeadlinesActionEvent>() {


    /**
     * Holds every use case the view model calls in one injected object, which keeps the
     * constructor short. The check on hasDisplayedExitDialogUseCase is used only in exitApp, where
     * it chooses between opening the redirect URL directly and showing the redirection event.
     */
    class UseCases @Inject constructor(
        val debugAppBuildConfigUseCase: DebugAppBuildConfigUseCase,
        val headlinesUseCase: HeadlinesUseCase,
        val playerLaunchAodUseCase: PlayerLaunchAodUseCase,
        val trackClickUseCase: TrackClickUseCase,
        val trackHeadlinesScreenUseCase: TrackHeadlinesScreenUseCase,
        val trackBatchPageUseCase: TrackBatchPageUseCase,
        val restrictContentUseCase: RestrictContentUseCase,
        val hasDisplayedExitDialogUseCase: HasDisplayedRFAppRedirectionUseCase,
        val trackRestrictedDiffusionUseCase: TrackRestrictedDiffusionUseCase,
        val trackBatchClickedButtonUseCase: TrackBatchClickedButtonUseCase,
    )

    init {
        /**
         * Pushes a default HeadlinesViewState as soon as the view model is created, so a state
         * exists before loadData runs.
         */
        launchOnIO {
            pushViewState(HeadlinesViewState())
        }
    }

    // Region: <userAction>
    fun loadData(context: Context) = launchOnIO {
        // The flow emits exactly one Result, either Success or Error. Each emission replaces the
        // whole state with a fresh HeadlinesViewState, so every other state field goes back to its
        // default value.
        loadHeadlines(context).collect { pushViewState(HeadlinesViewState(headlines = it)) }
    }

    /**
     * Only DomainException is caught and emitted as Result.Error. Any other exception propagates
     * out of the flow to the collector in loadData. This includes the IllegalStateException that
     * getHeadlineCarrouselListItemUi throws for an unknown section id, because generateHeadlinesUi
     * runs inside this try block.
     */
    private suspend fun loadHeadlines(context: Context) = flow {
        try {
            // Read first because it is passed into every section mapping below.
            val externalApiEndPoint = useCases.debugAppBuildConfigUseCase.getExternalApiEndPoint()
            val headlineThemes = useCases.headlinesUseCase.getHeadlineThemesUseCase()
            // The rows built later keep the order in which getHeadlines returns the sections.
            val headlineSections = useCases.headlinesUseCase.getHeadlines()
                .map { headlineSectionUiMapper.fromDto(it, externalApiEndPoint) }
            emit(Result.Success(generateHeadlinesUi(context, headlineThemes, headlineSections)))
        } catch (exception: DomainException) {
            emit(Result.Error(exception))
        }
    }

    // Generate headline ui
    private fun generateHeadlinesUi(
        context: Context,
        headlineThemes: List<BrowsableTheme>?,
        headlineSections: List<HeadlineSectionUi>,
    ) = arrayListOf<HeadlineUi>().apply {
        // The themes navigation row always comes first, and it is added only when the theme list
        // is neither null nor empty.
        if (!headlineThemes.isNullOrEmpty()) {
            add(HeadlineUi.HeadlineThemesNavigation(headlineThemes))
        }
        // Example: themes [A, B] and sections [EVENT with three mappable actualities, FOCUS] give
        // ThemesNavigation, Header(EVENT), three event items, then one focus carousel.
        headlineSections.forEach {
            when (it.id) {
                HeadlineDomain.HeadlineSectionToRequest.EVENT.id -> {
                    add(HeadlineUi.HeadlineHeaderListItem(it))
                    addAll(getHeadlineEventListItemsUi(it))
                }
                HeadlineDomain.HeadlineSectionToRequest.INTERACTION.id -> {
                    add(HeadlineUi.HeadlineHeaderListItem(it))
                    addAll(getHeadlineInteractionListItemsUi(it))
                }
                HeadlineDomain.HeadlineSectionToRequest.NOT_TO_MISS.id -> {
                    add(HeadlineUi.HeadlineHeaderListItem(it))
                    addAll(getHeadlineNotToMissListItemsUi(context, it))
                }
                // FOCUS is the only section added without a header row; its single carousel item
                // carries the section itself.
                HeadlineDomain.HeadlineSectionToRequest.FOCUS.id -> {
                    add(getHeadlineFocusListItemsUi(it))
                }
                else -> {
                    // Every id not matched above gets a header plus one carousel. The carousel
                    // builder accepts only INFO, CULTURE, HUMOR, MUSIC and
                    // WE_LIKE_IT_WE_TELL_ABOUT_IT and throws for any other id.
                    add(HeadlineUi.HeadlineHeaderListItem(it))
                    add(getHeadlineCarrouselListItemUi(it))
                }
            }
        }
    }

    // Track
    fun trackScreen() {
        // Sends two independent events on the calling thread: the headlines screen view and a
        // Batch page visit for ACTUALITIES.
        useCases.trackHeadlinesScreenUseCase.exec()
        useCases.trackBatchPageUseCase.sendVisitedPageEvent(BatchPageDto.ACTUALITIES)
    }

    // Interactions
    fun onBrowseThemeClick(theme: BrowsableTheme?) {
        // Same flow as the shortcut click below; only the ad emplacement detail differs,
        // HeadlinesSection here.
        onBrowseThemeClickWithTracking(theme, AdEmplacementDetail.HeadlinesSection)
    }

    fun onBrowseThemeShortcutClick(theme: BrowsableTheme?) {
        // Uses HeadlinesShortcut as the emplacement so shortcut clicks can be told apart from
        // section clicks in tracking.
        onBrowseThemeClickWithTracking(theme, AdEmplacementDetail.HeadlinesShortcut)
    }

    private fun onBrowseThemeClickWithTracking(
        theme: BrowsableTheme?,
        emplacementDetail: AdEmplacementDetail,
    ) {
        // A null theme does nothing at all, with no tracking and no navigation. Inside the
        // coroutine the click is tracked before ToCategory is pushed. The format lowercases the
        // section name with the French locale; for example, a section named SPORT gives
        // "sport_voir_tout".
        theme?.let {
            launchOnIO {
                useCases.trackClickUseCase.exec(
                    TrackingClickConfig.getUseCaseEnumForTag(
                        featureDomain = FeatureDomain.HEADLINES,
                        adEmplacementDetail = emplacementDetail,
                        format = Format.CustomFormat("${theme.section.name.lowercase(Locale.FRENCH)}_voir_tout"),
                    ),
                )
                pushNavigationEvent(ToCategory(theme))
            }
        }
    }

    fun onShowItemClick(
        showUi: ShowUi,
        sectionUi: HeadlineSectionUi,
        index: Int?,
        sectionIsEvent: Boolean,
    ) {
        // Navigation is pushed from a coroutine, while the tracking below runs on the calling
        // thread.
        launchOnIO {
            pushNavigationEvent(ToShow(showUi.id))
        }
        // Tracking
        val format = when {
            // Event sections share "evenement_navigation" whatever their own trackingFormat is.
            // Other sections use their trackingFormat; for example, "info" becomes
            // "info_navigation".
            sectionIsEvent ->
                Format.CustomFormat("${EVENT_FORMAT}_navigation")
            else ->
                Format.CustomFormat("${sectionUi.trackingFormat}_navigation")
        }
        // Index 3 becomes CustomAdEmplacementDetail("3"), and a null index becomes Empty. The
        // other handlers repeat this mapping.
        val emplacement = when (index) {
            null -> AdEmplacementDetail.Empty
            else -> AdEmplacementDetail.CustomAdEmplacementDetail(index.toString())
        }
        // The show id is sent as EMISSION data.
        useCases.trackClickUseCase.exec(
            TrackingClickConfig.getUseCaseEnumForTag(FeatureDomain.HEADLINES, emplacement, format),
            TrackingDataType(TrackingDataType.DataType.EMISSION, showUi.id),
        )
    }

    fun onDiffusionItemClick(
        diffusionUi: DiffusionUi,
        sectionUi: HeadlineSectionUi,
        index: Int?,
        sectionIsEvent: Boolean,
    ) {
        // An OUTSIDE diffusion goes only through exitApp, which sends its own restricted-content
        // tracking; trackDiffusionItemClick is not called for it. Every other status opens the
        // diffusion screen.
        when (diffusionUi.diffusionDto.playableStatus) {
            PlayableStatus.OUTSIDE -> exitApp(diffusionUi, index, sectionUi)
            else -> {
                launchOnIO {
                    // Opens the diffusion screen with shouldPlay false. onPlayDiffusionItemClick
                    // is the path that calls the player directly.
                    pushNavigationEvent(
                        ToDiffusion(
                            diffusionId = diffusionUi.id,
                            diffusionTitle = diffusionUi.diffusionTitle,
                            diffusionType = diffusionUi.type,
                            diffusionShowTitle = diffusionUi.showTitle,
                            diffusionAuthors = diffusionUi.authors,
                            diffusionStartTimeMs = diffusionUi.dateMs,
                            shouldPlay = false,
                        ),
                    )
                }
                trackDiffusionItemClick(
                    diffusion = diffusionUi,
                    sectionUi = sectionUi,
                    index = index,
                    sectionIsEvent = sectionIsEvent,
                )
            }
        }
    }

    private fun exitApp(
        diffusion: DiffusionUi,
        index: Int?,
        sectionUi: HeadlineSectionUi,
    ) {
        // The redirect URL is fetched first, with a fixed page label. The installed-and-displayed
        // check then picks the event. If it is true, OpenExternalUrl opens the URL alone. If it is
        // false, OpenTalviRenAppRedirection also carries the image, the diffusion and show ids,
        // and the section title.
        viewModelScope.launch(Dispatchers.IO) {
            val redirectionUrl = useCases.restrictContentUseCase.getRfRedirectionUrl(
                diffusion.id,
                "page_a_la_une",
            )
            when {
                useCases.hasDisplayedExitDialogUseCase.isRFInstalledAndRedirectionDisplayed() ->
                    pushNavigationEvent(
                        OpenExternalUrl(redirectUrl = redirectionUrl),
                    )
                else ->
                    pushNavigationEvent(
                        OpenTalviRenAppRedirection(
                            redirectUrl = redirectionUrl,
                            imageUrl = diffusion.horizontalListItemImageUrl,
                            diffusionId = diffusion.id,
                            showId = diffusion.diffusionDto.show?.id,
                            sectionTitle = sectionUi.title,
                        ),
                    )
            }
        }
        // Runs on the calling thread, independently of which event the coroutine above ends up
        // pushing. The emplacement follows the same index rule as the other handlers, with the
        // "diffusion_click" format prefix.
        useCases.trackRestrictedDiffusionUseCase.exec(
            featureDomain = FeatureDomain.HEADLINES,
            adEmplacementDetail =
            if (index != null) {
                CustomAdEmplacementDetail(index.toString())
            } else {
                AdEmplacementDetail.Empty
            },
            diffusionId = diffusion.id,
            emissionId = diffusion.diffusionDto.show?.id,
            formatPrefix = "diffusion_click",
        )
    }

    fun onPlayDiffusionItemClick(
        diffusionUi: DiffusionUi,
        sectionUi: HeadlineSectionUi,
        index: Int?,
        sectionIsEvent: Boolean,
    ) {
        // Play diffusion from list
        val diffusionList = sectionUi.actualities.filterIsInstance<DiffusionUi>()
            .map { it.diffusionDto }
            .filter { isDiffusionSelectedToStartOrNotStarted(it, diffusionUi.diffusionDto) }
        // The playlist keeps the section's diffusions in order, minus the already started ones
        // other than the clicked one. Example: diffusions 1 (started), 2 (clicked, started) and 3
        // (not started) give [2, 3]. The clicked diffusion always passes the filter, so it is in
        // diffusionList when it belongs to the section; autoPlay starts playback at once.
        useCases.playerLaunchAodUseCase.exec(
            playlist = Actuality.Promoted(
                MediaIdHelper.createActualitySlug(sectionUi.title, diffusionUi.diffusionDto),
                sectionUi.title,
                diffusionList,
            ),
            startIndex = PlaylistUtils.getDiffusionIndexInList(diffusionUi.diffusionDto, diffusionList),
            autoPlay = true,
        )
        // Tracking
        val format = when {
            // Gives "evenement_lecture_diffusion" for event sections, otherwise the section's
            // trackingFormat followed by "_lecture_diffusion".
            sectionIsEvent -> Format.CustomFormat("${EVENT_FORMAT}_lecture_diffusion")
            else -> Format.CustomFormat("${sectionUi.trackingFormat}_lecture_diffusion")
        }
        val diffusionIndex =
            if (index != null) {
                CustomAdEmplacementDetail(index.toString())
            } else {
                AdEmplacementDetail.Empty
            }
        // This is the first of two click events for the same play action. The second one, below,
        // uses Format.DiffusionPlay with the same emplacement and data, so each play click sends
        // both.
        useCases.trackClickUseCase.exec(
            TrackingClickConfig.getUseCaseEnumForTag(
                FeatureDomain.HEADLINES, diffusionIndex, format,
            ),
            TrackingDataType(TrackingDataType.DataType.EMISSION, diffusionUi.diffusionDto.show?.id),
            TrackingDataType(TrackingDataType.DataType.DIFFUSION, diffusionUi.diffusionDto.id),
        )
        val diffusionIndexDiffusion =
            if (index != null) {
                AdEmplacementDetail.CustomAdEmplacementDetail(index.toString())
            } else {
                AdEmplacementDetail.Empty
            }
        useCases.trackClickUseCase.exec(
            TrackingClickConfig.getUseCaseEnumForTag(
                FeatureDomain.HEADLINES, diffusionIndexDiffusion, Format.DiffusionPlay,
            ),
            TrackingDataType(TrackingDataType.DataType.EMISSION, diffusionUi.diffusionDto.show?.id),
            TrackingDataType(TrackingDataType.DataType.DIFFUSION, diffusionUi.diffusionDto.id),
        )
    }

    /**
     * The diffusion selected to play always passes. Any other diffusion passes only when its
     * history is null or isStarted is not true; a null isStarted counts as not started.
     */
    private fun isDiffusionSelectedToStartOrNotStarted(
        diffusionInList: DiffusionDto,
        diffusionSelectedToPlay: DiffusionDto,
    ): Boolean {
        return if (diffusionInList.id != diffusionSelectedToPlay.id) {
            diffusionInList.diffusionHistory?.isStarted != true
        } else {
            true
        }
    }

    fun onArticleItemClick(
        article: ArticleUi,
        sectionUi: HeadlineSectionUi,
        index: Int?,
        sectionIsEvent: Boolean,
    ) {
        // Navigation goes out from a coroutine, and tracking follows on the calling thread.
        launchOnIO {
            pushNavigationEvent(ToArticle(article.id, article.title))
        }
        // Tracking
        val format = when {
            sectionIsEvent -> {
                Format.CustomFormat("${EVENT_FORMAT}_navigation")
            }
            else -> {
                Format.CustomFormat("${sectionUi.trackingFormat}_navigation")
            }
        }
        val articleIndex =
            when (index) {
                null -> AdEmplacementDetail.Empty
                else -> AdEmplacementDetail.CustomAdEmplacementDetail(index.toString())
            }
        // Sends the constant "article" as CUSTOM data next to the article id.
        useCases.trackClickUseCase.exec(
            TrackingClickConfig.getUseCaseEnumForTag(FeatureDomain.HEADLINES, articleIndex, format),
            TrackingDataType(TrackingDataType.DataType.CUSTOM, ARTICLE_PUBLISHER_CREATION),
            TrackingDataType(TrackingDataType.DataType.ARTICLE, article.id),
        )
    }

    fun onInteractionClick(headlineInteractionUi: HeadlineInteractionUi) {
        // Inside the coroutine, the OpenInteraction event is pushed before the Batch
        // clicked-button event with REACT_VOXM_START and the show id.
        launchOnIO {
            pushNavigationEvent(
                OpenInteraction(
                    interaction = headlineInteractionUi.interaction,
                    customImageUrl = headlineInteractionUi.smallSquareImageUrl,
                    interactionLabel = headlineInteractionUi.interactionTitle,
                ),
            )
            useCases.trackBatchClickedButtonUseCase.sendClickedButtonEvent(BatchClickDto.REACT_VOXM_START, headlineInteractionUi.showId)
        }
        // Uses the fixed InteractionHeadline config, with no section format or index, and runs on
        // the calling thread.
        useCases.trackClickUseCase.exec(
            TrackingClickConfig.InteractionHeadline,
            TrackingDataType(TrackingDataType.DataType.EMISSION, headlineInteractionUi.showId),
        )
    }
    // endregion

    // Headline section ID LIST
    private fun getHeadlineCarrouselListItemUi(section: HeadlineSectionUi): HeadlineUi {
        // mapNotNull drops every actuality for which the mapper returns null, so a carousel can
        // end up with fewer items than the section, or none.
        val headlineBigListItems = arrayListOf<HeadlineUi>().apply {
            addAll(
                section.actualities
                    .mapNotNull { actuality ->
                        headlineUiMapper.headlineBigListItemFromActualityUi(section, actuality)
                    },
            )
        }
        // The carousel subtype is chosen by section id. generateHeadlinesUi routes every section
        // here except EVENT, INTERACTION, NOT_TO_MISS and FOCUS, so any other id reaches error().
        return when (section.id) {
            HeadlineDomain.HeadlineSectionToRequest.INFO.id -> {
                HeadlineUi.HeadlineCarrouselListItem.HeadlineCarrouselInfoListItem(
                    section,
                    headlineBigListItems,
                )
            }
            HeadlineDomain.HeadlineSectionToRequest.CULTURE.id -> {
                HeadlineUi.HeadlineCarrouselListItem.HeadlineCarrouselCultureListItem(
                    section,
                    headlineBigListItems,
                )
            }
            HeadlineDomain.HeadlineSectionToRequest.HUMOR.id -> {
                HeadlineUi.HeadlineCarrouselListItem.HeadlineCarrouselHumorListItem(
                    section,
                    headlineBigListItems,
                )
            }
            HeadlineDomain.HeadlineSectionToRequest.MUSIC.id -> {
                HeadlineUi.HeadlineCarrouselListItem.HeadlineCarrouselMusicListItem(
                    section,
                    headlineBigListItems,
                )
            }
            HeadlineDomain.HeadlineSectionToRequest.WE_LIKE_IT_WE_TELL_ABOUT_IT.id -> {
                HeadlineUi.HeadlineCarrouselListItem.HeadlineWeLikeWeTalkAboutDailyLifeListItem(
                    section,
                    headlineBigListItems,
                )
            }
            else -> {
                // error() throws an IllegalStateException, which aborts building the whole list
                // and is not caught as a DomainException.
                error("Unknow getHeadlineCarrouselListItemUi for section: ${section.id}")
            }
        }
    }

    private fun getHeadlineEventListItemsUi(section: HeadlineSectionUi) =
        arrayListOf<HeadlineUi>().apply {
            // Each actuality the event mapper keeps becomes one row; there is no limit on the
            // count.
            addAll(
                section.actualities.mapNotNull { actuality ->
                    headlineUiMapper.headlineEventListItemFromActualityUi(section, actuality)
                },
            )
        }

    /**
     * Returns the index in the raw actualities list of the first OUTSIDE diffusion, or null when
     * there is none. The return inside the inline forEachIndexed lambda returns from this
     * function, which stops the scan at the first match.
     */
    private fun getHeadlineFocusLimitContentPosition(actualities: List<ActualityUi>): Int? {
        actualities.forEachIndexed { index, actuality ->
            if (actuality is DiffusionUi &&
                actuality.diffusionDto.playableStatus == PlayableStatus.OUTSIDE
            ) {
                return index
            }
        }

        return null
    }

    private fun getHeadlineFocusListItemsUi(section: HeadlineSectionUi): HeadlineUi {
        // Built as a mutable list because the limit-content marker may be inserted into it at an
        // index.
        val items = section.actualities.mapNotNull { actuality ->
            headlineUiMapper.headlineBigListItemFromActualityUi(section, actuality)
        }.toArrayList()

        // The position comes from section.actualities, so it is converted into a position in
        // items by counting only the earlier actualities that the mapper kept.
        getHeadlineFocusLimitContentPosition(section.actualities)?.let { position ->
            val itemsPosition = section.actualities.take(position).count { actuality ->
                headlineUiMapper.headlineBigListItemFromActualityUi(section, actuality) != null
            }
            // Example: actualities [a, b, c, d], where the mapper drops b and d is OUTSIDE. The
            // position is 3, take(3) keeps a, b and c, and two of them map. Items [A, C, D]
            // therefore become [A, C, Limit, D]. At most one marker is added, before the first
            // OUTSIDE diffusion.
            items.add(itemsPosition, HeadlineUi.HeadlineLimitContentInformation)
        }

        // The focus section is wrapped in one carousel row, with the marker included in its items.
        return HeadlineUi.HeadlineCarrouselListItem.HeadlineCarrouselFocusListItem(
            section,
            items,
        )
    }

    private fun getHeadlineInteractionListItemsUi(section: HeadlineSectionUi) =
        arrayListOf<HeadlineUi>().apply {
            // Each actuality the interaction mapper keeps becomes one row.
            addAll(
                section.actualities.mapNotNull { actuality ->
                    headlineUiMapper.headlineInteractionListItemFromActualityUi(section, actuality)
                },
            )
        }

    private fun getHeadlineNotToMissListItemsPhoneUi(section: HeadlineSectionUi) =
        arrayListOf<HeadlineUi>().apply {
            addAll(
                section.actualities.mapIndexedNotNull { index, actuality ->
                    when (index) {
                        // Index 0 of the raw actualities list is mapped as a big item and every
                        // other index as a small one. If index 0 maps to null, no big item
                        // appears, because the next actuality still maps as small.
                        HEADLINE_NOT_TO_MISS_BIG_ITEM_INDEX ->
                            headlineUiMapper.headlineBigListItemFromActualityUi(section, actuality)
                        else -> headlineUiMapper.headlineSmallListItemFromActualityUi(section, actuality)
                    }
                },
            )
        }

    /**
     * Example: with 5 actualities, the first two go as big items into one two-column row, and
     * indices 2, 3 and 4 follow as small rows. The result is [TwoColumns(2), small, small, small].
     */
    private fun getHeadlineNotToMissListItemsTabletUi(section: HeadlineSectionUi): ArrayList<HeadlineUi> {
        val items = arrayListOf<HeadlineUi>()
        val twoColumnsItems = arrayListOf<HeadlineUi>()
        // take(HEADLINE_NOT_TO_MISS_NB_BIG_ITEMS) takes the first two actualities; any that map to
        // null leave the two-column row with fewer items.
        twoColumnsItems.addAll(
            section.actualities.take(HEADLINE_NOT_TO_MISS_NB_BIG_ITEMS).mapNotNull { actuality ->
                headlineUiMapper.headlineBigListItemFromActualityUi(section, actuality)
            },
        )
        items.add(HeadlineUi.HeadlineTwoColumnsListItem(twoColumnsItems))

        // The range starts at HEADLINE_NOT_TO_MISS_NB_BIG_ITEMS, so indices already used in the
        // two-column row return null and are dropped.
        items.addAll(
            section.actualities.mapIndexedNotNull { index, actuality ->
                when (index) {
                    in HEADLINE_NOT_TO_MISS_NB_BIG_ITEMS..section.actualities.size ->
                        headlineUiMapper.headlineSmallListItemFromActualityUi(section, actuality)
                    else -> null
                }
            },
        )
        return items
    }

    private fun getHeadlineNotToMissListItemsUi(
        context: Context,
        section: HeadlineSectionUi,
    ) =
        when {
            // The tablet layout needs both a two-column device and more than two actualities. With
            // two or fewer, the phone layout is used even on a two-column device.
            isTwoColumnsLayout(context) && section.actualities.size > 2 -> {
                getHeadlineNotToMissListItemsTabletUi(section)
            }
            else -> getHeadlineNotToMissListItemsPhoneUi(section)
        }

    /**
     * The layout is decided from the context given at load time, so it follows the device state
     * when loadData runs.
     */
    fun isTwoColumnsLayout(context: Context) =
        DeviceUtils.isTwoColumnsLayout(context)

    // Tracking
    private fun trackDiffusionItemClick(
        diffusion: DiffusionUi,
        sectionUi: HeadlineSectionUi,
        index: Int?,
        sectionIsEvent: Boolean,
    ) {
        // Gives "evenement_navigation" for event sections, otherwise the section's trackingFormat
        // followed by "_navigation".
        val format =
            if (sectionIsEvent) {
                Format.CustomFormat("${EVENT_FORMAT}_navigation")
            } else {
                Format.CustomFormat("${sectionUi.trackingFormat}_navigation")
            }
        val diffusionIdex =
            if (index != null) {
                AdEmplacementDetail.CustomAdEmplacementDetail(index.toString())
            } else {
                AdEmplacementDetail.Empty
            }
        // First of two events for each non-OUTSIDE diffusion click. The DIFFUSION data here uses
        // the UI model's id, while the EMISSION data uses the show id from the DTO.
        useCases.trackClickUseCase.exec(
            TrackingClickConfig.getUseCaseEnumForTag(FeatureDomain.HEADLINES, diffusionIdex, format),
            TrackingDataType(
                TrackingDataType.DataType.EMISSION,
                diffusion.diffusionDto.show?.id,
            ),
            TrackingDataType(TrackingDataType.DataType.DIFFUSION, diffusion.id),
        )

        // The second event uses the same emplacement rule with Format.DiffusionScreen, so each
        // click is recorded both as section navigation and as a diffusion screen open.
        val diffusionIdex2 =
            if (index != null) {
                AdEmplacementDetail.CustomAdEmplacementDetail(index.toString())
            } else {
                AdEmplacementDetail.Empty
            }
        useCases.trackClickUseCase.exec(
            TrackingClickConfig.getUseCaseEnumForTag(
                FeatureDomain.HEADLINES,
                diffusionIdex2,
                Format.DiffusionScreen,
            ),
            TrackingDataType(
                TrackingDataType.DataType.EMISSION,
                diffusion.diffusionDto.show?.id,
            ),
            TrackingDataType(TrackingDataType.DataType.DIFFUSION, diffusion.id),
        )
    }

    companion object {
        // Headlines number items config
        const val HEADLINE_NOT_TO_MISS_BIG_ITEM_INDEX: Int = 0
        /**
         * Number of leading not-to-miss actualities shown as big items in the tablet layout. It
         * also sets where the small-item range starts, so the two always agree.
         */
        const val HEADLINE_NOT_TO_MISS_NB_BIG_ITEMS: Int = 2

        // Tracking value
        const val ARTICLE_PUBLISHER_CREATION = "article"
        /**
         * Prefix of the tracking format shared by every event section.
         */
        const val EVENT_FORMAT = "evenement"
    }
}
