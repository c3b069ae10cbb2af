/*
 * Checks that the MVI base view model keeps only the latest pending action event and hands it to a
 * single collector, with navigation events on their own channel. A minimal subclass runs its IO
 * work unconfined. Events are pushed inside launchOnMain, the main looper is drained so they are
 * all queued, and then the flows are read in a blocking coroutine.
 */
package com.talviren.radio.franceinter.android.screen

import android.os.Looper
import com.talviren.radio.franceinter.android.screen.base.MVIBaseViewModel
import com.talviren.radio.franceinter.android.screen.base.MVIViewState
import com.talviren.radio.franceinter.android.screen.base.event.MVIActionEvent
import com.talviren.radio.franceinter.android.screen.base.event.MVINavigationEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screens' view models hand each action or navigation event out once. */
@RunWith(RobolectricTestRunner::class)
class MviEventsTest {

    private data class State(val value: Int) : MVIViewState
    private data class Action(val value: Int) : MVIActionEvent
    private object Navigation : MVINavigationEvent

    private class ScreenViewModel : MVIBaseViewModel<State, Navigation, Action>() {
        /**
         * Unconfined runs the IO work directly in the calling thread, so nothing waits on a
         * background pool.
         */
        override val ioDispatcher: CoroutineDispatcher = Dispatchers.Unconfined
    }

    @Test
    fun anEventIsDeliveredToOneCollectorOnlyAndTheLatestOneWins() {
        val viewModel = ScreenViewModel()
        viewModel.launchOnMain {
            viewModel.pushActionEvent(Action(1))
            viewModel.pushActionEvent(Action(2))
            viewModel.pushNavigationEvent(Navigation)
        }
        // Draining the main looper runs the launched block, so all three pushes happen before any
        // collector reads.
        shadowOf(Looper.getMainLooper()).idle()

        runBlocking {
            // Action(1) was replaced by Action(2) before anyone read it. The next first() then
            // waits 200 ms and gets null, because the single event was already consumed.
            assertEquals(Action(2), viewModel.actionEvents().first())
            assertNull(withTimeoutOrNull(200) { viewModel.actionEvents().first() })
            // The navigation event survives the action reads, so the two kinds are held apart.
            assertEquals(Navigation, viewModel.navigationEvents().first())
        }
    }
}
