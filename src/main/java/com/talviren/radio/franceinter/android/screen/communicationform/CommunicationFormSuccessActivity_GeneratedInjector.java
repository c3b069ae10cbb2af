/*
 * Declares the single method through which a CommunicationFormSuccessActivity receives its
 * injected dependencies.
 */
package com.talviren.radio.franceinter.android.screen.communicationform;

public interface CommunicationFormSuccessActivity_GeneratedInjector {
  void injectCommunicationFormSuccessActivity(
      CommunicationFormSuccessActivity communicationFormSuccessActivity);
}
