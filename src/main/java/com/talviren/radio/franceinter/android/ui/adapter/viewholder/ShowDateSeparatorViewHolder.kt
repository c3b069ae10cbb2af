/*
 * Shows the date text of a DateSeparatorUi in the header title of a separator row, looking the
 * text view up by id on each bind.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.show.model.ShowListItemUi

class ShowDateSeparatorViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    fun bindView(
        dateSeparatorUi: ShowListItemUi.DateSeparatorUi
    ) {
        itemView.findViewById<AppCompatTextView>(R.id.header_title_textview).text =
            dateSeparatorUi.date
    }
}
