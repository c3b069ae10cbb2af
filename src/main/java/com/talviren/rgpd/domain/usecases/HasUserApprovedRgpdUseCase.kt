/*
 * Reports whether the global consent approval has been recorded, using the repository.
 */
package com.talviren.rgpd.domain.usecases

import com.talviren.rgpd.domain.repository.RgpdRepository

class HasUserApprovedRgpdUseCase(private val repository: RgpdRepository) {

    fun exec(): Boolean = repository.hasUserApprovedRgpd()
}
