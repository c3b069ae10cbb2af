/*
 * Declares the single method through which a CommunicationFormActivity receives its injected
 * dependencies.
 */
package com.talviren.radio.franceinter.android.screen.communicationform;

public interface CommunicationFormActivity_GeneratedInjector {
  void injectCommunicationFormActivity(CommunicationFormActivity communicationFormActivity);
}
