/*
 * Defines the consent store contract used by every use case: a global approval flag plus a
 * three-state choice per SdkType.
 */
package com.talviren.rgpd.domain.repository

import com.talviren.rgpd.common.RfRgpdStatus
import com.talviren.rgpd.common.SdkType

interface RgpdRepository {

    fun approveRgpd()

    fun hasUserApprovedRgpd(): Boolean

    fun getSdkPreference(sdk: SdkType): RfRgpdStatus

    fun setSdkPreference(sdk: SdkType, rfRgpdStatus: RfRgpdStatus)

    fun resetConfig()
}
