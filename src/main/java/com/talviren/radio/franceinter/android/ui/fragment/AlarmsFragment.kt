/*
 * Hosts the alarm management screen: the layout's MultiAlarmView handles the alarms, while this
 * fragment reports user add and delete actions as click tracking, reports screen views, and can
 * create one alarm from its arguments. Dependencies are injected in onCreate, before any view
 * exists, so the use cases are ready when onViewCreated sets the listener and reads the arguments.
 * newInstance stores hours, minutes and days only together, and manageIntent consumes them once
 * after the view is created.
 */
package com.talviren.radio.franceinter.android.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.alarm.usecase.AddNewAlarmUseCase
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackAlarmsViewScreenUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.ui.application.InterApplication
import fr.talviren.alarm.ui.MultiAlarmView
import fr.talviren.alarm.ui.dialog.AlarmDialog
import kotlin.jvm.JvmStatic
import javax.inject.Inject

/**
 * Fragment to manage all alarms and schedule them
 */
class AlarmsFragment : BaseHeaderLessFragment() {

    @Inject
    lateinit var trackAlarmsViewScreenUseCase: TrackAlarmsViewScreenUseCase

    @Inject
    lateinit var trackClickUseCase: TrackClickUseCase

    @Inject
    lateinit var addNewAlarmUseCase: AddNewAlarmUseCase

    /**
     * Injection goes through the application's component; with no attached activity the method
     * returns before injecting or showing the battery-optimisation warning.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity ?: return
        (activity.application as InterApplication).applicationComponent.inject(this)

        // The warning is built and shown each time the fragment is created and reaches this line,
        // including when it is recreated.
        AlarmDialog.BatteryOptimizationWarning.Builder(activity).show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflater.inflate(R.layout.fragment_alarms, container, false)
        configureFragment(inflate, true, true)
        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Maps the alarm view's user delete and create actions to the ALARM_REMOVE and ALARM_ADD
        // click tracking events.
        requireView().findViewById<MultiAlarmView>(R.id.multi_alarm_view).setTrackAlarmManagementUserActionListener(object : MultiAlarmView.TrackAlarmManagementUserActionListener {
            override fun onUserDeleteAlarmAction() {
                trackClickUseCase.exec(TrackingClickConfig.ALARM_REMOVE)
            }

            override fun onUserCreateAlarmAction() {
                trackClickUseCase.exec(TrackingClickConfig.ALARM_ADD)
            }
        })
        manageIntent()
    }

    override fun getOptionsMenu(): Int {
        return R.menu.menu_fragment_default
    }

    override fun trackScreen() {
        trackAlarmsViewScreenUseCase.exec()
    }

    private fun manageIntent() {
        val arguments = arguments
        // All three keys must be present, and newInstance writes them only together, so the bundle
        // holds either all or none. A missing days list becomes an empty list. For example,
        // newInstance(7, 30, [1, 2]) leads to exec(7, 30, [1, 2], true).
        if (arguments != null && arguments.containsKey(EXTRA_KEY_HOURS) && arguments.containsKey(EXTRA_KEY_MINUTES) && arguments.containsKey(EXTRA_KEY_DAYS)) {
            addNewAlarmUseCase.exec(arguments.getInt(EXTRA_KEY_HOURS), arguments.getInt(EXTRA_KEY_MINUTES), arguments.getIntegerArrayList(EXTRA_KEY_DAYS).orEmpty(), true)
            // The keys are consumed so the alarm is added only once, even when the view is recreated.
            arguments.remove(EXTRA_KEY_HOURS)
            arguments.remove(EXTRA_KEY_MINUTES)
            arguments.remove(EXTRA_KEY_DAYS)
        }
    }

    companion object {

        private val LOG_TAG = AlarmsFragment::class.java.simpleName

        // deep link params
        const val DEEP_LINK_PARAM_ALARM_HOURS = "hours"
        const val DEEP_LINK_PARAM_ALARM_MINUTES = "minutes"
        const val DEEP_LINK_PARAM_ALARM_DAYS = "days"

        private const val EXTRA_KEY_HOURS = "EXTRA_KEY_HOURS"
        private const val EXTRA_KEY_MINUTES = "EXTRA_KEY_MINUTES"
        private const val EXTRA_KEY_DAYS = "EXTRA_KEY_DAYS"

        @JvmStatic
        fun newInstance(hours: Int?, minutes: Int?, days: ArrayList<Int>?): AlarmsFragment {
            val myFragment = AlarmsFragment()
            val args = Bundle()
            // If any value is null, no key is stored and manageIntent adds nothing; newInstance(7,
            // null, days) gives an empty bundle.
            if (hours != null && minutes != null && days != null) {
                args.apply {
                    putInt(EXTRA_KEY_HOURS, hours)
                    putInt(EXTRA_KEY_MINUTES, minutes)
                    putIntegerArrayList(EXTRA_KEY_DAYS, days)
                }
            }
            // An empty bundle is still set, so arguments is non-null for fragments made here.
            myFragment.arguments = args
            return myFragment
        }
    }
}
