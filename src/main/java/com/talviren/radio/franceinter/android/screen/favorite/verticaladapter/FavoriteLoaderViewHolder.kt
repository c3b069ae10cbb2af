/*
 * Holds the view of a loader row for a RecyclerView and binds no data.
 */
package com.talviren.radio.franceinter.android.screen.favorite.verticaladapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FavoriteLoaderViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
}
