/*
 * Provides an oval play/load/stop button built on ConstraintLayout. It inflates a layout holding a
 * text view, an icon and a progress image, and setModeType switches all three. Construction reads
 * colors, string ids and a text style from XML attributes into private fields, then starts in
 * TYPE_PLAY. Entering TYPE_LOAD runs startLoading, which recolors the background selector,
 * installs and starts an animated progress drawable and shrinks the text; stopLoading undoes those
 * steps. The isLoading flag stops either one from running twice in a row, and the pressed color
 * must be stored before any default background color is applied.
 */
package com.talviren.progresscirclebutton

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talviren.progresscirclebutton.easyanimatedvectordrawable.EasyAnimatedVectorDrawable
import com.talviren.radio.franceinter.android.ui.utils.AnimatedVectorDrawableUtils
import java.util.concurrent.atomic.AtomicBoolean

class ProgressOvalButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {

    companion object {
        const val DEFAULT_TEXT_PLAY_MODE = "PLAY"
        const val DEFAULT_TEXT_LOAD_MODE = "LOAD"
        const val DEFAULT_TEXT_STOP_MODE = "STOP"

        const val DEFAULT_PROGRESS_COLOR = Color.BLACK
        const val DEFAULT_IMAGE_TINT_COLOR_WITHOUT_PROGRESS = Color.BLACK

        const val DEFAULT_BACKGROUND_COLOR_WITHOUT_PROGRESS = Color.WHITE
        const val DEFAULT_BACKGROUND_COLOR_WITH_PROGRESS = Color.WHITE
        const val DEFAULT_BACKGROUND_COLOR_PRESSED = Color.WHITE

        /**
         * DEFAULT_TEXT_SIZE_LOADING (14) is applied by stopLoading and DEFAULT_TEXT_SIZE (12) by
         * startLoading; setTextSize turns both into sp values.
         */
        const val DEFAULT_TEXT_SIZE_LOADING = 14F
        const val DEFAULT_TEXT_SIZE = 12F

        /**
         * initView forces this fixed size onto layoutParams; at density 2.0 it becomes 250 x 96
         * px.
         */
        private const val WIDTH_DP = 125f
        private const val HEIGHT_DP = 48f
        /**
         * This value goes through COMPLEX_UNIT_PX, so the elevation stays 24 px on every density.
         */
        private const val ELEVATION_PX = 24F
    }

    /**
     * Each color field holds 0 until the constructor fills it from an attribute or a default.
     */
    private var progressColor = 0
    private var backgroundColorWithoutProgress = 0
    private var backgroundColorWithProgress = 0
    private var backgroundColorPressed = 0

    /**
     * These are string resource ids; 0 means no attribute was given, and setModeType then shows
     * the matching DEFAULT_TEXT_* literal.
     */
    private var textDuringPlayMode = 0
    private var textDuringLoadMode = 0
    private var textDuringStopMode = 0

    private var imageTintColor = 0

    enum class Type {
        TYPE_PLAY, TYPE_LOAD, TYPE_STOP
    }

    /**
     * Tracks whether the progress animation is running, so startLoading and stopLoading act only
     * on a real change of state.
     */
    private val isLoading = AtomicBoolean(false)
    /**
     * Holds the current Type, and is null only until the constructor calls setModeType.
     */
    private var modeType: Enum<*>? = null

    init {
        inflate(context, R.layout.pcb_view_progress_oval_button, this)

        setWillNotDraw(false)

        // The background must be a StateListDrawable, because setSelectorDrawable casts it and
        // recolors its first two children.
        setBackgroundResource(R.drawable.pcb_background_progress_oval_button)

        val a = context.obtainStyledAttributes(
            attrs, R.styleable.ProgressOvalButton, defStyleAttr, 0
        )
        try {
            // The pressed color is stored first, because setBackgroundColorWithoutProgress
            // rebuilds the selector at once and reads backgroundColorPressed.
            setBackgroundColorPressed(
                a.getColor(
                    R.styleable.ProgressOvalButton_pob_backgroundColorPressed,
                    DEFAULT_BACKGROUND_COLOR_PRESSED
                )
            )
            setBackgroundColorWithoutProgress(
                a.getColor(
                    R.styleable.ProgressOvalButton_pob_backgroundColorWithoutProgress,
                    DEFAULT_BACKGROUND_COLOR_WITHOUT_PROGRESS
                )
            )
            setBackgroundColorWithProgress(
                a.getColor(
                    R.styleable.ProgressOvalButton_pob_backgroundColorWithProgress,
                    DEFAULT_BACKGROUND_COLOR_WITH_PROGRESS
                )
            )
            setProgressColor(
                a.getColor(
                    R.styleable.ProgressOvalButton_pob_progressColor, DEFAULT_PROGRESS_COLOR
                )
            )
            // The text ids are read before setModeType, so the first PLAY label can use them.
            setTextDuringPlayMode(
                a.getResourceId(
                    R.styleable.ProgressOvalButton_pob_textDuringPlayMode, 0
                )
            )
            setTextDuringLoadMode(
                a.getResourceId(
                    R.styleable.ProgressOvalButton_pob_textDuringLoadMode, 0
                )
            )
            setTextDuringStopMode(
                a.getResourceId(
                    R.styleable.ProgressOvalButton_pob_textDuringStopMode, 0
                )
            )
            // modeType is still null here, so this call only stores the tint; setModeType below
            // applies it to the icon.
            setImageTintColor(
                a.getColor(
                    R.styleable.ProgressOvalButton_pob_imageTintColor,
                    DEFAULT_IMAGE_TINT_COLOR_WITHOUT_PROGRESS
                )
            )
            val textAppearance = a.getResourceId(R.styleable.ProgressOvalButton_pob_textStyle, 0)
            setTextStyle(textAppearance)

            // Init to default image : play
            setModeType(Type.TYPE_PLAY)

            // During construction, layoutParams may not be set yet; initView then does nothing,
            // and onAttachedToWindow applies the size later.
            initView()
        } finally {
            // The TypedArray is recycled in finally, so it is returned even if a setter throws.
            a.recycle()
        }
    }

    private fun initView() {
        if (layoutParams == null) {
            return
        }
        // This replaces any width and height the parent assigned; dp are converted with the
        // current display density and truncated by toInt.
        layoutParams.width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, WIDTH_DP, resources.displayMetrics
        ).toInt()
        layoutParams.height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, HEIGHT_DP, resources.displayMetrics
        ).toInt()

        elevation = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX, ELEVATION_PX, resources.displayMetrics
        )
    }

    private fun isLoading(): Boolean = isLoading.get()

    private fun setBackgroundColorPressed(@ColorInt backgroundColorPressed: Int) {
        this.backgroundColorPressed = backgroundColorPressed
    }

    private fun setBackgroundColorWithProgress(@ColorInt backgroundColorWithProgress: Int) {
        this.backgroundColorWithProgress = backgroundColorWithProgress
    }

    /**
     * Besides storing the color, this repaints the selector's default state, so the idle
     * background shows the color at once.
     */
    private fun setBackgroundColorWithoutProgress(@ColorInt backgroundColorWithoutProgress: Int) {
        this.backgroundColorWithoutProgress = backgroundColorWithoutProgress
        // Set normal background state color
        setSelectorDrawable(backgroundColorWithoutProgress)
    }

    /**
     * Set icon padding
     */
    private fun setBackgroundIconPadding(padding: Float) {
        // The same padding goes on all four sides of the icon; 2 dp at density 3.0 gives 6 px.
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, padding, resources.displayMetrics
        )
        val buttonImage = findViewById<AppCompatImageView>(R.id.ovalButtonIcon)
        buttonImage.setPadding(px.toInt(), px.toInt(), px.toInt(), px.toInt())
    }

    private fun setImageTintColor(@ColorInt imageTintColor: Int) {
        this.imageTintColor = imageTintColor

        // The icon is recolored only once a mode exists, and the current Type is passed as the
        // image type.
        modeType?.let {
            val imageIcon = findViewById<AppCompatImageView>(R.id.ovalButtonIcon)
            EasyAnimatedVectorDrawable.setImageType(imageIcon, it, this.imageTintColor)
        }
    }

    /**
     * Set PROGRESS bar color
     */
    private fun setProgressColor(@ColorInt progressColor: Int) {
        // A value of 0 leaves both the stored color and the progress image tint unchanged.
        if (progressColor == 0) return
        this.progressColor = progressColor

        val imageProgress = findViewById<AppCompatImageView>(R.id.ovalButtonImage)
        AnimatedVectorDrawableUtils.setTintColor(imageProgress, progressColor)
    }

    private fun setSelectorDrawable(@ColorInt backGroundColor: Int) {
        // mutate() keeps this color change from reaching other users of the same background
        // drawable's shared state.
        val selector: StateListDrawable = background.mutate() as StateListDrawable
        val drawableContainerState = selector.constantState as DrawableContainer.DrawableContainerState?
        val children: Array<Drawable> = drawableContainerState!!.children
        // Child 0 must be the pressed GradientDrawable and child 1 the default one; any other
        // selector layout makes these casts fail.
        val drawablePressed = children[0] as GradientDrawable
        drawablePressed.setColor(backgroundColorPressed)
        val drawableDefault = children[1] as GradientDrawable
        drawableDefault.setColor(backGroundColor)
    }

    private fun setTextDuringLoadMode(@StringRes textDuringLoadMode: Int) {
        if (textDuringLoadMode == 0) return

        this.textDuringLoadMode = textDuringLoadMode
    }

    private fun setTextDuringPlayMode(@StringRes textDuringPlayMode: Int) {
        if (textDuringPlayMode == 0) return

        this.textDuringPlayMode = textDuringPlayMode
    }

    private fun setTextDuringStopMode(@StringRes textDuringStopMode: Int) {
        if (textDuringStopMode == 0) return

        this.textDuringStopMode = textDuringStopMode
    }

    private fun setTextSize(textSize: Float) {
        val text = findViewById<AppCompatTextView>(R.id.ovalButtonText)
        // COMPLEX_UNIT_PX returns the value unchanged, and assigning textSize on a TextView uses
        // sp, so 12F ends up as 12 sp.
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX, textSize, resources.displayMetrics
        )
        text.textSize = px
    }

    private fun setTextStyle(@StyleRes textAppearance: Int) {
        // setTextAppearance(int) exists only from API 23; older versions need the overload that
        // takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val text = findViewById<AppCompatTextView>(R.id.ovalButtonText)
            text.setTextAppearance(textAppearance)
        } else {
            val text = findViewById<AppCompatTextView>(R.id.ovalButtonText)
            text.setTextAppearance(context, textAppearance)
        }
    }

    private fun startLoading() {
        // Returns early when already loading, so the drawable is not replaced and the animation is
        // not restarted.
        if (isLoading()) return
        isLoading.set(true)

        // Set background drawable for loading
        setSelectorDrawable(backgroundColorWithProgress)

        val buttonImage = findViewById<AppCompatImageView>(R.id.ovalButtonImage)
        buttonImage.setImageResource(R.drawable.pcb_avd_oval_indeterminate_progress_bar)

        // The color is reapplied after the image resource is replaced, so the new progress
        // drawable gets the stored color.
        this.setProgressColor(progressColor)
        this.setBackgroundIconPadding(2F)
        // While loading, the icon has 2 dp padding and the text is 12 sp; stopLoading restores 0
        // padding and 14 sp.
        this.setTextSize(DEFAULT_TEXT_SIZE)

        // Start progress animation
        AnimatedVectorDrawableUtils.startAnimation(buttonImage)
    }

    private fun stopLoading() {
        // Returns early when not loading, which is the case for the TYPE_PLAY call made during
        // construction.
        if (!isLoading()) return
        isLoading.set(false)

        // Set background drawable without Loading
        setSelectorDrawable(backgroundColorWithoutProgress)

        // Stop animation
        val buttonImage = findViewById<AppCompatImageView>(R.id.ovalButtonImage)
        AnimatedVectorDrawableUtils.stopAnimation(buttonImage)

        this.setBackgroundIconPadding(0F)
        this.setTextSize(DEFAULT_TEXT_SIZE_LOADING)

        // The drawable is cleared only after its animation has stopped, so the progress image
        // stays empty while idle.
        buttonImage.setImageDrawable(null)
    }

    /**
     * This is never null after construction, since the constructor sets TYPE_PLAY.
     */
    fun getImageType(): Enum<*>? {
        return this.modeType
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs initView again once the parent has set layout params, so the fixed size and
        // elevation apply even when construction skipped them.
        initView()
    }

    fun setModeType(type: Type) {
        // Setting the same mode again does nothing, so repeated TYPE_LOAD calls do not touch the
        // text or the animation.
        if (this.modeType == type) return

        modeType = type

        val buttonIcon = findViewById<AppCompatImageView>(R.id.ovalButtonIcon)

        when (type) {
            // LOAD shows the STOP icon and starts the progress; PLAY and STOP both stop it and
            // differ only in their label and icon.
            Type.TYPE_LOAD -> {
                // update text
                if (textDuringLoadMode != 0) {
                    val text = findViewById<AppCompatTextView>(R.id.ovalButtonText)
                    text.setText(textDuringLoadMode)
                } else {
                    val text = findViewById<AppCompatTextView>(R.id.ovalButtonText)
                    text.text = DEFAULT_TEXT_LOAD_MODE
                }
                // update image
                EasyAnimatedVectorDrawable.setImageType(
                    buttonIcon, EasyAnimatedVectorDrawable.Type.STOP, imageTintColor
                )
                startLoading()
            }
            Type.TYPE_PLAY -> {
                // update text
                if (textDuringPlayMode != 0) {
                    val text = findViewById<AppCompatTextView>(R.id.ovalButtonText)
                    text.setText(textDuringPlayMode)
                } else {
                    val text = findViewById<AppCompatTextView>(R.id.ovalButtonText)
                    text.text = DEFAULT_TEXT_PLAY_MODE
                }
                // update image
                EasyAnimatedVectorDrawable.setImageType(
                    buttonIcon, EasyAnimatedVectorDrawable.Type.PLAY, imageTintColor
                )
                stopLoading()
            }
            Type.TYPE_STOP -> {
                // update text
                if (textDuringStopMode != 0) {
                    val text = findViewById<AppCompatTextView>(R.id.ovalButtonText)
                    text.setText(textDuringStopMode)
                } else {
                    val text = findViewById<AppCompatTextView>(R.id.ovalButtonText)
                    text.text = DEFAULT_TEXT_STOP_MODE
                }
                // update image
                EasyAnimatedVectorDrawable.setImageType(
                    buttonIcon, EasyAnimatedVectorDrawable.Type.STOP, imageTintColor
                )
                stopLoading()
            }
        }
    }

    /**
     * This overload, easier to use from Kotlin, hands the clicked button itself to the lambda.
     */
    fun setOnClickListener(function: ((ProgressOvalButton) -> Unit)?) {
        if (function == null) {
            // The cast selects View's own setOnClickListener; a bare null would be ambiguous
            // between the two overloads.
            setOnClickListener(null as View.OnClickListener?)
        } else {
            // The listener is registered on this view, so the safe cast yields this button.
            setOnClickListener(View.OnClickListener { view ->
                (view as? ProgressOvalButton)?.let(function)
            })
        }
    }
}
