/*
 * Builds the actions offered for one diffusion in the player. It reads the server sync time and
 * the external API endpoint, passes both with the id to the diffusion repository to load the
 * diffusion with its history, and pairs the result with a fixed action list.
 */
package com.talviren.radio.franceinter.android.domain.playermore

import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.playermore.model.PlayerMoreActionType
import com.talviren.radio.franceinter.android.domain.playermore.model.PlayerMoreActionsDto
import javax.inject.Inject

class PlayerMoreUseCase @Inject constructor(
    private val diffusionRepository: DiffusionRepository,
    private val serverClockDatastore: ServerClockDatastore,
    private val buildConfigRepository: BuildConfigRepository
) {

    /**
     * Returns null when the repository finds no diffusion; otherwise the actions are SHARE,
     * DIFFUSION and SHOW in that order, whatever the diffusion holds.
     */
    suspend fun getActionsForDiffusion(diffusionId: String): PlayerMoreActionsDto? = try {
        // Both reads sit inside the try, so a DataException from them is converted just like one
        // from the repository.
        val serverSyncTimeMillis = serverClockDatastore.serverSyncTimeMillis()
        val externalApiEndPoint = buildConfigRepository.getExternalApiEndPoint()
        diffusionRepository.getDiffusionWithHistory(
            diffusionId,
            serverSyncTimeMillis,
            externalApiEndPoint
        )?.let { diffusion ->
            PlayerMoreActionsDto(
                diffusion,
                listOf(
                    PlayerMoreActionType.SHARE,
                    PlayerMoreActionType.DIFFUSION,
                    PlayerMoreActionType.SHOW
                )
            )
        }

    } catch (e: DataException) {
        // Converts data-layer failures into DomainException so callers see domain errors;
        // exceptions of other types leave the method unconverted.
        throw DomainException(e)
    }
}
