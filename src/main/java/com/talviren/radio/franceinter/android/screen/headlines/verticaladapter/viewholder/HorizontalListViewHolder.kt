/*
 * Binds a headline section that is shown as a nested horizontal carousel: the section's title and
 * subtitle fill the header, and its actualities feed a new HorizontalActualityAdapter inside the
 * inner RecyclerView. The item decoration is attached once at construction, while the layout
 * manager, adapter and data are replaced on every bind.
 */
package com.talviren.radio.franceinter.android.screen.headlines.verticaladapter.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment
import com.talviren.radio.franceinter.android.screen.headlines.horizontaladapter.HorizontalActualityAdapter
import com.talviren.radio.franceinter.android.screen.headlines.horizontaladapter.HorizontalFirstAndLastItemDecoration
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineSectionUi
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone

class HorizontalListViewHolder(
    private val rootView: View,
    private val onActionListener: HeadlinesFragment.OnActionListener
) : RecyclerView.ViewHolder(rootView) {

    /**
     * This is done in init rather than in bindView because each addItemDecoration call adds
     * another decoration, and bindView runs again whenever the holder is reused.
     */
    init {
        rootView.findViewById<RecyclerView>(R.id.horizontal_recycler_view)
            .addItemDecoration(HorizontalFirstAndLastItemDecoration(rootView.context.resources))
    }

    fun bindView(section: HeadlineSectionUi) {
        // The tag is overwritten on each bind, so it always holds the section currently shown.
        rootView.tag = section
        with(rootView) {
            setTextElseGone(findViewById<AppCompatTextView>(R.id.horizontal_list_title_textview), section.title)
            setTextElseGone(
                findViewById<AppCompatTextView>(R.id.horizontal_list_description_textview),
                section.subtitle
            )

            with(findViewById<RecyclerView>(R.id.horizontal_recycler_view)) {
                layoutManager =
                    LinearLayoutManager(rootView.context, RecyclerView.HORIZONTAL, false)
                val adapter = HorizontalActualityAdapter(onActionListener, section)
                this.adapter = adapter
                adapter.addData(section.actualities)
            }
        }
    }
}
