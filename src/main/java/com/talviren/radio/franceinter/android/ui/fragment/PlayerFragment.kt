/*
 * Drives the sliding player panel, both its collapsed strip and its expanded screen, by mirroring
 * a media session that arrives over the event bus. Sticky events carry the media controller,
 * playback state, metadata, live-step data and progress, and each handler stores what it needs and
 * redraws the matching views. A ProgressHandler on its own HandlerThread checks progress every 500
 * ms for live, media type 17 and other playback, then posts a sticky ProgressUpdateEvent that the
 * main-thread subscriber turns into bar and label updates. Play, seek, skip, favourite, read-more
 * and action-button clicks go to the controller or to injected use cases, most with a tracking
 * call. Views must be bound before the bus is registered in onCreateView, and polling runs only
 * between onResume and onPause.
 */
package com.talviren.radio.franceinter.android.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment

import com.google.android.gms.cast.framework.CastButtonFactory
import com.talviren.player.utils.PlaybackStateUtils
import com.talviren.progresscirclebutton.ProgressCircleButton
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.favouriteshow.model.FavouriteShow
import com.talviren.radio.franceinter.android.domain.analytic.enums.AdEmplacementDetail
import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import com.talviren.radio.franceinter.android.domain.analytic.enums.Format
import com.talviren.radio.franceinter.android.domain.analytic.enums.LiveAction
import com.talviren.radio.franceinter.android.domain.analytic.enums.ScreenIdentifier
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLiveActionUseCase
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent
import com.talviren.radio.franceinter.android.domain.diffusion.utils.DiffusionUtils
import com.talviren.radio.franceinter.android.domain.favouriteshow.enums.FavouriteShowType
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.UpdateFavouriteShowUseCase
import com.talviren.radio.franceinter.android.domain.player.event.DetermineStickyPlayerVisibilityEvent
import com.talviren.radio.franceinter.android.domain.player.event.GetTimeshiftLiveStepEvent
import com.talviren.radio.franceinter.android.domain.player.event.PlayerMediaControllerOnReadyEvent
import com.talviren.radio.franceinter.android.domain.player.event.PlayerMetadataChangedEvent
import com.talviren.radio.franceinter.android.domain.player.event.PlayerNotReadyEvent
import com.talviren.radio.franceinter.android.domain.player.event.PlayerPlaybackStateChangedEvent
import com.talviren.radio.franceinter.android.domain.player.event.ProgressUpdateEvent
import com.talviren.radio.franceinter.android.domain.player.metadata.PlayerMetadata
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchLiveUseCase
import com.talviren.radio.franceinter.android.domain.player.usecase.SavePlayerStateForResumingUseCase
import com.talviren.radio.franceinter.android.domain.serverclock.utils.ServerClockUtils
import com.talviren.radio.franceinter.android.domain.step.event.OnLiveDataUpdateEvent
import com.talviren.radio.franceinter.android.domain.step.model.InterLiveMetaData
import com.talviren.radio.franceinter.android.domain.utils.CastUtils
import com.talviren.radio.franceinter.android.domain.utils.DeviceUtils
import com.talviren.radio.franceinter.android.domain.utils.PlaceHolderResIds
import com.talviren.radio.franceinter.android.domain.utils.StringFormatUtils
import com.talviren.radio.franceinter.android.ui.activity.MainActivity
import com.talviren.radio.franceinter.android.ui.application.InterApplication
import com.talviren.radio.franceinter.android.ui.utils.FavouriteShowUtils
import com.talviren.radio.franceinter.android.ui.utils.ImageUrlTools
import com.talviren.radio.franceinter.android.ui.utils.MainNavigationManager
import com.talviren.radio.franceinter.android.ui.utils.PlaylistUtils
import com.talviren.radio.franceinter.android.ui.utils.TimeFormatUtils
import com.talviren.radio.franceinter.android.ui.utils.ToolbarTools
import com.talviren.radio.franceinter.android.ui.view.PlayerStatusTextView
import com.talviren.radio.franceinter.android.ui.view.SlidingUpPanelPlayer
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *
 * Player Fragment
 *
 *
 */
class PlayerFragment : Fragment(), SlidingUpPanelPlayer.PanelCollapseCallback {

    // RESOURCES
    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var picasso: Picasso
    /**
     * Launched with no arguments from the go-to-live button, from the play button when nothing is
     * queued, and from a drag past the live edge on media type 17.
     */
    @Inject
    lateinit var playerLaunchLiveUseCase: PlayerLaunchLiveUseCase
    /**
     * Called with a media id, a diffusion id and a start position in milliseconds, both by the
     * go-to-beginning button and when a drop on the seek bar relaunches playback.
     */
    @Inject
    lateinit var playerLaunchAodUseCase: PlayerLaunchAodUseCase
    /**
     * Receives the controller's media type and the last playback state each time the fragment
     * pauses.
     */
    @Inject
    lateinit var savePlayerStateForResumingUseCase: SavePlayerStateForResumingUseCase
    @Inject
    lateinit var trackLiveActionUseCase: TrackLiveActionUseCase
    @Inject
    lateinit var trackClickUseCase: TrackClickUseCase
    @Inject
    lateinit var updateFavouriteShowUseCase: UpdateFavouriteShowUseCase

    // MediaController from the activity
    private var mediaController: MediaControllerCompat? = null
    /**
     * Last metadata from PlayerMetadataChangedEvent. The show and diffusion ids, start time,
     * duration and live check are all derived from it, and it stays null until the first such
     * event.
     */
    private var playerMetadata: PlayerMetadata? = null
    /**
     * Live-step data from OnLiveDataUpdateEvent. When its diffusion id is missing or empty, live
     * playback hides the action button and uses the plain live bar instead of the seek bar.
     */
    private var interLiveMetaData: InterLiveMetaData? = null

    // COLLAPSED
    private lateinit var collapsedCover: ImageView
    private lateinit var collapsedTitle: TextView
    private lateinit var collapsedDescription: TextView
    private lateinit var collapsedPlayPause: ProgressCircleButton
    private lateinit var collapsedPlayPauseLayout: View // an additional View to make a larger touch zone
    private lateinit var collapsedProgressBar: ProgressBar

    // EXPANDED
    private lateinit var expandedCover: ImageView
    private lateinit var expandedToolbar: Toolbar
    private lateinit var expandedStatus: PlayerStatusTextView
    private lateinit var expandedAuthors: TextView
    private lateinit var expandedPlayPause: ProgressCircleButton
    private lateinit var expandedTitle: TextView
    private lateinit var expandedDescriptionTitle: TextView
    private lateinit var expandedDescription: TextView
    private lateinit var expandedDate: TextView
    private lateinit var expandedReadMore: Button
    private lateinit var expandedProgressStart: TextView
    private lateinit var expandedProgressEnd: TextView
    private lateinit var expandedLiveProgressBar: ProgressBar
    private lateinit var expandedReplaySeekBar: AppCompatSeekBar
    private lateinit var expandedHeaderLayout: View
    private lateinit var expandedDataLayout: CoordinatorLayout
    private lateinit var expandedActionButton: TextView
    private lateinit var playerExpendedNext: View
    private lateinit var playerExpendedPrevious: View

    // HANDLERS FOR PROGRESS BAR
    private lateinit var progressHandler: ProgressHandler

    // PLAYER PROGRESS STATE
    private var progressMax: Int = 0
    /**
     * Progress value and max, in seconds, copied from the last ProgressUpdateEvent and passed on
     * when the panel collapses. A value of -1 marks progress that is not yet known.
     */
    private var progressValue: Int = 0

    // TODO to remove and using LiveData
    // CURRENT MEDIA TYPE (LIVE, AOD, LIVE_TIMESHIFT)
    private var currentMediaType: Int = 0
    /**
     * Diffusion id of the last metadata received. A different non-empty id triggers a reset
     * ProgressUpdateEvent before the new metadata is drawn. The media type above keeps its old
     * value when metadata is null.
     */
    private var currentMediaId: String? = null

    /**
     * Read once in onCreateView, before the views are set up. It chooses the cover image preset,
     * the placeholder shapes and how the status bar height is applied.
     */
    private var isLandscape: Boolean = false
    /**
     * Set to true when playback is relaunched from the live beginning or from a seek drop. Set to
     * false when the live is relaunched or when live-not-timeshift metadata arrives.
     */
    private var isTimeshiftLiveEnable: Boolean = false

    // THE PANEL STATE
    private var isPlayerExpended: Boolean = false

    // THE EVENT TO SEND ON PANEL COLLAPSED
    private var onCollapsedEvent: AbstractBaseEvent? = null

    /**
     * Offset passed to ServerClockUtils to get server-synchronised time. syncPlayerClock updates
     * it after each metadata event, and isCurrentDiffusionLive reads it.
     */
    private var serverClockDelta: Long = 0

    // Receive player state from MainActivity
    private var playbackState: Int = -1

    /**
     * ClickListeners
     */

    // Read more Onclick listener
    private val onReadMoreButtonClickListener = object : View.OnClickListener {
        // The tag is the PlayerMetadata that syncPlayerMetadata attaches whenever there is a
        // diffusion id. The navigation event is only stored here, and onPanelCollapsed posts it
        // after the collapse requested below. Without a PlayerMetadata tag the click does nothing
        // and nothing is tracked.
        override fun onClick(view: View) {
            // TODO: Make sure this workflow is ok
            if (view.tag != null && view.tag is PlayerMetadata) {
                val playerMetadata = view.tag as PlayerMetadata

                // send showInfo to MainActivity

                onCollapsedEvent =
                    MainNavigationManager.LoadDiffusionEvent(
                        playerMetadata.diffusionId,
                        playerMetadata.subTitle,
                        null,
                        playerMetadata.title,
                        playerMetadata.authors,
                        playerMetadata.liveStartTime,
                        true,
                        false
                    )

                // collapse player

                eventBus.post(MainActivity.SetPlayerCollapseStateEvent(false))

                // tracking
                trackClickUseCase.exec(TrackingClickConfig.PLAYER_READ_MORE,
                    TrackingDataType(TrackingDataType.DataType.EMISSION, currentShowId),
                    TrackingDataType(TrackingDataType.DataType.DIFFUSION, currentDiffusionId))
            }
        }
    }

    // Go To Live Onclick listener
    private val onGoToLiveButtonClickListener = object : View.OnClickListener {
        // First resets the action button as for media type 16, the value getCurrentMediaType
        // returns when there is no controller. Then it relaunches the live and makes a click
        // tracking call and a live-action tracking call.
        override fun onClick(view: View) {

            updateExpandedActionButton(16)

            playerLaunchLiveUseCase.exec()
            isTimeshiftLiveEnable = false

            // tracking
            trackClickUseCase.exec(TrackingClickConfig.PLAYER_GO_TO_LIVE,
                    TrackingDataType(TrackingDataType.DataType.EMISSION, currentShowId),
                    TrackingDataType(TrackingDataType.DataType.DIFFUSION, currentDiffusionId))

            // tracking live action
            trackLiveActionUseCase.exec(LiveAction.GO_TO_LIVE, interLiveMetaData?.title)

        }
    }

    // Go To Beginning Onclick listener
    private val onGoToBeginningButtonClickListener = object : View.OnClickListener {
        // Ignored until live-step data has arrived. The live start is in seconds and is multiplied
        // by 1000, so a start of 3600 launches at 3 600 000 ms. With no diffusion id nothing is
        // launched, but the tracking call and the flag update still run.
        override fun onClick(view: View) {
            if (interLiveMetaData == null) {
                return
            }

            updateExpandedActionButton(16)
            interLiveMetaData?.diffusionId?.let {
                playerLaunchAodUseCase.exec(
                        "__LIVE_TIMESHIFT_INTER__",
                        it,
                        interLiveMetaData?.start?.times(1000L) ?: 0L
                )
            }

            // tracking live action
            trackLiveActionUseCase.exec(LiveAction.GO_TO_BEGINNING, interLiveMetaData?.title)
            isTimeshiftLiveEnable = true

        }
    }

    private val onClickPlayerNext = object : View.OnClickListener {
        override fun onClick(v: View) {
            // The skip buttons are visible only when PlaylistUtils reports the matching action on
            // the controller. With no controller yet, the click is ignored and nothing is tracked.
            if (mediaController == null) {
                return
            }

            mediaController?.transportControls?.skipToNext()

            // tracking
            trackClickUseCase.exec(TrackingClickConfig.NEXT_DIFFUSION,
                    TrackingDataType(TrackingDataType.DataType.EMISSION, currentShowId),
                    TrackingDataType(TrackingDataType.DataType.DIFFUSION, currentDiffusionId))

        }
    }

    private val onClickPlayerPrevious = object : View.OnClickListener {
        override fun onClick(v: View) {
            // Same guard as the next button: without a controller, nothing is skipped and nothing
            // is tracked.
            if (mediaController == null) {
                return
            }

            mediaController?.transportControls?.skipToPrevious()

            // tracking
            trackClickUseCase.exec(TrackingClickConfig.PREVIOUS_DIFFUSION,
                    TrackingDataType(TrackingDataType.DataType.EMISSION, currentShowId),
                    TrackingDataType(TrackingDataType.DataType.DIFFUSION, currentDiffusionId))

        }
    }

    private val onToolbarMenuItemClickListener = object : Toolbar.OnMenuItemClickListener {
        // Works from tags that syncPlayerToolbarMenuFavourite stores on the toolbar. The show id
        // must be a String and the title is optional. ON tracks a removal and passes false to the
        // use case, while OFF tracks an addition and passes true. Any other type, a missing id, or
        // an item other than share returns false, so the click is not consumed.
        override fun onMenuItemClick(menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                R.id.menu_player_action_share -> return true
                R.id.menu_player_action_favourite -> {
                    if (expandedToolbar.getTag(R.id.tag_player_toolbar_favourite_show_id) != null && expandedToolbar.getTag(
                                    R.id.tag_player_toolbar_favourite_show_id
                            ) is String
                    ) {
                        val favouriteShowId = expandedToolbar.getTag(R.id.tag_player_toolbar_favourite_show_id) as String?
                        var favouriteShowTitle: String? = null
                        if (expandedToolbar.getTag(R.id.tag_player_toolbar_favourite_show_title) != null && expandedToolbar.getTag(
                                        R.id.tag_player_toolbar_favourite_show_title
                                ) is String
                        ) {
                            favouriteShowTitle = expandedToolbar.getTag(R.id.tag_player_toolbar_favourite_show_title) as String?
                        }

                        if (expandedToolbar.getTag(R.id.tag_player_toolbar_favourite_show_type) === FavouriteShowType.ON) {
                            trackPlayerFavouriteInteraction(true)

                            updateFavouriteShowUseCase.exec(ScreenIdentifier.PLAYER_EXPANDED, favouriteShowId!!, favouriteShowTitle, false, false)

                            return true
                        } else if (expandedToolbar.getTag(R.id.tag_player_toolbar_favourite_show_type) === FavouriteShowType.OFF) {
                            trackPlayerFavouriteInteraction(false)


                            updateFavouriteShowUseCase.exec(ScreenIdentifier.PLAYER_EXPANDED, favouriteShowId!!, favouriteShowTitle, true, false)

                            return true
                        }
                    }
                }
            }
            return false
        }
    }

    /**
     * Touch listeners
     */

    // On Unactive Touch listener: block all touch motion events over the Fragment
    private val onUnactiveTouchListener = object : View.OnTouchListener {
        // Returning true consumes every touch, so it does not reach whatever lies beneath the
        // expanded player.
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            return true
        }
    }

    // SeekBar listener: update the progress and the progress text view
    private val onReplaySeekBarChangeListener = OnReplaySeekBarChangeListener(this)

    // For Play/Pause clicks
    private val onPlayPauseStopButtonClickListener = OnPlayPauseStopButtonClickListener()

    /**
     * Binding / Initialization
     */

    // FIND VIEWS AND SET THEM IN CLASS
    private fun findViews(rootView: View) {
        // Binds every lateinit view field. onCreateView calls this before initViews and before
        // registering on the bus, because sticky events delivered on registration write straight
        // into these views.
        this.collapsedCover = rootView.findViewById(R.id.player_collapsed_cover)
        this.collapsedPlayPause = rootView.findViewById(R.id.player_collapsed_play_pause_progress_image_view)
        this.collapsedPlayPauseLayout = rootView.findViewById(R.id.player_collapsed_play_pause_layout)
        this.collapsedTitle = rootView.findViewById(R.id.player_collapsed_title)
        this.collapsedDescription = rootView.findViewById(R.id.player_collapsed_description)
        this.collapsedProgressBar = rootView.findViewById(R.id.player_collapsed_progress_bar)
        this.expandedLiveProgressBar = rootView.findViewById(R.id.player_expanded_live_progress_bar)
        this.expandedCover = rootView.findViewById(R.id.player_expanded_cover)
        this.expandedActionButton = rootView.findViewById(R.id.player_expanded_action_button)
        this.expandedStatus = rootView.findViewById(R.id.player_expanded_player_status)
        this.expandedToolbar = rootView.findViewById(R.id.player_expanded_toolbar)
        this.expandedPlayPause = rootView.findViewById(R.id.player_expanded_play_pause_progress_image_view)
        this.expandedTitle = rootView.findViewById(R.id.player_expanded_title)
        this.expandedDescriptionTitle = rootView.findViewById(R.id.player_expanded_description_title)
        this.expandedDescription = rootView.findViewById(R.id.player_expanded_description)
        this.expandedDate = rootView.findViewById(R.id.player_expanded_date)
        this.expandedAuthors = rootView.findViewById(R.id.player_expanded_authors)
        this.expandedProgressStart = rootView.findViewById(R.id.player_expanded_progress_start)
        this.expandedProgressEnd = rootView.findViewById(R.id.player_expanded_progress_end)
        this.expandedReadMore = rootView.findViewById(R.id.player_expanded_read_more)
        this.expandedReplaySeekBar = rootView.findViewById(R.id.player_expanded_replay_seek_bar)
        this.expandedHeaderLayout = rootView.findViewById(R.id.player_header)
        this.expandedDataLayout = rootView.findViewById(R.id.player_expanded_data_layout)
        this.playerExpendedNext = rootView.findViewById(R.id.player_expanded_next)
        this.playerExpendedPrevious = rootView.findViewById(R.id.player_expanded_previous)
    }

    // INITIALIZE VIEWS AND THEIR BEHAVIOR
    private fun initViews(rootView: View) {
        // Without a context, the method returns before any listener, menu or placeholder is set
        // up.
        val activity = context?.let { it } ?: return

        // In landscape, we hide the arrow button
        if (!isLandscape) {
            expandedToolbar.setNavigationIcon(R.drawable.ic_bar_arrow_down)
        }

        // MENU & TOOLBAR
        expandedToolbar.inflateMenu(R.menu.menu_fragment_player)
        expandedToolbar.setOnMenuItemClickListener(onToolbarMenuItemClickListener)
        // The cast route button is attached only when the inflated menu contains the cast item and
        // CastUtils reports cast as available.
        if (expandedToolbar.menu.findItem(R.id.menu_action_cast) != null && CastUtils.isCastAvailable(activity)) {
            CastButtonFactory.setUpMediaRouteButton(activity, expandedToolbar.menu, R.id.menu_action_cast)
        }

        // PLAY BUTTONS
        collapsedPlayPauseLayout.setOnClickListener(onPlayPauseStopButtonClickListener)
        expandedPlayPause.setOnClickListener(onPlayPauseStopButtonClickListener)
        expandedReadMore.setOnClickListener(onReadMoreButtonClickListener)
        playerExpendedNext.setOnClickListener(onClickPlayerNext)
        playerExpendedPrevious.setOnClickListener(onClickPlayerPrevious)

        // Read more and the action button start hidden. syncPlayerMetadata and
        // updateExpandedActionButton later choose their visibility, label and listener.
        expandedReadMore.visibility = View.GONE
        // GO TO LIVE
        expandedActionButton.visibility = View.GONE
        expandedActionButton.setOnClickListener(onGoToBeginningButtonClickListener)

        // STATUS
        expandedStatus.visibility = View.GONE

        // OTHER
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, the status bar height is added to the toolbar's existing top
            // margin. It is also applied as header padding in landscape, or added to the cover's
            // top margin in portrait. Each onCreateView inflates fresh layout params, so the
            // addition happens once per view.
            val statusBarHeight = ToolbarTools.getStatusBarHeight(rootView.context)

            // MARGIN TO ADD STATUS BAR SIZE
            val toolbarLayoutParams = expandedToolbar.layoutParams as ViewGroup.MarginLayoutParams
            toolbarLayoutParams.topMargin += statusBarHeight
            expandedToolbar.layoutParams = toolbarLayoutParams

            if (isLandscape) {
                // PADDING TO ADD STATUS BAR SIZE
                expandedHeaderLayout.setPadding(0, statusBarHeight, 0, 0)
            } else {
                // MARGIN TO ADD STATUS BAR SIZE
                val imageLayoutParams = expandedCover.layoutParams as ViewGroup.MarginLayoutParams
                imageLayoutParams.topMargin += statusBarHeight
                expandedCover.layoutParams = imageLayoutParams
            }
        }

        // BLOCK ALL TOUCHES ON PLAYER FRAGMENT => for landscape mode
        expandedHeaderLayout.setOnTouchListener(onUnactiveTouchListener)
        // Both the header and the content consume all touches, so taps on empty parts of the
        // expanded player do not fall through.
        val expandedContent = rootView.findViewById<View>(R.id.player_expanded_content)
        expandedContent.setOnTouchListener(onUnactiveTouchListener)

        // LISTENER FOR REPLAY SEEK BAR
        expandedReplaySeekBar.setOnSeekBarChangeListener(onReplaySeekBarChangeListener)

        // PLACEHOLDERS
        collapsedCover.setImageResource(PlaceHolderResIds.withoutId().squareSmallResId)
        expandedCover.setImageResource(if (isLandscape) PlaceHolderResIds.withoutId().rectBigResId else PlaceHolderResIds.withoutId().squareBigResId)

        // SIZE of HEADER LAYOUT for 16 / 9 ratio
        if (!isLandscape) {
            set169HeaderHeight()
        }

        // Buttons show play until the first PlayerPlaybackStateChangedEvent sets the real state.
        showPlayerPlayButton()
    }

    private fun set169HeaderHeight() {
        val activity = context?.let { it } ?: return

        // Header height is the window width divided by HEADER_RATIO, truncated. A 1080 px wide
        // window gives 1080 / 1.7777778 = 607 px, and the cover becomes a 607 x 607 square inside
        // that header.
        val h = (DeviceUtils.getWindowSize(activity).x / HEADER_RATIO).toInt()
        expandedHeaderLayout.layoutParams.height = h
        expandedCover.layoutParams.height = h
        expandedCover.layoutParams.width = h
    }

    /**
     * Layout updates
     */

    // SHOW LOADER ON PLAY BUTTONS
    private fun showPlayerLoader(show: Boolean) {
        if (show) {
            collapsedPlayPause.startLoading()
            expandedPlayPause.startLoading()
        } else {
            collapsedPlayPause.stopLoading()
            expandedPlayPause.stopLoading()
        }
    }

    // SHOW PLAY BUTTON
    private fun showPlayerPlayButton() {
        collapsedPlayPause.setImageType(ProgressCircleButton.TYPE_PLAY)
        expandedPlayPause.setImageType(ProgressCircleButton.TYPE_PLAY)
    }

    // SHOW PAUSE BUTTON
    private fun showPlayerPauseButton() {
        collapsedPlayPause.setImageType(ProgressCircleButton.TYPE_PAUSE)
        expandedPlayPause.setImageType(ProgressCircleButton.TYPE_PAUSE)
    }

    // SHOW STOP BUTTON
    private fun showPlayerStopButton() {
        collapsedPlayPause.setImageType(ProgressCircleButton.TYPE_STOP)
        expandedPlayPause.setImageType(ProgressCircleButton.TYPE_STOP)
    }

    // PLAY BUTTONS UPDATE IN FUNCTION OF PLAYBACK STATE
    private fun syncPlayerButtons(playbackState: Int, mediaType: Int) {
        // should we put a loader?
        when (playbackState) {
            // Playing and buffering/connecting show stop for media that DiffusionUtils reports as
            // live-not-timeshift, and pause for everything else. The loader appears only while
            // buffering or connecting. Paused, stopped, none, error and any unknown state all show
            // play.
            PlaybackStateCompat.STATE_PLAYING -> {
                showPlayerLoader(false)
                setStopContentDescription(mediaType)
                if (DiffusionUtils.isLiveNotTimeshift(mediaType)) {
                    showPlayerStopButton()
                } else {
                    showPlayerPauseButton()
                }
            }
            PlaybackStateCompat.STATE_BUFFERING, PlaybackStateCompat.STATE_CONNECTING -> {
                showPlayerLoader(true)
                setStopContentDescription(mediaType)
                if (DiffusionUtils.isLiveNotTimeshift(mediaType)) {
                    showPlayerStopButton()
                } else {
                    showPlayerPauseButton()
                }
            }
            PlaybackStateCompat.STATE_PAUSED -> {
                showPlayerLoader(false)
                showPlayerPlayButton()
                setPlayContentDescription(mediaType)
            }
            PlaybackStateCompat.STATE_NONE, PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.STATE_ERROR -> {
                showPlayerLoader(false)
                showPlayerPlayButton()
                setPlayContentDescription(mediaType)
            }
            else -> {
                showPlayerLoader(false)
                showPlayerPlayButton()
                setPlayContentDescription(mediaType)
            }
        }
    }

    private fun syncPlayerToolbarMenuFavourite(playerMetadata: PlayerMetadata?) {
        // Stores the favourite type, show id and title as toolbar tags for the menu listener. The
        // item is hidden when there is no show id, and shown with the on or off icon and title for
        // those two types. For any other type it is left as it was.
        if (expandedToolbar?.menu != null) {
            val menuItemFavourite = expandedToolbar.menu.findItem(R.id.menu_player_action_favourite)
            if (menuItemFavourite != null) {
                if (playerMetadata == null || TextUtils.isEmpty(playerMetadata.showId)) {
                    // no show id: make the menu item disappear
                    menuItemFavourite.isVisible = false
                } else {
                    val favouriteShowType = playerMetadata.favouriteShowType
                    expandedToolbar.setTag(R.id.tag_player_toolbar_favourite_show_type, favouriteShowType)
                    expandedToolbar.setTag(R.id.tag_player_toolbar_favourite_show_id, playerMetadata.showId)
                    expandedToolbar.setTag(R.id.tag_player_toolbar_favourite_show_title, playerMetadata.title)
                    when (favouriteShowType) {
                        FavouriteShowType.ON -> {
                            menuItemFavourite.setIcon(R.drawable.ic_bar_favourite_on)
                            menuItemFavourite.setTitle(R.string.player_menu_favourite_on)
                            menuItemFavourite.isVisible = true
                        }
                        FavouriteShowType.OFF -> {
                            menuItemFavourite.setIcon(R.drawable.ic_bar_favourite_off)
                            menuItemFavourite.setTitle(R.string.player_menu_favourite_off)
                            menuItemFavourite.isVisible = true
                        }
                        else -> {
                            // for other statuses: nothing to do
                        }
                    }
                }
            }
        }
    }

    // TODO: update this method with new model attributes
    private fun syncPlayerMetadata(playerMetadata: PlayerMetadata?, serverClockDeltaMillis: Long) {
        // Null metadata resets both covers to generic placeholders and both titles to the default
        // text. Every other view keeps its previous content.
        if (playerMetadata == null) {
            picasso.load(PlaceHolderResIds.withoutId().squareSmallResId).into(collapsedCover)
            picasso.load(if (isLandscape) PlaceHolderResIds.withoutId().rectBigResId else PlaceHolderResIds.withoutId().squareBigResId).into(expandedCover)

            collapsedDescription.visibility = View.GONE
            expandedDescription.visibility = View.GONE

            collapsedTitle.setText(R.string.live_data_title_default)
            expandedTitle.setText(R.string.live_data_title_default)
            return
        }
        val playbackMediaType = playerMetadata.mediaType

        // The progress handler receives each non-null metadata, so its live and media type 17
        // calculations use the same start and end times shown here.
        progressHandler.setPlayerMetadata(playerMetadata)

        // in case we are switching from an AoD to a podcast or to a live, reinitialize the "real" cover image
        expandedCover.setBackgroundColor(Color.TRANSPARENT)
        expandedHeaderLayout.setBackgroundResource(R.drawable.player_collapsed_cover_background)
        collapsedCover.setBackgroundResource(R.drawable.player_collapsed_cover_background)

        // if there is an ID, get the right images
        // else, lets use placeholders images
        val placeHolderResIds = playerMetadata.diffusionPlaceHolderResIds
        var requestBuilder: RequestCreator
        // The collapsed cover uses the banner image id with the collapsed preset, and an empty url
        // falls back to the diffusion's own small placeholder. For episodes, a successful load
        // also tints the background with the first colour of the loaded drawable. Load errors
        // leave the placeholder in place.
        var currentUrl = ImageUrlTools.getImageUrl(context, playerMetadata.diffusionBannerImageId, ImageUrlTools.Preset.PLAYER_COLLAPSED_COVER)
        if (!TextUtils.isEmpty(currentUrl)) {
            requestBuilder = picasso.load(currentUrl).placeholder(placeHolderResIds.squareSmallResId)

            // collapsed cover
            requestBuilder.into(collapsedCover, object : com.squareup.picasso.Callback {
                override fun onSuccess() {
                    if (playerMetadata?.isEpisode == true) {
                        collapsedCover.setBackgroundColor(ImageUrlTools.getFirstColor(collapsedCover.drawable))
                    } else {
                        return
                    }
                }

                override fun onError(e: Exception) {

                }
            })
        } else {
            requestBuilder = picasso.load(placeHolderResIds.squareSmallResId)

            // collapsed cover
            requestBuilder.into(collapsedCover)
        }

        // TITLES
        var currentString = playerMetadata.title
        // The trimmed title is wrapped in one of three format strings. The live string is used
        // when the metadata media type is live-not-timeshift. The timeshift string is used when
        // the server time falls inside the diffusion's start and duration. Otherwise the plain
        // string is used.
        if (!TextUtils.isEmpty(currentString)) {
            // building the string concerning live and timeshift
            val finalString: String
            if (DiffusionUtils.isLiveNotTimeshift(playbackMediaType)) {
                finalString = getString(R.string.player_sticky_title_live)
            } else if (isCurrentDiffusionLive) {
                finalString = getString(R.string.player_sticky_title_timeshift)
            } else {
                finalString = getString(R.string.player_sticky_title)
            }

            currentString = currentString!!.trim { it <= ' ' }
            currentString = String.format(finalString, currentString)
            collapsedTitle.text = currentString
            collapsedTitle.visibility = View.VISIBLE
        } else {
            collapsedTitle.visibility = View.GONE
        }

        currentString = playerMetadata.subTitle
        // A null subtitle leaves the collapsed description as it was for the previous metadata.
        // Only an empty subtitle hides it.
        if (currentString != null) {
            if (!TextUtils.isEmpty(currentString)) {
                currentString = currentString.trim { it <= ' ' }
                collapsedDescription.text = currentString
                collapsedDescription.visibility = View.VISIBLE
            } else {
                collapsedDescription.visibility = View.GONE
            }
        }

        // Same flow as the collapsed cover, using the landscape or portrait expanded preset and
        // the big placeholder of the matching shape. For episodes, the header is tinted with the
        // first colour as well.
        currentUrl = ImageUrlTools.getImageUrl(context,
                playerMetadata.diffusionBannerImageId,
                if (isLandscape) ImageUrlTools.Preset.PLAYER_EXPANDED_COVER_LANDSCAPE else ImageUrlTools.Preset.PLAYER_EXPANDED_COVER)
        if (!TextUtils.isEmpty(currentUrl)) {
            requestBuilder = picasso.load(currentUrl).placeholder(if (isLandscape) placeHolderResIds.rectBigResId else placeHolderResIds.squareBigResId)


            // main cover
            requestBuilder.into(expandedCover, object : com.squareup.picasso.Callback {
                override fun onSuccess() {
                    if (playerMetadata?.isEpisode == true) {
                        expandedCover.setBackgroundColor(ImageUrlTools.getFirstColor(expandedCover.drawable))
                        expandedHeaderLayout.setBackgroundColor(ImageUrlTools.getFirstColor(expandedCover.drawable))
                    } else {
                        return
                    }
                }

                override fun onError(e: Exception) {

                }
            })
        } else {
            requestBuilder = picasso.load(if (isLandscape) placeHolderResIds.rectBigResId else placeHolderResIds.squareBigResId)


            // main cover
            requestBuilder.into(expandedCover)
        }

        // main title
        currentString = playerMetadata.title
        if (!TextUtils.isEmpty(currentString)) {
            currentString = currentString!!.trim { it <= ' ' }
            expandedTitle.text = currentString
            expandedTitle.visibility = View.VISIBLE
        } else {
            expandedTitle.visibility = View.GONE
        }

        // description title
        currentString = playerMetadata.diffusionTitle
        if (!TextUtils.isEmpty(currentString)) {
            currentString = currentString!!.trim { it <= ' ' }
            expandedDescriptionTitle.text = currentString
            expandedDescriptionTitle.visibility = View.VISIBLE
        } else {
            expandedDescriptionTitle.visibility = View.GONE
        }

        // description
        currentString = playerMetadata.description
        if (currentString != null) {
            // The description is hidden when it repeats the diffusion title shown just above it. A
            // null description keeps the previous text and visibility.
            if (!TextUtils.isEmpty(currentString) && currentString != playerMetadata.diffusionTitle) {
                currentString = currentString.trim { it <= ' ' }
                expandedDescription.text = currentString
                expandedDescription.visibility = View.VISIBLE
            } else {
                expandedDescription.visibility = View.GONE
            }
        }

        // authors
        currentString = playerMetadata.authors
        if (!TextUtils.isEmpty(currentString)) {
            expandedAuthors.text = currentString
            expandedAuthors.visibility = View.VISIBLE
        } else {
            expandedAuthors.visibility = View.GONE
        }

        // read more
        if (!TextUtils.isEmpty(playerMetadata.diffusionId)) {
            // The whole metadata object travels on the button tag to the read-more click listener.
            expandedReadMore.visibility = View.VISIBLE
            expandedReadMore.tag = playerMetadata
        } else {
            expandedReadMore.visibility = View.GONE
        }

        // date + status
        // SPECIFIC LABELS FOR EACH MEDIA TYPE
        if (DiffusionUtils.isLiveNotTimeshift(playbackMediaType)) {
            // LIVE
            expandedStatus.visibility = View.VISIBLE
            // For live, the date line shows the current server-synchronised date, formatted with
            // the French full weekday, day, month and year pattern and capitalised. The status
            // reads LIVE.
            expandedStatus.setStatus(PlayerStatusTextView.Status.LIVE)
            expandedDate.text = StringFormatUtils.capitalizeFirstLetter(SDF_PLAYER_EXPANDED_DATE.format(ServerClockUtils.getServerSyncDate(serverClockDeltaMillis)))
        } else {

            if (isCurrentDiffusionLive) {
                // TIME SHIFT
                expandedStatus.visibility = View.VISIBLE
                expandedStatus.setStatus(PlayerStatusTextView.Status.TIME_SHIFT)
            } else {
                // REPLAY
                expandedStatus.visibility = View.GONE
            }

            // Other media show TIME_SHIFT while the server clock is inside the diffusion, and no
            // status otherwise. The date comes from diffusionDateMs and is cleared when that value
            // is zero or less.
            val currentDate = playerMetadata.diffusionDateMs
            if (currentDate > 0) {
                expandedDate.text = StringFormatUtils.capitalizeFirstLetter(SDF_PLAYER_EXPANDED_DATE.format(Date(playerMetadata.diffusionDateMs)))
            } else {
                expandedDate.text = null
            }
        }

        // update the action button
        updateExpandedActionButton(playbackMediaType)
    }

    // SYNC CLOCK
    private fun syncPlayerClock(serverClockDelta: Long) {
        // The same offset goes to the progress handler, the seek bar listener and this fragment,
        // so all three compute server time from the same delta.
        progressHandler.setServerClockDelta(serverClockDelta)
        onReplaySeekBarChangeListener.setServerClockDelta(serverClockDelta)
        this.serverClockDelta = serverClockDelta
    }

    // UPDATE PROGRESS DATA
    private fun updateProgressData(mediaType: Int, progressStartLabel: String?, progressEndLabel: String?, progressMax: Int, progressValue: Int, progressSecondary: Int) {
        // Empty labels fall back to the default time label text.
        if (!TextUtils.isEmpty(progressStartLabel)) {
            expandedProgressStart.text = progressStartLabel
        } else {
            expandedProgressStart.setText(R.string.player_default_time_label)
        }
        expandedProgressStart.visibility = View.VISIBLE

        if (!TextUtils.isEmpty(progressEndLabel)) {
            expandedProgressEnd.text = progressEndLabel
        } else {
            expandedProgressEnd.setText(R.string.player_default_time_label)
        }
        expandedProgressStart.visibility = View.VISIBLE

        // The collapsed bar hides for a negative value or a max of zero or less. This is exactly
        // what the -1 and -1 reset event produces after a diffusion change.
        if (progressValue < 0 || progressMax <= 0) {
            collapsedProgressBar.visibility = View.INVISIBLE
        } else {
            collapsedProgressBar.visibility = View.VISIBLE
            collapsedProgressBar.max = progressMax
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                updateProgressBar(collapsedProgressBar, progressMax, progressValue, progressSecondary)
            } else {
                updateProgressBar(collapsedProgressBar, progressMax, progressValue, progressSecondary)
            }
        }

        // Only live-not-timeshift media without a live-step diffusion id use the plain live bar.
        // Everything else uses the draggable seek bar, including live media once a live-step
        // diffusion id exists.
        if (DiffusionUtils.isLiveNotTimeshift(mediaType) && isLiveMetadataDiffusionIdEmpty) { // for LIVE => hide one bar and update the other one
            expandedReplaySeekBar.visibility = View.INVISIBLE

            updateProgressBar(expandedLiveProgressBar, progressMax, progressValue, progressSecondary)
        } else { // for AOD & LIVE TIME SHIFT => hide one and update the other one
            expandedLiveProgressBar.visibility = View.INVISIBLE

            updateProgressBar(expandedReplaySeekBar, progressMax, progressValue, progressSecondary)
        }

        // update the action button
        updateExpandedActionButton(mediaType)
    }

    /**
     * True when no live-step data has arrived, or when its diffusion id is null or empty.
     */
    private val isLiveMetadataDiffusionIdEmpty: Boolean
        get() = TextUtils.isEmpty(interLiveMetaData?.diffusionId)

    /**
     * Live-not-timeshift media get the live wording. Other media get wording built from the title,
     * and with no metadata or no title the previous description stays.
     */
    private fun setPlayContentDescription(mediaType: Int) {
        if (DiffusionUtils.isLiveNotTimeshift(mediaType)) {
            collapsedPlayPause!!.contentDescription = getString(R.string.accessibility_play_live)
            expandedPlayPause!!.contentDescription = getString(R.string.accessibility_play_live)
        } else {
            playerMetadata?.let {
                val title = it.title
                if (title != null) {
                    collapsedPlayPause.contentDescription = getString(R.string.accessibility_play_aod, title)
                    expandedPlayPause.contentDescription = getString(R.string.accessibility_play_aod, title)
                }
            }
        }
    }

    /**
     * Used while playing or buffering. It mirrors setPlayContentDescription with the pause wording
     * and keeps old text under the same conditions.
     */
    private fun setStopContentDescription(mediaType: Int) {

        if (DiffusionUtils.isLiveNotTimeshift(mediaType)) {
            collapsedPlayPause!!.contentDescription = getString(R.string.accessibility_pause_live)
            expandedPlayPause!!.contentDescription = getString(R.string.accessibility_pause_live)
        } else {
            playerMetadata?.let {
                val title = it.title
                if (title != null) {
                    collapsedPlayPause.contentDescription = getString(R.string.accessibility_pause_aod, title)
                    expandedPlayPause.contentDescription = getString(R.string.accessibility_pause_aod, title)
                }
            }
        }
    }

    // HELPER TO UPDATE PROGRESS BAR
    private fun updateProgressBar(progressBar: ProgressBar?, progressMax: Int, progressValue: Int, progressSecondary: Int) {
        // The bar is always made visible. Max, progress and secondary are written only when the
        // value is non-negative and the max is positive, so after a reset event the bar shows its
        // earlier values.
        if (progressBar == null) {
            return
        }

        progressBar.visibility = View.VISIBLE
        if (progressValue >= 0 && progressMax > 0) {
            progressBar.max = progressMax
            progressBar.progress = progressValue
            progressBar.secondaryProgress = progressSecondary
        }
    }

    // GO TO LIVE BUTTON UPDATE
    private fun updateExpandedActionButton(mediaType: Int) {
        // For live-not-timeshift media, the button offers going back to the diffusion's beginning,
        // but only once live-step data carries a diffusion id. For every other media type it
        // offers returning to live. Compound drawables are cleared in both cases.
        if (DiffusionUtils.isLiveNotTimeshift(mediaType)) {
            // hide button if we receive an empty LiveTimeshiftMetaData
            if (isLiveMetadataDiffusionIdEmpty) {
                expandedActionButton.visibility = View.GONE
                return
            }

            expandedActionButton.setText(R.string.player_react_beginning)
            expandedActionButton.setCompoundDrawables(null, null, null, null)
            expandedActionButton.setOnClickListener(onGoToBeginningButtonClickListener)
            expandedActionButton.visibility = View.VISIBLE
        } else {
            expandedActionButton.setText(R.string.player_go_to_live)
            expandedActionButton.setCompoundDrawables(null, null, null, null)
            expandedActionButton.setOnClickListener(onGoToLiveButtonClickListener)
            expandedActionButton.visibility = View.VISIBLE
        }
    }

    /**
     * tracking
     */

    fun trackPlayerExpendStatus() {
        // Goes through MainActivity's tracking event with the big-player format, carrying the
        // current show and diffusion ids, either of which may be null.
        eventBus.post(MainActivity.TrackPlayerFragmentActionEvent(AdEmplacementDetail.STICKY_PLAYER, Format.GRAND_LECTEUR,
                TrackingDataType(TrackingDataType.DataType.EMISSION, currentShowId),
                TrackingDataType(TrackingDataType.DataType.DIFFUSION, currentDiffusionId)))

    }

    private fun trackPlayerFavouriteInteraction(isFavourite: Boolean) {
        // isFavourite is the state before the click, so true records a removal and false records
        // an addition.
        trackClickUseCase.exec(if (isFavourite) TrackingClickConfig.PLAYER_FAVOURITE_REMOVE else TrackingClickConfig.PLAYER_FAVOURITE_ADD,
            TrackingDataType(TrackingDataType.DataType.EMISSION, currentShowId), TrackingDataType(TrackingDataType.DataType.DIFFUSION, currentDiffusionId))

    }

    /**
     * GETTERS / SETTERS & UTILS
     */

    // TODO to remove and using LiveData
    private fun getCurrentMediaType(mediaController: MediaControllerCompat?): Int {
        // Falls back to 16 when no controller has arrived yet. This is the value onPause saves in
        // that case.
        return if (mediaController == null)
            16
        else
            PlaybackStateUtils.getMediaType(mediaController.playbackState)
    }

    val currentShowId: String?
        get() {
            // An empty show id becomes null, so tracking receives either a real id or null.
            return if (playerMetadata == null || TextUtils.isEmpty(playerMetadata?.showId)) {
                null
            } else playerMetadata?.showId
        }

    val currentDiffusionId: String?
        get() {
            // An empty diffusion id becomes null, in the same way as the show id.
            return if (playerMetadata == null || TextUtils.isEmpty(playerMetadata?.diffusionId)) {
                null
            } else playerMetadata?.diffusionId
        }

    val currentDiffusionStartTime: Long?
        get() {
            // The start date is in seconds, because isCurrentDiffusionLive and the seek bar
            // multiply it by 1000. A value of zero or less yields null.
            return if (playerMetadata == null || playerMetadata?.startDate!! <= 0) {
                null
            } else playerMetadata?.startDate
        }

    val currentDiffusionDuration: Long
        get() {
            // Returns 0 when there is no metadata or when the duration is zero or less.
            return if (playerMetadata == null || playerMetadata?.durationMs!! <= 0) {
                0
            } else playerMetadata?.durationMs!!
        }

    // The current diffusion is live when the synchronized server time is between its start and its end
    val isCurrentDiffusionLive: Boolean
        get() {
            // The start in seconds is turned into milliseconds, while the duration is already in
            // milliseconds. For example, a start of 1000 s and a duration of 3 600 000 ms make the
            // diffusion live for any server time strictly between 1 000 000 and 4 600 000 ms. A
            // missing or non-positive start or duration makes it not live.
            val startMs = if (playerMetadata == null || playerMetadata?.startDate!! <= 0) {
                null
            } else playerMetadata?.startDate?.times(1000L)
            val durationMs = if (playerMetadata == null || playerMetadata?.durationMs!! <= 0) {
                null
            } else playerMetadata?.durationMs
            return startMs != null && durationMs != null && startMs < ServerClockUtils.getServerSyncTimeMillis(serverClockDelta) && startMs + durationMs > ServerClockUtils.getServerSyncTimeMillis(serverClockDelta)
        }

    /**
     * Uses the cached currentMediaType, set by the last metadata event, rather than asking the
     * controller.
     */
    private fun isCurrentMediaTypeLive(): Boolean {
        return DiffusionUtils.isLiveNotTimeshift(currentMediaType)
    }

    /**
     * FRAGMENT LIFECYCLE METHODS
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before the handler is built, because the handler keeps the injected
        // bus.
        super.onCreate(savedInstanceState)
        val application = activity?.application
        (application as InterApplication)
                .applicationComponent
                .inject(this)

        // THE HANDLER TO CHECK LIVE AND AOD PROGRESS
        progressHandler = ProgressHandler.with(eventBus, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // isLandscape is read before findViews and initViews, because the layout setup and later
        // metadata sync both depend on it.
        val rootView = inflater.inflate(R.layout.fragment_player, container, false)

        if (context != null) {
            isLandscape = DeviceUtils.isLandscape(context)
        }
        findViews(rootView)
        initViews(rootView)

        // Registration comes last because sticky events already on the bus are delivered
        // immediately, and their handlers write to the views bound above.
        eventBus.register(this)

        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Polling starts with an immediate check and keeps rescheduling itself until onPause stops
        // it.
        progressHandler.start()
    }

    override fun onPause() {
        // State is saved before polling stops. playbackState is still -1 if no playback state
        // event has arrived.
        savePlayerStateForResumingUseCase.exec(getCurrentMediaType(mediaController), playbackState)
        progressHandler.stop()
        super.onPause()
    }

    override fun onDestroyView() {
        // Unregistering with the view stops handlers from writing to a discarded hierarchy. The
        // next onCreateView registers again and receives the sticky events once more.
        eventBus.unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Pending checks are dropped and the handler's thread is ended, so the handler cannot run
        // again after this.
        progressHandler.removeCallbacksAndMessages(null)
        progressHandler.looper.quit()
        super.onDestroy()
    }

    /**
     * PANEL CALLBACKS
     */

    override fun onPanelExpanded() {

        // The play button listener reads this to choose between direct click tracking and
        // MainActivity's tracking event.
        isPlayerExpended = true
    }

    override fun onPanelCollapsed() {
        isPlayerExpended = false
        // The read-more navigation waits here until the panel has collapsed, and is cleared so it
        // is posted only once. The sticky player visibility decision then receives the last
        // progress, in seconds.
        if (onCollapsedEvent != null) {
            eventBus.post(onCollapsedEvent)
            onCollapsedEvent = null
        }

        // determine sticky player visibility
        eventBus.post(DetermineStickyPlayerVisibilityEvent(progressValue, progressMax))
    }

    override fun onPanelHidden() {

    }

    override fun onPanelOffset(offsetRatio: Float) {

    }

    /**
     * EVENTS
     */

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: PlayerMediaControllerOnReadyEvent) {
        // Because the event is sticky, a controller published before this fragment registered
        // still arrives. It is handed to the progress handler and to the play button listener,
        // which keeps only a weak reference back to the fragment.
        mediaController = event.mediaController
        progressHandler.setMediaController(event.mediaController)
        onPlayPauseStopButtonClickListener.setMediaController(event.mediaController)
        onPlayPauseStopButtonClickListener.setFragmentRef(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: PlayerPlaybackStateChangedEvent) {
        Log.d(LOG_TAG, "onEvent: $event")

        // Buttons use the event's own media type, while the handler's duration and type drive the
        // next progress checks. Skip buttons follow the actions available on the controller stored
        // from the ready event.
        syncPlayerButtons(event.playbackState, event.mediaType)
        progressHandler.setMediaDuration(event.mediaDuration)
        progressHandler.setMediaType(event.mediaType)

        val hasSkipToPrevious = PlaylistUtils.isSkipToPreviousAction(mediaController)
        playerExpendedPrevious.visibility = if (hasSkipToPrevious) View.VISIBLE else View.GONE
        val hasSkipToNext = PlaylistUtils.isSkipToNextAction(mediaController)
        playerExpendedNext.visibility = if (hasSkipToNext) View.VISIBLE else View.GONE
        playbackState = event.playbackState
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: PlayerMetadataChangedEvent) {
        Log.d(LOG_TAG, "onEvent: $event")

        playerMetadata = event.playerMetadata
        // A new non-empty diffusion id posts a sticky reset with value and max set to -1, which
        // hides the collapsed bar until the handler computes real progress. The comparison uses
        // currentMediaId before it is overwritten below.
        if (event.playerMetadata != null && !TextUtils.isEmpty(event.playerMetadata!!.diffusionId) && event.playerMetadata!!.diffusionId != currentMediaId) {
            eventBus.postSticky(ProgressUpdateEvent(event.playerMetadata!!.mediaType, null, null, -1, -1, 0))
        }
        if (event.playerMetadata != null && DiffusionUtils.isLiveNotTimeshift(event.playerMetadata!!.mediaType) && interLiveMetaData != null && interLiveMetaData!!.diffusionId != null && TextUtils.isEmpty(interLiveMetaData!!.diffusionId)) {
            expandedReplaySeekBar.visibility = View.INVISIBLE
        }

        // Live-not-timeshift metadata clears the timeshift flag.
        if (event.playerMetadata != null && DiffusionUtils.isLiveNotTimeshift(event.playerMetadata!!.mediaType)) {
            isTimeshiftLiveEnable = false
        }

        currentMediaId = event.playerMetadata?.diffusionId
        // Null metadata keeps the previous media type.
        currentMediaType = event.playerMetadata?.mediaType ?: currentMediaType

        // Views are drawn first, then the favourite item. The clock offset is stored last.
        syncPlayerMetadata(event.playerMetadata, event.serverClockDelta)
        syncPlayerToolbarMenuFavourite(event.playerMetadata)
        syncPlayerClock(event.serverClockDelta)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: PlayerNotReadyEvent) {
        Log.d(LOG_TAG, "onEvent: $event")

        // Only the titles and the collapsed description are reset. The covers and the other
        // expanded views keep their last content.
        collapsedTitle.setText(R.string.live_data_title_default)
        collapsedDescription.visibility = View.GONE
        expandedTitle.setText(R.string.live_data_title_default)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProgressUpdateEvent) {
        // Values arrive in seconds from ProgressHandler.progressUpdate, or as -1 for the reset
        // posted when the diffusion changes.
        progressValue = event.progressValue
        progressMax = event.progressMax
        updateProgressData(event.mediaType, event.progressStartLabel, event.progressEndLabel, event.progressMax, event.progressValue, event.progressSecondary)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DisplayOnFavouriteShowUpdatedSnackbarEvent) {
        Log.v(LOG_TAG, "onEvent: $event")
        val activity = context?.let { it } ?: return

        val container = expandedDataLayout
        FavouriteShowUtils.showOnFavouriteShowUpdatedSnackbar(activity, eventBus, container, R.color.grey_600, event.favouriteShow, event.isFavourite, event.isCancelable,
                event.showItemPosition, event.screenIdentifier)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: OnLiveDataUpdateEvent) {
        // The data is only stored here. It affects the bar choice and the action button at the
        // next progress update, which the handler posts while it is polling.
        interLiveMetaData = event.liveMetaData
    }

    // For Play/Pause clicks
    private class OnPlayPauseStopButtonClickListener : View.OnClickListener {
        // MediaController from the activity
        private var mediaController: MediaControllerCompat? = null
        /**
         * A weak reference, so this listener does not keep the fragment alive. Every use checks
         * whether the reference has been cleared.
         */
        private var fragmentRef: WeakReference<PlayerFragment>? = null

        internal fun setMediaController(mediaController: MediaControllerCompat?) {
            this.mediaController = mediaController
        }

        internal fun setFragmentRef(fragment: PlayerFragment) {
            this.fragmentRef = WeakReference(fragment)
        }

        private fun trackStickyPlayerInteraction(startPlaying: Boolean) {
            val fragment = fragmentRef?.get() ?: return

            val currentDiffusionId = fragment.currentDiffusionId
            val currentShowId = fragment.currentShowId

            // When expanded, clicks are tracked directly with a use-case enum built for the sticky
            // player placement. When collapsed, they are forwarded to MainActivity as an event.
            // startPlaying selects the play or pause format.
            if (fragment.isPlayerExpended) {
                val useCase = TrackingClickConfig.getUseCaseEnumForTag(FeatureDomain.PLAYER, AdEmplacementDetail.STICKY_PLAYER, if (startPlaying) Format.LECTURE_DIFFUSION else Format.PAUSE_DIFFUSION)

                fragment.trackClickUseCase.exec(useCase,
                        TrackingDataType(TrackingDataType.DataType.EMISSION, currentShowId),
                        TrackingDataType(TrackingDataType.DataType.DIFFUSION, currentDiffusionId))

            } else {
                fragment.eventBus
                        .post(MainActivity.TrackPlayerFragmentActionEvent(AdEmplacementDetail.STICKY_PLAYER, if (startPlaying) Format.LECTURE_DIFFUSION else Format.PAUSE_DIFFUSION,
                                TrackingDataType(TrackingDataType.DataType.EMISSION, currentShowId),
                                TrackingDataType(TrackingDataType.DataType.DIFFUSION, currentDiffusionId)))

            }
        }

        @SuppressLint("SwitchIntDef")
        override fun onClick(view: View) {
            // Reads the state from the controller rather than from the fragment's cached value, so
            // the click acts on the session's current state.
            val mediaController = this.mediaController
            if (mediaController == null || mediaController.playbackState == null) {
                return
            }
            val playbackState = mediaController.playbackState.state
            when (playbackState) {
                // Playing: a pause is tracked first. Then live-not-timeshift media are stopped and
                // other media are paused.
                PlaybackStateCompat.STATE_PLAYING -> {
                    trackStickyPlayerInteraction(false)
                    // On live, pause = stop
                    if (DiffusionUtils.isLiveNotTimeshift(getCurrentMediaType(mediaController))) {
                        mediaController.transportControls.stop()
                    } else {
                        mediaController.transportControls.pause()
                    }
                }
                // Buffering or connecting performs the same stop or pause, but makes no tracking
                // call.
                PlaybackStateCompat.STATE_BUFFERING, PlaybackStateCompat.STATE_CONNECTING -> // On live, pause = stop
                    if (DiffusionUtils.isLiveNotTimeshift(getCurrentMediaType(mediaController))) {
                        mediaController.transportControls.stop()
                    } else {
                        mediaController.transportControls.pause()
                    }
                else -> {
                    // Every other state, including paused, stopped, none and error, tracks a play.
                    // Queued media resume; otherwise the live is launched, but only while the
                    // fragment still exists.
                    trackStickyPlayerInteraction(true)
                    // Try to play content or get the live
                    if (PlaylistUtils.hasMediaToPlay(mediaController)) {
                        mediaController.transportControls.play()
                    } else {
                        // nothing to play in the queue: launch the live media
                        val fragment = fragmentRef?.get() ?: return
                        fragment.playerLaunchLiveUseCase.exec()
                    }
                }
            }
        }

        // TODO to remove and using LiveData
        private fun getCurrentMediaType(mediaController: MediaControllerCompat?): Int {
            // Same fallback of 16 as the fragment's own helper. This nested class has no direct
            // fragment instance to call it on.
            return if (mediaController == null)
                16
            else
                PlaybackStateUtils.getMediaType(mediaController.playbackState)
        }
    }

    // SeekBar listener: update the progress and the progress text view
    private class OnReplaySeekBarChangeListener(fragment: PlayerFragment) : SeekBar.OnSeekBarChangeListener {

        /**
         * A weak reference, as with the play listener, so the seek bar does not keep the fragment
         * alive.
         */
        private val fragmentRef = WeakReference(fragment)

        private var serverClockDelta: Long = 0

        fun setServerClockDelta(serverClockDelta: Long) {
            this.serverClockDelta = serverClockDelta
        }

        /**
         * Set when a drag on media type 17 reaches or passes the live edge. onStopTrackingTouch
         * reads it to decide whether to return to live.
         */
        private var progressWasDragInFuture: Boolean = false
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            val fragment = fragmentRef.get() ?: return
            // Start time in seconds: from the metadata start date, else the live-step start, else
            // 0.
            val liveStartTime = fragment.currentDiffusionStartTime ?: fragment.interLiveMetaData?.start
            ?: 0L
            // Live edge in seconds from that start. A start of 5000 s with the server at 5 900 000
            // ms gives (5 900 000 - 5 000 000) / 1000 = 900. On media type 17 the thumb is pinned
            // there; otherwise a user drag updates the start label, e.g. progress 90 shows the
            // label for 90 000 ms.
            val maxProgress =
                    ((ServerClockUtils.getServerSyncTimeMillis(serverClockDelta) - liveStartTime * 1000).toInt()) / 1000
            if (fragment.currentMediaType == 17 && progress >= maxProgress) {
                progressWasDragInFuture = true
                seekBar.progress = maxProgress
            } else {
                progressWasDragInFuture = false
                if (fromUser) {
                    fragment.expandedProgressStart.text = TimeFormatUtils.getPlayerTimeLabel(progress * 1000L)
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            val fragment = fragmentRef.get() ?: return

            // Polling stops during the drag, so progress events do not move the thumb under the
            // finger.
            fragment.progressHandler.stop()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val fragment = fragmentRef.get() ?: return

            // A drop at or past the live edge on media type 17 relaunches the live. The exception
            // is when currentMediaType counts as live-not-timeshift: the method then returns
            // before polling is restarted.
            if (progressWasDragInFuture && fragment.currentMediaType == 17) {
                // dragged beyond the live edge: go back to the live
                if (fragment.isCurrentMediaTypeLive()) {
                    return
                }
                fragment.playerLaunchLiveUseCase.exec()
                fragment.isTimeshiftLiveEnable = false
            } else if (fragment.currentMediaType != 17 && (!fragment.isCurrentMediaTypeLive() || progressWasDragInFuture)) {
                // Progress is in seconds, so a drop at 90 seeks to 90 000 ms.
                fragment.mediaController?.transportControls?.seekTo(seekBar.progress * 1000L)
            } else {
                // The remaining cases are media type 17 inside the live window and
                // live-not-timeshift media. They relaunch playback by slug, or by the literal
                // media id when there is no slug, at liveStartTime plus progress: 5000 + 120 gives
                // 5 120 000 ms. Without metadata or a diffusion id nothing is launched.
                val mediaId = fragment.playerMetadata?.slug ?: "__LIVE_TIMESHIFT_INTER__"
                val metadata = fragment.playerMetadata
                val diffusionId = metadata?.diffusionId
                if (metadata != null && diffusionId != null) {
                    fragment.playerLaunchAodUseCase.exec(mediaId, diffusionId, (metadata.liveStartTime + seekBar.progress) * 1000L)
                    fragment.isTimeshiftLiveEnable = true
                }
            }
            // Polling resumes after START_WITH_SMALL_DELAY_MS instead of immediately.
            fragment.progressHandler.startWithSmallDelay()
        }
    }

    /**
     * Runs on the looper of its own HandlerThread, so the progress arithmetic happens off the main
     * thread. Results reach the fragment as sticky ProgressUpdateEvent posts, which EventBus
     * delivers to the MAIN-mode subscriber on the main thread. The setters below are called from
     * main-thread event handlers.
     */
    private class ProgressHandler private constructor(looper: Looper, private val eventBus: EventBus, playerFragment: PlayerFragment) : Handler(looper) {

        // MediaController from the activity/fragment
        private var mediaController: MediaControllerCompat? = null
        private var playerMetadata: PlayerMetadata? = null
        private var serverClockDelta: Long = 0
        private val fragmentRef = WeakReference(playerFragment)
        /**
         * Media type starts at 16 and duration at -1. For other media, checks post nothing until a
         * positive duration arrives from a playback state event.
         */
        private var mediaType = 16
        private var mediaDuration: Long = -1

        fun setMediaController(mediaController: MediaControllerCompat) {
            this.mediaController = mediaController
        }

        fun setPlayerMetadata(playerMetadata: PlayerMetadata) {
            this.playerMetadata = playerMetadata
        }

        fun setMediaDuration(mediaDuration: Long) {
            this.mediaDuration = mediaDuration
        }

        fun setMediaType(type: Int) {
            this.mediaType = type
        }

        fun setServerClockDelta(serverClockDelta: Long) {
            this.serverClockDelta = serverClockDelta
        }

        fun startWithSmallDelay() {
            // Clearing first means a restart replaces any pending check instead of adding a second
            // one.
            this.removeCallbacksAndMessages(null)
            sendEmptyMessageDelayed(MESS_CHECK_PROGRESS, START_WITH_SMALL_DELAY_MS)
        }

        fun start() {
            this.removeCallbacksAndMessages(null)
            sendEmptyMessage(MESS_CHECK_PROGRESS)
        }

        fun stop() {
            this.removeCallbacksAndMessages(null)
        }

        override fun handleMessage(msg: Message) {
            if (msg.what == MESS_CHECK_PROGRESS) {
                // With no fragment, with a controller that lacks a playback state, or with no
                // metadata, the check only reschedules itself. A null controller passes this test.
                if (fragmentRef.get() == null || mediaController != null && mediaController!!.playbackState == null || playerMetadata == null) {
                    checkDelayed()
                    return
                }
                // Live-not-timeshift types are tested first, then type 17, and everything else
                // falls to the last branch.
                if (DiffusionUtils.isLiveNotTimeshift(mediaType)) {
                    // FOR LIVE-MAIN
                    handleLiveProgress()
                } else if (mediaType == 17) {
                    // FOR LIVE-TIMESHIFT
                    handleLiveTimeshiftProgress()
                } else {
                    // FOR AOD
                    handleOtherProgress()
                }
            }
        }

        private fun handleOtherProgress() {
            // OTHERS (AOD, ...)
            val secondaryProgress =
                    if (fragmentRef.get() != null && fragmentRef.get()!!.isCurrentDiffusionLive)
                        // Secondary progress is how many seconds the server clock is past the
                        // diffusion start while the diffusion is live. A start of 4000 s with the
                        // server at 4 600 000 ms gives 600; a diffusion that is not live gives 0.
                        fragmentRef.get()!!.currentDiffusionStartTime?.let {
                            ((ServerClockUtils.getServerSyncTimeMillis(serverClockDelta) / 1000) - it).toInt()
                        } ?: 0
                    else 0
            // Without a positive duration, nothing is posted and the check is only rescheduled.
            if (mediaDuration <= 0) {
                checkDelayed()
                return
            }

            mediaController?.let {
                // Zero or negative positions are reported as 0. Position and duration are in
                // milliseconds here and become seconds in progressUpdate, so 95 000 ms becomes 95.
                val mediaProgress = if (PlaybackStateUtils.getMediaCurrentPositionMillis(it.playbackState) > 0) {
                    PlaybackStateUtils.getMediaCurrentPositionMillis(it.playbackState)
                } else {
                    0L
                }

                progressUpdate(mediaType, TimeFormatUtils.getPlayerTimeLabel(mediaProgress), TimeFormatUtils.getPlayerTimeLabel(mediaDuration), mediaProgress, mediaDuration, secondaryProgress)
            }
            // And we check again
            checkDelayed()
        }

        private fun handleLiveTimeshiftProgress() {
            playerMetadata?.let {
                // Without both a live start and a live end, in seconds, the check only reschedules
                // itself.
                if (it.liveStartTime <= 0L || it.liveEndTime <= 0L) {
                    checkDelayed()
                    return
                }

                // else
                // READ THE LIVE START/END TIMES
                val liveStartTime = it.liveStartTime * 1000L
                val liveEndTime = it.liveEndTime * 1000L

                mediaController?.let { controller ->
                    // CALCULATE THE REAL AOD START TIME AND END TIME
                    val timeshiftStartMillis = it.timeshiftStartTime * 1000L + controller.playbackState.position - liveStartTime
                    val timeshiftEndMillis = liveEndTime - liveStartTime

                    val timeshiftStart = TimeFormatUtils.getPlayerTimeLabel(timeshiftStartMillis)
                    val timeshiftEnd = TimeFormatUtils.getPlayerTimeLabel(timeshiftEndMillis)

                    // The secondary value is the live edge: server time minus live start, capped
                    // at the total while the live is running, and 0 once the server clock is past
                    // the live end.
                    val nowMillis =
                            if (ServerClockUtils.getServerSyncTimeMillis(serverClockDelta) < liveEndTime) {
                                Math.min(timeshiftEndMillis, ServerClockUtils.getServerSyncTimeMillis(serverClockDelta) - liveStartTime)
                            } else {
                                0L
                            }
                    // if live terminated => navigate to live
                    if (timeshiftStartMillis > timeshiftEndMillis) {
                        // When the position passes the end, it asks for the next live step, giving
                        // the absolute position in milliseconds and the playable item id. Progress
                        // is still posted afterwards.
                        fragmentRef.get()?.eventBus?.post(GetTimeshiftLiveStepEvent(liveStartTime + timeshiftStartMillis, it.playableItemId))
                    }

                    progressUpdate(mediaType, timeshiftStart, timeshiftEnd, timeshiftStartMillis, timeshiftEndMillis, (nowMillis / 1000L).toInt())

                    // AND WE MAKE IT HAPPEN AGAIN
                    checkDelayed()
                }
            }
        }

        private fun handleLiveProgress() {
            playerMetadata?.let {
                if (it.liveStartTime <= 0L || it.liveEndTime <= 0L) {
                    checkDelayed()
                    return
                }

                // else
                // READ THE LIVE START/END TIMES
                val liveStart = it.liveStartTime * 1000L
                val liveEnd = it.liveEndTime * 1000L

                // Labels are clock times in the HH'h'mm pattern under the French locale.
                val startHumanTime = SDF_LIVE_PROGRESS.format(Date(liveStart))
                val endHumanTime = SDF_LIVE_PROGRESS.format(Date(liveEnd))

                // CALCULATE THE REAL LIVE DURATION
                val liveDuration = liveEnd - liveStart

                // Elapsed live time is capped at the duration. With a start at 10:00, an end at
                // 11:00 and the server at 10:15, progress is 900 of 3600 seconds, with secondary
                // 900. A server time before the start gives a negative value, which hides the
                // collapsed bar.
                val nowMillis = Math.min(liveDuration, ServerClockUtils.getServerSyncTimeMillis(serverClockDelta) - liveStart)

                progressUpdate(mediaType, startHumanTime, endHumanTime, nowMillis, liveDuration, (nowMillis / 1000L).toInt())

                // AND WE MAKE IT HAPPEN AGAIN
                checkDelayed()
            }
        }

        private fun progressUpdate(mediaType: Int, progressStartLabel: String, progressEndLabel: String,
                                   currentMs: Long, totalMs: Long, secondary: Int) {
            // Millisecond values become whole seconds by integer division, the unit used by the
            // seek bar and the fragment's progress fields.
            eventBus.postSticky(ProgressUpdateEvent(mediaType, progressStartLabel, progressEndLabel,
                    (totalMs / 1000L).toInt(),
                    (currentMs / 1000L).toInt(),
                    secondary))
        }

        private fun checkDelayed() {
            // The next check runs after PROGRESS_REFRESH_DELAY_MS, which is 500 ms.
            sendEmptyMessageDelayed(MESS_CHECK_PROGRESS, PROGRESS_REFRESH_DELAY_MS)
        }

        companion object {
            private var PROGRESS_REFRESH_DELAY_MS = 500L
            private var START_WITH_SMALL_DELAY_MS = 200L
            private var MESS_CHECK_PROGRESS = 1
            /**
             * Used only by the live branch, on the handler thread, for the start and end labels.
             */
            private val SDF_LIVE_PROGRESS = SimpleDateFormat("HH'h'mm", Locale.FRANCE)

            /**
             * Each call starts a new HandlerThread, which the fragment quits in onDestroy. The
             * fragment calls this once, in onCreate, so there is one thread per fragment instance.
             */
            fun with(eventBus: EventBus, playerFragment: PlayerFragment): ProgressHandler {
                val thread = HandlerThread("PlayerProgressHandlerThread")
                thread.start()
                val looper = thread.looper
                return ProgressHandler(looper, eventBus, playerFragment)
            }
        }
    }

    /**
     * Carries what FavouriteShowUtils needs to show the favourite snackbar in the expanded player:
     * list position, show, new state, cancelable flag and screen.
     */
    class DisplayOnFavouriteShowUpdatedSnackbarEvent(val showItemPosition: Int, val favouriteShow: FavouriteShow, val isFavourite: Boolean, val isCancelable: Boolean,
                                                     val screenIdentifier: ScreenIdentifier) : AbstractBaseEvent()

    companion object {
        private val LOG_TAG = PlayerFragment::class.java.simpleName

        // 16 / 9
        private var HEADER_RATIO = 1.7777778f

        /**
         * Used for the expanded date line, and only from main-thread code.
         */
        private val SDF_PLAYER_EXPANDED_DATE = SimpleDateFormat("EEEE dd MMMM yyyy", Locale.FRANCE)
    }
}
