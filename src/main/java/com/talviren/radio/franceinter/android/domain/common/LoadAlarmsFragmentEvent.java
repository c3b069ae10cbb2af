package com.talviren.radio.franceinter.android.domain.common;

/**
 * Event Class for show alarm form
 */
public final class LoadAlarmsFragmentEvent extends AbstractBaseEvent {
}
