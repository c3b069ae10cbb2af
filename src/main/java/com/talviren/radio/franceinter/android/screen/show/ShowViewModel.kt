/*
 * Backs a show detail screen. loadShow fetches the show, its permanent interaction, its favourite
 * state and its next diffusion. It publishes the header into showDetailUi and the first list items
 * into showListItemUisLiveData, then chains into loadLastDiffusions, which pages past diffusions
 * by nextPage and appends them to the list already published. User actions come in through the on*
 * methods, which emit one-shot ViewAction events on actionEvent and send analytics through the
 * tracking use cases, reading the ShowDetailUi already loaded. showId is lateinit and is set only
 * by loadShow, so loadShow must run before any method that reads it.
 */
package com.talviren.radio.franceinter.android.screen.show

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.diffusion.DiffusionsResultDto
import com.talviren.radio.franceinter.android.data.interaction.InteractionDto
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchClickedButtonUseCase
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchCustomFavoriteShowsTagsUseCase
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchPageUseCase
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchVisitedShowUseCase
import com.talviren.radio.franceinter.android.domain.analytic.enums.AdEmplacementDetail
import com.talviren.radio.franceinter.android.domain.analytic.enums.BatchClickDto
import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import com.talviren.radio.franceinter.android.domain.analytic.enums.ScreenIdentifier
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackRestrictedDiffusionUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackShowViewScreenUseCase
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase
import com.talviren.radio.franceinter.android.domain.communication.CommunicationUseCase
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionUseCase
import com.talviren.radio.franceinter.android.domain.diffusion.NextDiffusionUseCase
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.favouriteshow.enums.FavouriteShowType
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.FavoritesUseCase
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.UpdateFavouriteShowUseCase
import com.talviren.radio.franceinter.android.domain.interaction.InteractionUseCase
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase
import com.talviren.radio.franceinter.android.domain.restrictcontent.HasDisplayedRFAppRedirectionUseCase
import com.talviren.radio.franceinter.android.domain.restrictcontent.RestrictContentUseCase
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockRepository
import com.talviren.radio.franceinter.android.domain.serverclock.utils.ServerClockUtils
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import com.talviren.radio.franceinter.android.domain.show.usecase.GetShowUseCase
import com.talviren.radio.franceinter.android.domain.utils.ExternalIntentUtils
import com.talviren.radio.franceinter.android.screen.IoDispatcher
import com.talviren.radio.franceinter.android.screen.Result
import com.talviren.radio.franceinter.android.screen.base.MutableLiveEvent
import com.talviren.radio.franceinter.android.screen.headlines.model.DiffusionUi
import com.talviren.radio.franceinter.android.screen.show.model.NextDiffusionUi
import com.talviren.radio.franceinter.android.screen.show.model.NextInteractionUi
import com.talviren.radio.franceinter.android.screen.show.model.ShowDetailUi
import com.talviren.radio.franceinter.android.screen.show.model.ShowListItemUi
import com.talviren.radio.franceinter.android.service.appindexing.utils.AppIndexingUtils
import com.talviren.radio.franceinter.android.service.player.MediaIdHelper
import com.talviren.radio.franceinter.android.service.player.Playlist
import com.talviren.radio.franceinter.android.ui.model.ActualityBlockItem
import com.talviren.radio.franceinter.android.ui.utils.PlaylistUtils
import com.talviren.radio.franceinter.android.ui.utils.ShareManager
import com.talviren.radio.franceinter.android.ui.view.communication.CommunicationItemUI
import com.talviren.radio.franceinter.android.utils.isTalviRenAppInstalled
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Paging and the next-diffusion fetch run on the injected ioDispatcher, while the other background
 * hops use Dispatchers.IO directly.
 */
class ShowViewModel @Inject constructor(
    private val useCases: UseCases,
    private val serverClockRepository: ServerClockRepository,
    private val shareManager: ShareManager,
    private val showDetailUimapper: ShowDetailUi.Mapper,
    private val communicationItemUImapper: CommunicationItemUI.Mapper,
    private val nextDiffusionUiMapper: NextDiffusionUi.Mapper,
    private val nextInteractionUiMapper: NextInteractionUi.Mapper,
    private val diffusionUiMapper: DiffusionUi.Mapper,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Mirrors the hasNext flag of the last page that loaded successfully.
     */
    private var hasNext: Boolean = false
    /**
     * Zero-based index of the next page to request. It is incremented only after a page succeeds,
     * so a failed request is retried with the same index. A value of 0 also tells
     * getShowListItemUis to add the previous-diffusions header.
     */
    private var nextPage: Int = 0
    /**
     * Kept so that loadLastDiffusions can return early while a page request is still active, which
     * prevents two pages from being appended concurrently.
     */
    private var lastDiffusionsJob: Job? = null

    /*
     * UI observables
     */
    val showDetailUi: MutableLiveData<Result<ShowDetailUi>> = MutableLiveData()
    /**
     * Ordered list: ShowContent first, an optional next-diffusion item, then the paged past items.
     * A trailing Progress item is present while more pages exist.
     */
    val showListItemUisLiveData: MutableLiveData<Result<MutableList<ShowListItemUi>>> = MutableLiveData()
    /**
     * Null until loadShow runs. When true, it requests one ScrollToDiffusion event once a page has
     * loaded and the list holds at least SCROLL_TO_DIFFUSIONS_MIN_ITEMS entries. It is then set to
     * false so the event fires only once.
     */
    private var scrollToDiffusion: Boolean? = null

    /**
     * One-shot events for the screen. Code running on the main thread calls fire, and background
     * coroutines call postFire.
     */
    val actionEvent = MutableLiveEvent<ViewAction>()

    /*
     * Action functions
     */
    private fun exitApp(diffusion: DiffusionDto) {
        // Used for diffusions whose playable status is OUTSIDE. The redirect URL is resolved on
        // IO. If the other app is installed and the redirection was already shown, the URL opens
        // directly; otherwise a redirection event carrying the diffusion image is emitted.
        viewModelScope.launch(Dispatchers.IO) {
            val externalApiEndPoint = useCases.debugAppBuildConfigUseCase.getExternalApiEndPoint()
            val diffusionUi = diffusionUiMapper.fromDto(diffusion, externalApiEndPoint)
            val redirectUrl = useCases.restrictContentUseCase.getRfRedirectionUrl(diffusion.id, "page_emission")
            if (useCases.hasDisplayedExitDialogUseCase.isRFInstalledAndRedirectionDisplayed()) {
                actionEvent.postFire(ViewAction.OpenExternalUrl(redirectUrl))
            } else {
                actionEvent.postFire(
                    ViewAction.OpenTalviRenAppRedirection(
                        redirectUrl = redirectUrl,
                        imageUrl = diffusionUi.horizontalListItemImageUrl,
                        diffusionId = diffusionUi.id,
                        showId = diffusion.show?.id
                    )
                )
            }
        }
        // Runs synchronously on the caller's thread right after the launch returns, so the
        // restricted-diffusion tracking is sent before the redirect event is posted.
        useCases.trackRestrictedDiffusionUseCase.exec(
            FeatureDomain.PROGRAMS,
            AdEmplacementDetail.ShowScreen,
            diffusion.id,
            diffusion.show?.id,
            "diffusion_click"
        )
    }

    /**
     * Yields the title as is, or an empty string when the title is null or empty, so the subject
     * passed on is never null.
     */
    private fun generateSubject(showTitle: String?): String {
        return if (!TextUtils.isEmpty(showTitle)) "" + showTitle else ""
    }

    /*
     * Helpers
     */
    private fun getShowDetailUiValue() = (showDetailUi.value as? Result.Success<ShowDetailUi>)?.data

    /**
     * Mappers results into something the UI can work with
     */
    private suspend fun getShowListItemUis(showDetailUi: ShowDetailUi, diffusionsResultDto: DiffusionsResultDto, tempList: List<ShowListItemUi>): MutableList<ShowListItemUi> {

        // Works on a new list copied from the items currently published. tempList must not be
        // empty for last() below; loadShow guarantees this by always adding ShowContent first.
        val mutableShowListItemList = tempList.toMutableList()
        // Remove previous progress bar
        val last = mutableShowListItemList.last()
        // The Progress placeholder from the previous page is dropped, so a single spinner only
        // ever sits at the end of the list.
        if (last is ShowListItemUi.Progress) {
            mutableShowListItemList.remove(last)
        }

        // Diffusion header for first request result (show is not null)
        if (nextPage == 0) {
            // The header is added only with the first page (nextPage is 0), and only when the show
            // is present.
            showDetailUi.show?.let {
                mutableShowListItemList.add(ShowListItemUi.PreviousDiffusionsHeader(it))
            }
        }
        // Add date separators and filter diffusions and interactions
        diffusionsResultDto.diffusions.forEach {
            // HEADER items become date separators and INFORMATION_LIMIT_CONTENT items become a
            // notice. Every other type is cast to DiffusionDto, and a different payload would
            // throw ClassCastException.
            when (it.type) {
                ActualityBlockItem.Type.HEADER -> mutableShowListItemList.add(ShowListItemUi.DateSeparatorUi(it.date))
                ActualityBlockItem.Type.INFORMATION_LIMIT_CONTENT -> mutableShowListItemList.add(ShowListItemUi.InformationLimitContent)
                else -> {
                    val diffusionDto = it.actuality as DiffusionDto
                    // Server time is the device time corrected by the delta from
                    // serverClockRepository, recomputed for each item.
                    val serverTimeMillis = ServerClockUtils.getServerSyncTimeMillis(serverClockRepository.serverDeltaMillis())
                    // A diffusion counts as future only when its start is strictly after server
                    // time. For example, start 1000 against server 900 is future, while an equal
                    // start or a missing start counts as past.
                    val isFutureDiffusion = diffusionDto.startTimeMs?.let { start ->
                        start > serverTimeMillis
                    } ?: false
                    // Only future diffusions that have a show id query an interaction, keyed by
                    // the diffusion end time. Any other case yields null and falls through to
                    // PastDiffusionUi.
                    val interactionDto = if (isFutureDiffusion) {
                        diffusionDto.show?.id?.let { showId ->
                            useCases.interactionUseCase.getInteraction(showId, diffusionDto.endTimeMs)
                        }
                    } else null
                    val ui = if (interactionDto != null) {
                        // we want to display the existing interaction in the show detail
                        nextInteractionUiMapper.fromDto(interactionDto, diffusionDto)
                    } else {
                        // Wraps the raw block item rather than the cast DiffusionDto.
                        ShowListItemUi.PastDiffusionUi(it)
                    }
                    mutableShowListItemList.add(ui)
                }
            }
        }
        // Add a progressbar if more data has to be loaded
        if (diffusionsResultDto.hasNext) {
            // Marks that another page exists; the next call removes it again before appending.
            mutableShowListItemList.add(ShowListItemUi.Progress)
        }

        return mutableShowListItemList
    }

    /**
     * Each track helper below does nothing when the show detail is not loaded successfully, since
     * it needs the show id from it.
     */
    private fun trackClickContact() {
        getShowDetailUiValue()?.let { showDetailUi ->
            useCases.trackClickUseCase.exec(
                TrackingClickConfig.ContactShow,
                TrackingDataType(TrackingDataType.DataType.EMISSION, showDetailUi.showId),
                null
            )
        }
    }

    /**
     * Native podcasts are tracked as PODCAST_NATIF with an EPISODE id. Other shows are tracked as
     * EMISSION with a DIFFUSION id.
     */
    private fun trackClickDiffusionPlay(diffusionId: String) {
        getShowDetailUiValue()?.let { showDetailUi ->
            if (showDetailUi.isPodcastNatif) {
                useCases.trackClickUseCase.exec(
                    TrackingClickConfig.PodcastNatifPlay,
                    TrackingDataType(TrackingDataType.DataType.PODCAST_NATIF, showDetailUi.showId),
                    TrackingDataType(TrackingDataType.DataType.EPISODE, diffusionId)
                )
            } else {
                useCases.trackClickUseCase.exec(
                    TrackingClickConfig.ShowPlay,
                    TrackingDataType(TrackingDataType.DataType.EMISSION, showDetailUi.showId),
                    TrackingDataType(TrackingDataType.DataType.DIFFUSION, diffusionId)
                )
            }
        }
    }

    /**
     * Four possible configs: add or remove, from isFavourite, crossed with native podcast or
     * regular show.
     */
    private fun trackClickFavourite(isFavourite: Boolean) {
        getShowDetailUiValue()?.let { showDetailUi ->
            if (showDetailUi.isPodcastNatif) {
                useCases.trackClickUseCase.exec(
                    if (isFavourite) {
                        TrackingClickConfig.PodcastNatifFavouriteAdd
                    } else {
                        TrackingClickConfig.PodcastNatifFavouriteRemove
                    },
                    TrackingDataType(TrackingDataType.DataType.PODCAST_NATIF, showDetailUi.showId),
                    null
                )
            } else {
                useCases.trackClickUseCase.exec(
                    if (isFavourite) {
                        TrackingClickConfig.ShowFavouriteAdd
                    } else {
                        TrackingClickConfig.ShowFavouriteRemove
                    },
                    TrackingDataType(TrackingDataType.DataType.EMISSION, showDetailUi.showId),
                    null
                )
            }
        }
    }

    /**
     * Records whether the app is installed, plus the package name of the app the user picked.
     */
    private fun trackClickOpenPodcastApp(isTalviRenAppInstalled: Boolean, packageName: String) {
        getShowDetailUiValue()?.let { showDetailUi ->
            useCases.trackClickUseCase.exec(
                if (isTalviRenAppInstalled) {
                    TrackingClickConfig.PodcastShowAppEchoesInstalled
                } else {
                    TrackingClickConfig.PodcastShowAppEchoesNotInstalled
                },
                TrackingDataType(TrackingDataType.DataType.EMISSION, showDetailUi.showId),
                TrackingDataType(TrackingDataType.DataType.CUSTOM, packageName)
            )
        }
    }

    private fun trackClickPodcast() {
        getShowDetailUiValue()?.let { showDetailUi ->
            if (showDetailUi.isPodcastNatif) {
                useCases.trackClickUseCase.exec(
                    TrackingClickConfig.PodcastNatifPodcast,
                    TrackingDataType(TrackingDataType.DataType.EMISSION, showDetailUi.showId),
                    null
                )
            } else {
                useCases.trackClickUseCase.exec(
                    TrackingClickConfig.PodcastShow,
                    TrackingDataType(TrackingDataType.DataType.EMISSION, showDetailUi.showId),
                    null
                )
            }
        }
    }

    /**
     * The second data item is a fixed custom label, not a package name.
     */
    private fun trackClickPodcastInstall() {
        getShowDetailUiValue()?.let { showDetailUi ->
            useCases.trackClickUseCase.exec(
                TrackingClickConfig.PodcastShowInstallEchoes,
                TrackingDataType(TrackingDataType.DataType.EMISSION, showDetailUi.showId),
                TrackingDataType(TrackingDataType.DataType.CUSTOM, "Installer_echoes")
            )
        }
    }

    private fun trackClickShare() {
        getShowDetailUiValue()?.let { showDetailUi ->
            if (showDetailUi.isPodcastNatif) {
                useCases.trackClickUseCase.exec(
                    TrackingClickConfig.PodcastNatifShare,
                    TrackingDataType(TrackingDataType.DataType.PODCAST_NATIF, showDetailUi.showId),
                    null
                )
            } else {
                useCases.trackClickUseCase.exec(
                    TrackingClickConfig.ShowShare,
                    TrackingDataType(TrackingDataType.DataType.EMISSION, showDetailUi.showId),
                    null
                )
            }
        }
    }

    /**
     * Tracks opening a diffusion detail from the show list.
     */
    private fun trackClickShowDiffision(diffusionId: String) {
        getShowDetailUiValue()?.let { showDetailUi ->
            useCases.trackClickUseCase.exec(
                TrackingClickConfig.ShowDiffusion,
                TrackingDataType(TrackingDataType.DataType.EMISSION, showDetailUi.showId),
                TrackingDataType(TrackingDataType.DataType.DIFFUSION, diffusionId)
            )
        }
    }

    /**
     * Needs a successful show detail and a successful list; otherwise it silently does nothing. It
     * reads showId, so it is only safe to call after loadShow.
     */
    fun loadLastDiffusions() {
        if (lastDiffusionsJob?.isActive == true) return
        lastDiffusionsJob = viewModelScope.launch(ioDispatcher) {
            val showDetailUi = getShowDetailUiValue() ?: return@launch
            val currentItems = (showListItemUisLiveData.value as? Result.Success<MutableList<ShowListItemUi>>)?.data
                ?: return@launch
            try {
                // Requests the page at the current nextPage for the show.
                val diffusionsResultDto = useCases.diffusionUseCase.getDiffusionsByShowBlockItems(showId, nextPage)
                val showListItemUis = getShowListItemUis(showDetailUi, diffusionsResultDto, currentItems)
                // State advances only after both the fetch and the mapping succeed.
                hasNext = diffusionsResultDto.hasNext
                nextPage++
                showListItemUisLiveData.postValue(Result.Success(showListItemUis))
                // For example, ShowContent plus one item from the page gives a size of 2, which
                // meets the threshold and fires the scroll once.
                if (scrollToDiffusion == true && showListItemUis.size >= SCROLL_TO_DIFFUSIONS_MIN_ITEMS) {
                    scrollToDiffusion = false
                    actionEvent.postFire(ViewAction.ScrollToDiffusion)
                }
            } catch (e: DomainException) {
                // keep the current list on failure
            }
        }
    }

    /**
     * showId and the scroll flag are stored before the coroutine starts, so both are updated even
     * when the load is skipped below.
     */
    fun loadShow(context: Context, showId: String, scrollToDiffusion: Boolean = false) {
        this.showId = showId
        this.scrollToDiffusion = scrollToDiffusion
        viewModelScope.launch(Dispatchers.Main) {
            // A list that already loaded is kept and nothing is refetched. Because
            // loadLastDiffusions is not called on this path, a pending scroll flag waits for the
            // next page load.
            if (showListItemUisLiveData.value is Result.Success) {
                return@launch
            }
            // Set on Main, so observers see Loading before the first IO hop.
            showDetailUi.value = Result.Loading
            try {
                val externalApiEndPoint = useCases.debugAppBuildConfigUseCase.getExternalApiEndPoint()
                // The show, the permanent interaction and the favourite type are fetched one after
                // another, not in parallel.
                val showDto = withContext(Dispatchers.IO) {
                    useCases.getShowUseCase.getShow(showId)
                }
                val permanentInteractionDto = withContext(Dispatchers.IO) {
                    useCases.interactionUseCase.getPermanentInteraction(showId)
                }
                val favouriteShowType = withContext(Dispatchers.IO) {
                    useCases.favoritesUseCase.getFavouriteShowType(showId)
                }
                // A null favourite type is shown as UNAVAILABLE.
                showDetailUi.value = Result.Success(showDetailUimapper.fromDto(showDto, favouriteShowType ?: FavouriteShowType.UNAVAILABLE, true))
                val showListItemUis = ArrayList<ShowListItemUi>()
                // ShowContent is always the first item, which keeps the list non-empty for
                // getShowListItemUis.
                showListItemUis.add(ShowListItemUi.ShowContent(showDto, permanentInteractionDto))
                val nextDiffusionDto = withContext(ioDispatcher) {
                    useCases.nextDiffusionUseCase.getNextDiffusionByShow(showId)
                }
                val serverTimeMillis = ServerClockUtils.getServerSyncTimeMillis(serverClockRepository.serverDeltaMillis())
                val nextStartTimeMs = nextDiffusionDto?.startTimeMs
                // The next-diffusion card is added only when its start is strictly in the future
                // by server time and an interaction exists for its end time.
                if (nextDiffusionDto != null && nextStartTimeMs != null && nextStartTimeMs > serverTimeMillis) {
                    val voxMActiveCommunication = withContext(ioDispatcher) {
                        useCases.interactionUseCase.getInteraction(showId, nextDiffusionDto.endTimeMs)
                    }
                    if (voxMActiveCommunication != null) {
                        showListItemUis.add(
                            nextDiffusionUiMapper.fromDto(nextDiffusionDto, voxMActiveCommunication, externalApiEndPoint)
                        )
                    }
                }
                // Set synchronously on Main before loadLastDiffusions, which reads this value back
                // and would return early if it were not yet a Success.
                showListItemUisLiveData.value = Result.Success(showListItemUis)
                loadLastDiffusions()
                // App indexing runs only after both LiveData values are published.
                AppIndexingUtils.saveIndexable(
                    AppIndexingUtils.createAppIndexingShow(context, showDto, externalApiEndPoint).build(),
                    context
                )
            } catch (e: DomainException) {
                // Only the detail switches to Error; the list keeps its previous value.
                // retryLoadShow reruns the whole load.
                showDetailUi.value = Result.Error(e)
            }
        }
    }

    /**
     * Resets the animation flag that updateFavoriteShow sets, while keeping the favourite type.
     */
    fun notAnimateFavoriteShow() {
        getShowDetailUiValue()?.let { showDetailUi ->
            this.showDetailUi.value = Result.Success(showDetailUi.copy(favouriteShowAnimate = false))
        }
    }

    /**
     * Returns without any event when no title is loaded. Null communications are passed on as an
     * empty list.
     */
    fun onContactSelected(context: Context) {
        viewModelScope.launch(Dispatchers.Main) {
            val showCommunications = getShowDetailUiValue()?.showCommunications
            val showTitle = getShowDetailUiValue()?.showTitle ?: return@launch
            val subjectMessage = generateSubject(showTitle)
            val communicationItems = withContext(Dispatchers.IO) {
                useCases.communicationUseCase.getCommunicationsForShow(context, showCommunications.orEmpty())
            }
            // Fired back on Main after the IO lookup, so fire rather than postFire is used.
            actionEvent.fire(
                ViewAction.ToCommunicationSheetDialog(
                    showId,
                    communicationItemUImapper.fromCommunicationsDto(communicationItems),
                    subjectMessage
                )
            )
            // Tracked only after the sheet event has been emitted.
            trackClickContact()
        }
    }

    /**
     * Acts only when the diffusion is present, the playlist is non-empty and the show is loaded.
     * Playback starts at the diffusion's index within the given playlist.
     */
    fun onDiffusionPlay(diffusion: DiffusionDto?, playlist: List<DiffusionDto>) {
        val show = getShowDetailUiValue()?.show
        if (diffusion != null && playlist.isNotEmpty() && show != null) {
            useCases.playerLaunchAodUseCase.exec(
                Playlist.Show(MediaIdHelper.createShowDiffusionSlug(show, diffusion), show.title, playlist),
                PlaylistUtils.getDiffusionIndexInList(diffusion, playlist),
                true
            )
            trackClickDiffusionPlay(diffusion.id)
        }
    }

    /**
     * OUTSIDE diffusions go to the external redirection. All others navigate to the diffusion
     * detail with shouldPlay set to false, carrying show title and authors when they are loaded.
     */
    fun onDiffusionSelected(diffusion: DiffusionDto?) {
        if (diffusion == null) return
        if (diffusion.playableStatus == PlayableStatus.OUTSIDE) {
            exitApp(diffusion)
        } else {
            val showTitle = getShowDetailUiValue()?.showTitle
            val showAuthors = getShowDetailUiValue()?.showAuthors
            actionEvent.fire(
                ViewAction.ToDiffusion(
                    diffusion.id,
                    diffusion.title,
                    diffusion.type,
                    showTitle,
                    showAuthors,
                    diffusion.startTimeMs,
                    false
                )
            )
            trackClickShowDiffision(diffusion.id)
        }
    }

    /**
     * The favourite is persisted and tracked only when the show is loaded. The displayed state
     * changes separately, through updateFavoriteShow.
     */
    fun onFavouriteSelected(isFavourite: Boolean) {
        getShowDetailUiValue()?.show?.let { show ->
            useCases.updateFavouriteShowUseCase.exec(ScreenIdentifier.SHOW, show.id, show.title, isFavourite, false)
            trackClickFavourite(isFavourite)
        }
    }

    /**
     * The dialog is always dismissed. A match on the given package name uses the dedicated opener,
     * which passes showId; any other resolved activity uses the generic opener. With no
     * activityInfo, nothing opens and nothing is tracked.
     */
    fun onOpenPodcastApp(context: Context, resolveInfo: ResolveInfo?, openPodcastApp: Intent) {
        actionEvent.fire(ViewAction.DismissPodcastDialog)
        if (resolveInfo?.activityInfo != null &&
            "com.talviren.radio.talviren.android" == resolveInfo.activityInfo.packageName
        ) {
            ExternalIntentUtils.openTalviRenPodcastApp(context, openPodcastApp, resolveInfo, showId)
        } else if (resolveInfo?.activityInfo != null) {
            ExternalIntentUtils.openPodcastApp(context, openPodcastApp, resolveInfo)
        }
        if (resolveInfo?.activityInfo != null) {
            trackClickOpenPodcastApp(
                context.packageManager.isTalviRenAppInstalled(),
                resolveInfo.activityInfo.packageName
            )
        }
    }

    fun onPermanentInteractionClick(show: ShowDto, interaction: InteractionDto) {
        actionEvent.fire(ViewAction.OpenInteraction(interaction, interaction.imageUrl, show.title))
    }

    /**
     * The dialog is dismissed before the store event, then the install click is tracked.
     */
    fun onPodcastInstallClick() {
        actionEvent.fire(ViewAction.DismissPodcastDialog)
        actionEvent.fire(ViewAction.OpenAppStore)
        trackClickPodcastInstall()
    }

    /**
     * Emits nothing when the show is not loaded.
     */
    fun onPodcastSelected() {
        getShowDetailUiValue()?.show?.let { show ->
            actionEvent.fire(ViewAction.DisplayPodcast(show))
            trackClickPodcast()
        }
    }

    /**
     * Variant for the next-diffusion card. The label falls back to the app name when the card has
     * no show title, and the batch event is sent on IO.
     */
    fun onReactCLick(context: Context, nextDiffusionUi: NextDiffusionUi) {
        actionEvent.fire(
            ViewAction.OpenInteraction(
                nextDiffusionUi.voxm,
                nextDiffusionUi.interactionPopinImageUrl,
                nextDiffusionUi.showTitle ?: context.getString(R.string.app_name)
            )
        )
        getShowDetailUiValue()?.let { showDetailUi ->
            useCases.trackClickUseCase.exec(
                TrackingClickConfig.ShowReact,
                TrackingDataType(TrackingDataType.DataType.EMISSION, showDetailUi.showId),
                TrackingDataType(TrackingDataType.DataType.DIFFUSION, nextDiffusionUi.id)
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            useCases.trackBatchClickedButtonUseCase.sendClickedButtonEvent(BatchClickDto.REACT_VOXM_START, showId)
        }
    }

    /**
     * Variant for an interaction item in the list. The label comes from the diffusion's show
     * title, and tracking uses that diffusion's id.
     */
    fun onReactCLick(context: Context, nextInteractionUi: NextInteractionUi) {
        actionEvent.fire(
            ViewAction.OpenInteraction(
                nextInteractionUi.interaction,
                nextInteractionUi.interactionPopinImageUrl,
                nextInteractionUi.diffusionDto.show?.title ?: context.getString(R.string.app_name)
            )
        )
        getShowDetailUiValue()?.let { showDetailUi ->
            useCases.trackClickUseCase.exec(
                TrackingClickConfig.ShowReactMultiInteractions,
                TrackingDataType(TrackingDataType.DataType.EMISSION, showDetailUi.showId),
                TrackingDataType(TrackingDataType.DataType.DIFFUSION, nextInteractionUi.diffusionDto.id)
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            useCases.trackBatchClickedButtonUseCase.sendClickedButtonEvent(BatchClickDto.REACT_VOXM_START, showId)
        }
    }

    /**
     * Returns the shared show, or null when no show is loaded, in which case nothing is shared or
     * tracked.
     */
    fun onShareShow(): ShowDto? {
        getShowDetailUiValue()?.show?.let { show ->
            shareManager.share(show)
            trackClickShare()
            return show
        }
        return null
    }

    /**
     * Reuses the last showId; the scroll flag goes back to its default of false.
     */
    fun retryLoadShow(context: Context) {
        loadShow(context, showId)
    }

    /**
     * Reads showId, so it throws if loadShow has not run yet.
     */
    fun trackScreen() {
        useCases.trackShowViewScreenUseCase.exec(showId)
        viewModelScope.launch(Dispatchers.IO) {
            useCases.trackBatchVisitedShowUseCase.sendVisitedShowEvent(showId)
        }
    }

    /**
     * Updates the displayed favourite state with animation enabled, without waiting on
     * persistence. The tags are sent even when no show is loaded.
     */
    fun updateFavoriteShow(isFavourite: Boolean) {
        val favouriteShowType = if (isFavourite) FavouriteShowType.ON else FavouriteShowType.OFF
        getShowDetailUiValue()?.let { showDetailUi ->
            this.showDetailUi.value = Result.Success(
                showDetailUi.copy(favouriteShowType = favouriteShowType, favouriteShowAnimate = true)
            )
        }
        useCases.trackBatchCustomFavoriteShowsTagsUseCase.sendCustomFavoriteShowsTags()
    }

    /**
     * Groups the injected use cases into a single constructor dependency of the view model.
     */
    class UseCases @Inject constructor(
        val favoritesUseCase: FavoritesUseCase,
        val debugAppBuildConfigUseCase: DebugAppBuildConfigUseCase,
        val getShowUseCase: GetShowUseCase,
        val diffusionUseCase: DiffusionUseCase,
        val communicationUseCase: CommunicationUseCase,
        val interactionUseCase: InteractionUseCase,
        val updateFavouriteShowUseCase: UpdateFavouriteShowUseCase,
        val playerLaunchAodUseCase: PlayerLaunchAodUseCase,
        val trackClickUseCase: TrackClickUseCase,
        val trackBatchPageUseCase: TrackBatchPageUseCase,
        val trackBatchVisitedShowUseCase: TrackBatchVisitedShowUseCase,
        val trackShowViewScreenUseCase: TrackShowViewScreenUseCase,
        val restrictContentUseCase: RestrictContentUseCase,
        val hasDisplayedExitDialogUseCase: HasDisplayedRFAppRedirectionUseCase,
        val trackRestrictedDiffusionUseCase: TrackRestrictedDiffusionUseCase,
        val nextDiffusionUseCase: NextDiffusionUseCase,
        val trackBatchCustomFavoriteShowsTagsUseCase: TrackBatchCustomFavoriteShowsTagsUseCase,
        val trackBatchClickedButtonUseCase: TrackBatchClickedButtonUseCase

    )

    /**
     * Assigned only in loadShow; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var showId: String

    /**
     * The set of one-shot events the screen reacts to through actionEvent.
     */
    sealed class ViewAction {
        data class DisplayPodcast(val show: ShowDto) : ViewAction()
        object DismissPodcastDialog : ViewAction()
        data class ToDiffusion(
            val diffusionId: String,
            val diffusionTitle: String,
            val diffusionType: String,
            val diffusionShowTitle: String?,
            val diffusionAuthors: String?,
            val diffusionStartTime: Long?,
            val shouldPlay: Boolean
        ) : ViewAction()

        data class ToCommunicationSheetDialog(
            val showId: String,
            val communicationItems: List<CommunicationItemUI>,
            val subjectMessage: String
        ) : ViewAction()

        object OpenAppStore : ViewAction()
        data class OpenExternalUrl(val url: String) : ViewAction()
        /**
         * showId is nullable because a diffusion's show may be absent.
         */
        data class OpenTalviRenAppRedirection(val redirectUrl: String, val imageUrl: String, val diffusionId: String, val showId: String?) : ViewAction()
        object ScrollToDiffusion : ViewAction()
        /**
         * customImageUrl defaults to null; interactionLabel is always supplied by the callers
         * here.
         */
        data class OpenInteraction(val interaction: InteractionDto, val customImageUrl: String? = null, val interactionLabel: String) : ViewAction()
    }

    companion object {
        /**
         * Minimum list size at which the one-time scroll event is allowed to fire.
         */
        const val SCROLL_TO_DIFFUSIONS_MIN_ITEMS = 2
    }
}
