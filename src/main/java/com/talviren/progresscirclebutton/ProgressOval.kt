package com.talviren.progresscirclebutton

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.talviren.progresscirclebutton.easyanimatedvectordrawable.EasyAnimatedVectorDrawable
import com.talviren.radio.franceinter.android.ui.utils.AnimatedVectorDrawableUtils

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Round button whose icon, loading spinner and label follow a play, load or stop mode. The
 * background must be a StateListDrawable whose first two children are GradientDrawables, pressed
 * first and normal second.
 */
abstract class ProgressOval<T : ImageView> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // AVD
    protected lateinit var iconImageView: AppCompatImageView
    protected lateinit var loadingImageView: AppCompatImageView
    protected lateinit var textTextView: AppCompatTextView

    // Background color of the progress button in default state (not pressed)
    private var backgroundColorWithoutProgress: Int = 0

    // Background color of the progress button in active state (not pressed & progress)
    private var backgroundColorWithProgress: Int = 0

    // Background color of the progress button in pressed state
    private var backgroundColorPressed: Int = 0

    // Drawable play/stop image color
    private var imageTintColor: Int = 0

    /**
     * String resource ids. Zero means unset, and the matching default label is shown instead.
     */
    private var textDuringPlayMode: Int = 0
    private var textDuringLoadMode: Int = 0
    private var textDuringStopMode: Int = 0

    /**
     * Stays null until setModeType is first called, so tint changes before then only record the
     * color.
     */
    private var modeType: Enum<*>? = null


    // Progress color
    private var progressColor: Int = 0

    // Flag indicating if the button is actually loading or not
    private val isLoading: AtomicBoolean = AtomicBoolean(false)

    private val progressRectF: RectF = RectF()

    interface OnClickListener {
        fun onClick(progressButton: ProgressOval<*>)
    }

    enum class Type {
        TYPE_PLAY,
        TYPE_LOAD,
        TYPE_STOP
    }

    /**
     * Set the pressed color of the selector (state list drawable).
     * This drawable is updated in pressed/not pressed state.
     *
     * @param color The newly pressed color.
     */
    open fun setBackgroundColorPressed(@ColorInt color: Int) {
        backgroundColorPressed = color
    }

    /**
     * Set the background color of the button when in default state (not pressed & no progress).
     *
     * @param color The newly non-pressed and non-active color background.
     */
    open fun setBackgroundColorWithoutProgress(@ColorInt color: Int) {
        backgroundColorWithoutProgress = color
        // Repaints the normal-state background at once, even while loading, when the progress
        // color should apply.
        setSelectorDrawable(color)
    }

    /**
     * Set the background color of the button when in active state (not pressed & progress).
     *
     * @param color The newly non-pressed and active color background.
     */
    open fun setBackgroundColorWithProgress(@ColorInt color: Int) {
        backgroundColorWithProgress = color
    }

    /**
     * Set the text shown in play/pause state
     *
     * @param text The newly pressed text.
     */
    open fun setTextDuringPlayMode(@StringRes text: Int) {
        // A zero id is ignored and keeps the previous text rather than clearing it.
        if (text != 0) {
            textDuringPlayMode = text
        }
    }

    /**
     * Set the text shown in loading state
     *
     * @param text The newly pressed text.
     */
    open fun setTextDuringLoadMode(@StringRes text: Int) {
        if (text != 0) {
            textDuringLoadMode = text
        }
    }

    /**
     * Set the text shown in play/stop state
     *
     * @param text The newly pressed text.
     */
    open fun setTextDuringStopMode(@StringRes text: Int) {
        if (text != 0) {
            textDuringStopMode = text
        }
    }

    /**
     * Set the text size
     *
     * @param textSize The newly text size.
     */
    open fun setTextSize(textSize: Float) {
        // The size is given in pixels, so the conversion returns the value unchanged. The float
        // setter then reads it as scaled sp.
        textTextView.setTextSize(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textSize, resources.displayMetrics)
        )
    }

    /**
     * Set the text style
     *
     * @param textStyle The newly text style.
     */
    open fun setTextStyle(@StyleRes textStyle: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textTextView.setTextAppearance(textStyle)
        } else {
            textTextView.setTextAppearance(context, textStyle)
        }
    }

    /**
     * Set the padding that surrounds the play/stop icon.
     *
     * @param padding The padding width.
     */
    open fun setBackgroundIconPadding(padding: Float) {
        val scaledValue = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            padding,
            resources.displayMetrics
        ).toInt()
        iconImageView.setPadding(scaledValue, scaledValue, scaledValue, scaledValue)
    }

    /**
     * @see View.setOnClickListener
     */
    open fun setOnClickListener(c: ProgressOval.OnClickListener?) {
        if (c == null) {
            super.setOnClickListener(null)
        } else {
            // Wraps the listener in the lambda overload, which only forwards clicks whose view is
            // a ProgressOval.
            setOnClickListener { v: ProgressOval<*> -> c.onClick(v) }
        }
    }

    /**
     * @see View.setOnClickListener
     */
    open fun setOnClickListener(c: ((v: ProgressOval<*>) -> Unit)?) {
        if (c == null) {
            super.setOnClickListener(null)
        } else {
            super.setOnClickListener { v ->
                if (v is ProgressOval<*>) {
                    c.invoke(v)
                }
            }
        }
    }


    fun setModeType(type: Type) {
        // Setting the same mode again skips re-setting the text and the icon animation.
        if (modeType == type) return
        modeType = type
        setText(type)
        setImageType(type)
    }

    private fun setText(type: Type) {
        when (type) {
            Type.TYPE_PLAY -> setTextPlay()
            Type.TYPE_LOAD -> setTextLoad()
            Type.TYPE_STOP -> setTextStop()
        }
    }

    private fun setTextPlay() {
        if (textDuringPlayMode != 0) {
            textTextView.setText(textDuringPlayMode)
        } else {
            textTextView.text = DEFAULT_TEXT_PLAY_MODE
        }
    }

    private fun setTextLoad() {
        if (textDuringLoadMode != 0) {
            textTextView.setText(textDuringLoadMode)
        } else {
            textTextView.text = DEFAULT_TEXT_LOAD_MODE
        }
    }

    private fun setTextStop() {
        if (textDuringStopMode != 0) {
            textTextView.setText(textDuringStopMode)
        } else {
            textTextView.text = DEFAULT_TEXT_STOP_MODE
        }
    }

    private fun setImageType(type: Type) {
        val easyAnimatedVectorDrawableType: Enum<EasyAnimatedVectorDrawable.Type> = when (type) {
            Type.TYPE_PLAY -> EasyAnimatedVectorDrawable.Type.PLAY
            // Loading shows the same stop icon as the stop mode.
            Type.TYPE_LOAD -> EasyAnimatedVectorDrawable.Type.STOP
            Type.TYPE_STOP -> EasyAnimatedVectorDrawable.Type.STOP
        }
        EasyAnimatedVectorDrawable.setImageType(iconImageView, easyAnimatedVectorDrawableType, imageTintColor)
    }

    fun getImageType(): Enum<*>? {
        return modeType
    }

    /**
     * Set the Drawable play/stop image tint color.
     *
     * @param tintColor for the play/stop image.
     */
    fun setImageTintColor(@ColorInt tintColor: Int) {
        imageTintColor = tintColor
        // Re-applies the current mode's icon so the new tint shows without waiting for a mode
        // change.
        (modeType as? Type)?.let { setImageType(it) }
    }

    fun setProgressColor(@ColorInt color: Int) {
        // Zero, i.e. fully transparent, is ignored and keeps the previous progress color.
        if (color == 0) {
            return
        }
        progressColor = color
        // Color load image
        AnimatedVectorDrawableUtils.setTintColor(loadingImageView, color)
    }

    /**
     * Starts the progress button loading spinner
     */
    fun startLoading() {
        // The guard makes repeated calls no-ops, so the spinner drawable is not reloaded and its
        // animation is not restarted.
        if (isLoading()) {
            return
        }
        isLoading.set(true)
        setSelectorDrawable(backgroundColorWithProgress)
        // Set progressbar avd
        loadingImageView.setImageResource(R.drawable.pcb_avd_oval_indeterminate_progress_bar)
        // Re-tints the freshly loaded drawable, since the new image does not carry the earlier
        // tint.
        setProgressColor(progressColor)
        // Apply loader styling
        setBackgroundIconPadding(2.0f)
        // While loading, padding grows to 2 dp and text shrinks to 12. stopLoading restores 0 dp
        // and 14, ignoring any values set before.
        setTextSize(
            12.0f
        )
        AnimatedVectorDrawableUtils.startAnimation(loadingImageView)
    }

    /**
     * Stops the loading spinner and return to original button look
     */
    fun stopLoading() {
        if (!isLoading()) {
            return
        }
        isLoading.set(false)
        setSelectorDrawable(backgroundColorWithoutProgress)
        AnimatedVectorDrawableUtils.stopAnimation(loadingImageView)
        // Reset loader styling
        setBackgroundIconPadding(0.0f)
        setTextSize(
            14.0f
        )
        // Clearing the drawable hides the spinner until the next start.
        loadingImageView.setImageDrawable(null)
    }

    private fun isLoading(): Boolean {
        return isLoading.get()
    }

    private fun setSelectorDrawable(@ColorInt _color: Int) {
        // Throws ClassCastException if the background is not a StateListDrawable with
        // GradientDrawable children. The background is mutated first, so colors are written only
        // into this view's own drawable state.
        val stateListDrawable = background.mutate() as StateListDrawable
        val containerState = stateListDrawable.constantState as DrawableContainer.DrawableContainerState
        val children = containerState.children
        (children[0] as GradientDrawable).setColor(backgroundColorPressed)
        (children[1] as GradientDrawable).setColor(_color)
    }

    companion object {
        /**
         * Default text size
         */
        const val DEFAULT_TEXT_SIZE = 12.0f

        /**
         * Default text size during loading state.
         */
        const val DEFAULT_TEXT_SIZE_LOADING = 14.0f

        /**
         * Default background color when loading is in progress
         */
        const val DEFAULT_BACKGROUND_COLOR_WITH_PROGRESS: Int = Color.WHITE

        /**
         * Default background color when pressed
         */
        const val DEFAULT_BACKGROUND_COLOR_PRESSED: Int = Color.WHITE

        /**
         * Default progress color
         */
        const val DEFAULT_PROGRESS_COLOR: Int = Color.BLACK

        /**
         * Default image tint color
         */
        const val DEFAULT_IMAGE_TINT_COLOR_WITHOUT_PROGRESS: Int = Color.BLACK

        /**
         * Default background color when loading is not in progress.
         */
        const val DEFAULT_BACKGROUND_COLOR_WITHOUT_PROGRESS: Int = Color.WHITE
        const val DEFAULT_TEXT_PLAY_MODE: String = "PLAY"
        const val DEFAULT_TEXT_LOAD_MODE: String = "LOAD"
        const val DEFAULT_TEXT_STOP_MODE: String = "STOP"
    }
}
