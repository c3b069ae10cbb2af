/*
 * Feeds a row of theme buttons. submitList replaces the whole backing list and redraws every row.
 * onCreateViewHolder inflates one button layout per row. onBindViewHolder labels the button from
 * the theme's string resource and routes its click to the shared listener, passing that theme.
 */
package com.talviren.radio.franceinter.android.screen.headlines.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.actuality.enums.BrowsableTheme
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment

class HeadlinesThemesNavigationAdapter(
    private val onActionListener: HeadlinesFragment.OnActionListener,
) : RecyclerView.Adapter<HeadlinesThemesNavigationAdapter.ThemeNavigationViewHolder>() {

    /**
     * Only submitList writes this list, and it copies the caller's themes into it, so later
     * changes to the caller's list do not show until the next submit.
     */
    private val data: MutableList<BrowsableTheme> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeNavigationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_theme, parent, false)
        return ThemeNavigationViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ThemeNavigationViewHolder, position: Int) {
        data[position].let { theme ->
            holder.themeButton.setText(theme.titleResId)
            // The click listener is set again on every bind, so a recycled button never reports
            // the theme it showed before.
            holder.themeButton.setOnClickListener {
                onActionListener.onBrowseThemeShortcutClick(theme)
            }
        }
    }

    fun submitList(themes: List<BrowsableTheme>) {
        data.clear()
        data.addAll(themes)
        // No diff is computed, so RecyclerView rebinds all rows even when the list is unchanged.
        notifyDataSetChanged()
    }

    inner class ThemeNavigationViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        val themeButton: AppCompatButton = itemView.findViewById(R.id.theme_button)
    }
}
