/*
 * Hosts the alarm screens in the activity's content area. On a fresh start it shows the alarms
 * list. Fragment callbacks either forward to abstract hooks that a subclass implements or swap in
 * an edit fragment. Settings such as theme, stations, action bar, station selection type and image
 * visibility are read from the launching intent on every access and passed into each fragment it
 * builds. Every swap goes through loadFragment, which replaces the content and pushes a back stack
 * entry, so onBackPressed can count entries to decide when to close.
 */
package fr.talviren.alarm.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import fr.talviren.alarm.ui.listener.AlarmsListener
import fr.talviren.alarm.ui.model.SelectStationType
import fr.talviren.alarm.ui.model.StationItemDto
import fr.talviren.alarm.ui.model.Theme

abstract class AbstractAlarmActivity : AppCompatActivity(), AlarmsListener {

    abstract fun editAlarmDisplayed()

    abstract fun createAlarmDisplayed()

    abstract fun alarmsDisplayed()

    abstract fun createAlarmSelected()

    /**
     * Receives the arguments of onTrackUserCreateAlarmEvent unchanged.
     */
    abstract fun onTrackUserCreateAlarm(name: String, posStation: Int, index: Int)

    abstract fun onTrackUserDeleteAlarm()

    /**
     * Track user validate alarm
     */
    override fun onTrackUserCreateAlarmEvent(name: String, posStation: Int, index: Int) {
        onTrackUserCreateAlarm(name, posStation, index)
    }

    /**
     * Track user delete alarm
     */
    override fun onTrackUserDeleteAlarmEvent() = onTrackUserDeleteAlarm()

    /**
     * Its result is returned as-is by userCanCreateAlarmEvent, so the subclass alone decides
     * whether creation is allowed.
     */
    abstract fun userCanCreateAlarm(): Boolean

    override fun userCanCreateAlarmEvent(): Boolean = userCanCreateAlarm()

    /**
     * Uses the same tag as creation, so editing and creating share one slot; because a fragment is
     * passed, loadFragment never looks one up by tag here.
     */
    override fun navigateToEditAlarmEvent(idAlarm: Long) {
        loadFragment(
            EditAlarmFragment.newInstance(
                theme = alarmTheme,
                addActionBar = addActionBar,
                stations = stations,
                selectStationType = selectStationType,
                selectedStationImageVisible = selectedStationImageVisible,
                alarmId = idAlarm,
            ),
            "TAG_FRAGMENT_EDIT_ALARM",
        )
    }

    override fun alarmsDisplayedEvent() = alarmsDisplayed()

    override fun createAlarmDisplayedEvent() = createAlarmDisplayed()

    override fun editAlarmDisplayedEvent() = editAlarmDisplayed()

    override fun createAlarmSelectedEvent() = createAlarmSelected()

    /**
     * Hour and minute preset the new alarm; a null days list is passed through unchanged.
     */
    override fun navigateToCreateAlarmEvent(hour: Int, minute: Int, days: ArrayList<Int>?) {
        loadFragment(
            EditAlarmFragment.newInstance(
                theme = alarmTheme,
                addActionBar = addActionBar,
                stations = stations,
                selectStationType = selectStationType,
                selectedStationImageVisible = selectedStationImageVisible,
                alarmHour = hour,
                alarmMinute = minute,
                alarmDays = days,
            ),
            "TAG_FRAGMENT_EDIT_ALARM",
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the current fragment and back stack
        // itself, so loading again would stack a duplicate list.
        if (savedInstanceState == null) {
            loadFragment(tag = "TAG_FRAGMENT_ALARMS")
        }
    }

    /**
     * Sends the action bar up arrow through the same back handling as the system back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // One entry means only the first loaded screen remains; popping it would leave an empty
        // content area, so the activity finishes instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Picks the fragment in order: the one passed in, then an existing fragment with this tag,
     * then a new one from fragmentFromTag. At startup loadFragment(tag = "TAG_FRAGMENT_ALARMS")
     * finds none and builds AlarmsFragment; an unknown tag with no fragment resolves to null and
     * nothing is shown.
     */
    private fun loadFragment(fragment: Fragment? = null, tag: String) {
        val fragmentToLoad = fragment ?: supportFragmentManager.findFragmentByTag(tag) ?: fragmentFromTag(
            tag = tag,
        )
        // Every load adds a back stack entry, which the count in onBackPressed relies on;
        // commitAllowingStateLoss lets the commit run even after state was saved.
        if (fragmentToLoad != null && tag.isNotEmpty()) {
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.alarm_fade_in,
                    R.anim.alarm_fade_out,
                    R.anim.alarm_fade_in,
                    R.anim.alarm_fade_out,
                )
                .replace(
                    android.R.id.content,
                    fragmentToLoad,
                    tag,
                )
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }

    private fun fragmentFromTag(tag: String): Fragment? {
        var fragment: Fragment? = null
        // Only the alarms tag maps to a new fragment; any other tag yields null.
        when (tag) {
            "TAG_FRAGMENT_ALARMS" -> fragment = AlarmsFragment.newInstance(
                addActionBar = addActionBar,
                stations = stations,
                isSelectedStationImageVisible = selectedStationImageVisible,
            )
        }
        return fragment
    }

    private val alarmTheme: Theme
        get() = if (intent.hasExtra(EXTRA_KEY_THEME)) {
            Theme.parseFromAttrsEnumValue(
                intent.getIntExtra(EXTRA_KEY_THEME, Theme.DEFAULT.attrsEnumValue),
            )
        } else {
            Theme.DEFAULT
        }

    private val stations: ArrayList<StationItemDto>?
        get() =
            if (intent.hasExtra(EXTRA_KEY_STATIONS)) {
                // A missing extra gives null stations, which the fragments receive as-is.
                intent.getParcelableArrayListExtra(EXTRA_KEY_STATIONS)
            } else {
                null
            }

    private val addActionBar: Boolean
        get() = intent.getBooleanExtra(EXTRA_KEY_ADD_ACTION_BAR, false)

    private val selectedStationImageVisible: Boolean
        get() = intent.getBooleanExtra(EXTRA_KEY_SELECTED_STATION_IMAGE_VISIBLE, true)

    private val selectStationType: SelectStationType
        get() =
            if (intent.hasExtra(EXTRA_KEY_SELECT_STATION_TYPE)) {
                SelectStationType.parseFromAttrsEnumValue(
                    intent.getIntExtra(EXTRA_KEY_SELECT_STATION_TYPE, SelectStationType.SPINNER.ordinal),
                )
            } else {
                SelectStationType.SPINNER
            }

    /**
     * Keys that callers put into the launching intent to configure the screens.
     */
    companion object {
        const val EXTRA_KEY_THEME: String = "EXTRA_KEY_THEME"

        const val EXTRA_KEY_STATIONS: String = "EXTRA_KEY_STATIONS"

        const val EXTRA_KEY_ADD_ACTION_BAR: String = "EXTRA_KEY_ADD_ACTION_BAR"

        const val EXTRA_KEY_SELECTED_STATION_IMAGE_VISIBLE: String = "EXTRA_KEY_SELECTED_STATION_IMAGE_VISIBLE"

        const val EXTRA_KEY_SELECT_STATION_TYPE: String = "EXTRA_KEY_SELECT_STATION_TYPE"
    }
}
