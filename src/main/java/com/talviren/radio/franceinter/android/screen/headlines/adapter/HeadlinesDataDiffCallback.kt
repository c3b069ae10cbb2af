/*
 * DiffUtil callback for HeadlineUi: any two items of the same subclass count as the same entry.
 * Content differences, judged by ==, then show up as changes instead of removals and insertions.
 */
package com.talviren.radio.franceinter.android.screen.headlines.adapter

import androidx.recyclerview.widget.DiffUtil

import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineUi

class HeadlinesDataDiffCallback : DiffUtil.ItemCallback<HeadlineUi>() {

    override fun areItemsTheSame(oldItem: HeadlineUi, newItem: HeadlineUi): Boolean {
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(oldItem: HeadlineUi, newItem: HeadlineUi): Boolean {
        return oldItem == newItem
    }
}
