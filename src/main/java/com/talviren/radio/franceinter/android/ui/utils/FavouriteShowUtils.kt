/*
 * Builds the added or removed message for a favourite show and shows it either as a short toast or
 * as a long snackbar. Both messages put the show title into a format string and fall back to a
 * default title string when the title is null or empty. The snackbar's cancel action undoes
 * nothing itself; it only posts an UpdateFavouriteShowCallEvent on the given bus for its
 * subscribers to act on.
 */
package com.talviren.radio.franceinter.android.ui.utils

import android.content.Context
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.favouriteshow.model.FavouriteShow
import com.talviren.radio.franceinter.android.domain.analytic.enums.ScreenIdentifier
import com.talviren.radio.franceinter.android.domain.favouriteshow.event.UpdateFavouriteShowCallEvent
import org.greenrobot.eventbus.EventBus

object FavouriteShowUtils {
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
        // added only selects the message; the toast carries no action.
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

    /**
     * Tells on a snackbar that the show was added or removed; a cancelable update gets a cancel
     * action that posts the opposite update for the same show, row and screen.
     */
    @JvmStatic
    fun showOnFavouriteShowUpdatedSnackbar(
        context: Context,
        eventBus: EventBus,
        rootView: View,
        favouriteShow: FavouriteShow,
        isFavourite: Boolean,
        isCancelable: Boolean,
        showItemPosition: Int,
        screenIdentifier: ScreenIdentifier,
    ) {
        val message = if (isFavourite) {
            getOnFavouriteShowAddedMessage(context, favouriteShow.title)
        } else {
            getOnFavouriteShowRemovedMessage(context, favouriteShow.title)
        }
        // The posted event passes false as its third argument; when the update is not cancelable,
        // getSnackbar receives a null listener instead.
        val onCancel = if (isCancelable) {
            View.OnClickListener {
                eventBus.post(
                    UpdateFavouriteShowCallEvent(favouriteShow, !isFavourite, false, showItemPosition, screenIdentifier)
                )
            }
        } else {
            null
        }
        SnackbarUtils.getSnackbar(rootView, message, 0, R.string.common_cancel, onCancel, Snackbar.LENGTH_LONG).show()
    }
}
