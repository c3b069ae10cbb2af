/*
 * Exposes the popular search entries from the remote config, and turns a missing value into an
 * empty list so callers never get null.
 */
package com.talviren.radio.franceinter.android.data.popularsearch

import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore
import com.talviren.radio.franceinter.android.data.remoteconfig.model.PopularSearchDto
import javax.inject.Inject

/**
 * Provides the popular searches from the remote config
 */
class PopularSearchDatastore @Inject constructor(private val remoteConfigDatastore: RemoteConfigDatastore) {

    fun getPopularSearch(): List<PopularSearchDto> {
        return remoteConfigDatastore.popularSearch ?: emptyList()
    }
}
