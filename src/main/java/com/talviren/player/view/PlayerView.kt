/*
 * Hosts a media player as a bottom sheet inside a CoordinatorLayout: a collapsed bar, an expanded
 * player and a queue list share one sheet driven by a LockableBottomSheetBehavior. The binder
 * pushes data, progress, controls, style, messages and view-change requests into the child views
 * through listeners registered during construction, and the child views' action listeners send
 * user input back to the binder. A nested callback forwards sheet slides and state changes to
 * onSlide and onStateChanged, which set child visibility, navigation bar translation, padding,
 * status bar color and margins, and notify the binder and an optional external listener. Queue
 * visibility is a separate IDLE/HIDDEN/SHOWN state changed by compare-and-set, so each show or
 * hide acts once. The behavior is installed on attach and removed on detach, and both states
 * survive recreation through SavedState.
 */
package com.talviren.player.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.customview.view.AbsSavedState
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.talviren.player.view.binder.Binder
import com.talviren.player.view.binder.DefaultBinder
import com.talviren.player.view.binder.model.StyleDto
import com.talviren.player.view.binder.model.ViewChangeDto
import com.talviren.player.view.binder.model.style
import com.talviren.player.view.components.behavior.LockableBottomSheetBehavior
import com.talviren.player.view.extension.addCollapsedViewBottomPadding
import com.talviren.player.view.extension.animFadeToInvisible
import com.talviren.player.view.extension.animFadeToVisible
import com.talviren.player.view.extension.bind
import com.talviren.player.view.extension.changeStatusBarColor
import com.talviren.player.view.extension.fadeIn
import com.talviren.player.view.extension.fadeOut
import com.talviren.player.view.extension.findViewInRootViewById
import com.talviren.player.view.extension.getStatusBarHeight
import com.talviren.player.view.extension.parseStyleDto
import com.talviren.player.view.extension.removeCollapsedViewBottomPadding
import com.talviren.player.view.extension.restoreStatusBarColorIfNeeded
import com.talviren.player.view.extension.getActionExtrasTag
import com.talviren.player.view.extension.setActionExtrasTag
import com.talviren.player.view.listener.OnCollapsedActionListener
import com.talviren.player.view.listener.OnExpandedActionListener
import com.talviren.player.view.listener.OnQueueActionListener
import com.talviren.player.view.style.StyleColorOverride
import com.talviren.player.view.utils.BinderParser
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.max
import kotlin.math.min

/**
 * Single view player that bind a [Binder].
 */
class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Bottom sheet state listener.
     */
    private var bottomSheetStateListener: ((Int, Bundle?) -> Unit)? = null

    /**
     * [BottomSheetBehavior] callback.
     */
    private var bottomSheetCallback: BottomSheetCallback? = null

    /**
     * The [LockableBottomSheetBehavior] associated within this view.
     */
    private val bottomSheetBehavior: LockableBottomSheetBehavior<View> =
        LockableBottomSheetBehavior<View>()

    /**
     * Boolean that indicates the [Binder] is defined in XML or is the [DefaultBinder].
     */
    private var binderResolved: Boolean = false

    /**
     * The [Binder] associated to this view, defined with the XML binder attribute,
     * or a [DefaultBinder] otherwise.
     */
    lateinit var binder: Binder
        /**
         * Assigned once in init, before any listener is wired, because every wiring call that
         * follows goes through it.
         */
        private set

    /**
     * Cache the top color for status bar (transition pattern).
     */
    @ColorInt
    private var expandedStatusBarColor: Int = -1

    /**
     * When true, the status bar height is applied as a top margin to the expanded and queue
     * views, even if the parent [CoordinatorLayout] doesn't fit system windows.
     */
    private var forceStatusMarginInExpanded: Boolean = false

    /**
     * Id of the bottom bar navigation view that will be automatically searched everywhere
     * in the Activity (root view).
     */
    private var bottomNavigationViewId: Int = -1

    /**
     * Id of the view for which we should add additional padding when the [bottomSheetBehavior]
     * is collapsed.
     */
    private var paddingAdaptedViewId: Int = -1

    /**
     * Pending action from collapseThenExecute; the STATE_COLLAPSED branch of onStateChanged runs
     * it and then clears it, so it fires at most once, and a second collapseThenExecute before
     * that collapse replaces the first action.
     */
    private var actionOnFirstCollapsed: Runnable? = null

    /**
     * Shortcut for [R.id.view_player_full_background_view].
     */
    private val fullBackgroundView: View by bind(R.id.view_player_full_background_view)

    /**
     * Shortcut for [R.id.view_player_collapsed].
     */
    private val collapsedPlayerView: CollapsedPlayerView by bind(R.id.view_player_collapsed)

    /**
     * Shortcut for [R.id.view_player_expanded].
     */
    private val expandedPlayerView: ExpandedPlayerView by bind(R.id.view_player_expanded)

    /**
     * Shortcut for [R.id.view_player_queue].
     */
    private val queuePlayerView: QueuePlayerView by bind(R.id.view_player_queue)

    /**
     * Bottom navigation view.
     */
    private val bottomNavigationView: BottomNavigationView? by lazy {
        // Looked up lazily on first access, so the root view must already hold the navigation view
        // by then; the result is cached even when null. A view of another type at that id makes
        // the cast throw ClassCastException.
        findViewInRootViewById(bottomNavigationViewId) as BottomNavigationView?
    }

    /**
     * View that require additional padding when [bottomSheetBehavior] is collapsed.
     */
    private val paddingAdaptedView: View? by lazy {
        // Lazy like the navigation view, so a null result from the first lookup is kept and the
        // view is never searched again.
        findViewInRootViewById(paddingAdaptedViewId)
    }

    /**
     * Returns true if [PlayerView] parent is a [CoordinatorLayout] and
     * fitsSystemWindows property is set to true.
     */
    private val parentFitsSystemWindows: Boolean by lazy {
        (parent as? CoordinatorLayout)?.fitsSystemWindows ?: false
    }

    /**
     * Layout params for [CoordinatorLayout] based views.
     */
    private val coordinatorLayoutParams: CoordinatorLayout.LayoutParams by lazy {
        // First read in onAttachedToWindow, once the parent has assigned layout params; any other
        // parent type fails here with IllegalStateException.
        layoutParams as? CoordinatorLayout.LayoutParams
            ?: throw IllegalStateException("PlayerView should be added in a CoordinatorLayout.")
    }

    /**
     * Height for [CollapsedPlayerView] element.
     */
    val collapsedViewHeight: Int

    /**
     * Status of [PlayerView].
     */
    val state: Int
        get() = bottomSheetBehavior.state

    /**
     * Current Snackbar instance displayed by [PlayerView].
     */
    private var currentSnackbar: Snackbar? = null

    /**
     * Adapt the snackbar to the bottom sheet state:
     * - If the PlayerView is expanded, the snackbar is raised above it.
     * - If the PlayerView is collapsed, the snackbar is anchored to the collapsed player.
     */
    private fun adaptToBottomSheetState(snackbar: Snackbar, state: Int) {
        // Only the expanded and collapsed states change the snackbar; in the hidden, dragging or
        // settling states it is left as Snackbar.make built it.
        val snackbarView = snackbar.view

        when (state) {
            // Elevation is in pixels, so the snackbar sits one pixel above the sheet and draws
            // over the expanded player.
            BottomSheetBehavior.STATE_EXPANDED -> snackbarView.elevation = elevation + 1
            // Anchoring places the snackbar above the collapsed bar instead of covering it.
            BottomSheetBehavior.STATE_COLLAPSED -> snackbar.anchorView = collapsedPlayerView
        }
    }

    /** Init method. */
    init {
        // Set before init(...) because onAttachedToWindow uses it for peekHeight and
        // onStateChanged uses it for the adapted view's padding.
        collapsedViewHeight = context.resources
            .getDimensionPixelSize(R.dimen.view_player_collapsed_height_size)
        init(attrs, defStyleAttr)
    }

    /**
     * Swaps the queue back for the expanded view, unlocks the sheet dragging that showQueueView
     * locked, and reports the change to the binder with the stored control extras. Every caller
     * has set queueViewState to HIDDEN first.
     */
    private fun hideQueueView() {
        queuePlayerView.fadeOut()
        expandedPlayerView.fadeIn()
        bottomSheetBehavior.unlock()
        binder.onQueueViewVisibilityChanged(false, getActionExtrasTag())
    }

    /**
     * Internal [init] method.
     */
    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        // Must run first: the bind delegates and the setStyle call below reach child views that
        // only exist after this inflation.
        inflate(context, R.layout.view_player, this)

        // A clickable view consumes touches, so taps on empty areas of the sheet don't reach views
        // behind it.
        isClickable = true
        // Bounds outline for the elevation shadow; it is set to null during a collapsed swipe and
        // to BACKGROUND while the sheet is dragged.
        outlineProvider = ViewOutlineProvider.BOUNDS
        // Created here but only registered in onAttachedToWindow; it is recreated there after
        // onDetachedFromWindow clears it.
        bottomSheetCallback = BottomSheetCallback(this)

        // R.style.PlayerStyle supplies the values that neither the XML attributes nor defStyleAttr
        // set.
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.PlayerView,
                defStyleAttr,
                R.style.PlayerStyle
            )
        try {
            // Records whether the XML named a binder; without pv_binder a DefaultBinder is created
            // on the next line.
            binderResolved = typedArray.hasValue(R.styleable.PlayerView_pv_binder)
            binder = if (binderResolved) BinderParser.parse(this, typedArray) else DefaultBinder(this)
            // The callback isn't registered yet, so this call changes only the behavior; the post
            // at the end of init syncs the child views with the resulting state.
            setState(typedArray.getInt(R.styleable.PlayerView_pv_defaultState, BottomSheetBehavior.STATE_HIDDEN))
            // -1 means no bottom navigation view; the lazy lookup uses this id.
            bottomNavigationViewId = typedArray.getResourceId(R.styleable.PlayerView_pv_bottomNavigationViewId, -1)
            paddingAdaptedViewId = typedArray.getResourceId(R.styleable.PlayerView_pv_paddingAdaptedViewId, -1)
            forceStatusMarginInExpanded = typedArray.getBoolean(R.styleable.PlayerView_pv_forceStatusMarginInExpanded, false)

            // The 16dp default is converted to pixels for the current density; for example, a
            // density of 2.0 gives 32px.
            elevation = typedArray.getDimension(
                R.styleable.PlayerView_pv_elevation,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    DEFAULT_ELEVATION_DP,
                    resources.displayMetrics
                )
            )
            // Applies the parsed style, which also caches the expanded status bar color that the
            // STATE_EXPANDED branch later uses.
            setStyle(context.parseStyleDto(typedArray))
        } finally {
            // In finally, so the typed array is recycled even when binder parsing or state setup
            // throws.
            typedArray.recycle()
        }

        // Data and progress go to both the collapsed and the expanded view, so whichever one
        // becomes visible during a slide already shows current values.
        binder.setOnDataChangedListener {
            collapsedPlayerView.bindData(it)
            expandedPlayerView.bindData(it)
        }
        binder.setOnQueueTitleChangedListener {
            queuePlayerView.bindQueueTitle(it)
        }
        binder.setOnQueueChangedListener {
            queuePlayerView.bindQueue(it)
        }
        binder.setOnProgressChangedListener {
            collapsedPlayerView.bindProgress(it)
            expandedPlayerView.bindProgress(it)
        }
        binder.setOnControlsChangedListener {
            collapsedPlayerView.bindControls(it)
            expandedPlayerView.bindControls(it)
            // Stores the control extras as a tag on this view; getActionExtrasTag reads them back
            // for state-change and queue-visibility callbacks.
            setActionExtrasTag(it.extras)
        }
        binder.setOnStyleChangedListener {
            setStyle(it)
        }

        // The payload is destructured into message and duration; empty messages are dropped later
        // in showSnackMessage.
        binder.setOnSnackMessageFiredListener { (message, duration) ->
            showSnackMessage(message, duration)
        }

        binder.setOnViewChangeFiredListener {
            // Maps each binder view-change request onto the public sheet methods, so binder-driven
            // changes follow the same early-return and delayed-state rules as direct calls.
            when (it) {
                is ViewChangeDto.Show -> show()
                is ViewChangeDto.Hide -> hide()
                is ViewChangeDto.Expand -> expand()
                is ViewChangeDto.Collapse -> collapse()
                is ViewChangeDto.CollapseThenExecute -> collapseThenExecute(it.action)
            }
        }

        collapsedPlayerView.setOnActionListener(object : OnCollapsedActionListener {

            override fun onClick() {
                // Tapping the collapsed bar expands the sheet; the binder isn't told about the tap
                // itself.
                expand()
            }

            override fun onCustomActionClick(action: String, extras: Bundle?) {
                binder.onCustomActionClick(action, extras)
            }

            override fun onPauseClick(extras: Bundle?) {
                binder.onPauseClick(extras)
            }

            override fun onPlayClick(extras: Bundle?) {
                binder.onPlayClick(extras)
            }

            override fun onStopClick(extras: Bundle?) {
                binder.onStopClick(extras)
            }

            override fun onSwipeCancelled() {
                // Restores the outline removed in onSwipeStarted and releases the drag lock,
                // leaving the sheet as it was before the swipe.
                outlineProvider = ViewOutlineProvider.BOUNDS
                bottomSheetBehavior.unlock()
            }

            override fun onSwipeDismiss() {
                // The binder gets null extras here rather than the stored control extras; then the
                // sheet hides and the lock from onSwipeStarted is released.
                binder.onSwipeToDismiss(null)
                hide()
                bottomSheetBehavior.unlock()
            }

            override fun onSwipeStarted() {
                // Removing the outline and locking the sheet keeps the sheet from dragging while
                // the bar is swiped; the expanded view is made transparent so it can't show
                // through, and STATE_HIDDEN restores it only when nothing is playing.
                outlineProvider = null
                bottomSheetBehavior.lock()
                expandedPlayerView.alpha = 0f
            }
        })

        expandedPlayerView.setOnActionListener(object : OnExpandedActionListener {

            override fun onArtClick(extras: Bundle?) {
                // The extras are ignored; the binder's art callback takes no arguments.
                binder.onExpandedArtClick()
            }

            override fun onBackwardClick(position: Long, extras: Bundle?) {
                binder.onBackwardClick(position, extras)
            }

            override fun onCloseClick(extras: Bundle?) {
                // Close only collapses the sheet; the binder hears about it through
                // onBottomSheetStateChanged.
                collapse()
            }

            override fun onContentFirstLineClick(value: Any) {
                binder.onExpandedContentFirstLineClick(value)
            }

            override fun onContentSecondLineClick(value: Any) {
                binder.onExpandedContentSecondLineClick(value)
            }

            override fun onCustomActionClick(action: String, extras: Bundle?) {
                binder.onCustomActionClick(action, extras)
            }

            override fun onForwardClick(position: Long, extras: Bundle?) {
                binder.onForwardClick(position, extras)
            }

            override fun onNextClick(extras: Bundle?) {
                binder.onNextClick(extras)
            }

            override fun onPauseClick(extras: Bundle?) {
                binder.onPauseClick(extras)
            }

            override fun onPlayClick(extras: Bundle?) {
                binder.onPlayClick(extras)
            }

            override fun onPreviousClick(extras: Bundle?) {
                binder.onPreviousClick(extras)
            }

            override fun onReplayClicked(extras: Bundle?) {
                binder.onReplayClicked(extras)
            }

            override fun onReturnToLiveClicked(extras: Bundle?) {
                binder.onReturnToLiveClick(extras)
            }

            override fun onSeekTo(position: Long, duration: Long, extras: Bundle?) {
                binder.onSeekTo(position, duration, extras)
            }

            override fun onShowQueueClick() {
                // Only a HIDDEN to SHOWN move proceeds, so a repeated tap or a tap before the
                // first attach (state still IDLE) does nothing.
                if (!queueViewState.compareAndSet(QueueViewState.HIDDEN, QueueViewState.SHOWN)) return
                showQueueView(true)
            }

            override fun onSkipAdClicked(extras: Bundle?) {
                binder.onSkipAdClicked(extras)
            }

            override fun onStopClick(extras: Bundle?) {
                binder.onStopClick(extras)
            }

            override fun onThumbCancelled() {
                binder.onThumbCancelled()
            }

            override fun onThumbDragging(position: Long) {
                binder.onThumbDragging(position)
            }

            override fun onThumbDropped(position: Long) {
                binder.onThumbDropped(position)
            }
        })

        queuePlayerView.setOnActionListener(object : OnQueueActionListener {
            override fun onHideQueueClick() {
                // With nothing playing, the back-press path is used instead: if the sheet is
                // expanded or settling, it hides the queue and the whole player rather than
                // returning to the expanded view.
                if (binder.isNotPlaying()) {
                    onBackPressed()
                    return
                }
                // Only a SHOWN to HIDDEN move proceeds, so a second tap can't fade the views
                // twice.
                if (!queueViewState.compareAndSet(QueueViewState.SHOWN, QueueViewState.HIDDEN)) return
                hideQueueView()
            }

            override fun onQueueItemClick(mediaBrowserId: String) {
                binder.onQueueItemClick(mediaBrowserId)
                // After the binder handles the item, the list is scrolled back to its start
                // position.
                queuePlayerView.resetListPosition()
            }

            override fun onQueueItemDelete(mediaBrowserId: String) {
                binder.onQueueItemDelete(mediaBrowserId)
            }

            override fun onQueueItemMove(mediaBrowserId: String, fromPosition: Int, toPosition: Int) {
                binder.onQueueItemMove(mediaBrowserId, fromPosition, toPosition)
            }
        })

        binder.setOnMediaDescriptionLabelChange { label ->
            expandedPlayerView.setMediaDescription(label)
        }

        // Posted so it runs after construction and attach; the callback wasn't registered when the
        // initial state was set, so this makes the child views, padding and listeners match it.
        post {
            onStateChanged(bottomSheetBehavior.state)
        }
    }

    /**
     * Called when the [BottomSheetBehavior] sheet is slide.
     */
    private fun onSlide(slideOffset: Float) {
        // The cross-fade finishes within the first 20% of the slide: threshold is 0.2·height, so
        // the ratio reduces to min(1, slideOffset·5). For example, an offset of 0.1 gives 0.5
        // (both views half transparent), and any offset of 0.2 or more gives 1.
        val threshold = measuredHeight * DEFAULT_TRANSITION_THRESHOLD
        val slideOffsetTranslated = min(1f, (measuredHeight * slideOffset / threshold))
        collapsedPlayerView.alpha = 1f - slideOffsetTranslated
        collapsedPlayerView.visibility = View.VISIBLE
        expandedPlayerView.alpha = slideOffsetTranslated
        // Pushes the navigation bar down in proportion to the fade, for example 28px for a 56px
        // bar at 0.5. Between the collapsed and hidden states the library reports negative
        // offsets, and max(0f, …) keeps the bar from moving up.
        bottomNavigationView?.translationY = max(0f, (bottomNavigationView?.measuredHeight ?: 0) * slideOffsetTranslated)

        // Runs on every slide callback, so the full background fades out as soon as the sheet
        // moves and only returns in STATE_EXPANDED.
        fullBackgroundView.animFadeToInvisible(100)

        // Posted so the status bar color is restored after the current slide frame.
        post {
            restoreStatusBarColorIfNeeded()
        }
    }

    /**
     * Called when the [BottomSheetBehavior] sheet changed of state.
     */
    private fun onStateChanged(state: Int) {
        when (state) {
            // Final expanded layout: the collapsed bar is removed from layout, the navigation bar
            // is moved fully off by its own height, and the sheet becomes non-hideable so a
            // downward drag stops at collapsed.
            BottomSheetBehavior.STATE_EXPANDED -> {
                collapsedPlayerView.alpha = 0f
                collapsedPlayerView.visibility = View.GONE
                expandedPlayerView.alpha = 1f
                bottomNavigationView?.translationY = bottomNavigationView?.measuredHeight?.toFloat() ?: 0f
                bottomSheetBehavior.setHideable(false)
                fullBackgroundView.animFadeToVisible()
                // Posted so the expanded status bar color from setStyle is applied after the sheet
                // settles.
                post {
                    changeStatusBarColor(expandedStatusBarColor)
                }
            }
            BottomSheetBehavior.STATE_HIDDEN -> {
                // The behavior must stay hideable to remain in STATE_HIDDEN; the collapsed bar's
                // swipe offset is reset so it reappears in place on the next show.
                bottomSheetBehavior.isHideable = true
                collapsedPlayerView.resetSwipe()
                // Undoes the zero alpha that onSwipeStarted gave the expanded view, but only while
                // nothing is playing.
                if (binder.isNotPlaying()) {
                    expandedPlayerView.alpha = 1f
                    expandedPlayerView.visibility = View.VISIBLE
                }
            }
            // Final collapsed layout: the navigation bar returns to 0, and hiding is disabled so
            // only hide() or a swipe dismissal can hide the sheet from here.
            BottomSheetBehavior.STATE_COLLAPSED -> {
                collapsedPlayerView.alpha = 1f
                collapsedPlayerView.visibility = View.VISIBLE
                expandedPlayerView.alpha = 0f
                outlineProvider = ViewOutlineProvider.BOUNDS
                bottomNavigationView?.translationY = 0f
                bottomSheetBehavior.isHideable = false
                background = null
                // Runs the collapseThenExecute action and clears it, so a later collapse doesn't
                // repeat it.
                actionOnFirstCollapsed?.run()
                actionOnFirstCollapsed = null
            }
            BottomSheetBehavior.STATE_DRAGGING -> {
                // The comparison avoids reassigning the same provider on each drag update.
                if (outlineProvider != ViewOutlineProvider.BACKGROUND) outlineProvider = ViewOutlineProvider.BACKGROUND
                // Any snackbar is dismissed because its anchor or elevation was chosen for the
                // state it was built in.
                currentSnackbar?.dismiss()
            }
        }
        // These notifications run for every state, including dragging and settling; the binder is
        // told before the external listener, and both get the same stored extras.
        val extras = getActionExtrasTag()
        binder.onBottomSheetStateChanged(state, extras)
        bottomSheetStateListener?.invoke(state, extras)
        // Bottom padding the size of the collapsed bar keeps the adapted view's content clear of
        // the sheet in every state except hidden.
        paddingAdaptedView?.let {
            if (state == BottomSheetBehavior.STATE_HIDDEN) {
                it.removeCollapsedViewBottomPadding()
            } else {
                it.addCollapsedViewBottomPadding(collapsedViewHeight)
            }
        }
        // The status bar height becomes the top margin of the expanded and queue content, so it
        // isn't drawn under the status bar; this is set again on each state change.
        if (forceStatusMarginInExpanded || parentFitsSystemWindows) {
            val statusBarHeight = getStatusBarHeight()
            expandedPlayerView.setContentLayoutTopMargin(statusBarHeight)
            queuePlayerView.setContentLayoutTopMargin(statusBarHeight)
        }
    }

    /**
     * [setState] method but safe. Must be used when the layout of the parent is in process,
     * else the state change is triggered before completing its layout and can trigger
     * the call of [onStateChanged] before the end of the UI creation.
     */
    private fun setSafeState(state: Int) {
        // A null parent counts as no pending layout, so the state is set at once.
        val parentLayoutRequestedOverride = parent?.isLayoutRequested == true
        if (parentLayoutRequestedOverride) {
            // A Handler() with no arguments uses the calling thread's Looper; after
            // PLAYER_SET_STATE_DELAY the change is posted again to this view's queue so it runs
            // after the pending layout.
            Handler().postDelayed({
                post {
                    setState(state)
                }
            }, PLAYER_SET_STATE_DELAY)
        } else {
            setState(state)
        }
    }

    /**
     * Set internally the state.
     */
    private fun setState(state: Int) {
        // Same-state requests are ignored, so requesting the current state neither changes the
        // behavior nor makes it hideable.
        if (state == bottomSheetBehavior.state) return
        when (state) {
            // Collapsed and expanded both turn hiding off after the move; the dragging, settling
            // and half-expanded states fall through with no effect.
            BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED -> {
                bottomSheetBehavior.state = if (state == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
                bottomSheetBehavior.isHideable = false
            }
            BottomSheetBehavior.STATE_HIDDEN -> {
                // Hideable is set before the move because the behavior only accepts STATE_HIDDEN
                // while hideable.
                bottomSheetBehavior.isHideable = true
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    /**
     * Internal configure [StyleDto].
     */
    private fun setStyle(dto: StyleDto) {
        // The expanded status color is both cached for STATE_EXPANDED and used as the full
        // background color.
        expandedStatusBarColor = dto.expandedAppearance.statusColor
        fullBackgroundView.setBackgroundColor(expandedStatusBarColor)

        collapsedPlayerView.setStyle(dto.collapsedAppearance)
        expandedPlayerView.setStyle(dto.expandedAppearance)
        // The expanded view also gets the style for its custom-action bottom sheet dialog.
        expandedPlayerView.setBottomSheetDialogStyle(dto.customActionBottomSheetAppearance)
        queuePlayerView.setStyle(dto.queueAppearance)
    }

    /**
     * Locks sheet dragging while the queue is visible, so a gesture in the list can't move the
     * sheet; hideQueueView releases the lock. Restoring state calls this without resetting the
     * list position.
     */
    private fun showQueueView(shouldResetPosition: Boolean = false) {
        if (shouldResetPosition) queuePlayerView.resetListPosition()
        expandedPlayerView.fadeOut()
        queuePlayerView.fadeIn()
        bottomSheetBehavior.lock()
        binder.onQueueViewVisibilityChanged(true, getActionExtrasTag())
    }

    /**
     * This method, similar with the SnackBar.make() method, creates a Snackbar
     * adapted to the current state of the [PlayerView].
     */
    fun buildSnackbar(message: String, duration: Int = Snackbar.LENGTH_LONG): Snackbar {
        // The snackbar is adapted to the sheet state once, when it is built; later state changes
        // only dismiss it when a drag starts.
        val snackbar = Snackbar.make(this, message, duration).apply {
            adaptToBottomSheetState(this, state)
        }
        return snackbar
    }

    /**
     * Allow to set collapsed state.
     */
    fun collapse() {
        // Already collapsed returns at once; otherwise the change may be delayed by setSafeState
        // while the parent is laying out.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) return
        setSafeState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    /**
     * Allow to collapse and run the [action] once the collapsed state is reached.
     */
    fun collapseThenExecute(action: Runnable) {
        // If the sheet is already collapsed, the action runs right away; otherwise it waits for
        // the STATE_COLLAPSED branch of onStateChanged.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            action.run()
            return
        }
        actionOnFirstCollapsed = action
        collapse()
    }

    /**
     * Allow to set expand state.
     */
    fun expand() {
        // Returns early when already expanded; otherwise it follows the same delayed path as
        // collapse.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) return
        setSafeState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Allow to hide the [PlayerView].
     */
    fun hide() {
        // Returns early when already hidden; otherwise setSafeState makes the behavior hideable
        // before hiding.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) return
        setSafeState(BottomSheetBehavior.STATE_HIDDEN)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reuses the callback built in init on the first attach, and builds a new one after a
        // detach has cleared it.
        val callback = bottomSheetCallback ?: BottomSheetCallback(this).also { bottomSheetCallback = it }
        bottomSheetBehavior.addBottomSheetCallback(callback)
        // Installing the behavior on the layout params is what lets the CoordinatorLayout drive
        // this view as a bottom sheet.
        coordinatorLayoutParams.behavior = bottomSheetBehavior
        bottomNavigationView?.let { bottomNav ->
            ViewCompat.setElevation(bottomNav, elevation)
            // Posted so the navigation bar has been measured; a height of 0 falls back to the
            // dimension resource. For example, a 64px bar and a 56px navigation bar give a 120px
            // peek height.
            bottomNav.post {
                val bottomNavigationHeight = bottomNav.measuredHeight.takeIf { it != 0 }
                    ?: resources.getDimensionPixelSize(R.dimen.bottom_navigation_view_height)
                bottomSheetBehavior.peekHeight = collapsedViewHeight + bottomNavigationHeight
            }
        } ?: run {
            // Without a navigation bar, the peek height is just the collapsed bar.
            bottomSheetBehavior.peekHeight = collapsedViewHeight
        }
        // Only the first attach moves IDLE to HIDDEN and sets up the hidden-queue views; later
        // attaches find HIDDEN or SHOWN and skip this.
        if (queueViewState.compareAndSet(QueueViewState.IDLE, QueueViewState.HIDDEN)) {
            hideQueueView()
        }
    }

    /**
     * The back button press event.
     * returns true if the event was handled by the player, otherwise false.
     */
    fun onBackPressed(): Boolean {
        // Settling counts as expanded, so a back press during the settle still closes the queue or
        // collapses.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED ||
            bottomSheetBehavior.state == BottomSheetBehavior.STATE_SETTLING
        ) {
            return if (queueViewState.compareAndSet(QueueViewState.SHOWN, QueueViewState.HIDDEN)) {
                // With nothing playing, the expanded view isn't faded back in; the lock is
                // released and the whole player is hidden.
                if (binder.isNotPlaying()) {
                    queuePlayerView.fadeOut()
                    bottomSheetBehavior.unlock()
                    hide()
                } else {
                    hideQueueView()
                }
                true
            } else {
                // With no queue showing, back collapses the expanded sheet, and the event is
                // consumed.
                collapse()
                true
            }
        }
        // A back press during a drag is consumed without action; in every other state it goes to
        // the caller.
        return bottomSheetBehavior.state == BottomSheetBehavior.STATE_DRAGGING
    }

    override fun onDetachedFromWindow() {
        bottomSheetCallback?.let { bottomSheetBehavior.removeBottomSheetCallback(it) }
        bottomSheetCallback = null
        // The binder is told before the behavior is cleared and before the superclass detach runs.
        binder.onViewDetachedFromWindow()
        // The behavior and callback are detached so the CoordinatorLayout stops driving this view.
        // The callback is recreated and registered again on the next attach.
        coordinatorLayoutParams.behavior = null
        super.onDetachedFromWindow()
    }

    // Restore the parcelable state (eg. After a device rotation)
    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // Any state that isn't this class's SavedState goes to the superclass unchanged.
        if (parcelable == null || parcelable !is SavedState) {
            super.onRestoreInstanceState(parcelable)
            return
        }
        super.onRestoreInstanceState(parcelable.superState)
        // The behavior state is set directly and onStateChanged is called at once, so the child
        // views, padding and listeners match the restored state without waiting for a callback.
        bottomSheetBehavior.state = parcelable.bottomSheetBehaviorState
        onStateChanged(parcelable.bottomSheetBehaviorState)
        val queueViewState = parcelable.queueViewState
        // The atomic state is set first so that later compare-and-set calls start from the
        // restored value; SHOWN re-shows the queue without resetting the list position, and IDLE
        // leaves the views untouched.
        this.queueViewState.set(queueViewState)
        when (queueViewState) {
            QueueViewState.SHOWN -> showQueueView()
            QueueViewState.HIDDEN -> hideQueueView()
            QueueViewState.IDLE -> Unit
        }
    }

    // Save the parcelable state (eg. Before an orientation change)
    override fun onSaveInstanceState(): Parcelable {
        // The superclass state is asserted non-null because SavedState wraps it.
        val superState = super.onSaveInstanceState()!!
        val savedState = SavedState(superState)
        // Dragging and settling are never saved; they are replaced by the last stable state the
        // callback saw, or by collapsed when no callback exists. For example, saving mid-drag from
        // expanded restores expanded.
        savedState.bottomSheetBehaviorState =
            when (bottomSheetBehavior.state) {
                BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_SETTLING ->
                    bottomSheetCallback?.lastStableState ?: BottomSheetBehavior.STATE_COLLAPSED
                else -> bottomSheetBehavior.state
            }
        savedState.queueViewState = queueViewState.get()
        return savedState
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        // The binder is told before the superclass handles the focus change.
        binder.onViewWindowFocusChanged(hasWindowFocus)
        super.onWindowFocusChanged(hasWindowFocus)
    }

    /**
     * Set the bottom sheet state listener.
     */
    fun setBottomSheetStateListener(bottomSheetStateListener: ((Int, Bundle?) -> Unit)?) {
        // Stored as-is; pass null to remove the listener. It is called after the binder on every
        // state change.
        this.bottomSheetStateListener = bottomSheetStateListener
    }

    /**
     * Change the style.
     */
    fun setStyle(@StyleRes styleRes: Int, colorOverride: StyleColorOverride? = null) {
        // Builds a style from the resource, with optional color overrides, and applies it through
        // the same path as XML and binder styles.
        val styleDto = style {
            context = this@PlayerView.context
            this.styleRes = styleRes
            this.colorOverride = colorOverride
        }
        setStyle(styleDto)
    }

    /**
     * Entry point to show the [PlayerView].
     */
    fun show() {
        // Only a hidden player is shown, and it always comes up collapsed; in any other state this
        // does nothing.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) return
        collapse()
    }

    fun showPlaylist() {
        // Only a HIDDEN to SHOWN move proceeds: the list is reset and the queue shown before the
        // sheet expands.
        if (queueViewState.compareAndSet(QueueViewState.HIDDEN, QueueViewState.SHOWN)) {
            showQueueView(true)
            expand()
        }
    }

    fun showSnackMessage(@StringRes messageResId: Int, duration: Int = Snackbar.LENGTH_LONG) {
        showSnackMessage(context.getString(messageResId), duration)
    }

    /**
     * Message variant of the call above; the snackbar is built for the current sheet state.
     */
    fun showSnackMessage(message: String, duration: Int = Snackbar.LENGTH_LONG) {
        // An empty message is dropped, so nothing is shown or replaced.
        if (message.isEmpty()) return
        val snackbar = buildSnackbar(message, duration)
        snackbar.show()
        // Kept so the STATE_DRAGGING branch can dismiss it; the reference is replaced, not
        // cleared, after dismissal.
        currentSnackbar = snackbar
    }

    /**
     * Saved state holding the bottom sheet state and the queue view state.
     */
    private class SavedState : AbsSavedState {

        /**
         * Defaults used when the state is built from a superclass state, before
         * onSaveInstanceState fills them in.
         */
        var bottomSheetBehaviorState: Int = BottomSheetBehavior.STATE_HIDDEN
        var queueViewState: QueueViewState = QueueViewState.IDLE
        /**
         * Reads in the order writeToParcel writes: the sheet state int, then the queue ordinal, so
         * ordinal 2 maps back to SHOWN.
         */
        constructor(parcel: Parcel) : super(parcel) {
            bottomSheetBehaviorState = parcel.readInt()
            queueViewState = QueueViewState.values()[parcel.readInt()]
        }

        /**
         * Same read order as above, with the class loader passed to the superclass state.
         */
        constructor(parcel: Parcel, loader: ClassLoader) : super(parcel, loader) {
            bottomSheetBehaviorState = parcel.readInt()
            queueViewState = QueueViewState.values()[parcel.readInt()]
        }

        constructor(superState: Parcelable) : super(superState)

        /**
         * The superclass state is written first, matching the constructors that read it before the
         * two ints.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeInt(bottomSheetBehaviorState)
            parcel.writeInt(queueViewState.ordinal)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {

                override fun createFromParcel(
                    parcel: Parcel
                ): SavedState {
                    return SavedState(parcel)
                }

                override fun createFromParcel(
                    parcel: Parcel,
                    loader: ClassLoader
                ): SavedState {
                    return SavedState(parcel, loader)
                }

                override fun newArray(
                    size: Int
                ): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * [BottomSheetBehavior] callback that notify the [PlayerView] each time that the scroll sheet
     * or his state is changed.
     */
    private class BottomSheetCallback(playerView: PlayerView) :
        BottomSheetBehavior.BottomSheetCallback() {

        companion object {
            /**
             * Only these settled states are remembered; dragging and settling never replace
             * lastStableState.
             */
            val BOTTOM_SHEET_STABLE_STATE_ARRAY = intArrayOf(
                BottomSheetBehavior.STATE_EXPANDED,
                BottomSheetBehavior.STATE_COLLAPSED,
                BottomSheetBehavior.STATE_HIDDEN,
                BottomSheetBehavior.STATE_HALF_EXPANDED
            )
        }

        /**
         * Weak reference of the [PlayerView].
         */
        private val playerViewRef = WeakReference(playerView)

        /**
         * Last stable [BottomSheetBehavior] state.
         */
        var lastStableState = BottomSheetBehavior.STATE_COLLAPSED

        override fun onSlide(
            bottomSheet: View,
            slideOffset: Float
        ) {
            // The weak reference keeps the registered callback from holding the view alive; once
            // the view is collected, callbacks are ignored.
            playerViewRef.get()?.onSlide(slideOffset)
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // The view handles the state before lastStableState is updated, so during the handler
            // the field still holds the previous stable state.
            playerViewRef.get()?.onStateChanged(newState)
            if (newState in BOTTOM_SHEET_STABLE_STATE_ARRAY) {
                lastStableState = newState
            }
        }
    }

    companion object {

        /**
         * Extra [Bundle] name that reference in which actions has been clicked (expanded or collapsed).
         */
        const val ACTION_CLICKED_POSITION_EXTRA =
            "com.talviren.player.extras.ACTION_CLICKED_POSITION"

        /**
         * Delay before calling [setState] again when the parent layout is requested, in milliseconds.
         */
        private const val PLAYER_SET_STATE_DELAY = 500L

        /**
         * Apply a default transition threshold for the [PlayerView] transition;
         */
        private const val DEFAULT_TRANSITION_THRESHOLD: Float = 0.2f

        /**
         * Default app state defined for the bottom sheet.
         */
        private const val DEFAULT_STATE: Int = BottomSheetBehavior.STATE_HIDDEN

        /**
         * Default elevation in dp for the [PlayerView].
         */
        private const val DEFAULT_ELEVATION_DP = 16f
    }

    enum class QueueViewState {
        /**
         * The ordinals are saved to the parcel, so reordering these constants would change what a
         * saved state restores to.
         */
        IDLE, HIDDEN, SHOWN
    }

    /**
     * Declared last, so it is initialized after the init block; only listener lambdas and posted
     * code read it, and they run after construction. Each show and hide goes through compareAndSet
     * so a transition happens once.
     */
    private val queueViewState: AtomicReference<QueueViewState> = AtomicReference(QueueViewState.IDLE)
}
