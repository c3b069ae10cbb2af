/*
 * Fills the list header: the given Calendar date is formatted with a pattern from string resources
 * and placed into the explanatory title text.
 */
package com.talviren.radio.franceinter.android.screen.topyesterday.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.utils.toDateString

import java.util.Calendar

class HeaderTopYesterdayViewHolder(
    private val rootView: View
) : RecyclerView.ViewHolder(rootView) {

    fun bindView(date: Calendar) {
        // The pattern is read from resources on every bind and passed to toDateString. Its output
        // is the single argument of the title template.
        val dateFormat = rootView.context.getString(R.string.item_date_default_format)
        rootView.findViewById<AppCompatTextView>(R.id.block_item_title_textview).text =
             rootView.context.getString(
                 R.string.top_yesterday_expression_explicative_title,
                 date.toDateString(dateFormat)
             )
    }
}
