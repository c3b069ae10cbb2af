/*
 * Handles favourite-show update requests that arrive on the EventBus. For each
 * UpdateFavouriteShowCallEvent it writes the new state to the datastore, then posts a success
 * event with the updated id list and an analytics tracking event, plus a rating event when a show
 * is added. It registers itself with the bus at construction, so building an instance is enough to
 * start receiving events. getFavouriteShowType answers synchronously from the same datastore.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow

import android.util.Log
import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore
import com.talviren.radio.franceinter.android.domain.analytic.event.TrackFavouriteShowActionEvent
import com.talviren.radio.franceinter.android.domain.favouriteshow.enums.FavouriteShowType
import com.talviren.radio.franceinter.android.domain.favouriteshow.event.UpdateFavouriteShowCallEvent
import com.talviren.radio.franceinter.android.domain.favouriteshow.event.UpdateFavouriteShowSucceedEvent
import com.talviren.radio.franceinter.android.domain.rating.event.RatingMajorActionDoneEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FavouriteShowDomain
// Constructor
constructor(private val eventBus: EventBus,
            private val favouriteShowDatastore: FavouriteShowDatastore) {
    //region LIFE

    init {
        eventBus.register(this)
    }

    //endregion

    //region EVENTS

    // Un gestionnaire d'événement
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: UpdateFavouriteShowCallEvent) {
        Log.v(LOG_TAG, "onEvent: $event")
        // ASYNC mode runs this on an EventBus background thread, so the datastore write does not
        // block the thread that posted the request.
        val favouriteIds = favouriteShowDatastore.updateFavouriteShow(event.favouriteShow.id, event.isFavourite)
        eventBus.post(UpdateFavouriteShowSucceedEvent(event.showItemPosition, event.favouriteShow, event.isFavourite,
                favouriteIds))
        eventBus.post(TrackFavouriteShowActionEvent(event.isFavourite, event.favouriteShow.title.orEmpty(), event.screenIdentifier.screenTag))

        //Post rating action
        if (event.isFavourite) {
            // Only adding a favourite counts as a rating major action; removing one does not.
            eventBus.post(RatingMajorActionDoneEvent())
        }
    }

    //endregion

    /** ON or OFF for a show id, UNAVAILABLE when there is no id (no favourite control then). */
    fun getFavouriteShowType(showId: String?): FavouriteShowType =
        if (showId.isNullOrEmpty()) FavouriteShowType.UNAVAILABLE
        else if (favouriteShowDatastore.isShowFavourite(showId)) FavouriteShowType.ON
        else FavouriteShowType.OFF

    //region COMPANION

    companion object {
        private const val LOG_TAG = "FavouriteShowDomain"
    }

    //endregion
}
