/*
 * Constants for activity lifecycle states. They carry no attached data.
 */
package com.talviren.radio.franceinter.android.domain.analytic.enums;

public enum Lifecycle {
    ACTIVITY_CREATED,
    ACTIVITY_RECREATED,
    ACTIVITY_RESUMED,
    ACTIVITY_PAUSED,
    ACTIVITY_DESTROYED
}
