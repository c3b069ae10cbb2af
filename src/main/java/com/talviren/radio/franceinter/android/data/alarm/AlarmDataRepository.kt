/*
 * Supplies the alarm screen's station choices: a fixed list of three alarm streams, each mapped
 * through StationItemMapper into a StationItemDto and returned as an ArrayList.
 */
package com.talviren.radio.franceinter.android.data.alarm

import com.talviren.radio.franceinter.android.domain.alarm.AlarmsRepository
import com.talviren.radio.franceinter.android.domain.alarm.model.AlarmStationStream
import com.talviren.radio.franceinter.android.screen.alarms.mapper.StationItemMapper
import fr.talviren.alarm.ui.extension.toArrayList
import fr.talviren.alarm.ui.model.StationItemDto
import java.util.ArrayList
import javax.inject.Inject

class AlarmDataRepository @Inject constructor(
    var stationItemMapper: StationItemMapper,
) : AlarmsRepository {

    override fun getAlarmStations(): ArrayList<StationItemDto> {
        // The order written here is the order of the returned list, and a new list is built on
        // every call.
        return mutableListOf(
            AlarmStationStream.LIVE,
            AlarmStationStream.ACTUALITIES,
            AlarmStationStream.FAVORITES,
        ).map {
            stationItemMapper.from(it)
        }.toArrayList()
    }
}
