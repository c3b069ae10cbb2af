/*
 * Holds the static favourites header layout; it binds no data and sets no listeners.
 */
package com.talviren.radio.franceinter.android.screen.favorite.verticaladapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FavoritesHeaderViewHolder(rootView: View) :
    RecyclerView.ViewHolder(rootView)
