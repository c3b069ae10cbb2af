/*
 * Loads the alarm list and the next alarm from RfAlarmManager on a background thread, then passes
 * both to the callback on the UI thread.
 */
package fr.talviren.alarm.ui.async

import android.os.AsyncTask
import fr.talviren.alarm.RfAlarmManager
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.model.NextAlarm

class LoadFromLibraryTask(private val alarmManager: RfAlarmManager, private val callback: (nextAlarm: NextAlarm?, alarms: Array<Alarm>) -> Unit) : AsyncTask<Void, Void, Pair<Array<Alarm>, NextAlarm?>>() {

  override fun doInBackground(vararg params: Void?): Pair<Array<Alarm>, NextAlarm?> {
    return alarmManager.getAll() to alarmManager.getNextAlarm()
  }

  override fun onPostExecute(result: Pair<Array<Alarm>, NextAlarm?>) {
    // The pair holds the list first and the next alarm second, so the callback gets them in
    // swapped order.
    callback.invoke(result.second, result.first)
  }
}
