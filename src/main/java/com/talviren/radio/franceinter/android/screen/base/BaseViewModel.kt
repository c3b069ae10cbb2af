/*
 * Ties each view model to the EventBus for its lifetime, registering at construction and
 * unregistering in onCleared.
 */
package com.talviren.radio.franceinter.android.screen.base

import androidx.lifecycle.ViewModel
import org.greenrobot.eventbus.EventBus

abstract class BaseViewModel(internal val eventBus: EventBus) : ViewModel() {

    init {
        registerEventBus()
    }

    private fun registerEventBus() {
        // The guard avoids the error EventBus raises when the same object is registered twice.
        if (!eventBus.isRegistered(this))
            eventBus.register(this)
    }

    override fun onCleared() {

        if (eventBus.isRegistered(this))
            eventBus.unregister(this)

        super.onCleared()
    }
}
