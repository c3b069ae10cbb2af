/*
 * Renders the full-screen player as a ConstraintLayout that inflates its layout, applies an
 * ExpandedAppearanceDto style and turns user gestures into OnExpandedActionListener callbacks. The
 * host pushes state through bindControls, bindData and bindProgress, which are all @Synchronized.
 * bindControls stores the controls' extras Bundle as a tag on each control so that click handlers
 * can pass it back, and it rebuilds the custom-action buttons, the overflow popup and the
 * bottom-sheet dialog. Dragging the progress thumb sets isProgressDragging, so outside
 * bindProgress calls are ignored until the drop or cancel, while the drag redraws itself through
 * bindProgress with forceUpdate. Art loads through Glide into a target that holds the image view
 * only weakly.
 */
package com.talviren.player.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.mediarouter.app.MediaRouteButton
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.talviren.player.view.binder.model.ControlsDto
import com.talviren.player.view.binder.model.CustomActionBottomSheetAppearanceDto
import com.talviren.player.view.binder.model.DataDto
import com.talviren.player.view.binder.model.ExpandedAppearanceDto
import com.talviren.player.view.binder.model.OptionalAction
import com.talviren.player.view.binder.model.ProgressDto
import com.talviren.player.view.components.AdaptiveAutoScrollTextView
import com.talviren.player.view.components.MediaRouteButtonTintColorer
import com.talviren.player.view.components.ProgressBar
import com.talviren.player.view.extension.*
import com.talviren.player.view.listener.OnExpandedActionListener
import com.talviren.player.view.utils.OnLongTouchListener
import com.talviren.progresscirclebutton.ProgressButton
import com.talviren.progresscirclebutton.ProgressCircleButton
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Class-level suppressions cover the raw touch listeners on the seek buttons and the restricted or
 * experimental library calls used below, such as attaching the badge drawable.
 */
@SuppressLint("ClickableViewAccessibility", "RestrictedApi", "UnsafeExperimentalUsageError")
internal class ExpandedPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Receives every user action and stays null until setOnActionListener, so taps before that
     * reach no one through the safe calls.
     */
    private var actionListener: OnExpandedActionListener? = null
    /**
     * Square pixel size that loadMainImage uses for both dimensions of every art request.
     */
    private val artSize =
        context.resources.getDimensionPixelSize(R.dimen.view_player_expanded_art_size)

    /**
     * Makes CastButtonFactory setup run once per view even when bindControls enables the cast
     * button repeatedly, because compareAndSet flips false to true only on the first such call.
     */
    private val hasCastButtonBeenSetUp: AtomicBoolean = AtomicBoolean(false)

    // Views
    private val overlayView: View by bind(R.id.view_expanded_player_overlay_view)
    /**
     * Only its layout params are used, by setContentLayoutTopMargin.
     */
    private val contentLayout: View by bind(R.id.view_expanded_player_content_layout)

    private val toolbarCloseImageView: ImageView by bind(R.id.view_expanded_player_close_imageview)
    private val toolbarTitleTextView: TextView by bind(R.id.view_expanded_player_toolbar_title_textview)
    private val toolbarTitleLeftDecoratorImageView: ImageView by bind(R.id.view_expanded_player_toolbar_title_left_decorator_imageview)
    private val toolbarTitleRightDecoratorImageView: ImageView by bind(R.id.view_expanded_player_toolbar_title_right_decorator_imageview)
    private val toolbarCastLabelTextView: TextView by bind(R.id.view_expanded_player_toolbar_cast_label_textview)
    private val toolbarCastMediaRouteButton: MediaRouteButton by bind(R.id.view_expanded_player_mediaroutebutton)

    private val artImageView: ImageView by bind(R.id.view_expanded_player_art_imageview)

    private val titleOneTextView: TextView by bind(R.id.view_expanded_player_title_one_textview)
    private val titleTwoTextView: AdaptiveAutoScrollTextView by bind(R.id.view_expanded_player_title_two_textview)
    /**
     * Companion text views that share the title text appearances in bindStyle; this class never
     * gives them text.
     */
    private val titleOneMaxHeightTextView: TextView by bind(R.id.view_expanded_player_title_one_max_height_textview)
    private val titleTwoMaxHeightTextView: TextView by bind(R.id.view_expanded_player_title_two_max_height_textview)

    /**
     * The nullable bindings are views that the inflated layout may not contain, and every use goes
     * through a safe call, so a missing control is skipped.
     */
    private val progressProgressBar: ProgressBar? by bind(R.id.view_expanded_player_progress_progressbar)
    private val progressStartTimeTextView: TextView? by bind(R.id.view_expanded_player_progress_start_time_textview)
    private val progressEndTimeTextView: TextView? by bind(R.id.view_expanded_player_progress_end_time_textview)

    private val mainActionButton: ProgressCircleButton? by bind(R.id.view_expanded_player_main_action_button)
    private val backwardButton: ImageView? by bind(R.id.view_expanded_player_backward_button)
    private val forwardButton: ImageView? by bind(R.id.view_expanded_player_forward_button)
    private val previousButton: ImageView? by bind(R.id.view_expanded_player_previous_button)
    private val nextButton: ImageView? by bind(R.id.view_expanded_player_next_button)

    /**
     * Non-null, unlike the other action buttons, so bindCustomActions always updates it.
     */
    private val bottomCustomActionButton: ImageView by bind(R.id.view_expanded_player_bottom_button)
    private val queueButton: ImageView? by bind(R.id.view_expanded_player_queue_button)
    private val queueLayout: FrameLayout? by bind(R.id.view_expanded_player_queue_layout)
    private val rightCustomActionButton: ImageView? by bind(R.id.view_expanded_player_right_custom_action_button)
    private val leftCustomActionButton: ImageView? by bind(R.id.view_expanded_player_left_custom_action_button)

    private val returnToLiveTextView: TextView? by bind(R.id.view_expanded_player_return_to_live_textview)
    private val replayButton: ImageView? by bind(R.id.view_expanded_player_replay_button)
    private val adSkipTextView: TextView? by bind(R.id.view_expanded_player_skip_ad_textview)
    private val adTimeEndPrefix: TextView? by bind(R.id.view_expanded_player_ad_time_end_prefix_textview)

    /**
     * Created on the first art load and reused afterwards, so each Glide request targets the same
     * object and replaces the previous one.
     */
    private val mainImageTarget by lazy { MainImageTarget(artImageView) }

    // Menu
    private val moreActionPopMenu: PopupMenu? by lazy {
        // Anchored to the right custom-action button, so the menu is null whenever that button is
        // absent, and that turns off the feature-button branch in bindCustomActions.
        rightCustomActionButton?.let { PopupMenu(context, it) }
    }

    // State
    private var isProgressDragging = false
    /**
     * Set to true when setMediaDescription receives non-null text; while it is set, bindData
     * leaves the second title line alone so that the outside text survives data refreshes.
     */
    private var mediaDescriptionExternallySet = false

    /**
     * Tints the cast route button; it is created the first time bindStyle runs.
     */
    private val mediaRouteButtonTintColorer by lazy {
        MediaRouteButtonTintColorer(toolbarCastMediaRouteButton)
    }

    /**
     * Accessibility labels for the main action button, each resolved from resources the first time
     * bindControls needs it.
     */
    private val contentDescriptionPlayAction by lazy { context.getString(R.string.pv_accessibility_player_play_action) }
    private val contentDescriptionPauseAction by lazy { context.getString(R.string.pv_accessibility_player_pause_action) }
    private val contentDescriptionStopAction by lazy { context.getString(R.string.pv_accessibility_player_stop_action) }

    /**
     * Both appearances start from the style parsed from the context and are replaced later by
     * setStyle and setBottomSheetDialogStyle; parseStyleDto is called once for each field.
     */
    private var expandedAppearance = context.parseStyleDto().expandedAppearance
    private var bottomSheetDialogAppearance = context.parseStyleDto().customActionBottomSheetAppearance

    /**
     * Queue-count badge with fixed dark background and white text; maxCharacterCount 2 caps how
     * many characters the number may take, so larger queue sizes appear in the badge's truncated
     * form.
     */
    private val badgeDrawable: BadgeDrawable by lazy {
        BadgeDrawable.create(context).apply {
            backgroundColor = ContextCompat.getColor(context, com.google.android.material.R.color.material_grey_900)
            badgeTextColor = ContextCompat.getColor(context, R.color.pv_white)
            maxCharacterCount = 2
        }
    }

    /**
     * Inflation must come before bindStyle and the listener wiring, because every bound view is
     * looked up in the inflated hierarchy.
     */
    init {
        View.inflate(context, R.layout.view_player_expanded, this)
        bindStyle(expandedAppearance)

        // The art tap forwards the controls' extras that bindControls stores on the art view.
        artImageView.setOnClickListener {
            actionListener?.onArtClick(it.actionExtrasTag)
        }

        // A title tap reaches the listener only when bindData has stored a click value tag;
        // bindData also switches isClickable for both lines.
        titleOneTextView.setOnClickListener {
            it.onClickValueTag?.let { value -> actionListener?.onContentFirstLineClick(value) }
        }

        titleTwoTextView.setOnClickListener {
            it.onClickValueTag?.let { value -> actionListener?.onContentSecondLineClick(value) }
        }

        // The button reports the icon type it showed at tap time, so play, pause or stop is chosen
        // from what the user saw, and any other type is ignored.
        mainActionButton?.setOnClickListener { view, imageType ->
            when (imageType) {
                ProgressButton.TYPE_PLAY -> actionListener?.onPlayClick(view.actionExtrasTag)
                ProgressButton.TYPE_PAUSE -> actionListener?.onPauseClick(view.actionExtrasTag)
                ProgressButton.TYPE_STOP -> actionListener?.onStopClick(view.actionExtrasTag)
                else -> Unit
            }
        }

        previousButton?.setOnClickListener {
            actionListener?.onPreviousClick(it.actionExtrasTag)
        }
        nextButton?.setOnClickListener {
            actionListener?.onNextClick(it.actionExtrasTag)
        }
        // The seek buttons use a long-touch listener instead of a click listener; each time it
        // fires, it sends the fixed delta (-15 s back, +30 s forward) and the extras with the
        // current seek-bar position added.
        backwardButton?.setOnTouchListener(OnLongTouchListener {
            actionListener?.onBackwardClick(
                BACKWARD_DELTA_TIME_IN_SEC,
                backwardButton?.actionExtrasTag.addPositionExtra()
            )
        })
        forwardButton?.setOnTouchListener(OnLongTouchListener {
            actionListener?.onForwardClick(
                FORWARD_DELTA_TIME_IN_SEC,
                forwardButton?.actionExtrasTag.addPositionExtra()
            )
        })

        // The tap target is the layout around the queue button, and bindControls enables or
        // disables this layout together with the button.
        queueLayout?.setOnClickListener { actionListener?.onShowQueueClick() }

        // Turns thumb gestures into seeks, telling on-demand content from timeshiftable live
        // content by which typed tag bindProgress stored on the bar through setDtoTag.
        progressProgressBar?.callback = object : ProgressBar.Callback {
            // Playback position captured on the first event of a gesture and reported as the seek
            // origin on drop; it is reset to null after a drop or cancel.
            private var lastPosition: Long? = null

            // Ratio of progress to max, 0 when max is not positive
            private fun getRatio(progress: Int, max: Int): Double =
                max.takeIf { it > 0 }?.let { progress.toDouble() / it } ?: 0.0

            // For on-demand content, the drag redraws the labels with a position taken from the
            // thumb ratio; for example, progress 250 of max 1000 on a 60 000 ms item gives
            // positionInMillis 15 000. forceUpdate must be true, because isProgressDragging was
            // just set and bindProgress would otherwise return early.
            override fun onThumbDragging(progressBar: ProgressBar, progress: Int, max: Int) {
                isProgressDragging = true
                progressBar.aodDtoTag?.let { dto ->
                    bindProgress(dto.copy(positionInMillis = (getRatio(progress, max) * dto.durationInMillis).toLong()), true)
                    // Only the first drag event records the origin. Here dto is still the tag read
                    // before bindProgress replaced it with the dragged copy, so this is the
                    // position before the drag.
                    if (lastPosition == null) {
                        lastPosition = dto.positionInMillis
                    }
                }
                // For live timeshift, the drag reports the tag's current time to the listener
                // rather than a time taken from the thumb.
                progressBar.liveTimeshiftableDtoTag?.let { dto ->
                    if (lastPosition == null) {
                        lastPosition = dto.currentTimeInMillis
                    }
                    actionListener?.onThumbDragging(dto.currentTimeInMillis)
                }
            }


            // On drop, the seek goes from lastPosition to the thumb's position; if no drag event
            // came first, lastPosition falls back to the tag's own time.
            override fun onThumbDropped(progressBar: ProgressBar, progress: Int, max: Int) {
                isProgressDragging = false
                progressBar.aodDtoTag?.let { dto ->
                    if (lastPosition == null) {
                        lastPosition = dto.positionInMillis
                    }
                    // The on-demand target is ratio times duration; progress 500 of max 1000 on a
                    // 120 000 ms item seeks to 60 000 ms.
                    actionListener?.onSeekTo(
                        lastPosition ?: dto.positionInMillis,
                        (getRatio(progress, max) * dto.durationInMillis).toLong(),
                        dto.extras
                    )
                }
                progressBar.liveTimeshiftableDtoTag?.let { dto ->
                    if (lastPosition == null) {
                        lastPosition = dto.currentTimeInMillis
                    }
                    // The live target maps the ratio onto the seekable window in seconds: with a
                    // first time of 1000 s, an end of 4600 s and a ratio of 0.25 it gives 1000 +
                    // 900 = 1900 s, which is sent as 1 900 000 ms.
                    val seekToPosition =
                        (dto.firstTimeInSec + (getRatio(progress, max) * (dto.endTimeInSec - dto.firstTimeInSec)))
                    actionListener?.onSeekTo(
                        lastPosition ?: dto.currentTimeInMillis,
                        seekToPosition.toLong().fromSecondsToMillis(),
                        dto.extras
                    )
                    // The same window position also goes to onThumbDropped, computed in seconds
                    // and then multiplied by 1000.
                    actionListener?.onThumbDropped(
                        ((getRatio(progress, max) * (dto.endTimeInSec - dto.firstTimeInSec) + dto.firstTimeInSec) * 1000).toLong()
                    )
                }
                // Cleared so that the next gesture captures a fresh origin.
                lastPosition = null
            }

            // A cancel sends no seek; it only clears the drag state so that bindProgress updates
            // resume.
            override fun onThumbCancelled(progressBar: ProgressBar, progress: Int, max: Int) {
                isProgressDragging = false
                lastPosition = null
            }

        }

        // Return-to-live and replay add the seek bar's position to the extras, so the listener
        // learns where playback stood at the tap.
        returnToLiveTextView?.setOnClickListener {
            actionListener?.onReturnToLiveClicked(it.actionExtrasTag.addPositionExtra())
        }

        replayButton?.setOnClickListener {
            actionListener?.onReplayClicked(it.actionExtrasTag.addPositionExtra())
        }

        // Skip-ad passes the extras unchanged, without a position.
        adSkipTextView?.setOnClickListener {
            actionListener?.onSkipAdClicked(it.actionExtrasTag)
        }

        // The badge is attached only when both the queue button and its layout exist; bindData
        // later drives its number and visibility.
        if (queueButton != null && queueLayout != null) {
            BadgeUtils.attachBadgeDrawable(badgeDrawable, queueButton!!, queueLayout!!)
        }
    }

    /**
     * Writes the current seek-bar position, or 0 when there is no bar, into the bundle under a
     * fixed key and returns that same bundle. A null bundle stays null, so no position is sent
     * when the controls carried no extras.
     */
    private fun Bundle?.addPositionExtra(): Bundle? {
        val seekBarPosition = progressProgressBar?.positionInMillis ?: 0L
        this?.putLong("com.talviren.player.extras.ACTION_CLICKED_POSITION", seekBarPosition)
        return this
    }

    /**
     * Spreads custom actions over the toolbar (which only logs), the left and right feature
     * buttons with an overflow popup, and the bottom button. With 0 feature actions both buttons
     * are hidden; with 1 it goes on the right and the left is made invisible; with 2 they fill
     * both. With 3 or more the first goes on the left and the right becomes a "more" button; for
     * example, actions A, B, C and D put A on the left and B, C and D in the popup.
     */
    private fun bindCustomActions(
        customActions: List<OptionalAction.Custom>,
        extras: Bundle?
    ) {
        val resolvedCustomActions = customActions.filter { it.isShowOnPlayerExpandedToolbar() }
        if (resolvedCustomActions.isNotEmpty()) {
            Log.w(LOG_TAG, "Custom actions in toolbar is not yet implemented.")
        }

        val resolvedFeatureCustomActions = customActions.filter { it.isShowOnPlayerExpandedFeatures() }
        // Feature buttons are handled only when both buttons and the popup exist.
        if (leftCustomActionButton != null && rightCustomActionButton != null && moreActionPopMenu != null) {
            // Makes the popup show the tinted icons that bindMenu puts on its items.
            moreActionPopMenu?.forceShowIcon()

            // The when yields the actions the popup must hold, which is an empty list unless there
            // are more than two.
            val unprocessedActions = when (resolvedFeatureCustomActions.size) {
                0 -> {
                    leftCustomActionButton?.makeOptionGone()
                    rightCustomActionButton?.makeOptionGone()

                    listOf()
                }

                1 -> {
                    leftCustomActionButton?.makeOptionInvisible()
                    rightCustomActionButton?.bindCustomAction(
                        resolvedFeatureCustomActions[0],
                        extras
                    )
                    listOf()
                }

                2 -> {
                    leftCustomActionButton?.bindCustomAction(
                        resolvedFeatureCustomActions[0],
                        extras
                    )
                    rightCustomActionButton?.bindCustomAction(
                        resolvedFeatureCustomActions[1],
                        extras
                    )
                    listOf()
                }

                else -> {
                    leftCustomActionButton?.bindCustomAction(
                        resolvedFeatureCustomActions[0],
                        extras
                    )
                    // The right button becomes a "more" button: its icon, tint, description and
                    // click handler are replaced, and a tap both opens the popup and tells the
                    // listener CUSTOM_ACTION_MORE.
                    rightCustomActionButton?.setImageResource(R.drawable.pv_vd_action_more)
                    rightCustomActionButton?.makeOptionAvailable(expandedAppearance.actionEnableColor)
                    rightCustomActionButton?.contentDescription =
                        rightCustomActionButton?.resources?.getString(R.string.pv_accessibility_expanded_more_action)
                    rightCustomActionButton?.setOnClickListener {
                        moreActionPopMenu?.show()
                        actionListener?.onCustomActionClick(
                            CUSTOM_ACTION_MORE,
                            extras
                        )
                    }

                    // Every action except the first, which already sits on the left button.
                    resolvedFeatureCustomActions.filterIndexed { index, _ -> index != 0 }
                }
            }

            // Runs in every case, so with two or fewer actions the menu is emptied and its
            // listener removed.
            moreActionPopMenu?.let {
                bindMenu(it, extras, unprocessedActions)
            }
        }

        // Only the first action flagged for the bottom slot is used. If that action opens the
        // option dialog, the button shows a bottom sheet of the dialog-flagged actions instead of
        // firing itself, and with no candidate the button is made invisible.
        val bottomCustomAction = getBottomCandidates(customActions)
        bottomCustomAction?.let {
            if (it.isShowOpenOptionDialog()) {
                bindCustomActionsToDialogAndOpenDialogAction(
                    customActions,
                    bottomCustomAction
                )
            } else {
                bottomCustomActionButton.bindCustomAction(bottomCustomAction, extras)
            }
        } ?: bottomCustomActionButton.makeOptionInvisible()
    }

    /**
     * Returns null when no action is flagged for the bottom slot.
     */
    private fun getBottomCandidates(customActions: List<OptionalAction.Custom>) =
        customActions.firstOrNull {
            it.isShowOnPlayerExpandedBottom()
        }

    /**
     * Binds an action with the current appearance colors; a tap forwards the action's own extras
     * joined with the controls' extras through the join infix.
     */
    private fun ImageView.bindCustomAction(
        customAction: OptionalAction.Custom,
        extras: Bundle?
    ) = bindWithCustomAction(
        customAction = customAction,
        actionTintSecondaryColor = expandedAppearance.actionTintSecondaryColor,
        actionEnableColor = expandedAppearance.actionEnableColor
    ) {
        actionListener?.onCustomActionClick(it.action, it.extras join extras)
    }

    /**
     * Rebuilds the popup from scratch on each bind. Each item uses its list index as both id and
     * order, and the click listener uses the order to find the action, so the third item has order
     * 2 and maps to customActions[2]. Icons are tinted with the enabled action color, and an icon
     * that cannot be resolved leaves its item without one.
     */
    private fun bindMenu(menu: PopupMenu, extras: Bundle?, customActions: List<OptionalAction.Custom>) {
        menu.menu.clear()

        // An empty list leaves no items and removes any earlier listener.
        if (customActions.isEmpty()) {
            menu.setOnMenuItemClickListener(null)
            return
        }

        customActions.forEachIndexed { index, customAction ->
            val item = menu.menu.add(0, index, index, customAction.label)
            ContextCompat.getDrawable(context, customAction.iconResId)?.let {
                DrawableCompat.setTint(it, expandedAppearance.actionEnableColor)
                item.icon = it
            }
        }

        menu.setOnMenuItemClickListener {
            val customAction = customActions[it.order]
            actionListener?.onCustomActionClick(customAction.action, customAction.extras join extras)
            // Returning true marks the menu click as handled.
            true
        }
    }

    /**
     * Builds a new bottom sheet on each bind. It lists the actions flagged for the option dialog,
     * is titled with the opener action's label and is styled with the current bottom-sheet
     * appearance. A selection forwards the chosen action's extras joined with the controls' extras
     * captured at bind time.
     */
    private fun bindCustomActionsToDialogAndOpenDialogAction(
        customActions: List<OptionalAction.Custom>,
        dialogCustomAction: OptionalAction.Custom
    ) {
        val dialogCustomActions = customActions.filter {
            it.isShowOnOptionDialog()
        }

        // The art view's tag holds the controls' extras, because bindControls sets it before it
        // calls bindCustomActions.
        val controlsExtras = artImageView.actionExtrasTag
        val bottomSheetDialog = CustomActionsBottomSheetDialog().apply {
            title = dialogCustomAction.label.toString()
            appearance = bottomSheetDialogAppearance
            this.customActions = dialogCustomActions
            onSelectedAction = { customAction ->
                actionListener?.onCustomActionClick(customAction.action, customAction.extras join controlsExtras)
            }
        }

        // The tap shows the sheet through the activity's fragment manager, so the view's context
        // must be an AppCompatActivity or the cast throws ClassCastException.
        with(bottomCustomActionButton) {
            bindWithCustomAction(
                customAction = dialogCustomAction,
                actionTintSecondaryColor = expandedAppearance.actionTintSecondaryColor,
                actionEnableColor = expandedAppearance.actionEnableColor,
                onClick = {
                    bottomSheetDialog.show(
                        (this@ExpandedPlayerView.context as AppCompatActivity).supportFragmentManager,
                        "CustomActions"
                    )
                }
            )
        }
    }

    // Style

    private fun bindStyle(expandedAppearanceDto: ExpandedAppearanceDto) {
        // Colors
        setBackgroundColor(expandedAppearanceDto.backgroundColor)
        // bindStyle pushes every color and text appearance from the dto onto the views and skips
        // optional views that are absent; it runs from init and from setStyle when the appearance
        // changes.
        overlayView.setBackgroundColor(expandedAppearanceDto.overlayColor)
        // Toolbar
        toolbarCloseImageView.setTintColor(expandedAppearanceDto.closeButtonIconColor)
        toolbarTitleTextView.setAppearance(expandedAppearanceDto.toolbarTitleTextAppearanceRes)
        toolbarTitleLeftDecoratorImageView.setColorFilter(expandedAppearanceDto.toolbarTitleDecoratorColor)
        toolbarTitleRightDecoratorImageView.setColorFilter(expandedAppearanceDto.toolbarTitleDecoratorColor)
        toolbarCastLabelTextView.setAppearance(expandedAppearanceDto.toolbarCastLabelTextAppearanceRes)
        // Content
        titleOneTextView.setAppearance(expandedAppearanceDto.titleOneTextAppearanceRes)
        titleOneMaxHeightTextView.setAppearance(expandedAppearanceDto.titleOneTextAppearanceRes)
        titleTwoTextView.setAppearance(expandedAppearanceDto.titleTwoTextAppearanceRes)
        titleTwoMaxHeightTextView.setAppearance(expandedAppearanceDto.titleTwoTextAppearanceRes)
        // Main action
        mainActionButton?.setImageTintColorWithoutProgress(expandedAppearanceDto.mainActionButtonIconColor)
        mainActionButton?.setBackgroundColorWithoutProgress(expandedAppearanceDto.mainActionButtonBgColor)
        mainActionButton?.setLoadingColor(expandedAppearanceDto.mainActionButtonLoadingColor)
        mainActionButton?.setBackgroundColorDuringLoading(expandedAppearanceDto.mainActionButtonBgLoadingColor)
        // Progress
        progressProgressBar?.setProgressColor(expandedAppearanceDto.progressColor)
        progressProgressBar?.setThumbColor(expandedAppearanceDto.progressColor)
        progressProgressBar?.setSecondaryProgressColor(expandedAppearanceDto.progressSecondaryColor)
        progressProgressBar?.setBackgroundColor(expandedAppearanceDto.progressBgColor)
        progressStartTimeTextView?.setAppearance(expandedAppearanceDto.progressTimeTextAppearanceRes)
        progressEndTimeTextView?.setAppearance(expandedAppearanceDto.progressTimeTextAppearanceRes)
        // The cast button takes the enabled action color.
        mediaRouteButtonTintColorer.setTintColor(expandedAppearanceDto.actionEnableColor)
        // Optionals Action
        previousButton?.updateTintAction(expandedAppearanceDto.actionEnableColor, expandedAppearanceDto.actionDisableColor)
        nextButton?.updateTintAction(expandedAppearanceDto.actionEnableColor, expandedAppearanceDto.actionDisableColor)
        backwardButton?.updateTintAction(expandedAppearanceDto.actionEnableColor, expandedAppearanceDto.actionDisableColor)
        forwardButton?.updateTintAction(expandedAppearanceDto.actionEnableColor, expandedAppearanceDto.actionDisableColor)
        queueButton?.updateTintAction(expandedAppearanceDto.actionEnableColor, expandedAppearanceDto.actionDisableColor)
        rightCustomActionButton?.updateTintAction(expandedAppearanceDto.actionEnableColor, expandedAppearanceDto.actionDisableColor)
        leftCustomActionButton?.updateTintAction(expandedAppearanceDto.actionEnableColor, expandedAppearanceDto.actionDisableColor)
        replayButton?.updateTintAction(expandedAppearanceDto.actionEnableColor, expandedAppearanceDto.actionDisableColor)
        returnToLiveTextView?.setTextColor(expandedAppearanceDto.returnToLiveTextColor)
        adSkipTextView?.setTextColor(expandedAppearanceDto.adSkipTextColor)
    }

    /**
     * Hides the badge and removes it from the queue layout's foreground; showBadgeDrawable
     * reverses both steps.
     */
    private fun hideBadgeDrawable() {
        badgeDrawable.isVisible = false
        queueLayout?.foreground = null
    }

    /**
     * Chooses the art source. With no URIs and a default resource, that resource loads straight
     * into the view. Otherwise the large URI is preferred unless it is null or empty, and then the
     * small one is used; for example, artUri "a" with artLargeUri "" loads "a". With both URIs
     * null, a null model is requested.
     */
    private fun loadMainImage(
        artUri: String?,
        artLargeUri: String?,
        @DrawableRes defaultArt: Int?,
        @DrawableRes errorPlaceHolderResId: Int?
    ) {
        val requestManager = Glide.with(context)

        if (artUri == null && artLargeUri == null && defaultArt != null) {
            requestManager.load(defaultArt).into(artImageView)
        } else {
            val artUriToLoad = when {
                artUri == null && artLargeUri == null -> null
                artLargeUri.isNullOrEmpty() -> artUri
                else -> artLargeUri
            }

            // Loads as a bitmap, caches the decoded resource on disk and resizes it to artSize
            // square; the result goes to mainImageTarget rather than straight to the view.
            val uriToLoad =
                requestManager.asBitmap().load(artUriToLoad)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

            defaultArt?.let { uriToLoad.placeholder(it) }
            errorPlaceHolderResId?.let { uriToLoad.error(it) }

            uriToLoad.apply(RequestOptions().override(artSize, artSize)).into(mainImageTarget)
        }
    }

    /**
     * Sets the count and makes the badge the queue layout's foreground, which is what draws it.
     */
    private fun showBadgeDrawable(queueSize: Int) {
        badgeDrawable.isVisible = true
        badgeDrawable.number = queueSize
        queueLayout?.foreground = badgeDrawable
    }

    // API


    @Synchronized
    internal fun bindControls(controlsDto: ControlsDto) {
        // The extras go onto the art view first, because the bottom-sheet setup later in
        // bindCustomActions reads them from there.
        artImageView.actionExtrasTag = controlsDto.extras

        // Loading variants map to the same icon and label as their base action; isLoading only
        // starts or stops the spinner.
        mainActionButton?.let { mainActionButton ->
            mainActionButton.setImageType(
                when (controlsDto.mainActionButton) {
                    ControlsDto.MainActionButton.Play, ControlsDto.MainActionButton.PlayLoading -> ProgressButton.TYPE_PLAY
                    ControlsDto.MainActionButton.Pause, ControlsDto.MainActionButton.PauseLoading -> ProgressButton.TYPE_PAUSE
                    ControlsDto.MainActionButton.Stop, ControlsDto.MainActionButton.StopLoading -> ProgressButton.TYPE_STOP
                }
            )
            mainActionButton.contentDescription = when (controlsDto.mainActionButton) {
                ControlsDto.MainActionButton.Play, ControlsDto.MainActionButton.PlayLoading -> contentDescriptionPlayAction
                ControlsDto.MainActionButton.Pause, ControlsDto.MainActionButton.PauseLoading -> contentDescriptionPauseAction
                ControlsDto.MainActionButton.Stop, ControlsDto.MainActionButton.StopLoading -> contentDescriptionStopAction
            }
            if (controlsDto.mainActionButton.isLoading) {
                mainActionButton.startLoading()
            } else {
                mainActionButton.stopLoading()
            }
            mainActionButton.actionExtrasTag = controlsDto.extras
        }

        // A disabled cast button is INVISIBLE rather than GONE, so it keeps its space in the
        // toolbar layout.
        if (controlsDto.enableCastButton) {
            if (hasCastButtonBeenSetUp.compareAndSet(false, true)) {
                CastButtonFactory.setUpMediaRouteButton(
                    context,
                    toolbarCastMediaRouteButton
                )
            }
            toolbarCastMediaRouteButton.visibility = View.VISIBLE
        } else {
            toolbarCastMediaRouteButton.visibility = View.INVISIBLE
        }

        // Each optional button follows the same rule: the enabled variant wins over the disable
        // variant, and the button is hidden when neither is present. Every button also gets the
        // extras for its click.
        val optionalActions = controlsDto.optionalActions
        previousButton?.let {
            if (optionalActions.contains(OptionalAction.Previous)) {
                it.makeOptionAvailable(expandedAppearance.actionEnableColor)
            } else if (optionalActions.contains(OptionalAction.PreviousDisable)) {
                it.makeOptionDisable(expandedAppearance.actionDisableColor)
            } else {
                it.makeOptionGone()
            }
            it.actionExtrasTag = controlsDto.extras
        }
        nextButton?.let {
            if (optionalActions.contains(OptionalAction.Next)) {
                it.makeOptionAvailable(expandedAppearance.actionEnableColor)
            } else if (optionalActions.contains(OptionalAction.NextDisable)) {
                it.makeOptionDisable(expandedAppearance.actionDisableColor)
            } else {
                it.makeOptionGone()
            }
            it.actionExtrasTag = controlsDto.extras
        }
        backwardButton?.let {
            if (optionalActions.contains(OptionalAction.Backward)) {
                it.makeOptionAvailable(expandedAppearance.actionEnableColor)
            } else if (optionalActions.contains(OptionalAction.BackwardDisable)) {
                it.makeOptionDisable(expandedAppearance.actionDisableColor)
            } else {
                it.makeOptionGone()
            }
            it.actionExtrasTag = controlsDto.extras
        }
        forwardButton?.let {
            if (optionalActions.contains(OptionalAction.Forward)) {
                it.makeOptionAvailable(expandedAppearance.actionEnableColor)
            } else if (optionalActions.contains(OptionalAction.ForwardDisable)) {
                it.makeOptionDisable(expandedAppearance.actionDisableColor)
            } else {
                it.makeOptionGone()
            }
            it.actionExtrasTag = controlsDto.extras
        }
        // The queue layout's enabled state follows the button, so taps on the layout go through
        // only when Queue is present.
        queueButton?.let {
            if (optionalActions.contains(OptionalAction.Queue)) {
                it.makeOptionAvailable(expandedAppearance.actionEnableColor)
                queueLayout?.isEnabled = true
            } else if (optionalActions.contains(OptionalAction.QueueDisable)) {
                it.makeOptionDisable(expandedAppearance.actionDisableColor)
                queueLayout?.isEnabled = false
            } else {
                it.makeOptionGone()
                queueLayout?.isEnabled = false
            }
            it.actionExtrasTag = controlsDto.extras
        }
        // An absent return-to-live is INVISIBLE and keeps its space, while an absent skip-ad below
        // is GONE.
        returnToLiveTextView?.let {
            if (optionalActions.contains(OptionalAction.ReturnToLive)) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.INVISIBLE
            }
            it.actionExtrasTag = controlsDto.extras
        }
        replayButton?.let {
            // Visible replay resets the tint and enabled state left by a previous disabled state.
            if (optionalActions.contains(OptionalAction.Replay)) {
                it.makeOptionAvailable(expandedAppearance.actionEnableColor)
            } else if (optionalActions.contains(OptionalAction.ReplayDisable)) {
                it.makeOptionDisable(expandedAppearance.actionDisableColor)
            } else {
                it.visibility = View.GONE
            }
            it.actionExtrasTag = controlsDto.extras
        }
        // bindProgress also sets this visibility from isSkipButtonEnable, so whichever call runs
        // last decides it.
        adSkipTextView?.let {
            if (optionalActions.contains(OptionalAction.SkipAd)) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
            it.actionExtrasTag = controlsDto.extras
        }
        // Custom actions are the Custom subtypes within the same optional-action list.
        val customActions = optionalActions.filterIsInstance<OptionalAction.Custom>()

        bindCustomActions(customActions, controlsDto.extras)
    }

    @Synchronized
    internal fun bindData(dataDto: DataDto) {
        // bindData is ignored while the view is detached or its context is reported not alive;
        // nothing is queued, so the next call must carry the full state.
        if (!isAttachedToWindow || context?.isContextAlive() == false) return

        // A non-empty cast label replaces the toolbar title and both decorators. Otherwise the
        // title is set through setTextElseGone, and both decorators show the same optional
        // drawable.
        if (dataDto.expandedToolbarCastLabel.isNullOrEmpty()) {
            toolbarCastLabelTextView.visibility = View.GONE
            toolbarTitleTextView.setTextElseGone(dataDto.expandedToolbarTitle)
            if (dataDto.expandedToolbarTitleDecoratorResId != null) {
                toolbarTitleLeftDecoratorImageView.visibility = View.VISIBLE
                toolbarTitleLeftDecoratorImageView.setImageResource(dataDto.expandedToolbarTitleDecoratorResId)
                toolbarTitleRightDecoratorImageView.visibility = View.VISIBLE
                toolbarTitleRightDecoratorImageView.setImageResource(dataDto.expandedToolbarTitleDecoratorResId)
            } else {
                toolbarTitleLeftDecoratorImageView.visibility = View.GONE
                toolbarTitleRightDecoratorImageView.visibility = View.GONE
            }
        } else {
            toolbarCastLabelTextView.text = dataDto.expandedToolbarCastLabel
            toolbarCastLabelTextView.visibility = View.VISIBLE
            toolbarTitleTextView.visibility = View.GONE
            toolbarTitleLeftDecoratorImageView.visibility = View.GONE
            toolbarTitleRightDecoratorImageView.visibility = View.GONE
        }

        loadMainImage(
            dataDto.artUri,
            dataDto.artLargeUri,
            dataDto.artPlaceHolderResId,
            dataDto.artErrorResId
        )

        titleOneTextView.setTextElseGone(dataDto.expandedContentFirstLine)
        if (!mediaDescriptionExternallySet) {
            titleTwoTextView.setTextElseGone(dataDto.expandedContentSecondLine)
        }
        titleOneTextView.alpha = dataDto.expandedContentLineAlpha
        titleTwoTextView.alpha = dataDto.expandedContentLineAlpha
        // Scrolling restarts on every bind, after the text and alpha have been set.
        titleTwoTextView.startScroll()

        // A click value makes the line clickable with a ripple. Without one, clickability and the
        // ripple are removed but the old tag stays, so only isClickable stops further taps.
        if (dataDto.expandedContentFirstLineValueOnClick != null) {
            titleOneTextView.isClickable = true
            titleOneTextView.addRippleEffect()
            titleOneTextView.onClickValueTag = dataDto.expandedContentFirstLineValueOnClick
        } else {
            titleOneTextView.isClickable = false
            titleOneTextView.removeRippleEffect()
        }

        if (dataDto.expandedContentSecondLineValueOnClick != null) {
            titleTwoTextView.isClickable = true
            titleTwoTextView.addRippleEffect()
            titleTwoTextView.onClickValueTag = dataDto.expandedContentSecondLineValueOnClick
        } else {
            titleTwoTextView.isClickable = false
            titleTwoTextView.removeRippleEffect()
        }

        // A zero or null count hides the badge, while a count of 3 shows 3 on the queue button.
        dataDto.persistedQueueItemCount?.takeIf { it != 0 }?.let {
            showBadgeDrawable(it)
        } ?: hideBadgeDrawable()
    }

    /**
     * While the user drags, outside updates are dropped unless forceUpdate is true, and only the
     * drag callback passes it. The dto also sets the ad prefix, the skip-ad visibility and whether
     * the left and right custom buttons are enabled.
     */
    @SuppressLint("RestrictedApi")
    @Synchronized
    internal fun bindProgress(progressDto: ProgressDto, forceUpdate: Boolean = false) {
        if (isProgressDragging && !forceUpdate) {
            return
        }

        progressProgressBar?.visibility =
            if (progressDto.isVisible) View.VISIBLE else View.INVISIBLE
        progressProgressBar?.setProgress(
            progress = progressDto.progress,
            secondaryProgress = progressDto.secondaryProgress,
            max = progressDto.max,
            thumbEnabled = progressDto.isDraggable
        )
        // The progress callback reads this back through aodDtoTag or liveTimeshiftableDtoTag.
        progressProgressBar?.setDtoTag(progressDto)

        progressStartTimeTextView?.setTextElseInvisible(progressDto.startLabel)
        progressEndTimeTextView?.setTextElseInvisible(progressDto.endLabel)

        adTimeEndPrefix?.visibility =
            if (progressDto.isAdTimeEndPrefixVisible) View.VISIBLE else View.GONE

        adSkipTextView?.visibility = if (progressDto.isSkipButtonEnable) View.VISIBLE else View.GONE

        // Progress updates can disable the custom buttons even after a bindControls call has made
        // them available.
        rightCustomActionButton?.isEnabled = progressDto.isCustomActionEnable
        leftCustomActionButton?.isEnabled = progressDto.isCustomActionEnable
    }

    /**
     * Stores the appearance for the next bottom sheet that
     * bindCustomActionsToDialogAndOpenDialogAction builds; a sheet already built keeps its old
     * appearance until the next bindControls.
     */
    @Synchronized
    internal fun setBottomSheetDialogStyle(bottomSheetAppearanceDto: CustomActionBottomSheetAppearanceDto) {
        if (bottomSheetDialogAppearance == bottomSheetAppearanceDto) return
        bottomSheetDialogAppearance = bottomSheetAppearanceDto
    }

    /**
     * LayoutParams here resolves to ConstraintLayout.LayoutParams, so the content layout must be a
     * direct child of this view.
     */
    internal fun setContentLayoutTopMargin(topMargin: Int) {
        (contentLayout.layoutParams as LayoutParams).topMargin = topMargin
    }

    /**
     * Null clears the flag without touching the text, so the next bindData brings back the data's
     * second line.
     */
    internal fun setMediaDescription(contentDescriptor: String?) {
        mediaDescriptionExternallySet = contentDescriptor != null
        contentDescriptor?.let {
            titleTwoTextView.setTextElseGone(it)
        }
    }

    /**
     * Replaces any earlier listener.
     */
    internal fun setOnActionListener(listener: OnExpandedActionListener) {
        actionListener = listener
    }

    /**
     * An equal appearance is skipped; a new one is stored before the restyle, so later binds use
     * its enable and disable colors.
     */
    @Synchronized
    internal fun setStyle(expandedAppearance: ExpandedAppearanceDto) {
        if (this.expandedAppearance == expandedAppearance) return
        this.expandedAppearance = expandedAppearance
        bindStyle(expandedAppearance)
    }

    /**
     * Shows the overflow popup built by bindMenu, and does nothing when the right custom button is
     * absent.
     */
    internal fun showMoreActionMenu() {
        moreActionPopMenu?.show()
    }

    /**
     * Holds the image view through a weak reference so that a pending Glide load does not keep the
     * view alive; results arriving after the view is collected are dropped.
     */
    private class MainImageTarget(artImageView: ImageView) : CustomTarget<Bitmap>() {
        private val artImageViewRef: WeakReference<ImageView> = WeakReference(artImageView)

        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            artImageViewRef.get()?.setImageBitmap(resource)
        }

        /**
         * Removes the bitmap when the load is cleared, because Glide may reuse the resource after
         * that point.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            artImageViewRef.get()?.setImageDrawable(null)
        }

        /**
         * Shows the error drawable, which is null when no error resource was given.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            artImageViewRef.get()?.setImageDrawable(errorDrawable)
        }
    }

    /**
     * The seek deltas are signed values in seconds, and CUSTOM_ACTION_MORE is the action name the
     * listener receives when the overflow "more" button is tapped.
     */
    companion object {
        private val LOG_TAG: String = ExpandedPlayerView::class.java.simpleName
        private const val BACKWARD_DELTA_TIME_IN_SEC = -15L
        private const val FORWARD_DELTA_TIME_IN_SEC = 30L
        const val CUSTOM_ACTION_MORE = "com.talviren.player.action.expanded.CUSTOM_ACTION_MORE"
    }
}
