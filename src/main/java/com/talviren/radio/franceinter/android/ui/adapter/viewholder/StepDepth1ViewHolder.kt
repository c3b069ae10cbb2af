/*
 * Binds one top-level step of a programme timeline to a card showing its start time, a show link,
 * a live badge and a play button. The constructor wires clicks to OnProgramsListener once, and
 * bindView refreshes the views on each bind. bindView also stores the live flag that the play
 * click later forwards. The card outline is drawn through a Slice and the content's layout params,
 * both kept in protected fields so a subclass can reshape the card after calling super.bindView.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.bignerdranch.expandablerecyclerview.ParentViewHolder
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.diffusion.utils.DiffusionUtils
import com.talviren.radio.franceinter.android.domain.serverclock.utils.ServerClockUtils
import com.talviren.radio.franceinter.android.domain.step.model.StepDto
import com.talviren.radio.franceinter.android.ui.listener.OnProgramsListener
import com.talviren.radio.franceinter.android.ui.utils.TimeFormatUtils
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView
import com.talviren.radio.franceinter.android.ui.view.PlayerStatusTextView
import com.talviren.radio.franceinter.android.ui.view.ShowLinkView

import io.github.mthli.slice.Slice

open class StepDepth1ViewHolder(itemView: View, listener: OnProgramsListener) :
    ParentViewHolder(itemView) {

    protected val viewClick: View = itemView.findViewById(R.id.cardViewToClickStep1)
    protected val stepContent: View = itemView.findViewById(R.id.step_content)
    protected val timelineLineTop: View = itemView.findViewById(R.id.timeline_line_top)
    protected val startTimeStep: TextView = itemView.findViewById(R.id.text_start_time_step)
    /**
     * Assigned in init rather than inline because it is read from stepContent; subclasses change
     * its bottomMargin to attach the card to its children.
     */
    protected val stepContentLayoutParams: FrameLayout.LayoutParams
    protected val slice: Slice
    protected val stepLiveTextView: PlayerStatusTextView =
        itemView.findViewById(R.id.step_live_textview)
    private val showLinkView: ShowLinkView = itemView.findViewById(R.id.show_link_view)
    protected val dynamicProgressCircleButtonView: DynamicProgressCircleButtonView =
        itemView.findViewById(R.id.step_play_button)

    /**
     * Overwritten on every bind and read only when the play button is clicked, so a recycled
     * holder reports the live state of its latest bind.
     */
    private var isLive: Boolean = false

    init {
        // The listener gets the clicked view, whose tag bindView sets to the bound StepDto.
        viewClick.setOnClickListener { view -> listener.performStepClick(view) }

        // The cast requires step_content to sit in a FrameLayout; any other parent throws
        // ClassCastException when the holder is built.
        stepContentLayoutParams = stepContent.layoutParams as FrameLayout.LayoutParams
        slice = Slice(stepContent)

        dynamicProgressCircleButtonView.setOnPlayClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // isLive is read at click time, not captured at construction.
                listener.onStepPlayButtonClick(view, isLive)
            }
        })
    }

    open fun bindView(step: StepDto?, serverClockDelta: Long, position: Int, isFirstItem: Boolean, isLive: Boolean) {
        this.isLive = isLive
        // With no step, the timeline, time, play button and show link are hidden and nothing else
        // is bound.
        if (step == null) {
            timelineLineTop.visibility = View.GONE
            startTimeStep.visibility = View.GONE
            dynamicProgressCircleButtonView.visibility = View.GONE
            showLinkView.visibility = View.GONE
            return
        }

        viewClick.tag = step

        // Styling is reapplied on every bind because the holder is recycled and a subclass may
        // have reshaped the same Slice.
        slice.setRadius(SLICE_RADIUS)
        slice.setElevation(SLICE_ELEVATION)
        slice.setColor(Color.WHITE)

        showLinkView.setData(step, true)

        if (isFirstItem) {
            // INVISIBLE rather than GONE keeps the line's space, so the first row stays aligned
            // with the others.
            timelineLineTop.visibility = View.INVISIBLE
        } else {
            timelineLineTop.visibility = View.VISIBLE
        }

        val startTime = step.startTime
        // startTime is treated as seconds and converted to milliseconds; 1000L makes the product a
        // Long, e.g. 3600 becomes 3600000.
        startTimeStep.text = TimeFormatUtils.getSimpleTime(step.startTime * 1000L)
        startTimeStep.visibility = View.VISIBLE

        if (isLive) {
            stepLiveTextView.visibility = View.VISIBLE
        } else {
            stepLiveTextView.visibility = View.GONE
        }

        // Shown when audio on demand is available at the server-synchronised time (the local clock
        // corrected by serverClockDelta), or when the step is live. In the live case the diffusion
        // passed on may be null.
        if ((step.diffusion != null && DiffusionUtils.isAodAvailable(step.diffusion, ServerClockUtils.getServerSyncTimeMillis(serverClockDelta))) || isLive) {
            dynamicProgressCircleButtonView.setDiffusion(step.diffusion)
            // Tagging the button with the step lets the play listener find which step was clicked.
            dynamicProgressCircleButtonView.tag = step
            dynamicProgressCircleButtonView.visibility = View.VISIBLE
        } else {
            dynamicProgressCircleButtonView.visibility = View.GONE
        }
    }

    /**
     * Tapping the item view never expands or collapses it; clicks go only to the wired listeners.
     */
    override fun shouldItemViewClickToggleExpansion(): Boolean {
        return false
    }

    companion object {

        const val SLICE_RADIUS = 6f
        const val SLICE_ELEVATION = 2f
    }
}
