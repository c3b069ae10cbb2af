/*
 * Declares the one method a component uses to inject a CreditsFragment's fields.
 */
package com.talviren.radio.franceinter.android.screen.credits;

public interface CreditsFragment_GeneratedInjector {
  void injectCreditsFragment(CreditsFragment creditsFragment);
}
