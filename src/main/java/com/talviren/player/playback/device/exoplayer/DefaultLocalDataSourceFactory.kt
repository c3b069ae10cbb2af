/*
 * Builds DataSource factories for playback. One HTTP factory is configured once per instance with
 * the user agent, timeouts and cross-protocol redirects. Each create() call wraps it in a new
 * DefaultDataSource.Factory, which also serves local and content URIs.
 */
package com.talviren.player.playback.device.exoplayer

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

/**
 * Default implementation for a [DataSource.Factory]
 */
internal class DefaultLocalDataSourceFactory(
    private val context: Context,
    userAgent: String,
    connectionTimeout: Int,
    readTimeout: Int
) : LocalDataSourceFactory {
    /**
     * Gets transfer events from the HTTP factory so it can estimate bandwidth. It is created once
     * per instance and shared by every factory that create returns.
     */
    private val bandwidthMeter: DefaultBandwidthMeter =
        DefaultBandwidthMeter.Builder(context).build()

    /**
     * The setters take connectionTimeout and readTimeout in milliseconds.
     */
    private val httpDataSourceFactory: DefaultHttpDataSource.Factory = DefaultHttpDataSource.Factory()
        .setUserAgent(userAgent)
        .setAllowCrossProtocolRedirects(ALLOW_CROSS_PROTOCOL_REDIRECTS)
        .setReadTimeoutMs(readTimeout)
        .setConnectTimeoutMs(connectionTimeout)
        .setTransferListener(bandwidthMeter)

    override fun create(): DataSource.Factory {
        return DefaultDataSource.Factory(
            context,
            httpDataSourceFactory
        )
    }

    companion object {
        private const val ALLOW_CROSS_PROTOCOL_REDIRECTS = true
    }
}
