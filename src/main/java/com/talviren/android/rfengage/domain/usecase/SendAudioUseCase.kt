/*
 * Passes an audio upload for a key, space and segment, with the file path and user information,
 * straight to the interaction repository. It returns the repository's Result unchanged and adds no
 * checks of its own.
 */
package com.talviren.android.rfengage.domain.usecase

import com.talviren.android.rfengage.domain.InteractionRepository
import com.talviren.android.rfengage.domain.models.Result
import com.talviren.android.rfengage.domain.models.UserInformation
import javax.inject.Inject

class SendAudioUseCase @Inject constructor(
    private val interactionRepository: InteractionRepository
) {
    suspend fun exec(
        key: String,
        spaceId: Int,
        segmentId: Int,
        filePath: String,
        userInformation: UserInformation
    ): Result<Unit> {
        return interactionRepository.sendAudio(
            key, spaceId, segmentId, filePath, userInformation
        )
    }
}
