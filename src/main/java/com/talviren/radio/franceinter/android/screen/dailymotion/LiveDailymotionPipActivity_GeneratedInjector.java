/*
 * Declares one hook, injectLiveDailymotionPipActivity, that receives the activity to be injected,
 * lint-annotated for API 26.
 */
package com.talviren.radio.franceinter.android.screen.dailymotion;

import android.annotation.TargetApi;

@TargetApi(26)
public interface LiveDailymotionPipActivity_GeneratedInjector {
  void injectLiveDailymotionPipActivity(
      LiveDailymotionPipActivity liveDailymotionPipActivity);
}
