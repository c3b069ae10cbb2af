/*
 * Declares the callbacks an alarm screen fires to report which view is shown, to ask for
 * navigation to creating or editing an alarm, and to report alarm creation and deletion for
 * tracking.
 */
package fr.talviren.alarm.ui.listener;

import java.util.ArrayList;

public interface AlarmsListener {
    void alarmsDisplayedEvent();

    void createAlarmDisplayedEvent();

    void editAlarmDisplayedEvent();

    void createAlarmSelectedEvent();

    void navigateToCreateAlarmEvent(final int selectedHour, final int selectedMinutes, final ArrayList<Integer> selectedPicker);

    void navigateToEditAlarmEvent(final long idAlarm);

    void onTrackUserCreateAlarmEvent(final String timing,
                                     final int hour,
                                     final int minute);

    boolean userCanCreateAlarmEvent();

    void onTrackUserDeleteAlarmEvent();
}
