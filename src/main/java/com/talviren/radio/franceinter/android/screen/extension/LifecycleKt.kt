package com.talviren.radio.franceinter.android.screen.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.talviren.radio.franceinter.android.screen.base.MutableLiveEvent

fun <T, L : LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T) -> Unit) =
    liveData.observe(this, Observer(body))

/**
 * Skips null values, so body only ever receives non-null data.
 */
fun <T, L : LiveData<T>> LifecycleOwner.observeData(liveData: L, body: (T) -> Unit) =
    liveData.observe(this, Observer { it?.apply(body) })

/**
 * asReset is passed through to MutableLiveEvent.observe unchanged; it defaults to true.
 */
fun <T, L : MutableLiveEvent<T>> LifecycleOwner.observeEvent(
    liveEvent: L,
    body: (T) -> Unit,
    asReset: Boolean = true
) =
    liveEvent.observe(owner, Observer { body(it) }, asReset)

/**
 * Fragments observe with their view lifecycle, so observers are removed when the view is destroyed
 * rather than the fragment.
 */
private val LifecycleOwner.owner: LifecycleOwner get() = (this as? Fragment)?.viewLifecycleOwner ?: this
