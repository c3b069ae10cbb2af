/*
 * Wipes all stored consent data through the repository's reset.
 */
package com.talviren.rgpd.domain.usecases

import com.talviren.rgpd.domain.repository.RgpdRepository

class ResetConfigUseCase(private val repository: RgpdRepository) {

    fun exec() = repository.resetConfig()
}
