/*
 * Declares the one method a component uses to inject a CreditsActivity.
 */
package com.talviren.radio.franceinter.android.screen.credits;

public interface CreditsActivity_GeneratedInjector {
  void injectCreditsActivity(CreditsActivity creditsActivity);
}
