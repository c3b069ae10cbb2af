/*
 * Saves a consent state for one SDK category; with the shown datastore, passing UNDEFINED stores
 * acceptance.
 */
package com.talviren.rgpd.domain.usecases

import com.talviren.rgpd.common.RfRgpdStatus
import com.talviren.rgpd.common.SdkType
import com.talviren.rgpd.domain.repository.RgpdRepository

class SetSdkUseCase(private val repository: RgpdRepository) {

    fun exec(type: SdkType, rfRgpdStatus: RfRgpdStatus) =
        repository.setSdkPreference(type, rfRgpdStatus)
}
