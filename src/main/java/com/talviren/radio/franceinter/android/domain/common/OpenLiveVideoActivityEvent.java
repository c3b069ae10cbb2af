package com.talviren.radio.franceinter.android.domain.common;

/**
 * Event class for open video activity
 */
public final class OpenLiveVideoActivityEvent extends AbstractBaseEvent {
}
