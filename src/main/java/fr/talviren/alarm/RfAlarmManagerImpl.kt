/*
 * Passes alarm reads and writes straight to AlarmDomain and keeps a list of update listeners
 * guarded by synchronizing on the list itself. The first added listener registers a receiver for
 * the data-update broadcast, and removing the last one unregisters it. Each broadcast hands a copy
 * of the listener list to OnDataUpdateAsyncTask. Adding a listener also starts a one-off task for
 * that listener alone, so it gets the current state without waiting for a broadcast.
 */
package fr.talviren.alarm

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import fr.talviren.alarm.broadcast.AlarmCallbackReceiver
import fr.talviren.alarm.broadcast.OnDataUpdateAsyncTask
import fr.talviren.alarm.domain.AlarmDomain
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.model.NextAlarm

internal class RfAlarmManagerImpl(
    val context: Context,
    val alarmDomain: AlarmDomain,
) : RfAlarmManager {

    private val listeners = ArrayList<(nextAlarm: NextAlarm?, alarms: Array<Alarm>) -> Unit>()

    private val broadcastReceiver = object : AlarmCallbackReceiver() {

        // Skips the async work when nobody listens; a snapshot of the listeners list is handed over.
        override fun onDataUpdate(context: Context) {
            // The copy is taken under the lock, so later add or remove calls do not change the
            // list handed to the task.
            val snapshot = synchronized(listeners) { ArrayList(listeners) }
            if (snapshot.isEmpty()) return
            OnDataUpdateAsyncTask(rfAlarmManager = this@RfAlarmManagerImpl, listeners = snapshot).execute()
        }

    }


    override fun getAll() = alarmDomain.getAll()

    /**
     * Fetches the whole array on each call and scans it in order; returns null when no alarm has
     * the id.
     */
    override fun getAlarm(id: Long) = getAll().firstOrNull { it.id == id }

    override fun getNextAlarm() = alarmDomain.getNextAlarm()

    override fun createOrUpdate(alarm: Alarm) {
        alarmDomain.createOrUpdate(alarm)
    }

    override fun delete(id: Long) {
        alarmDomain.delete(id)
    }

    override fun clearAll() {
        alarmDomain.clearAll()
    }

    override fun addOnUpdateListener(listener: (nextAlarm: NextAlarm?, alarms: Array<Alarm>) -> Unit) {
        synchronized(listeners) {
            // Rejecting a duplicate keeps the size check below exact, so the receiver is
            // registered only once per empty-to-non-empty change.
            if (listeners.contains(listener)) return
            listeners.add(listener)
            if (listeners.size == 1) {
                // From API 33 the receiver is registered with an explicit not-exported flag,
                // keeping the update broadcast private to the app.
                if (Build.VERSION.SDK_INT >= 33) {
                    context.registerReceiver(
                        broadcastReceiver,
                        IntentFilter("fr.talviren.alarm.ALARM_CALLBACK_ON_DATA_UPDATE_ACTION"),
                        Context.RECEIVER_NOT_EXPORTED,
                    )
                } else {
                    context.registerReceiver(
                        broadcastReceiver,
                        IntentFilter("fr.talviren.alarm.ALARM_CALLBACK_ON_DATA_UPDATE_ACTION"),
                    )
                }
            }
            // Deliver the current state to the newly added listener only
            val list = ArrayList<(nextAlarm: NextAlarm?, alarms: Array<Alarm>) -> Unit>()
            list.add { nextAlarm, alarms -> listener(nextAlarm, alarms) }
            OnDataUpdateAsyncTask(rfAlarmManager = this, listeners = list).execute()
        }
    }

    override fun removeOnUpdateListener(listener: (nextAlarm: NextAlarm?, alarms: Array<Alarm>) -> Unit) {
        synchronized(listeners) {
            // Returning early for an unknown listener avoids unregistering a receiver that was
            // never registered, which Android rejects with an exception.
            if (!listeners.contains(listener)) return
            listeners.remove(listener)
            if (listeners.size == 0) {
                context.unregisterReceiver(broadcastReceiver)
            }
        }
    }
}
