/*
 * Lists the three player states that the UI models carry.
 */
package com.talviren.radio.franceinter.android.ui.model;

public enum PlayerStateUi {
    LOADING,
    TO_STOP,
    TO_PLAY,
}
