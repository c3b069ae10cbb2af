/*
 * Binds a chronic step card in the programs-day list: slice background, texts, cover, play or
 * redirect button, and bottom margin. bindView drives everything, calling setCoverUrl and then
 * bindPlayerAndRedirection, which acts on the step's diffusion and its playable status. Clicks go
 * to the shared OnActionListener: the card and the redirect button both open the step, and the
 * play button reports the chronic item. Because holders are recycled, each bind resets the state
 * it sets, such as the cover request, the margin and the button visibility.
 */
package com.talviren.radio.franceinter.android.screen.programsday.adapter

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.step.model.StepDto
import com.talviren.radio.franceinter.android.screen.programsday.ProgramsDayPageFragment
import com.talviren.radio.franceinter.android.screen.programsday.model.ProgramListItemUi
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone
import com.talviren.radio.franceinter.android.ui.utils.slice.Slice
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView
import com.talviren.radio.franceinter.android.ui.view.TopCropImageView

class StepChronicViewHolder(itemView: View, val onActionListener: ProgramsDayPageFragment.OnActionListener) :
    RecyclerView.ViewHolder(itemView) {
    private val viewClick: View = itemView.findViewById(R.id.cardViewToClickStep2)
    private val stepContent: View = itemView.findViewById(R.id.step_content)
    /**
     * Kept as a reference so that bindView can change bottomMargin directly on each bind.
     */
    private val stepContentLayoutParams = stepContent.layoutParams as FrameLayout.LayoutParams
    private val startTimeStep: TextView = itemView.findViewById(R.id.text_start_time_step)
    private val dynamicProgressCircleButtonView: DynamicProgressCircleButtonView =
        itemView.findViewById(R.id.step_play_button)
    private val redirectRfButton: AppCompatImageView = itemView.findViewById(R.id.step_redirect_rf_button)
    private val cover: TopCropImageView = itemView.findViewById(R.id.step_cover)
    private val title: AppCompatTextView = itemView.findViewById(R.id.step_title)
    private val authors: AppCompatTextView = itemView.findViewById(R.id.step_authors)
    private val subtitle: AppCompatTextView = itemView.findViewById(R.id.step_subtitle)

    private val cardViewMarginBottomMax =
        itemView.resources.getDimensionPixelSize(R.dimen.programs_step_card_margin_bottom_max)

    /**
     * Holds the current Glide target so that the next bind can clear it. It is null when the last
     * bind had no cover URL.
     */
    private var coverTarget: CustomTarget<Drawable?>? = null

    /**
     * Chooses which of the play and redirect buttons is visible. Every branch that falls through
     * ends by hiding the redirect button.
     */
    private fun bindPlayerAndRedirection(stepDto: StepDto) {
        val diffusion = stepDto.diffusion

        if (diffusion != null) {
            when {
                // The play button shows the diffusion and carries the StepDto as its tag, while
                // the last line of the method hides the redirect button.
                diffusion.playableStatus.isPlayableInsideApp() -> {
                    dynamicProgressCircleButtonView.setDiffusion(stepDto.diffusion)
                    dynamicProgressCircleButtonView.tag = stepDto
                    dynamicProgressCircleButtonView.visibility = View.VISIBLE
                }
                // The early return skips the final line, which would hide the redirect button
                // again.
                diffusion.playableStatus == PlayableStatus.OUTSIDE -> {
                    dynamicProgressCircleButtonView.visibility = View.GONE
                    redirectRfButton.visibility = View.VISIBLE
                    return
                }
                diffusion.playableStatus == PlayableStatus.UNAVAILABLE -> {
                    dynamicProgressCircleButtonView.visibility = View.GONE
                }
                // Other statuses leave the buttons untouched
                else -> return
            }
        } else {
            // A step with no diffusion hides the play button, and the last line hides the redirect
            // button too.
            dynamicProgressCircleButtonView.visibility = View.GONE
        }

        redirectRfButton.visibility = View.GONE
    }

    /**
     * Unlike the promote card, a failed load here falls back to the generic small placeholder.
     * defaultSource is used only when the URL is null.
     */
    private fun setCoverUrl(@DrawableRes defaultSource: Int, url: String?) {
        coverTarget?.let { Glide.with(itemView.context).clear(it) }
        coverTarget = null
        if (url != null) {
            coverTarget = Glide.with(itemView.context)
                .load(url)
                .error(R.drawable.ic_placeholder_small)
                .placeholder(R.drawable.ic_placeholder_small)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(object : CustomTarget<Drawable?>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        cover.setImageDrawable(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        } else {
            cover.setImageResource(defaultSource)
        }
    }

    fun bindView(
        stepChronicUi: ProgramListItemUi.StepChronicUi
    ) {
        val cardBackgroundNotExpandedColor = ContextCompat.getColor(itemView.context, R.color.card_background)

        // The top flags are always on, while the bottom flags are false only for the last item, so
        // the last card is configured differently from the rest.
        Slice(stepContent).apply {
            setRadius(SLICE_RADIUS)
            setElevation(SLICE_ELEVATION)
            setColor(cardBackgroundNotExpandedColor)
            showLeftTopRect(true)
            showRightTopRect(true)
            showRightBottomRect(!stepChronicUi.isLastItem)
            showLeftBottomRect(!stepChronicUi.isLastItem)
            showRightBottomRect(!stepChronicUi.isLastItem)
        }

        title.setTextElseGone(stepChronicUi.title)

        authors.setTextElseGone(stepChronicUi.authors)

        subtitle.setTextElseGone(stepChronicUi.subtitle)

        // The play click reports the chronic item with false as the second argument.
        dynamicProgressCircleButtonView.setOnPlayClickListener {
            Log.d("StepChronicViewHolder", "setOnPlayClickListener")
            onActionListener.onStepChronicPlayButtonClick(stepChronicUi, false)
        }
        setCoverUrl(stepChronicUi.coverPlaceHolderRes, stepChronicUi.coverUrl)

        startTimeStep.setTextElseGone(stepChronicUi.startTime)

        viewClick.setOnClickListener {
            onActionListener.performStepClick(itemView.context, stepChronicUi.step)
        }
        redirectRfButton.setOnClickListener {
            onActionListener.performStepClick(itemView.context, stepChronicUi.step)
        }
        // Runs after the listeners are set. For an OUTSIDE diffusion, the redirect button becomes
        // visible and uses the same step click as the card.
        bindPlayerAndRedirection(stepChronicUi.step)

        // The last item gets the maximum bottom margin and every other item gets 0. The explicit 0
        // undoes a margin left on this recycled holder by an earlier last-item bind.
        stepContentLayoutParams.bottomMargin =
            if (stepChronicUi.isLastItem) {
                cardViewMarginBottomMax
            } else {
                0
            }
    }

    /**
     * Radius and elevation passed to Slice in bindView.
     */
    companion object {
        const val SLICE_RADIUS = 6F
        const val SLICE_ELEVATION = 2F
    }
}
