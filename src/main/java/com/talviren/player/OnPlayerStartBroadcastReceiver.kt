/*
 * Handles a broadcast by asking the current PlayerServiceManager, if one exists, to put the player
 * service in the foreground.
 */
package com.talviren.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class OnPlayerStartBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        PlayerServiceManager.instance?.setServiceInForeground()
    }

    companion object {
        const val ON_PLAYER_START_ALARM_ACTION = "com.talviren.player.ON_PLAYER_START_ALARM_ACTION"
    }
}
