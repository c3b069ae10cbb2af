package com.talviren.radio.franceinter.android.ui.utils

import android.content.Context
import android.widget.Toast
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.favouriteshow.model.FavouriteShow

object FavouriteShowUtils {
    /**
     * An empty or null title falls back to a generic show title in the message.
     */
    private fun getOnFavouriteShowAddedMessage(context: Context, title: String?): String =
        context.getString(
            R.string.snackbar_favourite_show_added,
            if (!title.isNullOrEmpty()) {
                title
            } else {
                context.getString(R.string.snackbar_favourite_show_default_show_title)
            }
        )

    private fun getOnFavouriteShowRemovedMessage(context: Context, title: String?): String =
        context.getString(
            R.string.snackbar_favourite_show_removed,
            if (!title.isNullOrEmpty()) {
                title
            } else {
                context.getString(R.string.snackbar_favourite_show_default_show_title)
            }
        )

    @JvmStatic
    fun showFavouriteToast(context: Context, favouriteShow: FavouriteShow, added: Boolean) {
        val description = if (added) {
            getOnFavouriteShowAddedMessage(context, favouriteShow.title)
        } else {
            getOnFavouriteShowRemovedMessage(context, favouriteShow.title)
        }
        Toast.makeText(
            context,
            description,
            Toast.LENGTH_SHORT
        ).show()
    }
}
