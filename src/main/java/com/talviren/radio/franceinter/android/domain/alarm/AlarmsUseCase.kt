/*
 * Exposes the alarm station list from the alarms repository and reports whether overlay permission
 * still has to be requested.
 */
package com.talviren.radio.franceinter.android.domain.alarm

import com.talviren.radio.franceinter.android.domain.device.DeviceRepository
import fr.talviren.alarm.ui.model.StationItemDto
import java.util.ArrayList
import javax.inject.Inject

class AlarmsUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository,
    private val alarmsRepository: AlarmsRepository
) {

    fun getAlarmStations(): ArrayList<StationItemDto> = alarmsRepository.getAlarmStations()

    /**
     * True when the device repository says overlays cannot be drawn yet.
     */
    fun needOverlaysPermission(): Boolean = !deviceRepository.canDrawOverlays()
}
