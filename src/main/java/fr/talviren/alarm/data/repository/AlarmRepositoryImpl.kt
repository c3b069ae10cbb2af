/*
 * Implements AlarmRepository on the Room DAO, mapping entities to and from Alarm models with
 * Alarm.Mapper on every read and write.
 */
package fr.talviren.alarm.data.repository

import fr.talviren.alarm.data.datasource.room.AlarmDAO
import fr.talviren.alarm.model.Alarm

class AlarmRepositoryImpl(
    private val alarmDAO: AlarmDAO
) : AlarmRepository {

    private val mapper = Alarm.Mapper()

    override fun findAll(): Array<Alarm> = alarmDAO.findAll().map {
        mapper.fromEntity(it)
    }.toTypedArray()

    /**
     * A stored id is overwritten through the DAO's REPLACE strategy, not duplicated.
     */
    override fun insertOrUpdate(alarm: Alarm) = alarmDAO.saveAll(
        arrayOf(mapper.toEntity(alarm))
    )

    override fun findById(id: Long): Alarm? {
        // A missing row gives null.
        return alarmDAO.findById(id)?.let {
            mapper.fromEntity(it)
        }
    }

    override fun deleteById(id: Long) = alarmDAO.deleteById(id)

    override fun deleteAll() = alarmDAO.deleteAll()
}
