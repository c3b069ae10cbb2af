/*
 * Defines the Room row for one alarm; leaving id null lets Room generate the key on insert.
 */
package fr.talviren.alarm.data.datasource.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AlarmEntity(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val days: List<Int>,
    val hour: Int,
    val minute: Int,
    val volume: Int,
    val enable: Boolean,
    val snoozeAtMillis: Long,
    val customValue: String,
    val theme: String,
    val snoozeTimeInMillis: Long
)
