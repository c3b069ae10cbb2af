/*
 * Either hides the selected station container or shows it with exactly one station item.
 */
package fr.talviren.alarm.ui.model.editalarm.viewstate

import fr.talviren.alarm.ui.model.StationItemDto

sealed class StationSelectedContainerViewState {
    object NotVisible : StationSelectedContainerViewState()
    data class ShowStation(val stationItemDto: StationItemDto) : StationSelectedContainerViewState()
}
