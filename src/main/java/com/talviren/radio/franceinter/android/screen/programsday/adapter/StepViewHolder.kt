/*
 * Binds one program step to a card row in a RecyclerView list, showing its texts, cover, play or
 * redirect control, vocal communication block and chronic toggle buttons. The child views are
 * looked up once, when the holder is built, and every call to bindView writes the current step's
 * values into them. bindView styles the Slice background, fills the texts and cover, and points
 * the click listeners at the OnActionListener. It then picks the player controls from the
 * diffusion's playable status, and finally sets the bottom corners, bottom margin and chronic
 * buttons from isExpanded and hasChronic.
 */
package com.talviren.radio.franceinter.android.screen.programsday.adapter

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.screen.programsday.ProgramsDayPageFragment
import com.talviren.radio.franceinter.android.screen.programsday.model.ProgramListItemUi
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone
import com.talviren.radio.franceinter.android.ui.utils.slice.Slice
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView
import com.talviren.radio.franceinter.android.ui.view.PlayerStatusTextView
import com.talviren.radio.franceinter.android.ui.view.TopCropImageView

open class StepViewHolder(
    itemView: View,
    val onActionListener: ProgramsDayPageFragment.OnActionListener
) : RecyclerView.ViewHolder(itemView) {

    private val viewClick: View = itemView.findViewById(R.id.cardViewToClickStep1)
    private val stepContent: View = itemView.findViewById(R.id.step_content)
    private val timelineLineTop: View = itemView.findViewById(R.id.timeline_line_top)
    private val startTimeStep: TextView = itemView.findViewById(R.id.text_start_time_step)
    /**
     * The cast needs stepContent to sit inside a FrameLayout, or building the holder throws
     * ClassCastException; bindView later changes bottomMargin on this same params object.
     */
    private val stepContentLayoutParams: FrameLayout.LayoutParams =
        stepContent.layoutParams as FrameLayout.LayoutParams
    /**
     * The Slice draws the card background of stepContent; bindView sets its radius, elevation and
     * color and switches its bottom corner rects on each bind.
     */
    private val slice: Slice = Slice(stepContent)
    private val stepLiveTextView: PlayerStatusTextView =
        itemView.findViewById(R.id.step_live_textview)
    private val cover: TopCropImageView = itemView.findViewById(R.id.step_cover)
    private val title: AppCompatTextView = itemView.findViewById(R.id.step_title)
    private val authors: AppCompatTextView = itemView.findViewById(R.id.step_authors)
    private val subtitle: AppCompatTextView = itemView.findViewById(R.id.step_subtitle)
    private var showChronicsSeparator: View = itemView.findViewById(R.id.showChronicsSeparator)
    private var showChronicsButton: AppCompatButton = itemView.findViewById(R.id.showChronicsButton)
    private var hideChronicsButton: AppCompatButton = itemView.findViewById(R.id.hideChronicsButton)
    private val communicationBlockView: LinearLayoutCompat =
        itemView.findViewById(R.id.block_view_vocal_communcation)
    private val communicationButton: AppCompatButton =
        itemView.findViewById(R.id.block_view_vocal_communication_button)
    private val dynamicProgressCircleButtonView: DynamicProgressCircleButtonView =
        itemView.findViewById(R.id.step_play_button)
    private val redirectRfButton: AppCompatImageView =
        itemView.findViewById(R.id.step_redirect_rf_button)
    /**
     * Read once in pixels; it is the bottom margin used while the step is collapsed.
     */
    private val cardViewMarginBottomMax: Int =
        itemView.resources.getDimensionPixelSize(R.dimen.programs_step_card_margin_bottom_max)

    /**
     * Picks one handler per playable status. A null diffusion or a null status goes to the
     * unavailable case, which hides all three controls. A status matched by no branch changes
     * nothing, so those views keep the visibility set by the holder's previous binding.
     */
    private fun bindPlayerAndRedirection(stepUi: ProgramListItemUi.StepUi) {
        val diffusion: DiffusionDto? = stepUi.step.diffusion

        diffusion?.playableStatus?.let {
            when (it) {
                PlayableStatus.LIVE -> handlePlayableStatusLive(stepUi)
                // These three statuses share one handler, which reports false to
                // onStepPlayButtonClick, while the live handler reports true.
                PlayableStatus.AOD, PlayableStatus.PAD, PlayableStatus.TIMESHIFT -> handlePlayableStatusAODAndTimeShift(
                    stepUi
                )
                PlayableStatus.OUTSIDE -> handlePlayableStatusOutside()
                PlayableStatus.UNAVAILABLE -> handlePlayableStatusUnavailable()
                else -> {
                    /* Nothing to do */
                }
            }
        } ?: handlePlayableStatusUnavailable()
    }

    /**
     * Shows the progress play button with this step's diffusion and hides the redirect button and
     * the live label.
     */
    private fun handlePlayableStatusAODAndTimeShift(stepUi: ProgramListItemUi.StepUi) {
        val step = stepUi.step
        dynamicProgressCircleButtonView.setDiffusion(step.diffusion)
        dynamicProgressCircleButtonView.setOnPlayClickListener {
            onActionListener.onStepPlayButtonClick(stepUi, false)
        }
        dynamicProgressCircleButtonView.visibility = View.VISIBLE
        redirectRfButton.visibility = View.GONE
        stepLiveTextView.visibility = View.GONE
    }

    private fun handlePlayableStatusLive(stepUi: ProgramListItemUi.StepUi) {
        val step = stepUi.step
        dynamicProgressCircleButtonView.setDiffusion(step.diffusion)
        dynamicProgressCircleButtonView.setOnPlayClickListener {
            onActionListener.onStepPlayButtonClick(stepUi, true)
        }
        dynamicProgressCircleButtonView.visibility = View.VISIBLE
        redirectRfButton.visibility = View.GONE
        val context = itemView.context
        // The red background is set only when the step has an interaction; this method does not
        // reset it otherwise, so the label keeps whatever background it already had.
        step.interaction?.let {
            stepLiveTextView.background =
                ColorDrawable(ContextCompat.getColor(context, R.color.redFranceInter))
        }

        stepLiveTextView.visibility = View.VISIBLE
    }

    /**
     * Only the redirect button stays visible, and the listener set in bindView sends its click to
     * performStepClick, the same call as a tap on the card.
     */
    private fun handlePlayableStatusOutside() {
        dynamicProgressCircleButtonView.visibility = View.GONE
        redirectRfButton.visibility = View.VISIBLE
        stepLiveTextView.visibility = View.GONE
    }

    private fun handlePlayableStatusUnavailable() {
        dynamicProgressCircleButtonView.visibility = View.GONE
        redirectRfButton.visibility = View.GONE
        stepLiveTextView.visibility = View.GONE
    }

    /**
     * placeholderRes is shown if the load fails, and the generic small placeholder is shown while
     * it runs.
     */
    private fun setCoverUrl(@DrawableRes placeholderRes: Int, coverUrl: String?) {
        if (coverUrl != null) {
            Glide.with(itemView.context)
                .load(coverUrl)
                .error(placeholderRes)
                .placeholder(R.drawable.ic_placeholder_small)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(cover)
        } else {
            // With no URL the placeholder is set directly and no Glide request is made. A load
            // started for an earlier binding of this holder is cancelled first, so it cannot
            // replace this image.
            Glide.with(itemView.context).clear(cover)
            cover.setImageResource(placeholderRes)
        }
    }

    /**
     * Open so that subclasses can extend the binding; it expects to be called on each rebind of
     * the holder.
     */
    open fun bindView(stepUi: ProgramListItemUi.StepUi) {
        val cardBackgroundColor =
            ContextCompat.getColor(itemView.context, R.color.card_background)
        with(slice) {
            setRadius(SLICE_RADIUS)
            setElevation(SLICE_ELEVATION)
            setColor(cardBackgroundColor)
        }

        title.setTextElseGone(stepUi.title)
        authors.setTextElseGone(stepUi.authors)
        subtitle.setTextElseGone(stepUi.subtitle)
        setCoverUrl(stepUi.coverPlaceHolderRes, stepUi.coverUrl)
        startTimeStep.setTextElseGone(stepUi.startTime)

        // The communication block is visible only when the step UI has an interaction.
        communicationBlockView.visibility =
            stepUi.interaction?.let { View.VISIBLE } ?: View.GONE
        // With no interaction no new listener is set, but the block is hidden, so any listener
        // from an earlier binding cannot be reached.
        stepUi.interaction?.let { interaction ->
            communicationButton.setOnClickListener {
                onActionListener.onStepVocalCommunicationClick(
                    itemView.context,
                    interaction,
                    stepUi.step
                )
            }
        }
        viewClick.setOnClickListener { onActionListener.performStepClick(itemView.context, stepUi.step) }
        redirectRfButton.setOnClickListener { onActionListener.performStepClick(itemView.context, stepUi.step) }

        // Runs after the click listeners are set; it only changes the player views and the live
        // label.
        bindPlayerAndRedirection(stepUi)
        // An expanded step shows both bottom rects and gets a zero bottom margin, while a
        // collapsed one uses cardViewMarginBottomMax.
        slice.showLeftBottomRect(stepUi.isExpanded)
        slice.showRightBottomRect(stepUi.isExpanded)
        stepContentLayoutParams.bottomMargin =
            if (stepUi.isExpanded) 0 else cardViewMarginBottomMax
        // Example: hasChronic true and isExpanded false shows the separator and the show button
        // and hides the hide button. With isExpanded true the separator stays and only the hide
        // button shows. With hasChronic false all three are gone.
        showChronicsSeparator.visibility = if (stepUi.hasChronic) View.VISIBLE else View.GONE
        showChronicsButton.visibility =
            if (stepUi.hasChronic && !stepUi.isExpanded) View.VISIBLE else View.GONE
        hideChronicsButton.visibility =
            if (stepUi.hasChronic && stepUi.isExpanded) View.VISIBLE else View.GONE
        showChronicsButton.setOnClickListener { onActionListener.onStepShowChronicButtonClick(stepUi) }
        hideChronicsButton.setOnClickListener { onActionListener.onStepHideChronicButtonClick(stepUi) }
    }

    companion object {
        /**
         * Both values go straight to the Slice in bindView; their unit is whatever Slice expects.
         */
        const val SLICE_RADIUS = 6f
        const val SLICE_ELEVATION = 2f
    }
}
