package fr.talviren.alarm.ui.async

import android.os.AsyncTask
import fr.talviren.alarm.RfAlarm
import fr.talviren.alarm.RfAlarmManager

/**
 * Loads every alarm and the next one off the main thread, then hands both to the callback on the
 * main thread; the callback takes the next alarm first.
 */
class LoadFromLibraryTask(private val alarmManager: RfAlarmManager, private val callback: (nextAlarm: RfAlarm?, alarms: List<RfAlarm>) -> Unit) : AsyncTask<Void, Void, Pair<List<RfAlarm>, RfAlarm?>>() {

  override fun doInBackground(vararg params: Void?): Pair<List<RfAlarm>, RfAlarm?> {
    return alarmManager.all to alarmManager.nextAlarm
  }

  override fun onPostExecute(result: Pair<List<RfAlarm>, RfAlarm?>) {
    // The pair holds the list first, so the order is swapped here to match the callback.
    callback.invoke(result.second, result.first)
  }
}
