/*
 * Abstract RecyclerView adapter for search lists that gives subclasses a context, an EventBus and
 * a server clock offset in milliseconds, and requires each subclass to implement clear.
 */
package com.talviren.radio.franceinter.android.ui.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import org.greenrobot.eventbus.EventBus

/**
 * Manage base search lists.
 */
abstract class BaseSearchAdapter(protected val context: Context,
                                 protected val eventBus: EventBus) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays 0 until setServerClockDelta is called.
     */
    protected var serverClockDeltaMillis: Long = 0

    fun setServerClockDelta(serverClockDeltaMillis: Long) {
        this.serverClockDeltaMillis = serverClockDeltaMillis
    }

    /**
     * Reset data content
     */
    abstract fun clear()
}
