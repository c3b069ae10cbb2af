/*
 * Holds one alarm being created or edited and turns it into a single view state for the screen.
 * initAlarm or loadAlarm seeds four state flows, and viewState combines them. The update methods
 * replace the alarm with a changed copy. saveAlarm and deleteAlarm pass the current alarm to
 * RfAlarmManager on the IO dispatcher, and one-off results such as created, deleted or
 * show-time-picker go out through a shared flow with no replay.
 */
package fr.talviren.alarm.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import fr.talviren.alarm.RfAlarmManager
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.ui.model.SelectStationType
import fr.talviren.alarm.ui.model.StationItemDto
import fr.talviren.alarm.ui.model.Theme
import fr.talviren.alarm.ui.model.indexOfFirstCustomValue
import fr.talviren.alarm.ui.model.editalarm.viewaction.ViewAction
import fr.talviren.alarm.ui.model.editalarm.viewstate.EditAlarmViewState
import fr.talviren.alarm.ui.model.editalarm.viewstate.StationListViewState
import fr.talviren.alarm.ui.model.editalarm.viewstate.StationSelectedContainerViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class EditAlarmViewModel(
    private val rfAlarmManager: RfAlarmManager
) : ViewModel() {
    /**
     * Null until initAlarm or loadAlarm runs. Every update method copies this value, so an update
     * made before seeding emits null, which viewState filters out.
     */
    private val _alarm = MutableStateFlow<Alarm?>(null)
    /**
     * A null station list passed to initAlarm or loadAlarm stays null here, and then viewState
     * never emits.
     */
    private val _stations = MutableStateFlow<List<StationItemDto>?>(null)
    private val _selectedStationImageVisible = MutableStateFlow<Boolean?>(null)
    private val _selectStationType = MutableStateFlow<SelectStationType?>(null)
    /**
     * With no replay, an action emitted while nothing collects is dropped, so the screen must
     * already be collecting before it calls the methods that emit.
     */
    private val _viewActions = MutableSharedFlow<ViewAction>(replay = 0)
    val viewAction: MutableSharedFlow<ViewAction> = _viewActions

    /**
     * combine waits for a first non-null value from all four flows, then rebuilds the state on
     * each change. An empty station list hides both the selected station and the list, whatever
     * the visibility flag says.
     */
    val viewState = combine(
        _alarm.filterNotNull(),
        _stations.filterNotNull(),
        _selectedStationImageVisible.filterNotNull(),
        _selectStationType.filterNotNull()
    ) { alarm, stations: List<StationItemDto>, selectedStationVisible, selectStationType ->
        EditAlarmViewState(
            alarm = alarm,
            stations = stations,
            stationSelectedContainerViewState = if ((stations.isNotEmpty() && selectedStationVisible)) {
                // Both stationSelectedContainerViewState and stationListViewState use the same lookup, with 0 as the
                // fallback index, so a non-empty list always yields a valid station here.
                StationSelectedContainerViewState.ShowStation(stations[stations.indexOfFirstCustomValue(alarm.customValue, 0)])
            } else {
                StationSelectedContainerViewState.NotVisible
            },
            stationListViewState = if (stations.isNotEmpty()) {
                StationListViewState.StationList(
                    stations = stations,
                    selectedStationPosition = stations.indexOfFirstCustomValue(alarm.customValue, 0),
                    selectStationType = selectStationType
                )
            } else {
                StationListViewState.NotVisible
            }
        )
    }

    fun onDisplayChooseTime() {
        // Does nothing when no alarm has been seeded yet.
        _alarm.value?.also { alarm ->
            viewModelScope.launch(Dispatchers.IO) {
                _viewActions.emit(ViewAction.OnDisplayChooseTime(alarm.hour, alarm.minute))
            }
        }
    }

    fun saveAlarm() {
        _alarm.value?.also { alarm ->
            viewModelScope.launch(Dispatchers.IO) {
                // The action is emitted only after createOrUpdate returns, so if that call throws,
                // no OnAlarmCreated is sent.
                rfAlarmManager.createOrUpdate(alarm = alarm)
                _viewActions.emit(ViewAction.OnAlarmCreated(alarm.customValue, alarm.hour, alarm.minute))
            }
        }
    }

    fun deleteAlarm() {
        // Needs a seeded alarm with a non-null id; otherwise nothing is deleted and no action is
        // emitted.
        _alarm.value?.id?.also { id ->
            viewModelScope.launch(Dispatchers.IO) {
                rfAlarmManager.delete(id.toLong())
                _viewActions.emit(ViewAction.OnAlarmDeleted)
            }
        }
    }

    fun loadAlarm(alarmId: Long, stations: List<StationItemDto>?, selectedStationImageVisible: Boolean?, selectStationType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // When no alarm has this id, none of the flows is set, so viewState stays silent.
            rfAlarmManager.getAlarm(alarmId)?.also { alarm ->
                _alarm.emit(alarm)
                _stations.emit(stations)
                // A missing visibility flag defaults to showing the selected station image.
                _selectedStationImageVisible.emit(selectedStationImageVisible ?: true)
                _selectStationType.emit(SelectStationType.parseFromAttrsEnumValue(selectStationType))
            }
        }
    }

    /**
     * Builds a fresh enabled alarm from the given values. With hour and minute null it rings at
     * 8:00, and with no days it gets an empty day list. It takes the first station's customValue,
     * or an empty string when there are no stations. The theme integer is mapped through Theme,
     * falling back to Theme.DEFAULT.
     */
    fun initAlarm(
        theme: Int?,
        hour: Int?,
        minute: Int?,
        days: ArrayList<Int>?,
        stations: List<StationItemDto>?,
        selectedStationImageVisible: Boolean?,
        selectStationType: Int
    ) =
        viewModelScope.launch(Dispatchers.IO) {
            // id, volume and timestamps keep the Alarm defaults
            _alarm.emit(
                Alarm(
                    days = days ?: listOf(),
                    hour = hour ?: 8,
                    minute = minute ?: 0,
                    enable = true,
                    customValue = stations?.firstOrNull()?.customValue ?: "",
                    theme = (theme?.let { Theme.parseFromAttrsEnumValue(it) } ?: Theme.DEFAULT).alarmTheme
                )
            )

            _stations.emit(stations)
            _selectedStationImageVisible.emit(selectedStationImageVisible ?: true)
            _selectStationType.emit(SelectStationType.parseFromAttrsEnumValue(selectStationType))
        }

    /**
     * StateFlow ignores a value equal to the current one, so an update that changes nothing does
     * not rebuild viewState.
     */
    fun updateAlarmDays(days: List<Int>) = viewModelScope.launch(Dispatchers.IO) {
        _alarm.emit(
            _alarm.value?.copy(days = days)
        )
    }

    fun updateAlarmTime(hourOfDay: Int, minute: Int) = viewModelScope.launch(Dispatchers.IO) {
        _alarm.emit(
            _alarm.value?.copy(hour = hourOfDay, minute = minute)
        )
    }

    /**
     * Only the station's customValue is copied onto the alarm, and viewState then derives the
     * selected position from it.
     */
    fun updateAlarmCustomValueAndTheme(stationItemDto: StationItemDto) = viewModelScope.launch(Dispatchers.IO) {
        _alarm.emit(
            _alarm.value?.copy(customValue = stationItemDto.customValue)
        )
    }

    fun updateAlarmEnable(enable: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        _alarm.emit(
            _alarm.value?.copy(enable = enable)
        )
    }

    fun updateAlarmVolume(volume: Int) = viewModelScope.launch(Dispatchers.IO) {
        _alarm.emit(
            _alarm.value?.copy(volume = volume)
        )
    }

    /**
     * Builds the view model for ViewModelProvider around the given RfAlarmManager.
     */
    class Factory(
        private val rfAlarmManager: RfAlarmManager,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EditAlarmViewModel(rfAlarmManager) as T
        }
    }
}
