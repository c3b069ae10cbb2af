/*
 * Empty view state for the contact screen; it satisfies MVIViewState while carrying no data.
 */
package com.talviren.radio.franceinter.android.screen.contact;

import com.talviren.radio.franceinter.android.screen.base.MVIViewState;

public final class ContactViewState implements MVIViewState {
  public static final int $stable = 0;
}
