/*
 * Holds a screen's view state and one-shot navigation and action events in three StateFlows that
 * start at null. Subclasses write to them through the protected push and emit methods, which first
 * switch dispatcher. The UI reads them through viewStates, navigationEvents and actionEvents,
 * which drop nulls. Events are wrapped in SingleEvent so their content is handed out only once
 * across all collectors.
 */
package com.talviren.android.rfengage.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull

/**
 * A base view model that has implemented the MVI ( Model-View-Intent ) pattern.
 *
 * The declared view states are exposed as a StateFlow.
 *
 * Navigation and action events are delivered at most once to a collector.
 */
abstract class RFEngageMVIBaseViewModel<ViewState, NavigationEvent, ActionEvent>: ViewModel()
    where ViewState: RFEngageMVIViewState,
          NavigationEvent: RFEngageMVINavigationEvent,
          ActionEvent: RFEngageMVIActionEvent {

    /**
     * Null means no state has been pushed yet; viewStates filters it out, while
     * getViewStateStateFlow still exposes it.
     */
    private val viewStateStateFlow = MutableStateFlow<ViewState?>(null)
    /**
     * Each push stores a fresh SingleEvent, and with no equals override the StateFlow treats it as
     * a new value even if the event equals the last one.
     */
    private val actionStateFlow = MutableStateFlow<SingleEvent<ActionEvent?>?>(null)
    private val navigationStateFlow = MutableStateFlow<SingleEvent<NavigationEvent?>?>(null)

    val getViewStateStateFlow: StateFlow<ViewState?> = viewStateStateFlow.asStateFlow()

    fun viewStates(): Flow<ViewState> = viewStateStateFlow.filterNotNull()

    /**
     * A collector that subscribes after the event was read gets the current, already handled
     * wrapper, which maps to null and is dropped, so the event is not replayed.
     */
    fun navigationEvents(): Flow<NavigationEvent> {
        return navigationStateFlow
            .filterNotNull()
            .mapNotNull { it.getContentIfNotHandled() }
    }

    fun actionEvents(): Flow<ActionEvent> {
        return actionStateFlow
            .filterNotNull()
            .mapNotNull { it.getContentIfNotHandled() }
    }

    fun launchOnIO(block: suspend CoroutineScope.() -> Unit) : Job {
        return viewModelScope.launch(Dispatchers.IO) {
            block()
        }
    }

    fun launchOnMain(block: suspend CoroutineScope.() -> Unit) : Job {
        return viewModelScope.launch(Dispatchers.Main) {
            block()
        }
    }

    protected suspend fun pushViewState(state: ViewState) {
        withContext(Dispatchers.Main) {
            viewStateStateFlow.value = state
        }
    }

    /**
     * Sets the same value as pushViewState; only the dispatcher differs.
     */
    protected suspend fun emitViewState(state: ViewState) {
        withContext(Dispatchers.IO) {
            viewStateStateFlow.emit(state)
        }
    }

    protected suspend fun pushNavigationEvent(event: NavigationEvent) {
        withContext(Dispatchers.Main) {
            navigationStateFlow.value = SingleEvent(event)
        }
    }

    protected suspend fun pushActionEvent(event: ActionEvent) {
        withContext(Dispatchers.Main) {
            actionStateFlow.value = SingleEvent(event)
        }
    }

    inner class SingleEvent<T>(private val content: T) {
        private var hasBeenHandled: AtomicBoolean = AtomicBoolean(false)

        /**
         * The first call marks the event handled and returns content; every later call returns
         * null.
         */
        fun getContentIfNotHandled(): T? {
            return if (hasBeenHandled.get()) {
                null
            } else {
                hasBeenHandled.set(true)
                content
            }
        }
    }
}
