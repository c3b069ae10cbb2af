/*
 * Holds one snapshot of the edit alarm screen: the alarm, a station list, and both station views'
 * visibility states.
 */
package fr.talviren.alarm.ui.model.editalarm.viewstate

import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.ui.model.StationItemDto

data class EditAlarmViewState(
    val alarm: Alarm,
    val stations: List<StationItemDto>,
    val stationSelectedContainerViewState: StationSelectedContainerViewState,
    val stationListViewState: StationListViewState
)
