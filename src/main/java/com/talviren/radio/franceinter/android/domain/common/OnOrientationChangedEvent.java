package com.talviren.radio.franceinter.android.domain.common;

/** Indicates that the screen orientation have changed */
public final class OnOrientationChangedEvent extends AbstractBaseEvent {
}
