/*
 * Records the user's global consent approval by delegating to the repository.
 */
package com.talviren.rgpd.domain.usecases

import com.talviren.rgpd.domain.repository.RgpdRepository

class ApproveRgpdUseCase(private val repository: RgpdRepository) {

    fun exec() = repository.approveRgpd()
}
