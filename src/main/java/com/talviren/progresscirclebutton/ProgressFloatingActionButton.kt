/*
 * Wraps a Material FloatingActionButton in ProgressButton. It inflates a layout holding the FAB
 * and a progress image, passes FAB clicks up to this container, and reads the pfab_ attributes
 * into size, colours, progress and image type. The size property has no state of its own and reads
 * and writes the FAB directly. Each colour setter ignores transparent values and tints the FAB
 * only when the button is in the state that colour belongs to.
 */
package com.talviren.progresscirclebutton

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talviren.progresscirclebutton.easyanimatedvectordrawable.EasyAnimatedVectorDrawable

/**
 * [FloatingActionButton] with a progress indicator and a loading state.
 *
 * @see R.styleable.ProgressFloatingActionButton
 */
open class ProgressFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ProgressButton<FloatingActionButton>(context, attrs, defStyleAttr) {

    /**
     * These mirror the FloatingActionButton constants, so pfab_fabSize values are passed to the
     * FAB unchanged.
     */
    companion object {
        const val SIZE_AUTO = FloatingActionButton.SIZE_AUTO
        const val SIZE_MINI = FloatingActionButton.SIZE_MINI
        const val SIZE_NORMAL = FloatingActionButton.SIZE_NORMAL

        @JvmField
        val TYPE_PLAY = ProgressButton.TYPE_PLAY
        @JvmField
        val TYPE_PAUSE = ProgressButton.TYPE_PAUSE
        @JvmField
        val TYPE_STOP = ProgressButton.TYPE_STOP
    }

    /**
     * This property has no backing field, so it works only once init has assigned circleView.
     */
    var size: Int
        get() = circleView.size
        set(size) = circleView.setSize(size)


    init {
        inflate(getContext(), R.layout.pcb_view_progress_floating_action_button, this)

        setWillNotDraw(false)

        circleView = findViewById(R.id.pcb_view_progress_floating_action_button_fab)
        loadingImageView = findViewById(R.id.pcb_view_progress_floating_action_button_progress)

        // The FAB takes its own clicks, so this re-sends them to its parent's performClick and
        // listeners on this view fire; if the parent is not a ProgressFloatingActionButton,
        // nothing happens.
        circleView.setOnClickListener { (it.parent as? ProgressFloatingActionButton)?.performClick() }

        // defStyleAttr is not passed here, so only the XML attributes and the defaults below
        // apply.
        val ta = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressFloatingActionButton, 0, 0)
        try {
            // The size is set on the FAB before any colour is read.
            size = ta.getInt(R.styleable.ProgressFloatingActionButton_pfab_fabSize, SIZE_AUTO)

            // Transparent values are ignored by these setters, so the stored colour stays whatever
            // it was before.
            setBackgroundColorWithoutProgress(ta.getColor(R.styleable.ProgressFloatingActionButton_pfab_backgroundColorWithoutProgress, Color.WHITE))
            setBackgroundColorWithProgress(ta.getColor(R.styleable.ProgressFloatingActionButton_pfab_backgroundColorWithProgress, Color.WHITE))
            setBackgroundColorDuringLoading(ta.getColor(R.styleable.ProgressFloatingActionButton_pfab_backgroundColorDuringLoading, Color.WHITE))

            loadingColor = ta.getColor(R.styleable.ProgressFloatingActionButton_pfab_loadingColor, Color.BLACK)
            progressColor = ta.getColor(R.styleable.ProgressFloatingActionButton_pfab_progressColor, Color.BLACK)
            progressBackgroundColor = ta.getColor(R.styleable.ProgressFloatingActionButton_pfab_progressBackgroundColor, Color.TRANSPARENT)

            setProgressEnabled(ta.getBoolean(R.styleable.ProgressFloatingActionButton_pfab_progressEnabled, true))
            progress = ta.getInt(R.styleable.ProgressFloatingActionButton_pfab_progress, 0)
            progressMax = ta.getInt(R.styleable.ProgressFloatingActionButton_pfab_progressMax, 100)
            progressReversed = ta.getBoolean(R.styleable.ProgressFloatingActionButton_pfab_progressReversed, false)

            imageTintColorWithoutProgress = ta.getColor(R.styleable.ProgressFloatingActionButton_pfab_imageTintColorWithoutProgress, Color.BLACK)
            imageTintColorWithProgress = ta.getColor(R.styleable.ProgressFloatingActionButton_pfab_imageTintColorWithProgress, Color.BLACK)

            // Unlike the round button, this has no edit-mode branch; the attribute value indexes
            // Type.values() directly, and a value out of range throws.
            imageType = EasyAnimatedVectorDrawable.Type.values()[ta.getInt(R.styleable.ProgressFloatingActionButton_pfab_imageType, TYPE_PLAY.ordinal)]
        } finally {
            ta.recycle()
        }
    }


    /**
     * Returning before the super call leaves the previously stored colour in place; the FAB is
     * tinted only when not loading and progress is disabled or at 0 or below.
     */
    override fun setBackgroundColorWithoutProgress(color: Int) {
        if (color == Color.TRANSPARENT) {
            return // enforces non-transparent color
        }
        super.setBackgroundColorWithoutProgress(color)
        if (!isLoading() && (!isProgressEnabled() || progress <= 0)) {
            circleView.backgroundTintList = ColorStateList.valueOf(color)
        }
    }

    /**
     * The FAB is tinted only when not loading, progress is enabled and progress is above 0.
     */
    override fun setBackgroundColorWithProgress(color: Int) {
        if (color == Color.TRANSPARENT) {
            return // enforces non-transparent color
        }
        super.setBackgroundColorWithProgress(color)
        if (!isLoading() && isProgressEnabled() && progress > 0) {
            circleView.backgroundTintList = ColorStateList.valueOf(color)
        }
    }

    override fun setBackgroundColorDuringLoading(color: Int) {
        if (color == Color.TRANSPARENT) {
            return // enforces non-transparent color during loading
        }
        super.setBackgroundColorDuringLoading(color)
        if (isLoading()) {
            circleView.backgroundTintList = ColorStateList.valueOf(color)
        }
    }
}
