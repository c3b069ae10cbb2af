/*
 * Picks the action provider for the running environment. An automotive configuration wins first,
 * then a Samsung device, and otherwise the default provider.
 */
package com.talviren.player.action

import android.content.Context
import android.os.Build
import com.talviren.player.playback.model.configuration.PlayerConfiguration

object PlaybackActionProviderFactory {
    fun create(configuration: PlayerConfiguration, context: Context, carPackageName: String? = null): AbstractPlaybackActionProvider {
        return if (configuration.carAutomotiveEnable) {
            // Within automotive, only a BMW result gets its own provider; any other result falls
            // back to the default automotive provider.
            when (AutomotiveOS.getAutomotiveOS(carPackageName)) {
                AutomotiveOS.BMW -> {
                    AutomotiveBMWActionProvider(context)
                }
                else -> DefaultAutomotiveActionProvider(context)
            }
        } else if (Build.MANUFACTURER.equals("samsung", true)) {
            // The manufacturer match ignores case, so "Samsung" or "SAMSUNG" also selects this
            // provider.
            SamsungActionProvider(context)
        } else {
            DefaultActionProvider(context)
        }
    }
}
