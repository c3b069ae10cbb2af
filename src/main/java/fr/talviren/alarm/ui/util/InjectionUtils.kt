package fr.talviren.alarm.ui.util

import android.content.Context
import fr.talviren.alarm.RfAlarmManager
import fr.talviren.alarm.ui.AlarmsViewModel
import fr.talviren.alarm.ui.EditAlarmViewModel

/**
 * Utility to inject dependencies using manual injection with dependencies created on demand.
 */
object InjectionUtils {

    /**
     * Provide the [RfAlarmManager] instance.
     */
    private fun provideRfAlarmManager(context: Context): RfAlarmManager {
        // Each factory call builds a fresh manager; nothing is cached between screens.
        return RfAlarmManager.newInstance(context)
    }

    /**
     * Provide a [AlarmsViewModel.Factory] instance for all alarms screen.
     */
    fun provideAlarmsViewModelFactory(context: Context): AlarmsViewModel.Factory {
        // Passing the manager through the factory lets the view model receive it as a constructor
        // argument.
        return AlarmsViewModel.Factory(provideRfAlarmManager(context))
    }

    /**
     * Provide a [EditAlarmViewModel.Factory] instance for the edit alarm screen.
     */
    fun provideEditAlarmViewModelFactory(context: Context): EditAlarmViewModel.Factory {
        return EditAlarmViewModel.Factory(provideRfAlarmManager(context))
    }
}
