/*
 * An empty view state for the main screen, marked as MVIViewState.
 */
package com.talviren.radio.franceinter.android.screen.main;

import com.talviren.radio.franceinter.android.screen.base.MVIViewState;

public final class MainViewState implements MVIViewState {
  public static final int $stable = 0;
}
