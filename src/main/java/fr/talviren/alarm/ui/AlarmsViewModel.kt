/*
 * Holds the station list and the station-image flag across configuration changes, and writes alarm
 * enable toggles on the IO dispatcher. The fragment calls init once, observes the two LiveData
 * fields, and sends toggles through updateAlarmEnable. Factory supplies the RfAlarmManager.
 */
package fr.talviren.alarm.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import fr.talviren.alarm.RfAlarmManager
import fr.talviren.alarm.ui.model.StationItemDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlarmsViewModel(private val rfAlarmManager: RfAlarmManager) : ViewModel() {

    val stations = MutableLiveData<List<StationItemDto>>()
    val selectedStationImageVisible = MutableLiveData<Boolean>()

    /**
     * Null inputs become an empty list and true. Setting .value requires the main thread.
     */
    fun init(stations: List<StationItemDto>?, isSelectedStationImageVisible: Boolean?) {
        this.stations.value = stations ?: emptyList()
        this.selectedStationImageVisible.value = isSelectedStationImageVisible ?: true
    }

    fun updateAlarmEnable(alarmId: Long, enable: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads the alarm and then saves a copy with the new flag. An unknown id changes
            // nothing.
            rfAlarmManager.getAlarm(id = alarmId)?.let { alarm ->
                rfAlarmManager.createOrUpdate(alarm = alarm.copy(enable = enable))
            }
        }
    }

    class Factory(private val rfAlarmManager: RfAlarmManager) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns an AlarmsViewModel whatever class is requested.
            return AlarmsViewModel(rfAlarmManager) as T
        }
    }
}
