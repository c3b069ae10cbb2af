/*
 * Reads and stores user information through the repository, and both calls need a Context.
 * updateUserInformation gates what is stored on consent: when communication is not allowed it
 * passes null instead of the given information, and it returns the repository's Boolean result.
 */
package com.talviren.android.rfengage.domain.usecase

import android.content.Context
import com.talviren.android.rfengage.domain.UserInformationRepository
import com.talviren.android.rfengage.domain.models.UserInformation
import javax.inject.Inject

class UserInformationUseCase @Inject constructor(
    private val userInformationRepository: UserInformationRepository
) {
    fun getUserInformation(context: Context) = userInformationRepository.getUserInformation(context)

    fun updateUserInformation(
        context: Context,
        communicationIsAllowed: Boolean,
        userInformation: UserInformation
    ): Boolean {
        // Pass no information when communication isn't allowed
        val information = if (communicationIsAllowed) {
            userInformation
        } else {
            null
        }
        return userInformationRepository.updateUserInformation(context, information)
    }
}
