/*
 * Three UI states for the microphone: granted, denied, or ask permission.
 */
package com.talviren.android.rfengage.domain.models;

public enum AudioPermissionState {
    SHOW_UI_GRANTED,
    SHOW_UI_DENIED,
    SHOW_UI_ASK_PERMISSION
}
