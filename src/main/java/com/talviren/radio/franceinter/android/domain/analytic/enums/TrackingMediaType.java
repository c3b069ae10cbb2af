/*
 * Three media kinds for tracking, live, replay and extract, held as plain constants with no data.
 */
package com.talviren.radio.franceinter.android.domain.analytic.enums;

public enum TrackingMediaType {
    LIVE,
    REPLAY,
    EXTRACT
}
