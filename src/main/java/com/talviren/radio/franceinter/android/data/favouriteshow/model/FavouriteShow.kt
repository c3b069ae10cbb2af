package com.talviren.radio.franceinter.android.data.favouriteshow.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A show added to or removed from the favourites: its id and title.
 */
@Parcelize
data class FavouriteShow(val id: String, val title: String?) : Parcelable
