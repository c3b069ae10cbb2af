/*
 * Binds a child step row that shows only its title and start time on a card tinted from a colour
 * resource, with no click or play controls. Each bind builds a Slice whose top corners are square
 * and whose top shadow is off, so the row hangs under its parent card. Only the last child gets
 * rounded bottom corners and a bottom shadow, closing the group. The title prefers the show's
 * title and falls back to the step's own title.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bignerdranch.expandablerecyclerview.ChildViewHolder
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.step.model.StepDto
import com.talviren.radio.franceinter.android.ui.utils.TimeFormatUtils

import io.github.mthli.slice.Slice

/**
 * isLastItem is fixed when the holder is created, so its bottom shape does not change when it is
 * rebound.
 */
class StepDepth2BlankViewHolder(itemView: View, private val isLastItem: Boolean) : ChildViewHolder(itemView) {

    private val stepContent: View = itemView.findViewById(R.id.step_content)
    private val titleStep: TextView = itemView.findViewById(R.id.text_title_step)
    private val startTimeStep: TextView = itemView.findViewById(R.id.text_start_time_step)

    /**
     * A null context leaves the Slice colour as it was; a null step hides only the title.
     */
    fun bindView(context: Context?, step: StepDto?) {
        if (step == null) {
            titleStep.visibility = View.GONE
            return
        }

        // A new Slice wraps the same view on each bind, and the full shape is set again every
        // time.
        val slice = Slice(stepContent)
        slice.setRadius(SLICE_RADIUS)
        slice.setElevation(SLICE_ELEVATION)
        slice.showTopEdgeShadow(false)
        slice.showBottomEdgeShadow(isLastItem)
        slice.showLeftTopRect(true)
        slice.showRightTopRect(true)
        slice.showRightBottomRect(!isLastItem)
        slice.showLeftBottomRect(!isLastItem)
        slice.showRightBottomRect(!isLastItem)
        context?.let {
            slice.setColor(ContextCompat.getColor(it, R.color.programsStepBlankBackground))
        }

        // A show with an empty title falls through to the step title; if both are empty the title
        // view is hidden.
        if (step.show != null && !TextUtils.isEmpty(step.show?.title)) {
            titleStep.text = step.show?.title
            titleStep.visibility = View.VISIBLE
        } else {
            if (!TextUtils.isEmpty(step.title)) {
                titleStep.text = step.title
                titleStep.visibility = View.VISIBLE
            } else {
                titleStep.visibility = View.GONE
            }
        }

        val startTime = step.startTime
        // Seconds converted to milliseconds as a Long before formatting.
        startTimeStep.text = TimeFormatUtils.getSimpleTime(step.startTime * 1000L)
    }

    companion object {

        const val SLICE_RADIUS = 6f
        const val SLICE_ELEVATION = 2f
    }
}
