/*
 * Handles the standby timer broadcast using use cases resolved through Hilt. For the trigger
 * action, it clears the standby flag and then stops the player. Every other action is ignored.
 */
package com.talviren.radio.franceinter.android.broadcastreceiver

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.legacy.content.WakefulBroadcastReceiver

import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerStopUseCase
import com.talviren.radio.franceinter.android.domain.standby.StandbyUseCase

import dagger.hilt.EntryPoints

/**
 * BroadcastReceiver called when the standby timer fires.
 */
class StandbyReceiver : WakefulBroadcastReceiver() {

    private fun getEntryPointInterface(context: Context) =
        EntryPoints.get(context.applicationContext, StandbyReceiverComponents::class.java)

    /**
     * Called when standby launch send trigger,
     * we deactivate standby and stop the player.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // The action is compared as an exact string, so a broadcast with a null or different
        // action does nothing.
        if (intent.action == "STANDBY_TRIGGER_ACTION") {
            Log.v(LOG_TAG, "Sending standby tigger...")

            val components =
                getEntryPointInterface(context)
            // The flag is cleared before the player is stopped.
            components.standbyUseCase.standbyActivated = false
            components.playerStopUseCase.exec()
        }
    }

    companion object {
        private val LOG_TAG: String = StandbyReceiver::class.java.simpleName
    }

    interface StandbyReceiverComponents {
        val standbyUseCase: StandbyUseCase
        val playerStopUseCase: PlayerStopUseCase
    }
}
