/*
 * Binds a section header: its title and, only for browsable themes, a visible see-all label whose
 * click passes the section to onBrowseThemeClick.
 */
package com.talviren.radio.franceinter.android.screen.headlines.verticaladapter.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineSectionUi
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone

class HeaderListViewHolder constructor(private val rootView: View,
                                       private val onActionListener: HeadlinesFragment.OnActionListener)
    : RecyclerView.ViewHolder(rootView) {

    fun bindView(section: HeadlineSectionUi) {
        val titleTextView: AppCompatTextView = rootView.findViewById(R.id.header_title_textview)!!
        titleTextView.setTextElseGone(section.title)
        // Visibility is set in both branches because a recycled holder may still show the label
        // from a section bound before.
        if (section.isBrowsableTheme) {
            val seeAllTextView = rootView.findViewById<AppCompatTextView>(R.id.header_see_all_textview)
            seeAllTextView.visibility = View.VISIBLE
            rootView.findViewById<View>(R.id.header_see_all_textview).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    onActionListener.onBrowseThemeClick(section)
                }
            })
        } else {
            // The old click listener is left in place, but a gone label cannot be clicked.
            val seeAllTextView2 = rootView.findViewById<AppCompatTextView>(R.id.header_see_all_textview)
            seeAllTextView2.visibility = View.GONE
        }
    }
}
