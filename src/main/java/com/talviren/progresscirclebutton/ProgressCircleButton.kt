/*
 * Builds a round, image-based button on top of ProgressButton. It inflates a layout that holds the
 * circle view and the loading image, reads the pcb_ styled attributes into the base class's
 * colours, progress and image type, and then sizes itself. Each background colour setter tints the
 * circle only when the button is in the state that colour belongs to. setSize stores the requested
 * size first and applies it only once layoutParams exist, which is why onAttachedToWindow calls it
 * again.
 */
package com.talviren.progresscirclebutton

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView

import androidx.core.view.ViewCompat

import com.talviren.progresscirclebutton.easyanimatedvectordrawable.EasyAnimatedVectorDrawable

/**
 * Circular [ImageView] button with a progress indicator and a loading state.
 *
 * @see R.styleable.ProgressCircleButton
 */
open class ProgressCircleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ProgressButton<ImageView>(context, attrs, defStyleAttr) {

    /**
     * setSize treats 1 to 4 as these presets, so those values always pick a preset and never a
     * pixel width.
     */
    companion object {
        const val SIZE_LARGE = 1
        const val SIZE_MEDIUM = 2
        const val SIZE_SMALL = 3
        const val SIZE_MINI = 4
        /**
         * Preset diameters and paddings in dp, which setSize converts with the display density; at
         * a density of 2.0, SIZE_MEDIUM gives 96 px with 28 px padding.
         */
        private const val SIZE_LARGE_DP = 56f
        private const val SIZE_MEDIUM_DP = 48f
        private const val SIZE_SMALL_DP = 40f
        private const val SIZE_MINI_DP = 32f
        private const val PADDING_SIZE_LARGE_DP = 16f
        private const val PADDING_SIZE_MEDIUM_DP = 14f
        private const val PADDING_SIZE_SMALL_DP = 12f
        private const val PADDING_SIZE_MINI_DP = 10f

        /**
         * Aliases of the base class image types; the ordinal of TYPE_PLAY is the default index
         * read for pcb_imageType.
         */
        @JvmField
        val TYPE_PLAY = ProgressButton.TYPE_PLAY
        @JvmField
        val TYPE_PAUSE = ProgressButton.TYPE_PAUSE
        @JvmField
        val TYPE_STOP = ProgressButton.TYPE_STOP
    }

    private val LOG_TAG = ProgressCircleButton::class.java.simpleName

    /**
     * Last requested preset or pixel size, kept so it can be applied again after attach.
     */
    private var size: Int = SIZE_LARGE
    /**
     * Holds -1 until init reads pcb_padding; a preset in setSize overwrites it, but a pixel size
     * keeps the current value.
     */
    private var padding: Int = -1


    init {
        // The layout is inflated into this view, so the findViewById calls below resolve its
        // children.
        inflate(getContext(), R.layout.pcb_view_progress_circle_button, this)

        // ViewGroups skip their own onDraw by default; this turns drawing back on for the
        // container.
        setWillNotDraw(false)

        circleView = findViewById(R.id.pcb_view_progress_circle_button_circle)
        loadingImageView = findViewById(R.id.pcb_view_progress_circle_button_loading)

        // The array is recycled in the finally block even if one of the reads throws.
        val ta = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressCircleButton, defStyleAttr, 0)
        try {
            // Each colour setter checks the current loading and progress state, so the tint
            // applied here depends on the state before progress is read below.
            setBackgroundColorWithoutProgress(ta.getColor(R.styleable.ProgressCircleButton_pcb_backgroundColorWithoutProgress, Color.WHITE))
            setBackgroundColorWithProgress(ta.getColor(R.styleable.ProgressCircleButton_pcb_backgroundColorWithProgress, Color.WHITE))
            setBackgroundColorDuringLoading(ta.getColor(R.styleable.ProgressCircleButton_pcb_backgroundColorDuringLoading, Color.WHITE))

            loadingColor = ta.getColor(R.styleable.ProgressCircleButton_pcb_loadingColor, Color.BLACK)
            progressColor = ta.getColor(R.styleable.ProgressCircleButton_pcb_progressColor, Color.BLACK)
            progressBackgroundColor = ta.getColor(R.styleable.ProgressCircleButton_pcb_progressBackgroundColor, Color.TRANSPARENT)

            setProgressEnabled(ta.getBoolean(R.styleable.ProgressCircleButton_pcb_progressEnabled, true))
            progress = ta.getInt(R.styleable.ProgressCircleButton_pcb_progress, 0)
            progressMax = ta.getInt(R.styleable.ProgressCircleButton_pcb_progressMax, 100)
            progressReversed = ta.getBoolean(R.styleable.ProgressCircleButton_pcb_progressReversed, false)

            imageTintColorWithoutProgress = ta.getColor(R.styleable.ProgressCircleButton_pcb_imageTintColorWithoutProgress, Color.BLACK)
            imageTintColorWithProgress = ta.getColor(R.styleable.ProgressCircleButton_pcb_imageTintColorWithProgress, Color.BLACK)

            // The layout preview always shows PLAY; otherwise the attribute value indexes
            // Type.values(), and a value out of range throws.
            imageType = when {
                isInEditMode -> EasyAnimatedVectorDrawable.Type.PLAY
                else -> EasyAnimatedVectorDrawable.Type.values()[ta.getInt(R.styleable.ProgressCircleButton_pcb_imageType, TYPE_PLAY.ordinal)]
            }

            // With no pcb_padding, the default is 16 dp truncated to whole pixels, e.g. 42 px at a
            // density of 2.625.
            padding = ta.getDimensionPixelSize(R.styleable.ProgressCircleButton_pcb_padding,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PADDING_SIZE_LARGE_DP, resources.displayMetrics)
                            .toInt())

            // getLayoutDimension returns either an enum value or a pixel size. During construction
            // layoutParams are usually not set yet, so this call often only stores the value.
            setSize(ta.getLayoutDimension(R.styleable.ProgressCircleButton_pcb_cbSize, SIZE_LARGE))
        } finally {
            ta.recycle()
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // layout params are only available once attached, so apply the pending size now
        setSize(size)
    }

    /**
     * The circle gets this tint only in the no-progress state: not loading, and either progress
     * disabled or progress at 0 or below; otherwise the base class just keeps the colour for
     * later.
     */
    override fun setBackgroundColorWithoutProgress(color: Int) {
        super.setBackgroundColorWithoutProgress(color)
        if (!isLoading() && (!isProgressEnabled() || progress <= 0)) {
            ViewCompat.setBackgroundTintList(circleView, ColorStateList.valueOf(color))
        }
    }

    /**
     * The tint applies only while progress is visible: not loading, progress enabled and above 0.
     */
    override fun setBackgroundColorWithProgress(color: Int) {
        super.setBackgroundColorWithProgress(color)
        if (!isLoading() && isProgressEnabled() && progress > 0) {
            ViewCompat.setBackgroundTintList(circleView, ColorStateList.valueOf(color))
        }
    }

    /**
     * A transparent value is dropped before it reaches the base class, so the previous loading
     * colour stays in effect.
     */
    override fun setBackgroundColorDuringLoading(color: Int) {
        if (color == Color.TRANSPARENT) {
            return // enforces non-transparent color during loading
        }
        super.setBackgroundColorDuringLoading(color)
        if (isLoading()) {
            ViewCompat.setBackgroundTintList(circleView, ColorStateList.valueOf(color))
        }
    }

    /**
     * super is not called, so the container keeps no padding and the values go to the circle view
     * around its image.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        circleView.setPadding(left, top, right, bottom)
    }


    /**
     * Change the size of the button at runtime
     * @param size: one of [SIZE_LARGE], [SIZE_MEDIUM], [SIZE_SMALL], [SIZE_MINI], or a size in pixels
     */
    fun setSize(size: Int) {
        // The size is stored before the layoutParams check so that onAttachedToWindow can apply it
        // later.
        this.size = size
        if (layoutParams == null) {
            return
        } else {
            // A preset sets both the padding and the diameter, e.g. SIZE_SMALL at a density of 3.0
            // gives 120 px with 36 px padding; any other value is used as a pixel diameter as it
            // is.
            val scalePixels =
                    when (size) {
                        SIZE_LARGE -> {
                            padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PADDING_SIZE_LARGE_DP, resources.displayMetrics).toInt()
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SIZE_LARGE_DP, resources.displayMetrics).toInt()
                        }
                        SIZE_MEDIUM -> {
                            padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PADDING_SIZE_MEDIUM_DP, resources.displayMetrics).toInt()
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SIZE_MEDIUM_DP, resources.displayMetrics).toInt()
                        }
                        SIZE_SMALL -> {
                            padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PADDING_SIZE_SMALL_DP, resources.displayMetrics).toInt()
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SIZE_SMALL_DP, resources.displayMetrics).toInt()
                        }
                        SIZE_MINI -> {
                            padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PADDING_SIZE_MINI_DP, resources.displayMetrics).toInt()
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SIZE_MINI_DP, resources.displayMetrics).toInt()
                        }
                        else -> size
                    }

            // Width and height are set to the same value, so the button stays square.
            layoutParams.width = scalePixels
            layoutParams.height = scalePixels
            // This goes through the override above, so the padding ends up on circleView.
            setPadding(padding, padding, padding, padding)
        }
    }
}
