/*
 * Reports whether rating is enabled by reading the remote config datastore each time it is called.
 */
package com.talviren.radio.franceinter.android.domain.rating

import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore
import javax.inject.Inject

class RatingUseCase @Inject constructor(
    private val remoteConfigDatastore: RemoteConfigDatastore,
) {
    fun isRatingEnable() = remoteConfigDatastore.isRatingEnable
}
