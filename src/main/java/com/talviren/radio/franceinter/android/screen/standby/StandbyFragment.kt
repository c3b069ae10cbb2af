/*
 * Runs a standby screen: the user picks hours and minutes on two number pickers, starts standby,
 * and then watches a countdown until standby is stopped. The fragment sends button presses and
 * lifecycle moments to StandbyViewModel and changes its layout only when that view model emits
 * action events. A DisplayTimer event builds a CountDownTimer aimed at an absolute target
 * timestamp and switches to the countdown layout. A DisplayPicker event cancels any timer, refills
 * the pickers and switches back. Views are looked up in onCreateView before onViewCreated wires
 * listeners and starts collecting events. onResume asks the view model to refresh, because onPause
 * throws the timer away.
 */
package com.talviren.radio.franceinter.android.screen.standby

import android.animation.Animator
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import cn.carbswang.android.numberpickerview.library.NumberPickerView

import com.airbnb.lottie.LottieAnimationView
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory
import com.talviren.radio.franceinter.android.screen.extension.launchRepeatOnLifecycleStarted
import com.talviren.radio.franceinter.android.ui.activity.MainActivity
import com.talviren.radio.franceinter.android.utils.exhaustive

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.filterNotNull

@AndroidEntryPoint
class StandbyFragment : Hilt_StandbyFragment() {

    /**
     * Each view field is assigned in findViews during onCreateView, so none of them may be read
     * before that call.
     */
    private lateinit var toolBar: Toolbar
    private lateinit var standbyEditBlock: View
    private lateinit var standbyCountdownBlock: View
    private lateinit var standbyHoursCountdown: TextView
    private lateinit var standbyMinutesCountdown: TextView
    private lateinit var standbySecondsCountdown: TextView
    private lateinit var standbySubtitle1: TextView
    private lateinit var standbySubtitle2: TextView
    private lateinit var hoursPicker: NumberPickerView
    private lateinit var minutesPicker: NumberPickerView
    private lateinit var startButton: TextView
    private lateinit var cancelButton: TextView
    private lateinit var labels: View
    private lateinit var lottieAnimationView: LottieAnimationView

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<StandbyViewModel>

    /**
     * Built on first use from the injected factory, so it must not be touched before Hilt has
     * injected viewModelFactory.
     */
    private val standbyViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[StandbyViewModel::class.java]
    }

    /**
     * Null while the fragment is detached; the cast throws if the host activity is some other
     * class.
     */
    private val mainActivity: MainActivity?
        get() = (activity as MainActivity?)

    /**
     * Holds the last timer started from a DisplayTimer event; onPause cancels and clears it, and a
     * DisplayPicker event cancels it.
     */
    private var countDown: CountDownTimer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCallBacks()
        mainActivity?.setSupportActionBar(toolBar)
        setHasOptionsMenu(true)
        // The screen is tracked only on first creation, not when a saved state is restored.
        if (savedInstanceState == null) {
            standbyViewModel.trackScreen()
        }
        // Listeners are set only if a context exists. Picker values are raw indices, which equal
        // hours 0..23 and minutes 0..59 because configurePickers labels index n as n.
        context?.let { context ->
            startButton.setOnClickListener {
                standbyViewModel.startStandBy(
                    context,
                    hoursPicker.value,
                    minutesPicker.value
                )
            }
            cancelButton.setOnClickListener {
                standbyViewModel.stopStandBy(context)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_fragment_default, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_standby, container, false).apply {
            findViews(this)
        }
    }

    /**
     * Stops ticks into a paused screen. The target time lives in the DisplayTimer event, so a
     * later event can rebuild the timer with the right remaining time.
     */
    override fun onPause() {
        super.onPause()
        countDown?.cancel()
        countDown = null
    }

    override fun onResume() {
        super.onResume()
        standbyViewModel.refreshScreen()
    }

    private fun findViews(view: View) {
        toolBar = view.findViewById(R.id.tool_bar)
        standbyEditBlock = view.findViewById(R.id.standby_edit_block)
        standbyCountdownBlock = view.findViewById(R.id.standby_countdown_block)
        standbyHoursCountdown = view.findViewById(R.id.standby_hours_countdown)
        standbyMinutesCountdown = view.findViewById(R.id.standby_minutes_countdown)
        standbySecondsCountdown = view.findViewById(R.id.standby_seconds_countdown)
        standbySubtitle1 = view.findViewById(R.id.standby_subtitle_1)
        standbySubtitle2 = view.findViewById(R.id.standby_subtitle_2)
        hoursPicker = view.findViewById(R.id.standby_hours_picker)
        minutesPicker = view.findViewById(R.id.standby_minutes_picker)
        startButton = view.findViewById(R.id.standby_start_button)
        cancelButton = view.findViewById(R.id.standby_cancel_button)
        labels = view.findViewById(R.id.standby_labels)
        lottieAnimationView = view.findViewById(R.id.standby_lottie_animation_view)
    }

    private fun initCallBacks() {
        initActionEventsCallback()
    }

    private fun initActionEventsCallback() {
        // Null events are dropped, so only real actions reach the when below.
        launchRepeatOnLifecycleStarted {
            standbyViewModel.actionEvents().filterNotNull().collect { action ->
                when (action) {
                    is StandbyActionEvent.DisplayTimer -> {
                        // The duration is the gap from now to the absolute target countTimeMillis,
                        // so a rebuilt timer still ends at the same moment. For example, a target
                        // 90 000 ms ahead gives a 90 s timer ticking every 1000 ms. If the target
                        // has already passed, CountDownTimer calls onFinish at once.
                        countDown = object :
                            CountDownTimer(
                                action.countTimeMillis - System.currentTimeMillis(),
                                COUNTDOWN_INTERVAL
                            ) {
                            override fun onTick(millisUntilFinished: Long) {
                                // Remaining time is recomputed from the target timestamp on every tick
                                val timeMillisUntilFinished =
                                    action.countTimeMillis - System.currentTimeMillis()
                                fillCountdown(timeMillisUntilFinished)
                            }

                            // The end of standby is triggered from here, and only while a context
                            // exists; when detached, nothing is stopped.
                            override fun onFinish() {
                                context?.let {
                                    standbyViewModel.stopStandBy(it)
                                }
                            }
                        }.start()
                        // The layout switches only after the timer has started, so the countdown
                        // fields start filling as they fade in.
                        populateUi(true)
                    }
                    is StandbyActionEvent.DisplayPicker -> {
                        countDown?.cancel()
                        configurePickers(action.hours, action.minutes)
                        populateUi(false)
                    }
                }.exhaustive
            }
        }
    }

    /**
     * Builds labels "00".."23" and "00".."59" with Locale.ROOT, so the digits stay ASCII on any
     * device locale. hours and minutes must lie within those index ranges to be valid picker
     * values.
     */
    @VisibleForTesting
    fun configurePickers(hours: Int, minutes: Int) {
        val displayedHours = Array(
            NUMBER_PICKER_HOURS_COUNT
        ) {
            String.format(Locale.ROOT, "%02d", it)
        }
        val displayedMinutes = Array(
            NUMBER_PICKER_MINUTES_COUNT
        ) {
            String.format(Locale.ROOT, "%02d", it)
        }
        context?.let {
            // The custom font is applied only when the resource loads; otherwise the pickers keep
            // their default typeface.
            ResourcesCompat.getFont(it, R.font.franklingothic_book)?.let { typeface ->
                hoursPicker.setContentTextTypeface(typeface)
                minutesPicker.setContentTextTypeface(typeface)
            }
        }
        hoursPicker.apply {
            displayedValues = displayedHours
            minValue = 0
            maxValue = displayedHours.size - 1
            value = hours
        }
        minutesPicker.apply {
            displayedValues = displayedMinutes
            minValue = 0
            maxValue = displayedMinutes.size - 1
            value = minutes
        }
    }

    @VisibleForTesting
    fun fillCountdown(timeMillisUntilFinished: Long) {
        // Integer division splits the remaining time. For example, 3 725 400 ms gives 1 hour, then
        // 125 400 % ... / 60 000 = 2 minutes, then 5 400 / 1000 = 5 seconds, shown as "01", "02",
        // "05". Values of 100 hours or more print more than two digits.
        val hours = timeMillisUntilFinished / (60 * 60 * 1000)
        val minutes = timeMillisUntilFinished % (60 * 60 * 1000) / (60 * 1000)
        val seconds = timeMillisUntilFinished % (60 * 1000) / 1000
        standbyHoursCountdown.text = String.format(Locale.ROOT, "%02d", hours)
        standbyMinutesCountdown.text =
            String.format(Locale.ROOT, "%02d", minutes)
        standbySecondsCountdown.text =
            String.format(Locale.ROOT, "%02d", seconds)
    }

    /**
     * true swaps the picker block for the countdown block and shows the cancel button; false does
     * the reverse. The buttons switch at once while the blocks fade.
     */
    @VisibleForTesting
    fun populateUi(countingDown: Boolean) {
        if (countingDown) {
            toggleViewVisibility(
                standbyEditBlock,
                visible = false,
                animate = true
            )
            toggleViewVisibility(
                standbySecondsCountdown,
                visible = true,
                animate = true
            )
            toggleViewVisibility(
                standbyCountdownBlock,
                visible = true,
                animate = true
            )
            toggleViewVisibility(
                cancelButton,
                visible = true,
                animate = false
            )
            toggleViewVisibility(
                startButton,
                visible = false,
                animate = false
            )
            toggleLabelsPosition(visible = false, animate = true)
        } else {
            toggleViewVisibility(
                standbyEditBlock,
                visible = true,
                animate = true
            )
            toggleViewVisibility(
                standbySecondsCountdown,
                visible = false,
                animate = true
            )
            toggleViewVisibility(
                standbyCountdownBlock,
                visible = false,
                animate = true
            )
            toggleViewVisibility(
                cancelButton,
                visible = false,
                animate = false
            )
            toggleViewVisibility(
                startButton,
                visible = true,
                animate = false
            )
            toggleLabelsPosition(visible = true, animate = true)
        }
    }

    private fun toggleLabelsPosition(visible: Boolean, animate: Boolean) {
        // While counting down, the labels slide down by standby_labels_translation_y; when the
        // pickers show, they sit at 0. The second subtitle text follows the same state.
        val translationY = if (!visible) resources.getDimensionPixelSize(R.dimen.standby_labels_translation_y) else 0
        standbySubtitle2.text =
            getString(if (visible) R.string.standby_subtitle_2_default else R.string.standby_subtitle_2_started)
        if (visible) {
            // Resetting to frame 0 makes the animation start from the beginning the next time a
            // countdown begins.
            lottieAnimationView.cancelAnimation()
            lottieAnimationView.frame = 0
        } else {
            lottieAnimationView.playAnimation()
        }
        // Without animation the views jump straight to their end values: the Lottie view moves
        // down by its own width and doubles in scale when hidden.
        if (!animate) {
            labels.translationY = translationY.toFloat()
            standbySubtitle1.alpha = if (visible) 1f else 0f
            lottieAnimationView.translationY = if (visible) 0f else lottieAnimationView.width.toFloat()
            lottieAnimationView.scaleX = if (visible) 1f else 2f
            lottieAnimationView.scaleY =  if (visible) 1f else 2f
        } else {
            lottieAnimationView.animate()?.apply {
                // When hiding, these moves wait ANIMATION_DURATION so they begin after the 200 ms
                // fade-out of the edit block; when showing, they start at once.
                startDelay = if (visible) 0L else ANIMATION_DURATION
                translationY(if (visible) 0f else lottieAnimationView.width.toFloat())
                scaleX(if (visible) 1f else 2f)
                scaleY(if (visible) 1f else 2f)
                duration = ANIMATION_DURATION
                start()
            }
            standbySubtitle1.animate()?.apply {
                startDelay = if (visible) 0L else ANIMATION_DURATION
                alpha(if (visible) 1f else 0f)
                duration = ANIMATION_DURATION
                start()
            }
            labels.animate()?.apply {
                startDelay = if (visible) 0L else ANIMATION_DURATION
                duration = ANIMATION_DURATION
                translationY(translationY.toFloat())
                start()
            }
        }
    }

    /**
     * Hidden views use INVISIBLE rather than GONE, so they keep their place in the layout. The
     * animated path first forces the view visible at its start alpha and disables it during the
     * fade.
     */
    private fun toggleViewVisibility(
        view: View?,
        visible: Boolean,
        animate: Boolean
    ) {
        if (!animate) {
            view?.alpha = if (visible) 1f else 0f
            view?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        } else {
            val animatorListener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Only the end callback sets the final visibility and re-enables the view, so the
                // view stays disabled while it fades.
                override fun onAnimationEnd(animation: Animator) {
                    view?.isEnabled = true
                    view?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            }
            view?.apply {
                visibility = View.VISIBLE
                alpha = if (visible) 0f else 1f
                isEnabled = false
                this.animate()
                    .setStartDelay(if (visible) ANIMATION_START_DELAY_DURATION else 0)
                    .setDuration(ANIMATION_DURATION)
                    .alpha(if (visible) 1f else 0f)
                    .setInterpolator(DecelerateInterpolator())
                    .setListener(animatorListener)
                    .start()
            }
        }
    }

    companion object {
        const val TAG_FRAGMENT_STANDBY = "TAG_FRAGMENT_STANDBY"
        /**
         * These counts define the picker ranges, 0..23 and 0..59, that configurePickers builds.
         */
        private const val NUMBER_PICKER_HOURS_COUNT = 24
        private const val NUMBER_PICKER_MINUTES_COUNT = 60
        /**
         * Tick period in milliseconds; each tick recomputes the remaining time from the target, so
         * the seconds field updates once per second.
         */
        private const val COUNTDOWN_INTERVAL = 1000L
        private const val ANIMATION_DURATION = 200L

        private const val ANIMATION_START_DELAY_DURATION = 150L

        @JvmStatic
        fun newInstance(): StandbyFragment =
            StandbyFragment()
    }
}
