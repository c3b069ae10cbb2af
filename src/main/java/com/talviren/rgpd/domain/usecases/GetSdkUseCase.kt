/*
 * Reads one SDK category's stored consent state through the repository, adding no logic.
 */
package com.talviren.rgpd.domain.usecases

import com.talviren.rgpd.common.RfRgpdStatus
import com.talviren.rgpd.common.SdkType
import com.talviren.rgpd.domain.repository.RgpdRepository

class GetSdkUseCase(private val repository: RgpdRepository) {

    fun exec(type: SdkType): RfRgpdStatus = repository.getSdkPreference(type)
}
