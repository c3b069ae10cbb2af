package com.talviren.player.view.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.talviren.player.view.R
import com.talviren.player.view.extension.parseFloatDimensionPixelSize

/**
 * A ProgressBar without any pre-applied style.
 * It has no thumb by default, but can host one if wanted, which can be dragged.
 */
class ProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        const val BACKGROUND_HEIGHT_MATCH_PROGRESS = -1

        private const val DEFAULT_BACKGROUND_HEIGHT = BACKGROUND_HEIGHT_MATCH_PROGRESS
        private val DEFAULT_PROGRESS_PADDING_LEFT_DP = 0f
        private val DEFAULT_PROGRESS_PADDING_RIGHT_DP = 0f
        private val DEFAULT_PROGRESS_HEIGHT_DP = 3f
        private val DEFAULT_SECONDARY_PROGRESS_HEIGHT_DP = 3f
        private val DEFAULT_PROGRESS_RADIUS_DP = 2f
        private val DEFAULT_THUMB_STANDARD_RADIUS_DP = 4f
        private val DEFAULT_THUMB_PRESSED_RADIUS_DP = 6f
        private val DEFAULT_THUMB_HOLE_SIZE_DP = 1f
        private val DEFAULT_THUMB_MOUV_TOUCH_DISALLOW_PX = 20f
        private const val DEFAULT_THUMB_ENABLED = false
        private const val DEFAULT_PROGRESS_COLOR = Color.WHITE
        private const val DEFAULT_SECONDARY_PROGRESS_COLOR = Color.GRAY
        private const val DEFAULT_THUMB_COLOR = Color.WHITE
        private const val DEFAULT_BACKGROUND_COLOR = Color.GRAY
        private const val DEFAULT_PROGRESS_MAX = 100
    }

    interface Callback {
        /**
         * Notifies that the user is currently selecting a progression, dragging the thumb.
         */
        fun onThumbDragging(progressBar: ProgressBar, progress: Int, totalProgress: Int)

        /**
         * Notifies that the user has dropped the thumb and has chosen the final progression.
         */
        fun onThumbDropped(progressBar: ProgressBar, progress: Int, totalProgress: Int)

        /**
         * Notifies that the user has cancelled a dragging action.
         * @see [onThumbDragging]
         */
        fun onThumbCancelled(progressBar: ProgressBar, progress: Int, totalProgress: Int)
    }

    var callback: Callback? = null

    // Paints
    private val backgroundPaint = buildPaint(color = DEFAULT_BACKGROUND_COLOR)
    private val progressPaint = buildPaint(color = DEFAULT_PROGRESS_COLOR)
    private val secondaryProgressPaint = buildPaint(color = DEFAULT_SECONDARY_PROGRESS_COLOR)
    private val thumbPaint = buildPaint(color = DEFAULT_THUMB_COLOR)
    private val thumbHolePaint = buildPaint(
        mode = PorterDuff.Mode.CLEAR
    )

    // RectF
    private val backgroundRectF = RectF()
    private val progressRectF = RectF()
    private val secondaryProgressRectF = RectF()

    private var max = DEFAULT_PROGRESS_MAX
    private var progress = 0
    private var secondaryProgress = 0

    // The background height (matches the progress height if none is specified)
    private var backgroundHeight = DEFAULT_BACKGROUND_HEIGHT.toFloat()

    // The progression height
    private var progressHeightPx = 0f

    // The secondary progression height
    private var progressSecondaryHeightPx = 0f

    // The left padding of the main progression
    private var progressPaddingLeftPx = 0f

    // The right padding of the main progression
    private var progressPaddingRightPx = 0f

    // The main progression radius
    private var progressRadiusPx = 0f

    // Thumb configuration
    private var thumbEnabled = false
    private var thumbStandardRadiusPx = 0f
    private var thumbPressedRadiusPx = 0f
    private var thumbHoleSizePx = 0f
    private var isThumbDragging = false
    private var draggingTouchDownPosX = 0f

    // ProgressBar baseline Y position
    private var progressBaselinePosY = 0f

    init {
        // The thumb hole is drawn with a CLEAR xfermode, which punches through the pixels already
        // drawn beneath it; a software layer keeps that clear effect working on the view's own
        // layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.ProgressBar,
            defStyleAttr,
            0
        ).apply {
            try {
                backgroundHeight = getLayoutDimension(
                    R.styleable.ProgressBar_pb_backgroundHeight,
                    DEFAULT_BACKGROUND_HEIGHT
                ).toFloat()
                progressHeightPx = parseFloatDimensionPixelSize(
                    R.styleable.ProgressBar_pb_progressHeight,
                    DEFAULT_PROGRESS_HEIGHT_DP
                )
                progressSecondaryHeightPx = parseFloatDimensionPixelSize(
                    R.styleable.ProgressBar_pb_secondaryProgressHeight,
                    DEFAULT_SECONDARY_PROGRESS_HEIGHT_DP
                )
                progressPaddingLeftPx = parseFloatDimensionPixelSize(
                    R.styleable.ProgressBar_pb_progressPaddingLeft,
                    DEFAULT_PROGRESS_PADDING_LEFT_DP
                )
                progressPaddingRightPx = parseFloatDimensionPixelSize(
                    R.styleable.ProgressBar_pb_progressPaddingRight,
                    DEFAULT_PROGRESS_PADDING_RIGHT_DP
                )
                progressRadiusPx = parseFloatDimensionPixelSize(
                    R.styleable.ProgressBar_pb_progressRadius,
                    DEFAULT_PROGRESS_RADIUS_DP
                )
                thumbEnabled = getBoolean(
                    R.styleable.ProgressBar_pb_thumbEnabled,
                    DEFAULT_THUMB_ENABLED
                )
                thumbStandardRadiusPx = parseFloatDimensionPixelSize(
                    R.styleable.ProgressBar_pb_thumbRadius,
                    DEFAULT_THUMB_STANDARD_RADIUS_DP
                )
                thumbPressedRadiusPx = parseFloatDimensionPixelSize(
                    R.styleable.ProgressBar_pb_thumbPressedRadius,
                    DEFAULT_THUMB_PRESSED_RADIUS_DP
                )
                thumbHoleSizePx = parseFloatDimensionPixelSize(
                    R.styleable.ProgressBar_pb_thumbHoleSize,
                    DEFAULT_THUMB_HOLE_SIZE_DP
                )
                backgroundPaint.color = getColor(
                    R.styleable.ProgressBar_pb_backgroundColor,
                    DEFAULT_BACKGROUND_COLOR
                )
                progressPaint.color = getColor(
                    R.styleable.ProgressBar_pb_progressColor,
                    DEFAULT_PROGRESS_COLOR
                )
                secondaryProgressPaint.color = getColor(
                    R.styleable.ProgressBar_pb_secondaryProgressColor,
                    DEFAULT_SECONDARY_PROGRESS_COLOR
                )
                thumbPaint.color = getColor(
                    R.styleable.ProgressBar_pb_thumbColor,
                    DEFAULT_THUMB_COLOR
                )
            } finally {
                recycle()
            }
        }
        // The width and baseline are still 0 here, so these rectangles are placeholders until
        // onSizeChanged recomputes them.
        invalidateBackgroundRectF()
        invalidateProgressRectF()
        invalidateSecondaryProgressRectF()
    }

    /**
     * Builds a [Paint] depending on parameters passed named arguments.
     * @param antiAlias The anti-aliasing flag which will be passed to the [Paint] initializer
     * @param style The style the resulting [Paint] will use
     * @param color If provided, will be assigned to the result [Paint]'s color property
     * @param mode If provided, will be assigned to the result [Paint]'s xfermode property with the specified mode passed
     */
    private fun buildPaint(
        antiAlias: Boolean = true,
        style: Paint.Style = Paint.Style.FILL,
        color: Int? = null,
        mode: PorterDuff.Mode? = null
    ): Paint = Paint(if (antiAlias) Paint.ANTI_ALIAS_FLAG else 0).apply {
        this.style = style
        if (color != null)
            this.color = color
        if (mode != null)
            xfermode = PorterDuffXfermode(mode)
    }

    /**
     * Returns the X position matching the given progression.
     * @param progressOrThumbXPos The progression value to convert
     * @param progressBarWidth The width of the ProgressBar
     * @param progressBarPaddingLeft The left padding of the ProgressBar
     * @param progressBarPaddingRight The right padding of the ProgressBar
     */
    private fun getPosXFromProgress(
        progressOrThumbXPos: Int,
        max: Int,
        progressBarWidth: Int,
        progressBarPaddingLeft: Float,
        progressBarPaddingRight: Float
    ): Float = when {
        // When the paddings take up the whole width there is no track, and returning 0 also keeps
        // the middle case away from a zero or negative divisor.
        progressBarWidth.toFloat() <= (progressBarPaddingLeft + progressBarPaddingRight) ->
            // Early exit, the progress bar will not be shown anyway, it has a width of 0
            0f

        // Values outside 0..max are clamped to the track ends instead of being extrapolated past
        // the paddings.
        progressOrThumbXPos <= 0 ->
            // Early exit, lower bound reached
            progressBarPaddingLeft

        progressOrThumbXPos >= max ->
            // Early exit, upper bound reached
            progressBarWidth.toFloat() - progressBarPaddingRight

        else -> {
        // Middle case, calculate once for the progression progressX
            progressBarPaddingLeft + (progressOrThumbXPos.toFloat() / max) *
                (progressBarWidth - (progressBarPaddingLeft + progressBarPaddingRight))
        }
    }

    /**
     * Returns the new Progression value of the ProgressBar based on the provided position in the progressBarWidth orientation.
     * @param posX The position among the horizontal orientation to check
     */
    private fun getProgressFromPosX(
        posX: Float,
        max: Int,
        progressBarWidth: Int,
        progressBarPaddingLeft: Float,
        progressBarPaddingRight: Float
    ): Int = when {
        // Every branch returns a value within 0..max, so a drag outside the view never produces an
        // out-of-range progress.
        progressBarWidth.toFloat() <= (progressBarPaddingLeft + progressBarPaddingRight) ->
            // Early exit, the progress bar will not be shown anyway, it has a width of 0
            0

        posX <= progressBarPaddingLeft ->
            // Early exit, lower bound reached
            0

        posX >= progressBarWidth - progressBarPaddingRight ->
            // Early exit, upper bound reached
            max

        else -> {
            // Middle case, perform the calculation
            val range = progressBarWidth - progressBarPaddingRight - progressBarPaddingLeft
            if (range <= 0f) {
                0
            } else {
                (max * ((posX - progressBarPaddingLeft) / range)).toInt()
            }
        }
    }

    // ---------------------------------- RectF ----------------------------------

    /**
     * Invalidates the BackgroundRectF of the ProgressBar
     */
    private fun invalidateBackgroundRectF() = backgroundRectF.set(
        progressPaddingLeftPx,
        progressBaselinePosY - backgroundHeight,
        width.toFloat() - progressPaddingRightPx,
        progressBaselinePosY
    )

    /**
     * Invalidates the ProgressRectF of the ProgressBar
     */
    private fun invalidateProgressRectF() = progressRectF.set(
        progressPaddingLeftPx,
        progressBaselinePosY - progressHeightPx,
        getPosXFromProgress(progress, max, width, progressPaddingLeftPx, progressPaddingRightPx),
        progressBaselinePosY
    )

    /**
     * Invalidates the SecondaryProgressRectF of the ProgressBar
     */
    private fun invalidateSecondaryProgressRectF() = secondaryProgressRectF.set(
        progressPaddingLeftPx,
        progressBaselinePosY - progressSecondaryHeightPx,
        getPosXFromProgress(
            secondaryProgress,
            max,
            width,
            progressPaddingLeftPx,
            progressPaddingRightPx
        ),
        progressBaselinePosY
    )

    // ---------------------------------- Events ----------------------------------

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Without a thumb the view consumes no touch, so events pass through to views behind it.
        if (!thumbEnabled) {
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isThumbDragging = true
                draggingTouchDownPosX = event.x
            }
            MotionEvent.ACTION_MOVE -> {
                // Only a horizontal move of more than 20 px from the touch-down point stops the
                // parent from intercepting, so small jitter still lets a scrolling parent take the
                // gesture.
                if (event.x < draggingTouchDownPosX - DEFAULT_THUMB_MOUV_TOUCH_DISALLOW_PX ||
                    event.x > draggingTouchDownPosX + DEFAULT_THUMB_MOUV_TOUCH_DISALLOW_PX
                ) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                progress = getProgressFromPosX(
                    event.x,
                    max,
                    width,
                    progressPaddingLeftPx,
                    progressPaddingRightPx
                )
                invalidateProgressRectF()

                callback?.onThumbDragging(this, progress, max)
            }
            MotionEvent.ACTION_UP -> {
                isThumbDragging = false
                progress = getProgressFromPosX(
                    event.x,
                    max,
                    width,
                    progressPaddingLeftPx,
                    progressPaddingRightPx
                )
                invalidateProgressRectF()

                callback?.onThumbDropped(this, progress, max)
            }
            MotionEvent.ACTION_CANCEL -> {
                isThumbDragging = false
                // A cancelled drag falls back to the progress under the initial touch-down point,
                // not the last move position, so the thumb returns to where the gesture began.
                progress = getProgressFromPosX(
                    draggingTouchDownPosX,
                    max,
                    width,
                    progressPaddingLeftPx,
                    progressPaddingRightPx
                )
                invalidateProgressRectF()

                callback?.onThumbCancelled(this, progress, max)
            }
            else -> return false
        }
        invalidate()
        return true
    }

    // ---------------------------------- Drawing ----------------------------------

    override fun onDraw(canvas: Canvas) {
        // Background
        canvas.drawRoundRect(
            backgroundRectF,
            progressRadiusPx,
            progressRadiusPx,
            backgroundPaint
        )

        // SecondaryProgress
        canvas.drawRoundRect(
            secondaryProgressRectF,
            progressRadiusPx,
            progressRadiusPx,
            secondaryProgressPaint
        )

        // Progress
        canvas.drawRoundRect(
            progressRectF,
            progressRadiusPx,
            progressRadiusPx,
            progressPaint
        )

        // Don't draw the thumb if it's not enabled
        if (!thumbEnabled) {
            return
        }

        // The thumb is centred on the view's mid-height, while the bars sit on
        // progressBaselinePosY.
        val xProgress =
            getPosXFromProgress(
                progress,
                max,
                width,
                progressPaddingLeftPx,
                progressPaddingRightPx
            )
        val yProgress = height / 2f
        val radius = if (isThumbDragging) thumbPressedRadiusPx else thumbStandardRadiusPx
        // Hole
        canvas.drawCircle(
            xProgress,
            yProgress,
            radius + thumbHoleSizePx,
            thumbHolePaint
        )
        // Thumb
        canvas.drawCircle(
            xProgress,
            yProgress,
            radius,
            thumbPaint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // No background height specified -> We make it as the progress height
        if (backgroundHeight == BACKGROUND_HEIGHT_MATCH_PROGRESS.toFloat()) {
            backgroundHeight = progressHeightPx
        }
        // Centering the ProgressBar by calculating the Y position of where it should be laid down
        progressBaselinePosY = (h + progressHeightPx) / 2

        // Invalidating the BackgroundRectF
        invalidateBackgroundRectF()

        // Invalidating the ProgressRectF
        invalidateProgressRectF()

        // Invalidating the SecondaryProgressRectF
        invalidateSecondaryProgressRectF()

        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * Updates the Background color
     * @param color The new ARGB value
     */
    override fun setBackgroundColor(color: Int) {
        backgroundPaint.color = color
        invalidate()
    }

    /**
     * Updates the Progress
     * @param progress The new progression. Default is 0
     * @param secondaryProgress The new secondary progression, if the view supports it. Default is 0
     * @param max The max progression value. Default is 100
     * @param thumbEnabled Whether the thumb is currently enabled or not. Default is false.
     */
    @Synchronized
    fun setProgress(
        progress: Int = 0,
        secondaryProgress: Int = 0,
        max: Int = DEFAULT_PROGRESS_MAX,
        thumbEnabled: Boolean = false
    ) {
        // Nothing is invalidated when all four values are unchanged. A change to thumbEnabled
        // alone still redraws the view without recomputing the rectangles.
        if (this.max == max && this.progress == progress &&
            this.secondaryProgress == secondaryProgress &&
            this.thumbEnabled == thumbEnabled
        ) {
            return
        }
        // The changes are captured before the fields are overwritten. A change to max moves both
        // bar ends, so it triggers both recomputations.
        val isSecondaryProgressChanged = this.secondaryProgress != secondaryProgress
        val isMaxChanged = this.max != max
        val isProgressChanged = this.progress != progress
        this.max = max
        this.progress = progress
        this.secondaryProgress = secondaryProgress
        this.thumbEnabled = thumbEnabled

        if (isProgressChanged || isMaxChanged) {
            invalidateProgressRectF()
        }
        if (isSecondaryProgressChanged || isMaxChanged) {
            invalidateSecondaryProgressRectF()
        }
        invalidate()
    }

    /**
     * Updates the Progress color
     * @param color The new ARGB value
     */
    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    /**
     * Updates the SecondaryProgress color
     * @param color The new ARGB value
     */
    fun setSecondaryProgressColor(color: Int) {
        secondaryProgressPaint.color = color
        invalidate()
    }

    /**
     * Updates the Thumb color
     * @param color The new ARGB value
     */
    fun setThumbColor(color: Int) {
        thumbPaint.color = color
        invalidate()
    }
}
