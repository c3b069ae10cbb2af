/*
 * Sends ad device id and ad user consent changes to the player as custom actions through this
 * controller's transport controls.
 */
package com.talviren.radio.franceinter.android.screen.extension

import android.support.v4.media.session.MediaControllerCompat

import com.talviren.player.action.PlayerAction

fun MediaControllerCompat.deviceIdChange(deviceId: String) {
    PlayerAction.Sender.sendCustomPlayerAction(transportControls, PlayerAction.AdDeviceIdChange(deviceId))
}

fun MediaControllerCompat.userConsentChange(consent: String) {
    PlayerAction.Sender.sendCustomPlayerAction(transportControls, PlayerAction.AdUserConsentChange(consent))
}
