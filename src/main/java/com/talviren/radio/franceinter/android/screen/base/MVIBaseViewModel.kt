/*
 * Holds a screen's view state, one-off action events and navigation events in three nullable
 * StateFlows that start as null. Subclasses push values, mostly on the main thread, and the UI
 * collects them through viewStates, actionEvents and navigationEvents. Those flows drop the
 * initial null. Because a StateFlow replays its latest value to each new collector, events are
 * wrapped in SingleEvent so only one read gets each event.
 */
package com.talviren.radio.franceinter.android.screen.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.franceinter.android.screen.IoDispatcher
import com.talviren.radio.franceinter.android.screen.base.event.MVIActionEvent
import com.talviren.radio.franceinter.android.screen.base.event.MVINavigationEvent
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class MVIBaseViewModel<ViewState : MVIViewState, NavigationEvent : MVINavigationEvent, ActionEvent : MVIActionEvent> : ViewModel() {

    /**
     * Supplied by the subclass and used only by launchOnIO.
     */
    @IoDispatcher
    protected abstract val ioDispatcher: CoroutineDispatcher

    /**
     * StateFlow conflates and skips equal values, so pushing a state equal to the current one
     * emits nothing to collectors.
     */
    private val viewStateStateFlow = MutableStateFlow<ViewState?>(null)
    private val actionStateFlow = MutableStateFlow<SingleEvent<ActionEvent>?>(null)
    private val navigationStateFlow = MutableStateFlow<SingleEvent<NavigationEvent>?>(null)

    val getViewStateStateFlow: StateFlow<ViewState?> = viewStateStateFlow.asStateFlow()

    /**
     * Collectors see nothing until the first state is pushed.
     */
    fun viewStates(): Flow<ViewState> = viewStateStateFlow.filterNotNull()

    suspend fun emitViewState(state: ViewState) {
        // Runs on Dispatchers.IO; emit on a MutableStateFlow sets the value without suspending.
        withContext(Dispatchers.IO) {
            viewStateStateFlow.emit(state)
        }
    }

    suspend fun pushViewState(state: ViewState) {
        withContext(Dispatchers.Main) {
            viewStateStateFlow.value = state
        }
    }

    fun launchOnMain(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(Dispatchers.Main) {
        block()
    }

    fun launchOnIO(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(ioDispatcher) {
        block()
    }

    /**
     * After the first collector reads an event, later or re-subscribing collectors get null, which
     * mapNotNull drops.
     */
    fun actionEvents() = actionStateFlow.filterNotNull().mapNotNull { it.getContentIfNotHandled() }

    suspend fun pushActionEvent(event: ActionEvent) {
        withContext(Dispatchers.Main) {
            // A new SingleEvent is never equal to the old one, so repeating the same event still
            // emits.
            actionStateFlow.value = SingleEvent(event)
        }
    }

    fun navigationEvents() = navigationStateFlow.filterNotNull().mapNotNull { it.getContentIfNotHandled() }

    suspend fun pushNavigationEvent(event: NavigationEvent) {
        withContext(Dispatchers.Main) {
            navigationStateFlow.value = SingleEvent(event)
        }
    }

    /** Wraps a value so that it is handed out only once. */
    class SingleEvent<out T>(private val content: T) {
        private var hasBeenHandled = AtomicBoolean(false)
        /**
         * Returns the content on the first call and null on every later call.
         */
        fun getContentIfNotHandled(): T? {
            return if (hasBeenHandled.get())
                null
            else {
                hasBeenHandled.set(true)
                content
            }
        }
    }
}
