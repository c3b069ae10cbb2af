/*
 * Picks a smart feed widget identifier: widgetID returns one fixed string when isLargeFeed is true
 * and another when it is false.
 */
package com.talviren.radio.franceinter.android.domain.outbrain;

import javax.inject.Inject;

public final class OutbrainSmartFeedUseCase {

  public static final int $stable = 0;

  @Inject
  public OutbrainSmartFeedUseCase() {
  }

  public final String widgetID(boolean isLargeFeed) {
    return isLargeFeed ? "SDK_MAIN_4" : "SDK_MAIN_2";
  }
}
