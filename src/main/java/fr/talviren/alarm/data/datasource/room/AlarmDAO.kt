/*
 * Declares the Room queries that read, replace and delete stored alarm rows, plus a builder that
 * opens the alarm database and returns its DAO.
 */
package fr.talviren.alarm.data.datasource.room

import android.content.Context
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Room

@Dao
interface AlarmDAO {

    @Query("SELECT * FROM AlarmEntity")
    fun findAll(): Array<AlarmEntity>

    /**
     * REPLACE makes a row whose id already exists overwrite that row, so this one call serves both
     * insert and update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAll(alarms: Array<AlarmEntity>)

    @Query("SELECT * FROM AlarmEntity WHERE id = :id")
    fun findById(id: Long): AlarmEntity?

    @Query("DELETE FROM AlarmEntity WHERE id = :id")
    fun deleteById(id: Long)

    @Query("DELETE FROM AlarmEntity")
    fun deleteAll()

    class Builder(val context: Context) {
        // Each call builds a new database instance named alarmsdb.
        fun build(): AlarmDAO =
            Room
                .databaseBuilder(context, AlarmDatabase::class.java, "alarmsdb")
                .build()
                .alarmDAO()
    }
}
