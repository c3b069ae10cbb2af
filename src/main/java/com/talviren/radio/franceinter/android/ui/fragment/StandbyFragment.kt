/*
 * Lets the user pick a duration in hours and minutes, stores an absolute end time and an activated
 * flag through injected use cases, schedules or cancels it through StandbyUtils, and shows a live
 * countdown while it is active. On view creation the pickers are set up and the activated flag is
 * requested. Its result event then requests the stored time, and that second event finally draws
 * the screen. The fields standbyActivated and standbyTimeMillis decide, in updateContent, whether
 * the picker block or the countdown block is shown. Clicks on the start and cancel buttons change
 * those fields, write them back to preferences and redraw with animation.
 */
package com.talviren.radio.franceinter.android.ui.fragment

import android.animation.Animator
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat

import cn.carbswang.android.numberpickerview.library.NumberPickerView

import com.airbnb.lottie.LottieAnimationView
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackStandbyViewScreenUseCase
import com.talviren.radio.franceinter.android.domain.standby.event.GetStandbyPreferenceActivatedSucceedEvent
import com.talviren.radio.franceinter.android.domain.standby.event.GetStandbyPreferenceTimeMillisSucceedEvent
import com.talviren.radio.franceinter.android.domain.standby.usecase.GetStandbyPreferenceUseCase
import com.talviren.radio.franceinter.android.domain.standby.usecase.SetStandbyPreferenceActivatedUseCase
import com.talviren.radio.franceinter.android.domain.standby.usecase.SetStandbyPreferenceTimeMillisUseCase
import com.talviren.radio.franceinter.android.domain.standby.utils.StandbyUtils
import com.talviren.radio.franceinter.android.ui.application.InterApplication

import java.util.Locale

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One click handler serves both the start and the cancel button, told apart by view id; the
 * listeners are attached in onActivityCreated.
 */
class StandbyFragment : BaseHeaderLessFragment(), View.OnClickListener {

    // The start button is only enabled when a non-zero duration is picked
    private val onPickerValueChangeListenerInScrolling = NumberPickerView.OnValueChangeListenerInScrolling { view, oldValue, newValue ->
        startButton?.let {
            // The listener reads both pickers' current values rather than newValue, so scrolling
            // either one re-evaluates the pair, e.g. hours 00 and minutes moving from 01 to 00
            // disables the button.
            ViewCompat.setBackgroundTintMode(it, PorterDuff.Mode.MULTIPLY)
            hoursPicker?.let {
                minutesPicker?.let {
                    if (minutesPicker!!.value <= 0 && hoursPicker!!.value <= 0) {
                        startButton?.isEnabled = false
                        ViewCompat.setBackgroundTintList(startButton!!, startButtonDisabledBackgroundColor)
                        startButton?.setTextColor(startButtonDisabledTextColor)
                    } else {
                        startButton?.isEnabled = true
                        ViewCompat.setBackgroundTintList(startButton!!, startButtonEnabledBackgroundColor)
                        startButton?.setTextColor(startButtonEnabledTextColor)
                    }
                }
            }
        }
    }

    @Inject
    lateinit var setStandbyPreferenceActivatedUseCase: SetStandbyPreferenceActivatedUseCase
    @Inject
    lateinit var setStandbyPreferenceTimeMillisUseCase: SetStandbyPreferenceTimeMillisUseCase
    @Inject
    lateinit var getStandbyPreferenceUseCase: GetStandbyPreferenceUseCase
    @Inject
    lateinit var trackStandbyViewScreenUseCase: TrackStandbyViewScreenUseCase

    private var standbyEditBlock: View? = null
    private var standbyCountdownBlock: View? = null
    private var standbySubtitle1: TextView? = null
    private var standbySubtitle2: TextView? = null
    private var standbySecondsCountdown: TextView? = null
    private var standbyHoursCountdown: TextView? = null
    private var standbyMinutesCountdown: TextView? = null
    private var hoursPicker: NumberPickerView? = null
    private var minutesPicker: NumberPickerView? = null
    private var startButton: TextView? = null
    /**
     * Built once in onCreate; they stay null if no context was available then.
     */
    private var startButtonEnabledBackgroundColor: ColorStateList? = null
    private var startButtonDisabledBackgroundColor: ColorStateList? = null
    private var startButtonEnabledTextColor: Int = 0
    private var startButtonDisabledTextColor: Int = 0
    private var cancelButton: TextView? = null
    /**
     * Non-null only while the running mode is shown; every updateContent call cancels and clears
     * it first, so at most one timer updates the labels.
     */
    private var countDown: CountDownTimer? = null
    private var lottieAnimationView: LottieAnimationView? = null
    private var labels: View? = null

    // Neither mode until the stored preferences have been loaded
    private var currentMode: Int = 0
    /**
     * Absolute wall-clock end time in epoch milliseconds, not a duration.
     */
    private var standbyTimeMillis: Long = 0
    private var standbyActivated: Boolean = false

    /**
     * Picked duration in milliseconds, e.g. 1 h 30 min gives 3,600,000 + 1,800,000 = 5,400,000; a
     * missing picker counts as 0.
     */
    private val countTimeMillis: Long
        get() {
            val hours = hoursPicker?.value ?: 0
            val minutes = minutesPicker?.value ?: 0
            return hours * 60L * 60L * 1000L + minutes * 60L * 1000L
        }


    override val optionsMenu: Int
        get() = R.menu.menu_fragment_default

    @Suppress("PrivatePropertyName")
    companion object {
        /**
         * Bundle keys for the picker values kept across recreation.
         */
        private val STATE_HOURS = "STATE_HOURS"
        private val STATE_MINUTES = "STATE_MINUTES"
        /**
         * Picker ranges become 0..23 hours and 0..59 minutes, shown zero-padded.
         */
        private val NUMBER_PICKER_HOURS_COUNT = 24
        private val NUMBER_PICKER_MINUTES_COUNT = 60

        private val COUNTDOWN_INTERVAL: Long = 1000
        private val ANIMATION_DURATION: Long = 200
        private val ANIMATION_START_DELAY_DURATION: Long = 150
        private val DEFAULT_TIMER_HOURS = 0
        private val DEFAULT_TIMER_MINUTES = 10

        /**
         * currentMode takes one of these two values once updateContent has run.
         */
        private val EDIT_MODE = 1
        private val RUNNING_MODE = 2

        const val TAG_FRAGMENT_STANDBY = "TAG_FRAGMENT_STANDBY"

        @JvmStatic
        fun newInstance(): StandbyFragment = StandbyFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (requireActivity().application as InterApplication).applicationComponent.inject(this)

        context?.let {
            // An empty state set matches every view state, so each list holds a single colour
            // applied regardless of pressed or enabled state.
            startButtonEnabledBackgroundColor = ColorStateList(arrayOf(IntArray(0)), intArrayOf(ContextCompat.getColor(it, R.color.redFranceInter)))
            startButtonDisabledBackgroundColor = ColorStateList(arrayOf(IntArray(0)), intArrayOf(ContextCompat.getColor(it, R.color.lightGrey)))
            startButtonEnabledTextColor = ContextCompat.getColor(it, R.color.white)
            startButtonDisabledTextColor = ContextCompat.getColor(it, R.color.grey_600)
        }
    }

    /**
     * findViews must run here, before onViewCreated, because configurePickers reads the picker
     * fields it sets.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_standby, container, false)

        configureFragment(view, true, false)

        findViews(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // -1 marks "no saved value" (also what getInt returns for an absent key), and
        // configurePickers replaces it with the default 0 h 10 min.
        if (savedInstanceState != null) {
            configurePickers(savedInstanceState.getInt(STATE_HOURS, -1), savedInstanceState.getInt(STATE_MINUTES, -1))
        } else {
            configurePickers(-1, -1)
        }

        // Starts the two-step preference load; the reply arrives as
        // GetStandbyPreferenceActivatedSucceedEvent.
        getStandbyPreferenceUseCase.exec("STANDBY_ACTIVATED_KEY")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        startButton?.setOnClickListener(this)
        cancelButton?.setOnClickListener(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the picked values so onViewCreated can restore them after recreation.
        if (hoursPicker != null) {
            outState.putInt(STATE_HOURS, hoursPicker!!.value)
        }

        if (minutesPicker != null) {
            outState.putInt(STATE_MINUTES, minutesPicker!!.value)
        }
    }

    override fun trackScreen() {
        trackStandbyViewScreenUseCase.exec()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.standby_start_button) {
            // Start only acts in edit mode; a click in running mode falls through to a plain
            // redraw.
            if (currentMode == EDIT_MODE) {
                // A 00:00 pick returns from onClick entirely, so nothing is stored and
                // updateContent is not called.
                hoursPicker?.value?.let { hours ->
                    minutesPicker?.value?.let { minutes ->
                        if (hours <= 0 && minutes <= 0) {
                            return
                        }
                    }
                }

                setStandbyActivated(true)

                // End time is now plus the picked duration, e.g. now T with 0 h 10 min gives T +
                // 600,000.
                val time = System.currentTimeMillis() + countTimeMillis

                setStandbyTime(time)

                // Cancelling first clears any earlier schedule before the new end time is
                // scheduled.
                StandbyUtils.cancelStandby(activity)
                StandbyUtils.startStandby(activity, time)
            }
        } else if (view.id == R.id.standby_cancel_button) {
            StandbyUtils.cancelStandby(activity)
            setStandbyStatusToStart()
        }

        // Redraws with animation; the mode is derived from standbyActivated as just set by the
        // branch above.
        updateContent(true)
    }

    /**
     * The time is requested only after the flag arrives, so updateContent runs once both values
     * are known.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GetStandbyPreferenceActivatedSucceedEvent) {
        standbyActivated = event.standbyActivated
        getStandbyPreferenceUseCase.exec("STANDBY_TIME_KEY")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GetStandbyPreferenceTimeMillisSucceedEvent) {
        standbyTimeMillis = event.timeMillis
        updateContent(false)
    }

    private fun findViews(v: View) {

        standbyEditBlock = v.findViewById(R.id.standby_edit_block)
        standbyCountdownBlock = v.findViewById(R.id.standby_countdown_block)
        standbyHoursCountdown = v.findViewById(R.id.standby_hours_countdown)
        standbyMinutesCountdown = v.findViewById(R.id.standby_minutes_countdown)
        standbySecondsCountdown = v.findViewById(R.id.standby_seconds_countdown)
        standbySubtitle1 = v.findViewById(R.id.standby_subtitle_1)
        standbySubtitle2 = v.findViewById(R.id.standby_subtitle_2)
        hoursPicker = v.findViewById(R.id.standby_hours_picker)
        minutesPicker = v.findViewById(R.id.standby_minutes_picker)
        startButton = v.findViewById(R.id.standby_start_button)
        cancelButton = v.findViewById(R.id.standby_cancel_button)
        labels = v.findViewById(R.id.standby_labels)
        lottieAnimationView = v.findViewById(R.id.standby_lottie_animation_view)
    }

    /**
     * Builds labels "00".."23" and "00".."59" with Locale.ROOT so digits do not depend on the
     * device locale.
     */
    private fun configurePickers(hours: Int, minutes: Int) {
        val hoursArray = Array<String>(NUMBER_PICKER_HOURS_COUNT) { i -> String.format(Locale.ROOT, "%02d", i) }
        val minutesArray = Array<String>(NUMBER_PICKER_MINUTES_COUNT) { i -> String.format(Locale.ROOT, "%02d", i) }

        val context = context

        if (context != null) {
            val tf = ResourcesCompat.getFont(context, R.font.franklingothic_book)
            if (tf != null) {
                if (hoursPicker != null) {
                    hoursPicker!!.setContentTextTypeface(tf)
                }
                if (minutesPicker != null) {
                    minutesPicker!!.setContentTextTypeface(tf)
                }
            }
        }

        hoursPicker?.let {
            hoursPicker!!.setDisplayedValues(hoursArray)
            hoursPicker!!.minValue = 0
            hoursPicker!!.maxValue = NUMBER_PICKER_HOURS_COUNT - 1
            // The same scroll listener is attached to both pickers so either one updates the start
            // button.
            hoursPicker!!.value = if (hours == -1) DEFAULT_TIMER_HOURS else hours
            hoursPicker!!.setOnValueChangeListenerInScrolling(onPickerValueChangeListenerInScrolling)
        }

        minutesPicker?.let {
            minutesPicker!!.setDisplayedValues(minutesArray)
            minutesPicker!!.minValue = 0
            minutesPicker!!.maxValue = NUMBER_PICKER_MINUTES_COUNT - 1
            minutesPicker!!.value = if (minutes == -1) DEFAULT_TIMER_MINUTES else minutes
            minutesPicker!!.setOnValueChangeListenerInScrolling(onPickerValueChangeListenerInScrolling)
        }

    }

    /**
     * Used both by the cancel click and by the timer's onFinish; it does not redraw, callers do.
     */
    internal fun setStandbyStatusToStart() {
        setStandbyActivated(false)
        currentMode = EDIT_MODE
    }

    /**
     * Keeps the in-memory field and the stored preference in step; updateContent reads only the
     * field.
     */
    private fun setStandbyTime(time: Long) {
        standbyTimeMillis = time
        setStandbyPreferenceTimeMillisUseCase.exec(time)
    }

    /**
     * Same pairing as setStandbyTime, for the activated flag.
     */
    private fun setStandbyActivated(standbyActivated: Boolean) {
        this.standbyActivated = standbyActivated
        setStandbyPreferenceActivatedUseCase.exec(standbyActivated)
    }


    /**
     * Hidden views become INVISIBLE, keeping their layout space. Without animation the alpha and
     * visibility are set at once. With animation, showing fades 0 to 1 after a 150 ms delay and
     * hiding fades 1 to 0 immediately, each over 200 ms, so a hide and a show overlap only
     * briefly.
     */
    private fun toggleViewVisibility(v: View?, show: Boolean, animate: Boolean) {
        if (!animate) {
            v?.alpha = if (show) 1.0f else 0.0f
            v?.visibility = if (show) View.VISIBLE else View.INVISIBLE
            return
        }

        val listener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            // Runs for both directions, so a view faded out is re-enabled but left INVISIBLE.
            override fun onAnimationEnd(animator: Animator) {
                v?.isEnabled = true
                v?.visibility = if (show) View.VISIBLE else View.INVISIBLE
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        }

        if (v != null) {
            // The view is made visible before fading so a fade-out is actually seen. It is
            // disabled for the duration of the fade, which keeps clicks off a half-faded button.
            v.visibility = View.VISIBLE

            v.alpha = if (show) 0.0f else 1.0f
            v.isEnabled = false
            v.animate()
                    .setStartDelay(if (show) ANIMATION_START_DELAY_DURATION else 0)
                    .setDuration(ANIMATION_DURATION)
                    .setInterpolator(DecelerateInterpolator())
                    .alpha(if (show) 1.0f else 0.0f)
                    .setListener(listener)
                    .start()
        }
    }

    /**
     * In running mode the labels move down by a dimension resource, the first subtitle fades out,
     * and the Lottie view plays, drops by its own width and doubles in scale. Edit mode reverses
     * all of this and rewinds the animation to frame 0. Running-mode moves wait 200 ms so they
     * follow the block fades.
     */
    private fun toggleLabelsPosition(edit: Boolean, animate: Boolean) {
        val translation = if (edit) 0 else resources.getDimensionPixelSize(R.dimen.standby_labels_translation_y)

        standbySubtitle2?.text = getString(if (edit) R.string.standby_subtitle_2_default else R.string.standby_subtitle_2_started)

        if (edit) {
            lottieAnimationView?.cancelAnimation()
            lottieAnimationView?.setFrame(0)
        } else {
            lottieAnimationView?.playAnimation()
        }

        if (!animate) {
            labels?.translationY = translation.toFloat()

            standbySubtitle1?.alpha = if (edit) 1f else 0f

            // Width is 0 before layout, in which case no vertical offset is applied.
            lottieAnimationView?.translationY = (if (edit) 0 else lottieAnimationView?.width ?: 0).toFloat()
            lottieAnimationView?.scaleX = if (edit) 1f else 2f
            lottieAnimationView?.scaleY = if (edit) 1f else 2f

            return
        }

        lottieAnimationView?.animate()?.apply {
            setStartDelay(if (edit) 0 else ANIMATION_DURATION)
            translationY((if (edit) 0 else lottieAnimationView?.width ?: 0).toFloat())
            scaleY(if (edit) 1f else 2f)
            scaleX(if (edit) 1f else 2f)
            setDuration(ANIMATION_DURATION)
            start()
        }

        standbySubtitle1?.animate()?.apply {
            setStartDelay(if (edit) 0 else ANIMATION_DURATION)
            alpha(if (edit) 1f else 0f)
            setDuration(ANIMATION_DURATION)
            start()
        }

        labels?.animate()?.apply {
            setStartDelay(if (!edit) ANIMATION_DURATION else 0)
            setDuration(ANIMATION_DURATION)
            translationY(translation.toFloat())
            start()
        }
    }

    /**
     * Mode comes only from standbyActivated. Button visibility always switches without animation,
     * while blocks and labels follow the animate flag.
     */
    internal fun updateContent(animate: Boolean) {
        currentMode = if (standbyActivated) RUNNING_MODE else EDIT_MODE

        countDown?.cancel()
        countDown = null

        when (currentMode) {
            EDIT_MODE -> {
                toggleViewVisibility(standbyEditBlock, true, animate)
                toggleViewVisibility(standbySecondsCountdown, false, animate)
                toggleViewVisibility(standbyCountdownBlock, false, animate)
                toggleViewVisibility(cancelButton, false, false)
                toggleViewVisibility(startButton, true, false)
                toggleLabelsPosition(true, animate)
            }

            RUNNING_MODE -> {
                toggleViewVisibility(standbyEditBlock, false, animate)
                toggleViewVisibility(standbySecondsCountdown, true, animate)
                toggleViewVisibility(standbyCountdownBlock, true, animate)
                toggleViewVisibility(cancelButton, true, false)
                toggleViewVisibility(startButton, false, false)
                toggleLabelsPosition(false, animate)

                // t1 holds the end time; each tick recomputes the remaining time from the clock
                // instead of trusting millisUntilFinished. If the end time has already passed, the
                // timer's length is zero or negative and it finishes almost at once, switching
                // back to edit mode.
                val t1 = standbyTimeMillis
                countDown = object : CountDownTimer(standbyTimeMillis - System.currentTimeMillis(), COUNTDOWN_INTERVAL) {
                    private var isStopped = false

                    override fun onTick(millisUntilFinished: Long) {
                        // Once the fragment has lost its activity or views the flag is set and
                        // never cleared, so later ticks do nothing.
                        if (activity == null || standbyHoursCountdown == null) {
                            isStopped = true
                        }
                        if (!isStopped) {
                            fillCountdown(t1 - System.currentTimeMillis())
                        }
                    }

                    // On expiry the activated flag is cleared in preferences too; redrawing is
                    // skipped if the fragment is no longer attached.
                    override fun onFinish() {
                        isStopped = true
                        setStandbyStatusToStart()
                        this.cancel()

                        if (isAdded && context != null) {
                            updateContent(true)
                        }
                    }
                }
                countDown!!.start()
            }
        }


    }

    /**
     * Splits the remaining time into zero-padded fields, e.g. 3,725,000 ms gives 3,725,000 /
     * 3,600,000 = 1 hour, 125,000 / 60,000 = 2 minutes, 5,000 / 1000 = 5 seconds, shown as 01 02
     * 05.
     */
    internal fun fillCountdown(millisUntilEnd: Long) {

        val hours = millisUntilEnd / (60 * 60 * 1000)
        val minutes = millisUntilEnd % (60 * 60 * 1000) / (60 * 1000)
        val seconds = millisUntilEnd % (60 * 1000) / 1000


        standbyHoursCountdown?.text = String.format(Locale.ROOT, "%02d", hours)
        standbyMinutesCountdown?.text = String.format(Locale.ROOT, "%02d", minutes)
        standbySecondsCountdown?.text = String.format(Locale.ROOT, "%02d", seconds)

    }

}
