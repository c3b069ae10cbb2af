/*
 * Declares the hook that supplies an InterFirebaseMessagingService with its dependencies.
 */
package com.talviren.radio.franceinter.android.service;

public interface InterFirebaseMessagingService_GeneratedInjector {
  void injectInterFirebaseMessagingService(InterFirebaseMessagingService interFirebaseMessagingService);
}
