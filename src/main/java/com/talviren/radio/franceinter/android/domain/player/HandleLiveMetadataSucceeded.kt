/*
 * Rebuilds the domain's live metadata from a successful metadata event, then pushes it to the
 * media provider as the live item. The metadata combines the event's DTO, a default live title
 * string and the AOD timeshift extra seconds from the diffusion repository. The stream url comes
 * from the cached station and the audio quality for the current network. The show's favourite type
 * falls back to UNAVAILABLE when none is found, and the server sync date and delta are passed
 * through unchanged.
 */
package com.talviren.radio.franceinter.android.domain.player

import com.talviren.radio.franceinter.android.domain.favouriteshow.enums.FavouriteShowType
import android.util.Log

import com.talviren.android.cruiserapi.publicapi.utils.StationStreamUtils
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.domain.livemetadata.event.GetLiveMetadataSucceedEvent
import com.talviren.radio.franceinter.android.domain.step.model.InterLiveMetaData

internal suspend fun GetLiveMetadataSucceedEvent.handleLiveMetadataSucceeded(domain: PlayerDomain) {
    try {
        // The metadata is assigned before the station lookup, so it stays updated even if that
        // lookup later throws.
        domain.liveMetaData = InterLiveMetaData.Builder()
                .setLiveMetaData(liveMetadataDto)
                .setDefaultTitle(domain.context.getString(R.string.default_live_title))
                .setExtraSecondsAodTimeshift(domain.diffusionRepository.getAODTimeshiftExtraSeconds())
                .build()
        // The live item is only refreshed when the station exposes a live stream url
        StationStreamUtils
                .getLiveStreamFromStation(
                        domain.stationRepository.getStationInterWithCache(),
                        domain.getAudioQualityByNetwork()
                )
                ?.url
                ?.let { url ->
                    domain.mediaProvider.createOrUpdateLiveItem(
                            domain.liveMetaData,
                            url,
                            domain.favoritesUseCase.getFavouriteShowType(domain.liveMetaData?.showId) ?: FavouriteShowType.UNAVAILABLE,
                            domain.serverClockRepository.serverSyncDate(),
                            domain.serverClockRepository.serverDeltaMillis(),
                            NoOpAction
                    )
                }
    } catch (exception: DataException) {
        // A DataException from any repository call is logged and swallowed, so this event then
        // leaves the live item untouched.
        Log.e(PlayerDomain.LOG_TAG, "Station error", exception)
    }
}
