/*
 * One method returning the DataSource.Factory; whether each call builds a new factory is left to
 * the implementation.
 */
package com.talviren.player.playback.device.exoplayer

import com.google.android.exoplayer2.upstream.DataSource

/**
 * Gives the [DataSource.Factory] that the local player's media sources read from.
 */
internal interface LocalDataSourceFactory {
    fun create(): DataSource.Factory
}
