/*
 * A round button that is a ConstraintLayout holding an icon view `circleView` of type T and a
 * `loadingImageView`, with a progress ring drawn on top of both. `onMeasure` scales the ring's
 * stroke and bounds from a 56dp reference size, and `dispatchDraw` paints the ring from `progress`
 * and `progressMax`. `startLoading` and `stopLoading` switch a loading mode that hides the ring
 * and runs an animated drawable in `loadingImageView`. Every progress setter invalidates and then
 * re-applies the stored background and tint colors, so subclasses that override the open color
 * setters see the current progress. Both lateinit views must be assigned before measuring,
 * drawing, tag calls or loading calls reach them.
 */
package com.talviren.progresscirclebutton

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talviren.progresscirclebutton.easyanimatedvectordrawable.EasyAnimatedVectorDrawable
import com.talviren.radio.franceinter.android.ui.utils.AnimatedVectorDrawableUtils

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

/**
 * Reference button size that the 3dp stroke width is defined against; `onMeasure` scales the
 * stroke by the measured width divided by this size.
 */
private const val DEFAULT_VIEW_SIZE_DP = 56F
private const val DEFAULT_PROGRESS_STROKE_WIDTH_DP = 3F
/**
 * Inset used only when `circleView` is a FloatingActionButton with compat padding, so the ring
 * stays inside the visible circle.
 */
private const val DEFAULT_FAB_COMPAT_PADDING_DP = 12F

abstract class ProgressButton<T : ImageView> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /** ************* **/
    /** Initial Stuff **/
    /** ************* **/

    protected lateinit var circleView: T

    /**
     * Shows the indeterminate animation while loading and is cleared to no drawable afterwards;
     * `onMeasure` pads it the same way as the ring.
     */
    protected lateinit var loadingImageView: AppCompatImageView

    /**
     * Stays null until `setImageType` runs; while it is null, the tint setters and the typed click
     * listener do nothing.
     */
    @JvmField
    protected var imageType: Enum<EasyAnimatedVectorDrawable.Type>? = null

    /********************
     * Loading features *
     ********************/

    private var backgroundColorDuringLoading = 0

    /**
     * Zero means "not set": `setLoadingColor` ignores 0, so a fully transparent loading color
     * cannot be stored.
     */
    @JvmField
    protected var loadingColor = 0

    /*****************************
     * Progress-related features *
     *****************************/

    @JvmField
    protected var progress = 0

    /**
     * A value of 0 hides the ring entirely, because `dispatchDraw` returns before it would divide
     * by it.
     */
    @JvmField
    protected var progressMax = 0

    @JvmField
    protected var progressReversed = false

    /**
     * Makes `startLoading` and `stopLoading` idempotent, since each returns early when the flag is
     * already in the requested state.
     */
    private val isLoading = AtomicBoolean(false)

    private val isProgressEnabled = AtomicBoolean(true)

    @JvmField
    protected var progressColor = 0

    @JvmField
    protected var progressBackgroundColor = 0

    private var backgroundColorWithProgress = 0

    private var backgroundColorWithoutProgress = 0

    @JvmField
    protected var imageTintColorWithProgress = 0

    @JvmField
    protected var imageTintColorWithoutProgress = 0

    /**
     * Uses BUTT caps so the arc ends flat at the exact angle; `strokeWidth` is only assigned in
     * `onMeasure`.
     */
    private val progressPaint = Paint().apply {
        style = Paint.Style.STROKE
        isDither = true
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.BUTT
        isAntiAlias = true
    }

    private val progressBackgroundPaint = Paint().apply {
        style = Paint.Style.STROKE
        isDither = true
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.BUTT
        isAntiAlias = true
    }

    /**
     * Square ring bounds, recomputed on every measure pass and reused by each draw.
     */
    private val progressRectF = RectF()

    /** ******** **/
    /** Overrides **/
    /** ******** **/

    override fun getTag(key: Int): Any? = circleView.getTag(key)

    /**
     * Tags are stored on `circleView`, not on this layout, so `view.tag` on either object reads
     * the same value.
     */
    override fun getTag(): Any? = circleView.tag

    override fun setTag(key: Int, tag: Any?) = circleView.setTag(key, tag)

    override fun setTag(tag: Any?) = circleView.setTag(tag)

    /**
     * The background methods are no-ops or return null, so the layout itself never paints a
     * background; the open color setters are the only way to color it.
     */
    override fun getBackground(): Drawable? = null

    override fun getDrawingCacheBackgroundColor() = 0

    override fun setBackground(background: Drawable?) {}

    override fun setBackgroundDrawable(background: Drawable?) {}

    override fun setDrawingCacheBackgroundColor(color: Int) {}

    override fun setBackgroundResource(resid: Int) {}

    override fun getBackgroundTintList(): ColorStateList? = null

    override fun setBackgroundTintList(tint: ColorStateList?) {}

    override fun getBackgroundTintMode(): PorterDuff.Mode? = null

    override fun setBackgroundTintMode(tintMode: PorterDuff.Mode?) {}

    override fun setBackgroundColor(color: Int) {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Reads `useCompatPadding` through a cast because `circleView` is typed T.
        val padding = if (circleView is FloatingActionButton && (circleView as FloatingActionButton).useCompatPadding) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_FAB_COMPAT_PADDING_DP, resources.displayMetrics)
        } else {
            0F
        }

        val viewSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_VIEW_SIZE_DP, resources.displayMetrics)
        val progressStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_PROGRESS_STROKE_WIDTH_DP, resources.displayMetrics)

        // For example, at density 3 the reference size is 168px and the stroke is 9px, so a
        // 168px-wide view gets 9px and a 336px-wide view gets 18px (padding 0).
        val strokeWidth = progressStrokeWidth * (measuredWidth - 2 * padding) / viewSize
        progressPaint.strokeWidth = strokeWidth
        progressBackgroundPaint.strokeWidth = strokeWidth

        // The bounds are inset by half the stroke so the stroke stays inside the view, and shifted
        // down to centre the square when the view is taller than wide. For example, width 168,
        // height 200 and stroke 9 give the rect 4.5, 20.5, 163.5, 179.5.
        val progressLeft = padding + strokeWidth / 2
        val progressTop = progressLeft + (measuredHeight - measuredWidth) / 2F
        progressRectF[progressLeft, progressTop, measuredWidth - progressLeft] = measuredHeight - progressTop

        loadingImageView.setPadding(padding.toInt(), padding.toInt(), padding.toInt(), padding.toInt())
    }

    /**
     * Drawing after `super` puts the ring above the child views.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)

        if (isLoading() || !isProgressEnabled() || progressMax == 0) {
            return // Only draw the progress when enabled and not in loading mode
        }

        // A transparent (0) track color skips the full-circle background ring.
        if (progressBackgroundColor != 0) {
            canvas?.drawArc(progressRectF, 0F, 360F, false, progressBackgroundPaint)
        }

        // The arc starts at the top (-90°). For progress 25 and max 100, the normal sweep is +90°
        // (clockwise), and the reversed sweep is -270° (counter-clockwise), which covers the
        // remaining three quarters. `min` caps progress above max at a full circle.
        val progressArc = if (progressReversed) {
            -(360F - (360F * min(progress, progressMax) / progressMax))
        } else {
            360F * min(progress, progressMax) / progressMax
        }

        canvas?.drawArc(progressRectF, -90F, progressArc, false, progressPaint)
    }

    /** ******************** **/
    /** Loading Public stuff **/
    /** ******************** **/

    fun startLoading() {
        if (isLoading.get()) {
            return
        }

        // The flag must be set before `setLoadingColor`, which only tints while `isLoading()` is
        // true.
        isLoading.set(true)

        setBackgroundColorDuringLoading(backgroundColorDuringLoading)
        // The drawable has to be set before tinting and starting the animation, because both act
        // on the drawable `loadingImageView` currently holds.
        loadingImageView.setImageResource(R.drawable.pcb_avd_circle_indeterminate_progress_bar)
        setLoadingColor(loadingColor)

        AnimatedVectorDrawableUtils.startAnimation(loadingImageView)
    }

    fun stopLoading() {
        if (!isLoading.get()) {
            return
        }

        isLoading.set(false)

        // Re-applies the stored colors so that subclass overrides can restore the non-loading
        // background.
        setBackgroundColorWithoutProgress(backgroundColorWithoutProgress)
        setBackgroundColorWithProgress(backgroundColorWithProgress)
        AnimatedVectorDrawableUtils.stopAnimation(loadingImageView)
        loadingImageView.setImageDrawable(null)
    }

    fun setLoadingColor(loadingColor: Int) {
        if (loadingColor == 0) {
            return
        }

        this.loadingColor = loadingColor

        // When not loading, the color is only stored, and the next `startLoading` applies it.
        if (isLoading()) {
            AnimatedVectorDrawableUtils.setTintColor(loadingImageView, loadingColor)
        }
    }

    /**
     * The base class only stores the value for `startLoading`; subclasses override it to actually
     * paint.
     */
    open fun setBackgroundColorDuringLoading(backgroundColorDuringLoading: Int) {
        this.backgroundColorDuringLoading = backgroundColorDuringLoading
    }

    fun isLoading() = isLoading.get()

    /** ******************** **/
    /** Progress Public stuff **/
    /** ******************** **/

    fun getProgress() = progress

    fun getProgressMax() = progressMax

    fun getProgressReversed() = progressReversed

    fun isProgressEnabled() = isProgressEnabled.get()

    fun setProgress(progress: Int) {
        // Only negative values are clamped here; values above `progressMax` are kept, and
        // `dispatchDraw` caps them.
        this.progress = if (progress < 0) {
            0
        } else {
            progress
        }

        invalidate()
        // The colors are re-applied because the tint choice depends on whether progress is above
        // 0.
        setBackgroundColorWithoutProgress(backgroundColorWithoutProgress)
        setBackgroundColorWithProgress(backgroundColorWithProgress)
        setImageTintColorWithoutProgress(imageTintColorWithoutProgress)
        setImageTintColorWithProgress(imageTintColorWithProgress)
    }

    fun setProgressMax(progressMax: Int) {
        // A negative value falls back to 100, while 0 is accepted and hides the ring.
        this.progressMax = if (progressMax < 0) {
            DEFAULT_PROGRESS_MAX
        } else {
            progressMax
        }

        invalidate()
        setBackgroundColorWithoutProgress(backgroundColorWithoutProgress)
        setBackgroundColorWithProgress(backgroundColorWithProgress)
        setImageTintColorWithoutProgress(imageTintColorWithoutProgress)
        setImageTintColorWithProgress(imageTintColorWithProgress)
    }

    fun setProgressReversed(progressReversed: Boolean) {
        this.progressReversed = progressReversed

        invalidate()
        setBackgroundColorWithoutProgress(backgroundColorWithoutProgress)
        setBackgroundColorWithProgress(backgroundColorWithProgress)
        setImageTintColorWithoutProgress(imageTintColorWithoutProgress)
        setImageTintColorWithProgress(imageTintColorWithProgress)
    }

    fun setProgressColor(@ColorInt progressColor: Int) {
        // Repeating the current color returns without invalidating.
        if (this.progressColor == progressColor) {
            return
        }

        this.progressColor = progressColor
        progressPaint.color = progressColor

        invalidate()
    }

    fun setProgressBackgroundColor(@ColorInt progressBackgroundColor: Int) {
        if (this.progressBackgroundColor == progressBackgroundColor) {
            return
        }

        this.progressBackgroundColor = progressBackgroundColor
        progressBackgroundPaint.color = progressBackgroundColor

        invalidate()
    }

    /**
     * There is no equality check, so every call triggers a redraw.
     */
    fun setProgressEnabled(enabled: Boolean) {
        isProgressEnabled.set(enabled)
        invalidate()
    }

    /**
     * The base class only stores the value; the progress setters and `stopLoading` call it again
     * so that overrides can react.
     */
    open fun setBackgroundColorWithProgress(@ColorInt backgroundColor: Int) {
        this.backgroundColorWithProgress = backgroundColor
    }

    open fun setBackgroundColorWithoutProgress(@ColorInt backgroundColor: Int) {
        this.backgroundColorWithoutProgress = backgroundColor
    }

    /**
     * Both tint setters apply whichever stored tint matches the current progress, not necessarily
     * the one just passed in.
     */
    fun setImageTintColorWithProgress(@ColorInt imageTintColor: Int) {
        this.imageTintColorWithProgress = imageTintColor

        imageType?.also {
            EasyAnimatedVectorDrawable.setImageType(circleView, it,
                if (progress > 0) imageTintColorWithProgress else imageTintColorWithoutProgress)
        }
    }

    fun setImageTintColorWithoutProgress(@ColorInt imageTintColor: Int) {
        this.imageTintColorWithoutProgress = imageTintColor

        imageType?.also {
            EasyAnimatedVectorDrawable.setImageType(circleView, it,
                if (progress > 0) imageTintColorWithProgress else imageTintColorWithoutProgress)
        }
    }

    /**
     * Adapts the interface to the lambda overload through a method reference; passing null clears
     * the listener.
     */
    open fun setOnClickListener(listener: OnClickListener?) {
        listener?.also {
            setOnClickListener(it::onClick)
        } ?: setOnClickListener(null as View.OnClickListener?)
    }

    open fun setOnClickListener(listener: ((view: ProgressButton<*>, type: Enum<EasyAnimatedVectorDrawable.Type>) -> Unit)?) {
        listener?.also { block ->
            setOnClickListener { view ->
                if (view !is ProgressButton<*>) {
                    return@setOnClickListener
                }

                // Clicks are dropped while no image type has been set.
                view.imageType?.also {
                    block.invoke(view, it)
                }
            }
        } ?: setOnClickListener(null as View.OnClickListener?)
    }

    fun setImageType(type: Enum<EasyAnimatedVectorDrawable.Type>) {
        // Setting the same type again returns early, so the icon is not re-applied and its tint is
        // not refreshed.
        if (imageType == type) {
            return
        }

        imageType = type

        // In the layout editor the type is stored but not applied to `circleView`.
        if (isInEditMode) {
            return
        }

        EasyAnimatedVectorDrawable.setImageType(circleView, type,
            if (progress > 0) imageTintColorWithProgress else imageTintColorWithoutProgress)
    }

    fun getImageType() = imageType

    interface OnClickListener {
        fun onClick(view: ProgressButton<*>, type: Enum<EasyAnimatedVectorDrawable.Type>)
    }

    /** ************* **/
    /** Companion Stuff **/
    /** ************* **/

    companion object {
        const val DEFAULT_BACKGROUND_COLOR_DURING_LOADING = Color.WHITE
        const val DEFAULT_LOADING_COLOR = Color.BLACK
        const val DEFAULT_PROGRESS_COLOR = Color.BLACK
        const val DEFAULT_PROGRESS_BACKGROUND_COLOR = Color.TRANSPARENT
        const val DEFAULT_PROGRESS = 0
        /**
         * `setProgressMax` also uses this value as the fallback for negative input.
         */
        const val DEFAULT_PROGRESS_MAX = 100
        const val DEFAULT_BACKGROUND_COLOR_WITHOUT_PROGRESS = Color.WHITE
        const val DEFAULT_BACKGROUND_COLOR_WITH_PROGRESS = Color.WHITE
        const val DEFAULT_IMAGE_TINT_COLOR_WITHOUT_PROGRESS = Color.BLACK
        const val DEFAULT_IMAGE_TINT_COLOR_WITH_PROGRESS = Color.BLACK

        /**
         * Exposed as `Enum` so that callers can pass these values straight to `setImageType`.
         */
        val TYPE_PLAY: Enum<EasyAnimatedVectorDrawable.Type> = EasyAnimatedVectorDrawable.Type.PLAY

        val TYPE_PAUSE: Enum<EasyAnimatedVectorDrawable.Type> = EasyAnimatedVectorDrawable.Type.PAUSE

        val TYPE_STOP: Enum<EasyAnimatedVectorDrawable.Type> = EasyAnimatedVectorDrawable.Type.STOP
    }
}
