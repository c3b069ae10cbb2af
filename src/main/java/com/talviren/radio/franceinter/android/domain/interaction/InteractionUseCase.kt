/*
 * Use cases for radio interactions, which mostly forward to InteractionRepository. Each guarded
 * call catches DataException, logs a warning, reports a non-fatal to the crash tracker and
 * rethrows it wrapped in DomainException. The two preference writers record state that
 * getVoiceMessageToPromote reads back. That method joins remote config, the user's favourite shows
 * and active interactions to pick at most one voice message to promote.
 */
package com.talviren.radio.franceinter.android.domain.interaction

import android.util.Log
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.interaction.InteractionDto
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore
import com.talviren.radio.franceinter.android.data.remoteconfig.model.VoxmShowDto
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository
import com.talviren.radio.franceinter.android.domain.communication.model.CommunicationDto
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowRepository
import com.talviren.radio.franceinter.android.domain.preferences.PreferencesDatastore
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import com.talviren.radio.franceinter.android.screen.voicemessge.VoiceMessageToPromoteUi
import javax.inject.Inject

class InteractionUseCase @Inject constructor(
    private val remoteConfigDatastore: RemoteConfigDatastore,
    private val favouriteShowRepository: FavouriteShowRepository,
    private val preferencesDatastore: PreferencesDatastore,
    private val interactionRepository: InteractionRepository,
    private val buildConfigRepository: BuildConfigRepository,
    private val voiceMessageMapper: VoiceMessageToPromoteUi.Mapper,
    private val crashlyticsTracker: CrashlyticsTracker
) {

    /**
     * Segment ids stored here are skipped later by getVoiceMessageToPromote.
     */
    fun addDisplayedVoxmSegmentId(segmentId: Int) {
        preferencesDatastore.addDisplayedVoxmSegmentId(segmentId)
    }

    /**
     * Shows stored here are removed from the favourites that getVoiceMessageToPromote considers.
     */
    fun addVoxmShowNotToPromote(showId: String) {
        preferencesDatastore.addVoxmShowNotToPromote(showId)
    }

    suspend fun getActiveCommunicationVocal(type: String?): CommunicationDto? {
        return try {
            interactionRepository.getActiveVocalCommunication(type)
        } catch (exception: DataException) {
            Log.w(LOG_TAG, "failed to getActiveCommunicationVocal", exception)
            crashlyticsTracker.logNonFatalException(exception)
            // Only DataException is wrapped, so any other exception reaches the caller unchanged
            // and is not reported.
            throw DomainException(cause = exception)
        }
    }

    suspend fun getPermanentInteraction(type: String?): InteractionDto? {
        return try {
            interactionRepository.getPermanentInteraction(type)
        } catch (exception: DataException) {
            Log.w(LOG_TAG, "failed to getPermanentInteraction", exception)
            crashlyticsTracker.logNonFatalException(exception)
            throw DomainException(cause = exception)
        }
    }

    /**
     * There is no try/catch here, so a DataException reaches the caller unwrapped and is neither
     * logged nor reported.
     */
    suspend fun communicationMigrationInteractionToWeb(type: String?): CommunicationDto? {
        return interactionRepository.communicationMigrationInteractionToWeb(type)
    }

    suspend fun getInteraction(showId: String?, dateTime: Long?): InteractionDto? {
        return try {
            interactionRepository.getInteraction(showId, dateTime)
        } catch (exception: DataException) {
            Log.w(LOG_TAG, "failed to getActiveInteractionOnDate", exception)
            crashlyticsTracker.logNonFatalException(exception)
            throw DomainException(cause = exception)
        }
    }

    suspend fun getVoiceMessageToPromote(): VoiceMessageToPromoteUi? {
        // This throw happens before the try, so a missing config is not logged or reported.
        val configs = remoteConfigDatastore.voxmShowsInteractions
            ?: throw DomainException(
                "Get voxM configs from remote config return null"
            )
        // A null preference counts as no excluded shows.
        val idShowsNotToPromote = preferencesDatastore.getVoxmShowIdsNotToPromote() ?: emptySet()
        return try {
            val endpoint = buildConfigRepository.getExternalApiEndPoint()

            // Only the first page of up to 100 favourites is fetched, so favourites beyond that
            // can never be promoted.
            val favouriteShows = favouriteShowRepository.getFavoriteShows(
                ONE_PAGE_START_OFFSET,
                LIMIT_GET_FAVOURITE_SHOWS,
                endpoint
            )
            val displayedSegmentIds = preferencesDatastore.getDisplayedVoxmSegmentIds()

            // For example, favourites A, B and C with B excluded give the ids [A, C].
            val favouriteShowIds = favouriteShows.filter {
                !idShowsNotToPromote.contains(it.id)
            }.map { favouriteShow -> favouriteShow.id }

            // Configs keep their remote-config order. Because mapNotNull is eager,
            // getActiveInteraction runs for every matching config even though only the first
            // non-null result is returned. For configs [C, A] with both active and unseen, C's
            // message wins.
            configs.filter {
                favouriteShowIds.contains(it.showId)
            }.mapNotNull {
                // A config whose show has no active interaction yields nothing.
                val show = interactionRepository.getActiveInteraction(it.showId) ?: return@mapNotNull null

                // Skip segments the user has already been shown
                if (displayedSegmentIds?.contains(show.id) == true) {
                    return@mapNotNull null
                }

                // first cannot throw here, because showId passed the favouriteShowIds filter,
                // which was built from favouriteShows.
                val showDto = favouriteShows.first { show -> show.id == it.showId }
                voiceMessageMapper.fromShowAndInteractionDto(
                    showDto,
                    show
                )
            }.firstOrNull()
        } catch (exception: DataException) {
            // A DataException from any step in the try is handled here, including the per-config
            // getActiveInteraction calls.
            Log.w(LOG_TAG, "failed to getVoiceMessageToPromote", exception)
            crashlyticsTracker.logNonFatalException(exception)
            throw DomainException(cause = exception)
        }
    }

    companion object {
        const val LOG_TAG = "InteractionUseCase"

        /**
         * Offset 0 always requests the first page of favourites.
         */
        private const val ONE_PAGE_START_OFFSET = 0
        private const val LIMIT_GET_FAVOURITE_SHOWS = 100
    }
}
