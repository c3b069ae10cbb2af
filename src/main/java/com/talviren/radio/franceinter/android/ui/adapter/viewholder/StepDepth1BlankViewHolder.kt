/*
 * Binds a parent row of a step timeline in an expandable list built on ParentViewHolder. A null
 * step hides the top timeline line, the title and the start time. Otherwise the top line is hidden
 * for the first item, the title comes from the show title or falls back to the step title, the
 * start time is formatted, and the live flag sets the dot, the title color and the title size.
 * Views are looked up with findViewById on each bind instead of being cached.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.bignerdranch.expandablerecyclerview.ParentViewHolder
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.step.model.StepDto
import com.talviren.radio.franceinter.android.ui.utils.TimeFormatUtils

class StepDepth1BlankViewHolder(itemView: View) : ParentViewHolder(itemView) {
    fun bindView(step: StepDto?, isFirstItem: Boolean, isLive: Boolean) {
        if (step == null) {
            itemView.findViewById<View>(R.id.timeline_line_top).visibility = View.GONE
            itemView.findViewById<AppCompatTextView>(R.id.text_title_step).visibility = View.GONE
            itemView.findViewById<AppCompatTextView>(R.id.text_start_time_step).visibility = View.GONE
        } else {
            // INVISIBLE keeps the line's space for the first item so the row stays aligned with
            // the others, but no line is drawn above the first step.
            if (isFirstItem) {
                itemView.findViewById<View>(R.id.timeline_line_top).visibility = View.INVISIBLE
            } else {
                itemView.findViewById<View>(R.id.timeline_line_top).visibility = View.VISIBLE
            }
            val titleTextView: AppCompatTextView
            // For example, a show title of "" with step.title "News" shows "News"; if both are
            // empty, the title view is GONE.
            if (step.show != null && !TextUtils.isEmpty(step.show?.title)) {
                titleTextView = itemView.findViewById(R.id.text_title_step)
                titleTextView.text = step.show?.title
                titleTextView.visibility = View.VISIBLE
            } else if (!TextUtils.isEmpty(step.title)) {
                titleTextView = itemView.findViewById(R.id.text_title_step)
                titleTextView.text = step.title
                titleTextView.visibility = View.VISIBLE
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.text_title_step).visibility = View.GONE
            }
            val startTime = step.startTime
            run {
                val startTimeTextView = itemView.findViewById<AppCompatTextView>(R.id.text_start_time_step)
                // startTime is scaled by 1000L to milliseconds; the Long literal makes the product
                // Long, so a value such as 1,700,000,000 does not overflow Int.
                val simpleStartTime = TimeFormatUtils.getSimpleTime(step.startTime * 1000L)
                startTimeTextView.text = simpleStartTime
                startTimeTextView.visibility = View.VISIBLE
            }
            val colorId: Int
            val textSize: Float
            // A live step shows the red dot and uses the with-diffusion title size; otherwise it
            // hides the dot and uses grey with the without-diffusion size.
            if (isLive) {
                itemView.findViewById<ImageView>(R.id.img_dot_live).visibility = View.VISIBLE
                colorId = R.color.redFranceInter
                // getDimension returns pixels, which is why the size is later applied with
                // COMPLEX_UNIT_PX so it is not scaled a second time.
                textSize = itemView.resources.getDimension(R.dimen.programs_step_with_diffusion_item_blank_title_text_size)
            } else {
                itemView.findViewById<ImageView>(R.id.img_dot_live).visibility = View.GONE
                colorId = R.color.textGreyMedium
                textSize = itemView.resources.getDimension(R.dimen.programs_step_without_diffusion_item_blank_title_text_size)
            }
            // update the title text color
            val stepTitleTextView = itemView.findViewById<AppCompatTextView>(R.id.text_title_step)
            // The color is resolved through the view's context, so it follows that context's
            // theme.
            val textColor = ContextCompat.getColor(stepTitleTextView.context, colorId)
            stepTitleTextView.setTextColor(textColor)
            // update the text size
            itemView.findViewById<AppCompatTextView>(R.id.text_title_step).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    }
}
