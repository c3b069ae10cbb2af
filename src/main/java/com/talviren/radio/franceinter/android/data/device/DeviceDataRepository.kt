/*
 * Tells whether the app may draw over other apps, by asking Settings.canDrawOverlays with the
 * injected context. Nothing is cached, so the answer reflects the permission at call time.
 */
package com.talviren.radio.franceinter.android.data.device

import android.content.Context
import android.provider.Settings
import com.talviren.radio.franceinter.android.domain.device.DeviceRepository
import javax.inject.Inject

class DeviceDataRepository @Inject constructor(private val context: Context) : DeviceRepository {

    override fun canDrawOverlays(): Boolean = Settings.canDrawOverlays(context)
}
