/*
 * Models the station list as two exclusive states: hidden, or shown with its stations, the
 * selected position and the selection type.
 */
package fr.talviren.alarm.ui.model.editalarm.viewstate

import fr.talviren.alarm.ui.model.SelectStationType
import fr.talviren.alarm.ui.model.StationItemDto

sealed class StationListViewState {
    object NotVisible : StationListViewState()
    data class StationList(
        val stations: List<StationItemDto>,
        val selectedStationPosition: Int,
        val selectStationType: SelectStationType
    ) : StationListViewState()
}
