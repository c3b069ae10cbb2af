/*
 * A compact, swipeable player bar that inflates its own layout and paints it from a
 * collapsed-appearance style parsed from the context at construction. Callers then push state
 * through three separate bind calls: controls set the main button icon and loading state, the
 * custom action button and swipe permission; data sets the titles and art; progress sets the bar.
 * setOnActionListener sends taps, swipe events and main-button clicks to one listener, and the
 * main button reads back the extras that bindControls stored on it. The bind and style methods are
 * synchronized on the view instance.
 */
package com.talviren.player.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talviren.player.view.binder.model.CollapsedAppearanceDto
import com.talviren.player.view.binder.model.ControlsDto
import com.talviren.player.view.binder.model.DataDto
import com.talviren.player.view.binder.model.OptionalAction
import com.talviren.player.view.binder.model.ProgressDto
import com.talviren.player.view.components.ProgressBar
import com.talviren.player.view.components.SwipableConstraintLayout
import com.talviren.player.view.extension.bind
import com.talviren.player.view.extension.bindWithCustomAction
import com.talviren.player.view.extension.getActionExtrasTag
import com.talviren.player.view.extension.isContextAlive
import com.talviren.player.view.extension.isShowOnPlayerCollapsed
import com.talviren.player.view.extension.join
import com.talviren.player.view.extension.makeOptionGone
import com.talviren.player.view.extension.parseStyleDto
import com.talviren.player.view.extension.setActionExtrasTag
import com.talviren.player.view.extension.setAppearance
import com.talviren.player.view.extension.updateTintAction
import com.talviren.player.view.listener.OnCollapsedActionListener
import com.talviren.progresscirclebutton.ProgressButton
import com.talviren.progresscirclebutton.ProgressCircleButton

class CollapsedPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SwipableConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Used as both width and height in the Glide override, so the art is requested at this square
     * size.
     */
    private val artSize = context.resources.getDimensionPixelSize(R.dimen.view_player_collapsed_art_size)
    private val titleOneTextView: TextView by bind(R.id.view_collapsed_player_title_one_textview)
    private val titleTwoTextView: TextView by bind(R.id.view_collapsed_player_title_two_textview)
    private val artImageView: ImageView by bind(R.id.view_collapsed_player_art_imageview)
    private val mainActionButton: ProgressCircleButton by bind(R.id.view_collapsed_player_main_action_button)
    private val customActionButton: ImageView by bind(R.id.view_collapsed_player_custom_action_button)
    private val progressProgressBar: ProgressBar by bind(R.id.view_collapsed_player_progress_progressbar)
    private val bottomLineView: View by bind(R.id.view_collapsed_player_bottom_line_view)
    private val contentDescriptionPlayAction by lazy { context.getString(R.string.pv_accessibility_player_play_action) }
    private val contentDescriptionPauseAction by lazy { context.getString(R.string.pv_accessibility_player_pause_action) }
    private val contentDescriptionStopAction by lazy { context.getString(R.string.pv_accessibility_player_stop_action) }

    private var actionListener: OnCollapsedActionListener? = null

    /**
     * Declared above init, so it is already set when init calls bindStyle; setStyle replaces it
     * later, and bindControls reads its tint colors for the custom action.
     */
    private var collapsedAppearance = context.parseStyleDto().collapsedAppearance

    /**
     * inflate must come first, because bindStyle touches child views that exist only once the
     * layout has been added to this view.
     */
    init {
        inflate(context, R.layout.view_player_collapsed, this)
        bindStyle(collapsedAppearance)
    }

    private fun bindStyle(dto: CollapsedAppearanceDto) {
        setBackgroundColor(dto.backgroundColor)
        titleOneTextView.setAppearance(dto.titleOneTextAppearanceRes)
        titleTwoTextView.setAppearance(dto.titleTwoTextAppearanceRes)
        mainActionButton.setImageTintColorWithoutProgress(dto.mainActionButtonIconColor)
        mainActionButton.setBackgroundColorWithoutProgress(dto.mainActionButtonBgColor)
        mainActionButton.setLoadingColor(dto.mainActionButtonLoadingColor)
        mainActionButton.setBackgroundColorDuringLoading(dto.mainActionButtonBgLoadingColor)
        progressProgressBar.setProgressColor(dto.progressColor)
        progressProgressBar.setSecondaryProgressColor(dto.progressSecondaryColor)
        progressProgressBar.setBackgroundColor(dto.progressBgColor)
        bottomLineView.setBackgroundColor(dto.bottomLineColor)
        customActionButton.updateTintAction(
            clickColor = dto.actionEnableColor,
            disableColor = dto.actionDisableColor
        )
    }

    /**
     * Each loading and non-loading pair maps to the same icon and description; only startLoading
     * or stopLoading tells them apart. For example, PauseLoading gives TYPE_PAUSE, the pause
     * description and startLoading().
     */
    @Synchronized
    internal fun bindControls(controlsDto: ControlsDto) {
        mainActionButton.apply {
            setImageType(
                when (controlsDto.mainActionButton) {
                    ControlsDto.MainActionButton.Play, ControlsDto.MainActionButton.PlayLoading -> ProgressButton.TYPE_PLAY
                    ControlsDto.MainActionButton.Pause, ControlsDto.MainActionButton.PauseLoading -> ProgressButton.TYPE_PAUSE
                    ControlsDto.MainActionButton.Stop, ControlsDto.MainActionButton.StopLoading -> ProgressButton.TYPE_STOP
                }
            )
            contentDescription = when (controlsDto.mainActionButton) {
                ControlsDto.MainActionButton.Play, ControlsDto.MainActionButton.PlayLoading -> contentDescriptionPlayAction
                ControlsDto.MainActionButton.Pause, ControlsDto.MainActionButton.PauseLoading -> contentDescriptionPauseAction
                ControlsDto.MainActionButton.Stop, ControlsDto.MainActionButton.StopLoading -> contentDescriptionStopAction
            }
            if (controlsDto.mainActionButton.isLoading) startLoading() else stopLoading()
            // Stores the extras on the button so that the click handler in setOnActionListener can
            // pass them back to the listener.
            setActionExtrasTag(controlsDto.extras)
        }
        // Only the first Custom action flagged for the collapsed player is shown; other action
        // types are dropped. If none qualify, including an empty list, the button is made gone. A
        // click sends the action with its own extras joined to the controls extras.
        controlsDto.optionalActions
            .filterIsInstance<OptionalAction.Custom>()
            .firstOrNull(OptionalAction.Custom::isShowOnPlayerCollapsed)
            ?.let { customAction ->
                customActionButton.bindWithCustomAction(
                    customAction = customAction,
                    actionTintSecondaryColor = collapsedAppearance.actionTintSecondaryColor,
                    actionEnableColor = collapsedAppearance.actionEnableColor,
                ) { action ->
                    actionListener?.onCustomActionClick(action.action, join(customAction.extras, controlsDto.extras))
                }
            } ?: customActionButton.makeOptionGone()
        setSwipeEnable(controlsDto.swipeToDismissEnable)
    }

    @Synchronized
    internal fun bindData(dataDto: DataDto) {
        // A null result from isContextAlive passes this check too; only an explicit false, or a
        // view not attached to a window, skips the update. A skipped update is dropped, not kept
        // for later.
        if (isAttachedToWindow && context?.isContextAlive() != false) {
            titleOneTextView.text = dataDto.title
            titleTwoTextView.text = dataDto.subtitle
            val requestBuilder = Glide.with(context).load(dataDto.artUri)
                .apply(RequestOptions().override(artSize, artSize))
            // The placeholder and error images are set only when their resource ids are non-null;
            // otherwise Glide shows nothing extra for those states.
            dataDto.artPlaceHolderResId?.let(requestBuilder::placeholder)
            dataDto.artErrorResId?.let(requestBuilder::error)
            requestBuilder.into(artImageView)
        }
    }

    @Synchronized
    internal fun bindProgress(progressDto: ProgressDto) {
        // The bottom line and the progress bar swap places, so one of them is always visible;
        // isInvisible keeps the hidden one's layout space.
        bottomLineView.isInvisible = progressDto.isVisible
        progressProgressBar.isInvisible = !progressDto.isVisible
        progressProgressBar.setProgress(
            progress = progressDto.progress,
            secondaryProgress = progressDto.secondaryProgress,
            max = progressDto.max
        )
        // The enabled state comes from progress updates, while bindControls decides whether the
        // button is shown at all.
        customActionButton?.isEnabled = progressDto.isCustomActionEnable
    }

    /**
     * Each call replaces the earlier listener on every route: view click, the three swipe events
     * and main-button clicks.
     */
    internal fun setOnActionListener(listener: OnCollapsedActionListener) {
        actionListener = listener
        setOnClickListener { listener.onClick() }
        setOnSwipeDismissListener { listener.onSwipeDismiss() }
        setOnSwipeStartedListener { listener.onSwipeStarted() }
        setOnSwipeCancelledListener { listener.onSwipeCancelled() }
        // The type comes from the button's own current icon type, so a click always matches the
        // icon set by the latest bindControls; other types are ignored.
        mainActionButton.setOnClickListener { button, type ->
            when (type) {
                ProgressButton.TYPE_PLAY -> listener.onPlayClick(button.getActionExtrasTag())
                ProgressButton.TYPE_PAUSE -> listener.onPauseClick(button.getActionExtrasTag())
                ProgressButton.TYPE_STOP -> listener.onStopClick(button.getActionExtrasTag())
            }
        }
    }

    /**
     * An equal style is a no-op. A new style repaints at once, but custom action colors change
     * only at the next bindControls call.
     */
    @Synchronized
    internal fun setStyle(collapsedAppearance: CollapsedAppearanceDto) {
        if (this.collapsedAppearance == collapsedAppearance) return
        this.collapsedAppearance = collapsedAppearance
        bindStyle(collapsedAppearance)
    }
}
