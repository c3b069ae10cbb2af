/*
 * Shows a fixed list of poll choices in a RecyclerView, one row per ChoiceUi, and passes a tap on
 * a row to the given listener along with that row's choice. Each holder is bound with the choice
 * at its position, so the label and the click target always match the current row.
 */
package com.talviren.android.rfengage.ui.screens.pollquestion

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talviren.android.rfengage.ui.R
import com.talviren.android.rfengage.ui.databinding.ItemPollChoicesBinding
import com.talviren.android.rfengage.ui.model.ChoiceUi

internal class ChoicesAdapter(
    private val context: Context,
    private val choices: List<ChoiceUi>,
    private val clickListener: ChoiceClickListener
) : RecyclerView.Adapter<ChoicesAdapter.ChoiceViewHolder>() {

    override fun getItemCount(): Int {
        return choices.size
    }

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        holder.bindView(choices[position], clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val binding = ItemPollChoicesBinding.inflate(layoutInflater, parent, false)
        return ChoiceViewHolder(binding.root)
    }

    internal inner class ChoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(choice: ChoiceUi, clickListener: ChoiceClickListener) {
            (itemView.findViewById<View>(R.id.tv_poll_choice) as TextView).text = choice.label
            // Setting the listener again on every bind replaces the one from the holder's earlier
            // row, so a recycled row reports its new choice.
            itemView.setOnClickListener {
                clickListener.onClick(choice)
            }
        }
    }
}
