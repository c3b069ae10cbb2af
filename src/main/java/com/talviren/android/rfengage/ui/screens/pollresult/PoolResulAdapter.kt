/*
 * Shows a fixed list of vote results in a RecyclerView, one row per result, each with a progress
 * bar, a label and a percentage text. The list is supplied at construction and never changed here,
 * so the item count is always its size. Each bind animates the row's bar to the result's
 * percentage over one second and writes the label and formatted percentage.
 */
package com.talviren.android.rfengage.ui.screens.pollresult

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.talviren.android.rfengage.ui.R
import com.talviren.android.rfengage.ui.model.VoteResultUi

internal class PoolResulAdapter(private val context: Context, private val listOfResponse:
                                List<VoteResultUi>) :
    RecyclerView.Adapter<PoolResulAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return listOfResponse.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(listOfResponse[position]) {
            // With only an end value given, the animator starts from the bar's current progress,
            // which on a recycled row is the previous item's value.
            ObjectAnimator.ofInt(holder.progressBar, "progress", percentage).setDuration(
                ANIMATION_DURATION).start()
            holder.label.text = label
            // The poll_results_percentage resource must contain an integer format specifier, since
            // percentage is an Int.
            holder.percentage.text = String.format(
                context.getString(R.string.poll_results_percentage), percentage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_poll_result, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val progressBar: ProgressBar = view.findViewById(R.id.pb_response)
        val label: AppCompatTextView = view.findViewById(R.id.tv_response_label)
        val percentage: AppCompatTextView = view.findViewById(R.id.tv_response_percent)
    }

    companion object {
        /**
         * Length of each progress bar animation, in milliseconds.
         */
        const val ANIMATION_DURATION = 1000L
    }
}
