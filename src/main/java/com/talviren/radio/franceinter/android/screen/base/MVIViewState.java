package com.talviren.radio.franceinter.android.screen.base;

/**
 * A [MVIViewState] represents the state of a fragment/activity.
 */
public interface MVIViewState {
}
