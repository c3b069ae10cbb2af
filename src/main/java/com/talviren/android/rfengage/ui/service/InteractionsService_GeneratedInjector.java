/*
 * Declares the hook through which a component injects an InteractionsService's members.
 */
package com.talviren.android.rfengage.ui.service;

public interface InteractionsService_GeneratedInjector {
  void injectInteractionsService(InteractionsService interactionsService);
}
