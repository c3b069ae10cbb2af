/*
 * A panel that lists diffusion cards and lets the user dismiss it through an inline confirmation
 * message. setPad rebuilds the card list, or hides the whole view when given nothing. The close,
 * cancel and OK buttons all go through showView, which animates this view's own layout height
 * while cross-fading the content and message layouts. The two cached heights start at 0, meaning
 * unknown, and are filled lazily from measured sizes. They are saved to and restored from a
 * Bundle, together with the two layouts' visibilities.
 */
package com.talviren.radio.franceinter.android.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.analytic.enums.PadAction
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackPadActionUseCase
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.pad.usecase.UpdatePadEnableUseCase
import com.talviren.radio.franceinter.android.ui.application.InterApplication
import com.talviren.radio.franceinter.android.ui.view.blockitem.BlockItemDiffusionSmallCardViewVariantDiffFirst
import com.talviren.radio.franceinter.android.ui.view.blockitem.BlockItemView
import com.squareup.picasso.Picasso

import javax.inject.Inject

class PadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * These three fields are filled by the injection call at the start of initView, so they are
     * ready before any click listener can run.
     */
    @Inject
    lateinit var updatePadEnableUseCase: UpdatePadEnableUseCase

    @Inject
    lateinit var trackClickUseCase: TrackClickUseCase

    @Inject
    lateinit var trackPadActionUseCase: TrackPadActionUseCase

    /**
     * These are read only while setPad builds cards, so assigning them later does not reach cards
     * that already exist.
     */
    var onDiffusionClickListener: OnClickListener? = null
    var onPlayButtonClickListener: OnClickListener? = null
    private lateinit var textViewTitle: TextView

    private lateinit var linearLayoutDiffusionBody: LinearLayout

    private lateinit var imageViewClose: View
    private lateinit var layoutContent: View
    private lateinit var layoutMessage: View

    private lateinit var textViewMessage: View
    private lateinit var textViewMessageOk: View
    private lateinit var textViewMessageCancel: View

    /**
     * Set true in onAnimationStart and false in onAnimationEnd; while it is true, showView returns
     * at once and the click that called it is dropped.
     */
    var isAnimationRunning = false

    /**
     * A value of 0 means the height is not known yet; the checks fill it from measuredHeight the
     * first time a positive value can be read.
     */
    private var contentViewHeight = 0
    private var messageViewHeight = 0

    /**
     * Requires the application context to be an InterApplication, since its component performs the
     * field injection.
     */
    private fun initView(context: Context) {
        context
            .applicationContext
            .let { it as InterApplication }
            .applicationComponent
            .inject(this)

        // The layout is inflated into this view itself, so every findViewById below looks inside
        // it.
        inflate(context, R.layout.view_pad, this)
        linearLayoutDiffusionBody = findViewById(R.id.linear_layout_diffusion_body)
        textViewTitle = findViewById(R.id.title_text_view)

        imageViewClose = findViewById(R.id.image_view_close)
        imageViewClose.setOnClickListener(onCloseButtonClickListener)

        layoutMessage = findViewById(R.id.layout_message)
        layoutContent = findViewById(R.id.layout_content)

        textViewMessage = findViewById(R.id.text_view_message)
        textViewMessageOk = findViewById(R.id.text_view_ok)
        textViewMessageOk.setOnClickListener(onOkButtonClickListener)
        textViewMessageCancel = findViewById(R.id.text_view_cancel)
        textViewMessageCancel.setOnClickListener(onCancelButtonClickListener)

        setBackgroundColor(ContextCompat.getColor(context, R.color.bg_pad))
    }

    fun setPad(
        pads: List<DiffusionDto>?,
        picasso: Picasso,
        serverClockDelta: Long,
    ) {
        // On null or empty input the view becomes GONE and returns before removeAllViews, so
        // earlier cards stay attached, just hidden.
        if (pads.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        // Clearing first keeps repeated calls from piling up cards.
        linearLayoutDiffusionBody.removeAllViews()

        pads.forEach {
            BlockItemDiffusionSmallCardViewVariantDiffFirst(context).apply {
                // Each card carries its DTO as its tag.
                tag = it
                linearLayoutDiffusionBody.addView(this)
                bindValue(
                    it,
                    picasso,
                    serverClockDelta,
                    BlockItemView.ItemFormattingType.PAD,
                )

                onDiffusionClickListener?.let {
                    setOnItemClickListener(it)
                }
                onPlayButtonClickListener?.let {
                    setOnAodButtonClickListener(it)
                }
            }
        }

        // Before the first layout pass measuredHeight can still be 0, in which case the value
        // stays unknown and the close listener tries again.
        if (messageViewHeight <= 0) {
            messageViewHeight = layoutMessage.measuredHeight
        }
    }

    private val onCloseButtonClickListener =
        OnClickListener {
            // Both heights are captured here, before anything is hidden, because a GONE layout
            // measures 0 later and cancel needs the content height to animate back.
            if (contentViewHeight <= 0) {
                contentViewHeight = layoutContent.measuredHeight
            }

            if (messageViewHeight <= 0) {
                messageViewHeight = layoutMessage.measuredHeight
            }

            // Example: if the view measures 300 and the message layout 120, the view shrinks from
            // 300 to 120 while the message fades in and the content fades out, and the content
            // becomes GONE at the end.
            showView(layoutMessage, layoutContent, messageViewHeight, DecelerateInterpolator())

            trackClickUseCase.exec(
                TrackingClickConfig.PAD_CLOSE_BLOC,
            )
            trackPadActionUseCase.exec(
                PadAction.CLOSE_PAD,
            )
        }
    private val onCancelButtonClickListener =
        OnClickListener {
            // This reverses the close animation, growing the view back to the cached content
            // height with the message fading out.
            showView(layoutContent, layoutMessage, contentViewHeight, AccelerateInterpolator())

            trackClickUseCase.exec(
                TrackingClickConfig.PAD_CANCEL_CLOSE_BLOC,
            )
        }

    private val onOkButtonClickListener =
        OnClickListener {
            // The pad is disabled first, then the view collapses to height 0; neither layout is
            // faded or hidden, so the view stays in the hierarchy at zero height.
            updatePadEnableUseCase.exec(false)
            showView(null, null, 0, DecelerateInterpolator())

            trackClickUseCase.exec(
                TrackingClickConfig.PAD_CONFIRM_CLOSE_BLOC,
            )
        }

    /**
     * This block comes after the listener properties, and Kotlin runs initializers in textual
     * order, so the listeners exist by the time initView attaches them.
     */
    init {
        initView(context)
    }

    private fun showView(
        viewToShow: View?,
        viewToHide: View?,
        newHeight: Int,
        interpolator: Interpolator?,
    ) {
        if (isAnimationRunning) {
            return
        }

        val animator =
            ValueAnimator.ofInt(measuredHeight, newHeight).apply {
                addUpdateListener { valueAnimator ->
                    val value = valueAnimator.animatedValue as Int
                    // Reassigning layoutParams makes the view request a new layout; changing the
                    // height field alone would not resize the view on screen.
                    layoutParams.also {
                        it.height = value
                        layoutParams = it
                    }
                    // Both alphas follow the same interpolated fraction, so they always sum to 1;
                    // at a fraction of 0.25 the shown view is at 0.25 and the hidden one at 0.75.
                    viewToShow?.alpha = valueAnimator.animatedFraction
                    viewToHide?.alpha = 1 - valueAnimator.animatedFraction
                }

                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                            // The incoming view becomes visible at the start so its fade-in can be
                            // seen, while the outgoing view is made GONE only at the end, after
                            // its fade-out.
                            viewToShow?.visibility = View.VISIBLE

                            isAnimationRunning = true
                        }

                        override fun onAnimationEnd(animator: Animator) {
                            viewToHide?.visibility = View.GONE

                            isAnimationRunning = false
                        }

                        override fun onAnimationCancel(animator: Animator) {
                            // Nothing
                        }

                        override fun onAnimationRepeat(animator: Animator) {
                            // Nothing
                        }
                    },
                )
            }
        // With a null interpolator the animator keeps its default one.
        interpolator?.let {
            animator.interpolator = it
        }
        animator.start()
    }

    /**
     * These are the keys of the Bundle built in onSaveInstanceState and read in
     * onRestoreInstanceState.
     */
    private val STATE_CONTENT_VIEW_HEIGHT = "STATE_CONTENT_VIEW_HEIGHT"
    private val STATE_MESSAGE_VIEW_HEIGHT = "STATE_MESSAGE_VIEW_HEIGHT"
    private val STATE_CONTENT_VIEW_VISIBILITY = "STATE_CONTENT_VIEW_VISIBILITY"
    private val STATE_MESSAGE_VIEW_VISIBILITY = "STATE_MESSAGE_VIEW_VISIBILITY"
    private val STATE_SUPER_STATE = "STATE_SUPER_STATE"

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            putInt(
                STATE_MESSAGE_VIEW_HEIGHT,
                messageViewHeight,
            )
            putInt(
                STATE_MESSAGE_VIEW_VISIBILITY,
                layoutMessage.visibility,
            )
            putInt(
                STATE_CONTENT_VIEW_HEIGHT,
                contentViewHeight,
            )
            putInt(
                STATE_CONTENT_VIEW_VISIBILITY,
                layoutContent.visibility,
            )
            // The parent's state is nested under its own key so that restore can hand it back
            // unchanged.
            putParcelable(
                STATE_SUPER_STATE,
                super.onSaveInstanceState(),
            )
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any state that is not a Bundle is ignored entirely, and the parent restore is skipped
        // with it. A missing key falls back to content visible, message GONE and unknown heights.
        if (state is Bundle) {
            contentViewHeight = state.getInt(STATE_CONTENT_VIEW_HEIGHT, 0)
            messageViewHeight = state.getInt(STATE_MESSAGE_VIEW_HEIGHT, 0)
            layoutContent.visibility =
                state.getInt(
                    STATE_CONTENT_VIEW_VISIBILITY,
                    View.VISIBLE,
                )
            layoutMessage.visibility =
                state.getInt(
                    STATE_MESSAGE_VIEW_VISIBILITY,
                    View.GONE,
                )
            super.onRestoreInstanceState(state.getParcelable(STATE_SUPER_STATE))
        }
    }
}
