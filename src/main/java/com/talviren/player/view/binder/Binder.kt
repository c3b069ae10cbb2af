/*
 * Connects a PlayerView to the code that supplies its state, in both directions. Subclasses call
 * the protected on* methods with a DTO; each method posts a runnable to the main looper, which
 * hands the DTO to the one callback the view registered through the matching internal setter. The
 * view reports window events through the internal methods: a focus change calls one of two hooks,
 * and detaching from the window calls onReleased, which drops the view reference and every
 * callback. Any update that is still queued when that happens finds a null callback and is
 * discarded.
 */
package com.talviren.player.view.binder

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.talviren.player.view.PlayerView
import com.talviren.player.view.binder.model.ControlsDto
import com.talviren.player.view.binder.model.DataDto
import com.talviren.player.view.binder.model.ProgressDto
import com.talviren.player.view.binder.model.QueueDto
import com.talviren.player.view.binder.model.SnackMessageDto
import com.talviren.player.view.binder.model.StyleDto
import com.talviren.player.view.binder.model.ViewChangeDto
import com.talviren.player.view.listener.OnActionListener

/**
 * The [Binder] allows application developers to interact with the states of a [PlayerView].
 *
 * Most of the methods of this class are `internal`, so only library developers have the power to
 * bind the states of a [PlayerView] with its [Binder].
 */
abstract class Binder(playerView: PlayerView) : OnActionListener {

    /**
     * Kept nullable so onReleased can drop the view. After release, requireContext and
     * requirePlayerView throw IllegalArgumentException through requireNotNull instead of returning
     * a stale view.
     */
    private var playerView: PlayerView? = playerView
    /**
     * Each slot holds at most one callback: calling its setter again replaces the previous one,
     * and onReleased sets every slot back to null.
     */
    private var controlsListener: ((controlsDto: ControlsDto) -> Unit)? = null
    private var progressListener: ((progressDto: ProgressDto) -> Unit)? = null
    private var dataListener: ((dataDto: DataDto) -> Unit)? = null
    private var queueListener: ((queueDto: QueueDto) -> Unit)? = null
    private var queueTitleListener: ((queueTitle: String) -> Unit)? = null
    private var styleListener: ((styleDto: StyleDto) -> Unit)? = null
    private var viewChangeListener: ((viewChangeDto: ViewChangeDto) -> Unit)? = null
    private var onMediaDescriptionChange: ((mediaLabelDescription: String?) -> Unit)? = null
    private var snackMessageListener: ((snackMessageDto: SnackMessageDto) -> Unit)? = null

    // Listeners are always invoked on the main thread
    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * Defaults to false; subclasses override it to report their own playback state.
     */
    open fun isNotPlaying(): Boolean = false

    fun requireContext(): Context = requireNotNull(playerView?.context)

    protected fun requirePlayerView(): PlayerView = requireNotNull(playerView)

    /**
     * The focus hooks do nothing by default and are reached only through onViewWindowFocusChanged.
     */
    protected open fun onPlayerViewWindowsFocusGained() {}

    protected open fun onPlayerViewWindowsFocusLost() {}

    protected open fun onDataChanged(dataDto: DataDto) {
        // The runnable reads dataListener when it runs, not when it is posted. A callback set in
        // between still gets this DTO, and one cleared by onReleased in between drops it without
        // error. A call made on the main thread is also deferred until the looper reaches the
        // message.
        uiHandler.post { dataListener?.invoke(dataDto) }
    }

    protected open fun onQueueChanged(queueDto: QueueDto) {
        uiHandler.post { queueListener?.invoke(queueDto) }
    }

    protected open fun onProgressChanged(progressDto: ProgressDto) {
        uiHandler.post { progressListener?.invoke(progressDto) }
    }

    protected open fun onControlsChanged(controlsDto: ControlsDto) {
        uiHandler.post { controlsListener?.invoke(controlsDto) }
    }

    protected open fun onStyleChanged(styleDto: StyleDto) {
        uiHandler.post { styleListener?.invoke(styleDto) }
    }

    /**
     * Subclasses that override this replace the whole clean-up, so everything cleared below is
     * cleared only when this body runs.
     */
    protected open fun onReleased() {
        playerView = null

        dataListener = null
        queueListener = null
        progressListener = null
        controlsListener = null
        styleListener = null
        viewChangeListener = null
        snackMessageListener = null
        queueTitleListener = null
        onMediaDescriptionChange = null
    }

    protected open fun onViewChangeFired(viewChangeDto: ViewChangeDto) {
        uiHandler.post { viewChangeListener?.invoke(viewChangeDto) }
    }

    protected open fun onSnackMessageFired(snackMessageDto: SnackMessageDto) {
        uiHandler.post { snackMessageListener?.invoke(snackMessageDto) }
    }

    protected open fun onMediaDescriptionLabelChange(mediaDescriptionLabel: String?) {
        // The label may be null, and the null is passed on to the callback unchanged.
        uiHandler.post { onMediaDescriptionChange?.invoke(mediaDescriptionLabel) }
    }

    protected open fun onQueueTitleChanged(queueTitle: String) {
        uiHandler.post { queueTitleListener?.invoke(queueTitle) }
    }

    internal fun onViewDetachedFromWindow() {
        // Detaching is treated as the end of the binding. Messages already posted are not removed;
        // they run against the cleared slots.
        onReleased()
    }

    internal fun onViewWindowFocusChanged(hasWindowFocus: Boolean) {
        if (hasWindowFocus) {
            onPlayerViewWindowsFocusGained()
        } else {
            onPlayerViewWindowsFocusLost()
        }
    }

    /**
     * The setters write the field directly, without posting, so they take effect on the caller's
     * thread at once.
     */
    internal fun setOnDataChangedListener(listener: (dataDto: DataDto) -> Unit) {
        this.dataListener = listener
    }

    internal fun setOnProgressChangedListener(listener: (progressDto: ProgressDto) -> Unit) {
        this.progressListener = listener
    }

    internal fun setOnQueueChangedListener(listener: (queueDto: QueueDto) -> Unit) {
        this.queueListener = listener
    }

    internal fun setOnControlsChangedListener(listener: (controlsDto: ControlsDto) -> Unit) {
        this.controlsListener = listener
    }

    internal fun setOnStyleChangedListener(listener: (styleDto: StyleDto) -> Unit) {
        this.styleListener = listener
    }

    internal fun setOnViewChangeFiredListener(listener: (viewChangeDto: ViewChangeDto) -> Unit) {
        this.viewChangeListener = listener
    }

    internal fun setOnMediaDescriptionLabelChange(listener: (mediaDescriptionLabel: String?) -> Unit) {
        this.onMediaDescriptionChange = listener
    }

    internal fun setOnSnackMessageFiredListener(listener: (snackMessageDto: SnackMessageDto) -> Unit) {
        this.snackMessageListener = listener
    }

    internal fun setOnQueueTitleChangedListener(listener: (queueTitle: String) -> Unit) {
        this.queueTitleListener = listener
    }
}
