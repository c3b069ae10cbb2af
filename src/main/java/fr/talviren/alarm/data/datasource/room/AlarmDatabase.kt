package fr.talviren.alarm.data.datasource.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * The alarms' database ("alarmsdb"): one table of [AlarmEntity], days stored through [Converters].
 */
@Database(entities = [AlarmEntity::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class AlarmDatabase : RoomDatabase() {
    abstract fun alarmDAO(): AlarmDAO
}
