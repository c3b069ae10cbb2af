/*
 * Exposes the rating-prompt switch by asking the remote config datastore on every read, so it
 * never holds a value of its own.
 */
package com.talviren.radio.franceinter.android.data.rating

import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore

/**
 * Whether the app rating prompt is enabled, as set by the remote config.
 */
class RatingDatastore(private val remoteConfigDatastore: RemoteConfigDatastore) {

    val isRatingEnable: Boolean
        get() = remoteConfigDatastore.isRatingEnable
}
