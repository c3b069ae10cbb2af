/*
 * Wraps each fired value in an Event held by a MutableLiveData, so lifecycle-bound observers get
 * it filtered by null content and by the event's shouldBeConsumed check.
 */
package com.talviren.radio.franceinter.android.screen.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class MutableLiveEvent<T> {
    private val liveData = MutableLiveData<Event<T>>()

    fun fire(value: T) {
        liveData.value = Event(value)
    }

    fun postFire(value: T) {
        // Callable off the main thread; LiveData sets the value on the main thread later.
        liveData.postValue(Event(value))
    }

    /**
     * Null before any fire.
     */
    fun getLastValue(): T? = liveData.value?.content

    fun observe(
        owner: LifecycleOwner,
        observer: EventObserver<T>,
        onlyNotConsumed: Boolean = true,
        onlyNonNull: Boolean = true
    ) {
        liveData.observe(owner, Observer {
            if (it == null) return@Observer

            if (!onlyNonNull || it.content != null) {
                if (!onlyNotConsumed || it.shouldBeConsumed()) {
                    observer.onFired(it.content)
                }
            }
        })
    }
}
