/*
 * Fixed set of three audio quality states used by the player domain.
 */
package com.talviren.radio.franceinter.android.domain.player.enums;

public enum PlayerAudioQuality {
    HD,
    SD,
    UNAVAILABLE
}
