/*
 * Binds a clickable child step row with a show link, a start time and a play button for audio on
 * demand. The constructor wires the card and play clicks to OnProgramsListener; bindView tags the
 * views with the step so those callbacks can identify it. The card is shaped like the other child
 * rows, with square top corners, and only the last child gets a rounded, shadowed bottom. The play
 * button appears only when the diffusion is available at the server-synchronised time, and its
 * clicks always report the step as not live.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.bignerdranch.expandablerecyclerview.ChildViewHolder
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.diffusion.utils.DiffusionUtils
import com.talviren.radio.franceinter.android.domain.serverclock.utils.ServerClockUtils
import com.talviren.radio.franceinter.android.domain.step.model.StepDto
import com.talviren.radio.franceinter.android.ui.listener.OnProgramsListener
import com.talviren.radio.franceinter.android.ui.utils.TimeFormatUtils
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView
import com.talviren.radio.franceinter.android.ui.view.ShowLinkView

import io.github.mthli.slice.Slice

/**
 * isLastItem is fixed per holder, so the bottom shape is decided when the holder is created, not
 * when it is bound.
 */
class StepDepth2ViewHolder(itemView: View, listener: OnProgramsListener, private val isLastItem: Boolean) : ChildViewHolder(itemView) {

    private val viewClick: View = itemView.findViewById(R.id.cardViewToClickStep2)
    private val stepContent: View = itemView.findViewById(R.id.step_content)
    private val startTimeStep: TextView = itemView.findViewById(R.id.text_start_time_step)
    private val playButton: DynamicProgressCircleButtonView = itemView.findViewById(R.id.step_play_button)
    private val showLinkView: ShowLinkView = itemView.findViewById(R.id.show_link_view)

    init {
        viewClick.setOnClickListener { view -> listener.performStepClick(view) }
        playButton.setOnPlayClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Child rows always pass false for live, unlike the top-level holder, which
                // forwards its bound flag.
                listener.onStepPlayButtonClick(view, false)
            }
        })
    }

    fun bindView(step: StepDto?, serverClockDeltaMillis: Long) {
        // A null step hides only the play button; the other views keep whatever they last showed.
        if (step == null) {
            playButton.visibility = View.GONE
            return
        }

        // The card listener reads this tag to find the clicked step.
        viewClick.tag = step

        // The Slice is rebuilt and fully reconfigured on each bind so a recycled row takes the
        // shape for this holder's isLastItem.
        val slice = Slice(stepContent)
        slice.setRadius(SLICE_RADIUS)
        slice.setElevation(SLICE_ELEVATION)
        slice.setColor(Color.WHITE)
        slice.showTopEdgeShadow(false)
        // The top shadow is off and the top corners are squared so the row joins the card above
        // it.
        slice.showBottomEdgeShadow(isLastItem)
        slice.showLeftTopRect(true)
        slice.showRightTopRect(true)
        slice.showRightBottomRect(!isLastItem)
        slice.showLeftBottomRect(!isLastItem)
        slice.showRightBottomRect(!isLastItem)

        showLinkView.setData(step, true)

        val startTime = step.startTime
        // Seconds times 1000L gives milliseconds as a Long, e.g. 90 becomes 90000.
        startTimeStep.text = TimeFormatUtils.getSimpleTime(step.startTime * 1000L)

        // With no diffusion, or one not yet or no longer available at the server time (local clock
        // corrected by serverClockDeltaMillis), the button is hidden.
        if (step.diffusion != null && DiffusionUtils.isAodAvailable(step.diffusion, ServerClockUtils.getServerSyncTimeMillis(serverClockDeltaMillis))) {
            playButton.setDiffusion(step.diffusion)
            playButton.tag = step
            playButton.visibility = View.VISIBLE
        } else {
            playButton.visibility = View.GONE
        }
    }

    companion object {

        const val SLICE_RADIUS = 6f
        const val SLICE_ELEVATION = 2f
    }
}
