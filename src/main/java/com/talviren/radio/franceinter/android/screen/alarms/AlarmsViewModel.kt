/*
 * Holds the logic of the alarm screen. It asks AlarmsUseCase whether the display-overlays
 * permission is still needed and, if so, emits an action event for the activity to handle. It also
 * relays screen views and clicks to the analytics use cases. No view state or navigation events
 * are produced here, and ShowDisplayOverlaysPermission is the only event pushed.
 */
package com.talviren.radio.franceinter.android.screen.alarms

import com.talviren.radio.franceinter.android.domain.alarm.AlarmsUseCase
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchPageUseCase
import com.talviren.radio.franceinter.android.domain.analytic.enums.BatchPageDto
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackAlarmsViewScreenUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCreateAlarmViewScreenUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackEditAlarmViewScreenUseCase
import com.talviren.radio.franceinter.android.screen.IoDispatcher
import com.talviren.radio.franceinter.android.screen.base.MVIBaseViewModel
import com.talviren.radio.franceinter.android.screen.base.MVIViewState
import com.talviren.radio.franceinter.android.screen.base.event.MVIActionEvent
import com.talviren.radio.franceinter.android.screen.base.event.MVINavigationEvent
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class AlarmsViewModel @Inject constructor(
    private val alarmsUseCase: AlarmsUseCase,
    private val trackEditAlarmViewScreenUseCase: TrackEditAlarmViewScreenUseCase,
    private val trackCreateAlarmViewScreenUseCase: TrackCreateAlarmViewScreenUseCase,
    private val trackClickUseCase: TrackClickUseCase,
    private val trackAlarmsViewScreenUseCase: TrackAlarmsViewScreenUseCase,
    private var trackBatchPageUseCase: TrackBatchPageUseCase,
    @IoDispatcher override val ioDispatcher: CoroutineDispatcher
) : MVIBaseViewModel<MVIViewState, MVINavigationEvent, MVIActionEvent>() {


    /**
     * Returns the answer of needOverlaysPermission directly, so callers can decide synchronously.
     * The event is pushed inside the launchOnIO block, and the return value does not depend on it.
     * Each call that finds the permission missing pushes another event.
     */
    fun showOverlayPermissionIfNeeded(): Boolean {
        val requestDisplayOverlaysPermission = alarmsUseCase.needOverlaysPermission()
        if (requestDisplayOverlaysPermission) {
            launchOnIO {
                pushActionEvent(AlarmsActionEvent.ShowDisplayOverlaysPermission)
            }
        }
        return requestDisplayOverlaysPermission
    }

    fun trackCreateAlarmViewScreenUseCase() {
        trackCreateAlarmViewScreenUseCase.exec()
    }

    fun trackEditAlarmViewScreenUseCase() {
        trackEditAlarmViewScreenUseCase.exec()
    }

    /**
     * Nothing is tracked for a null station name. Otherwise AlarmValidate is sent with the
     * formatted time first and then the station name lowercased in the device locale, so "Inter"
     * becomes "inter".
     */
    fun trackOnTrackUserCreateAlarm(stationName: String?, hours: String) {
        if (stationName != null) {
            trackClickUseCase.exec(
                TrackingClickConfig.AlarmValidate,
                TrackingDataType(TrackingDataType.DataType.CUSTOM, hours),
                TrackingDataType(TrackingDataType.DataType.CUSTOM, stationName.lowercase(Locale.getDefault()))
            )
        }
    }

    fun trackClick(trackingClickConfig: TrackingClickConfig) {
        trackClickUseCase.exec(trackingClickConfig)
    }

    /**
     * Each display of the alarm list is reported twice: once as a screen view and once as a
     * visited-page event for ALARMS through trackBatchPageUseCase.
     */
    fun trackAlarmsViewScreenUseCase() {
        trackAlarmsViewScreenUseCase.exec()
        trackBatchPageUseCase.sendVisitedPageEvent(BatchPageDto.ALARMS)
    }
}
