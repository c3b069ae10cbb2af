/*
 * Loads the next alarm and the full alarm list from RfAlarmManager on a background thread, then
 * hands both to each listener on the main thread once loading finishes.
 */
package fr.talviren.alarm.broadcast

import android.os.AsyncTask
import fr.talviren.alarm.RfAlarmManager
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.model.NextAlarm

class OnDataUpdateAsyncTask(
    private val rfAlarmManager: RfAlarmManager,
    private val listeners: List<(nextAlarm: NextAlarm?, alarms: Array<Alarm>) -> Unit>
) : AsyncTask<Void, Void, Pair<NextAlarm?, Array<Alarm>>>() {

    override fun doInBackground(vararg params: Void?): Pair<NextAlarm?, Array<Alarm>> {
        return Pair(rfAlarmManager.getNextAlarm(), rfAlarmManager.getAll())
    }

    override fun onPostExecute(result: Pair<NextAlarm?, Array<Alarm>>) {
        // Listeners run in list order, all getting the same result.
        listeners.forEach {
            it.invoke(result.first, result.second)
        }
    }
}
