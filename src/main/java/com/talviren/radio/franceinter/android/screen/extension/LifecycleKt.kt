/*
 * Lifecycle-aware helpers for observing LiveData and one-shot events and for repeating coroutines.
 * Event observation and coroutine launching go through owner, which swaps a fragment for its view
 * lifecycle owner. Their work is therefore tied to the view and not the fragment.
 */
package com.talviren.radio.franceinter.android.screen.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.talviren.radio.franceinter.android.screen.base.EventObserver
import com.talviren.radio.franceinter.android.screen.base.MutableLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Bound to this owner itself, even for a fragment, and every value, including null, is passed to
 * body.
 */
fun <T, L : LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T) -> Unit) =
    liveData.observe(this, Observer(body))

/**
 * Null values are skipped, since apply runs body only on a non-null value.
 */
fun <T, L : LiveData<T>> LifecycleOwner.observeData(liveData: L, body: (T) -> Unit) =
    liveData.observe(this, Observer { it?.apply(body) })

/**
 * asReset is passed on to MutableLiveEvent.observe unchanged.
 */
fun <T, L : MutableLiveEvent<T>> LifecycleOwner.observeEvent(
    liveEvent: L,
    body: (T) -> Unit,
    asReset: Boolean = true
) =
    liveEvent.observe(owner, EventObserver { body(it) }, asReset)

/**
 * Reading viewLifecycleOwner throws when the fragment has no view, so these helpers need a created
 * view.
 */
private val LifecycleOwner.owner: LifecycleOwner get() = (this as? Fragment)?.viewLifecycleOwner ?: this

/**
 * Runs [block] each time this owner (a fragment's view) reaches STARTED, and cancels it on STOPPED.
 */
fun LifecycleOwner.launchRepeatOnLifecycleStarted(block: suspend CoroutineScope.() -> Unit): Job =
    owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }
