/*
 * Implements RgpdRepository by passing both queries straight to the view builder of the injected
 * RfRgpd, without caching or changing the results.
 */
package com.talviren.radio.franceinter.android.data.rgpd

import com.talviren.radio.franceinter.android.domain.rgpd.RgpdRepository
import com.talviren.rgpd.RfRgpd
import com.talviren.rgpd.common.RfRgpdStatus
import com.talviren.rgpd.common.SdkType
import javax.inject.Inject

class RgpdDataRepository
@Inject constructor(private val rgpd: RfRgpd) : RgpdRepository {
    override fun shouldShowRgpd(): Boolean = rgpd.viewBuilder.shouldOpenRgpd()

    override fun getSdkTypeStatus(sdkType: SdkType): RfRgpdStatus = rgpd.viewBuilder.getSdkStatus(sdkType)
}
