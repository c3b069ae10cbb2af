/*
 * Gives the ad framework no overlay views and a new, empty FrameLayout on each request, built from
 * the application context.
 */
package com.talviren.player.playback.ad

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.exoplayer2.ui.AdOverlayInfo
import com.google.android.exoplayer2.ui.AdViewProvider

class DummyAdViewProvider(private val context: Context) : AdViewProvider {

    override fun getAdOverlayInfos(): MutableList<AdOverlayInfo> = mutableListOf()

    override fun getAdViewGroup(): ViewGroup = FrameLayout(context.applicationContext)
}
