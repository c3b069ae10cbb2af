/*
 * Drives a standby (sleep timer) screen whose state is kept in standbyUseCase's standbyActivated
 * flag and standbyTimeMillis trigger time. Starting computes an absolute trigger time, reschedules
 * the alarm through StandbyUtils and stores both values. Stopping cancels the alarm and clears the
 * flag. Both then call refreshScreen, which reads those values back to push either a countdown or
 * a picker event. Each public method runs its work in a coroutine through launchOnIO.
 */
package com.talviren.radio.franceinter.android.screen.standby

import android.content.Context
import android.util.Log
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchPageUseCase
import com.talviren.radio.franceinter.android.domain.analytic.enums.BatchPageDto
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackStandbyViewScreenUseCase
import com.talviren.radio.franceinter.android.domain.standby.StandbyUseCase
import com.talviren.radio.franceinter.android.domain.standby.StandbyUtils
import com.talviren.radio.franceinter.android.screen.IoDispatcher
import com.talviren.radio.franceinter.android.screen.base.MVIBaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

class StandbyViewModel @Inject constructor(
    private val standbyUseCase: StandbyUseCase,
    private val trackStandbyViewScreenUseCase: TrackStandbyViewScreenUseCase,
    private val trackBatchPageUseCase: TrackBatchPageUseCase,
    @IoDispatcher override val ioDispatcher: CoroutineDispatcher,
) : MVIBaseViewModel<StandbyViewState, StandbyNavigationEvent, StandbyActionEvent>() {

    companion object {
        private const val LOG_TAG = "StandbyViewModel"
        private const val DEFAULT_TIMER_HOURS = 0
        private const val DEFAULT_TIMER_MINUTES = 10
    }

    /**
     * Shows the stored trigger time when active; otherwise opens the picker preset to 0 h 10 min.
     */
    fun refreshScreen() = launchOnIO {
        val isStandbyActived = standbyUseCase.standbyActivated
        val standbyTimeMillis = standbyUseCase.standbyTimeMillis
        if (isStandbyActived) {
            pushActionEvent(StandbyActionEvent.DisplayTimer(standbyTimeMillis))
        } else {
            pushActionEvent(
                StandbyActionEvent.DisplayPicker(
                    DEFAULT_TIMER_HOURS,
                    DEFAULT_TIMER_MINUTES,
                ),
            )
        }
    }

    fun startStandBy(context: Context, hours: Int, minutes: Int): Job = launchOnIO {
        Log.d(LOG_TAG, "startStandBy")
        // The Long factors keep the products in Long; 1 h 30 min gives 3,600,000 + 1,800,000 =
        // 5,400,000 ms, added to the current time.
        val msSinceHours = hours * 60L * 60L * 1000L
        val msSinceMinutes = minutes * 60L * 1000L
        val standbyTimeMillis = System.currentTimeMillis() + msSinceHours + msSinceMinutes

        // Clears any earlier alarm before scheduling the new one.
        StandbyUtils.cancelStandbyAlarm(context)
        StandbyUtils.startStandbyAlarm(
            context = context,
            triggerTimeMillis = standbyTimeMillis,
        )
        // Stored before refreshScreen, which reads these values to choose DisplayTimer.
        standbyUseCase.standbyTimeMillis = standbyTimeMillis
        standbyUseCase.standbyActivated = true
        refreshScreen()
    }

    fun stopStandBy(context: Context): Job = launchOnIO {
        Log.d(LOG_TAG, "stopStandBy")
        StandbyUtils.cancelStandbyAlarm(context)
        // Only the flag is cleared, and the old trigger time stays stored, so refreshScreen shows
        // the picker.
        standbyUseCase.standbyActivated = false
        refreshScreen()
    }

    fun trackScreen() = launchOnIO {
        // Save screen visit
        trackStandbyViewScreenUseCase.exec()
        // Send Batch page visited
        trackBatchPageUseCase.sendVisitedPageEvent(BatchPageDto.STANDBY)
    }
}
