/*
 * Answers domain requests for live data by plain delegation. Show ids available for live video
 * come from the remote config datastore. The metadata itself comes from whichever
 * LiveMetadataDatastore is injected, such as the Cruiser or mock one. Neither method adds caching,
 * mapping or error handling, so a DataException from a datastore reaches the caller unchanged.
 */
package com.talviren.radio.franceinter.android.data.livemetadata

import com.talviren.live_api.model.CruiserLiveResponse
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore
import com.talviren.radio.franceinter.android.domain.livemetadata.LiveMetadataRepository
import javax.inject.Inject

/**
 * Concrete implementation of [LiveMetadataRepository]
 */
class LiveMetadataDataRepository @Inject constructor(
    private val liveMetadataDatastore: LiveMetadataDatastore,
    private val remoteConfigDatastore: RemoteConfigDatastore,
) : LiveMetadataRepository {

    /**
     * @inheritDoc
     */
    @Throws(DataException::class)
    override fun getAvailableLiveVideoShowIds(): List<String> {
        return remoteConfigDatastore.availableLiveVideoShowIds
    }

    /**
     * @inheritDoc
     */
    @Throws(DataException::class)
    override fun getLiveMetadata(): CruiserLiveResponse {
        return liveMetadataDatastore.getLiveMetadata()
    }
}
