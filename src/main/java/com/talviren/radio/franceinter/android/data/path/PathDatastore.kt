/*
 * Gets the list of Path objects for a URL from the public Cruiser API. Any CruiserException is
 * logged together with the URL, then rethrown wrapped in a DataException.
 */
package com.talviren.radio.franceinter.android.data.path

import android.util.Log
import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.android.cruiserapi.publicapi.model.Path
import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser
import com.talviren.radio.franceinter.android.data.exception.DataException
import javax.inject.Inject

class PathDatastore @Inject constructor(
    private val publicCruiser: PublicCruiser
) {

    /**
     * @throws DataException with inner exception of type [CruiserException]
     */
    @Throws(DataException::class)
    fun getPaths(url: String): List<Path> {
        return try {
            // The API result is returned as it is, with no filtering or caching.
            publicCruiser.api.getPathsByUrl(url = url)
        } catch (exception: CruiserException) {
            Log.w(
                LOG_TAG,
                "Error when getting paths from url ($url) from cruiser.",
                exception
            )
            // Callers only ever see a DataException, and the Cruiser error stays reachable as its
            // cause.
            throw DataException(cause = exception)
        }
    }

    companion object {
        private const val LOG_TAG = "PathDatastore"
    }
}
