/*
 * Injects InterFirebaseMessagingService's fields through Hilt when the service is created.
 * onCreate calls inject, which takes the service component from a lazily built
 * ServiceComponentManager and hands this instance to its injector. The injected flag makes any
 * further inject call do nothing.
 */
package com.talviren.radio.franceinter.android.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for InterFirebaseMessagingService that injects its members in onCreate, before the subclass runs (Hilt's
 * generated base, which the first commit lacks; written in the style of the committed ones).
 */
public abstract class Hilt_InterFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * inject runs before super.onCreate, so the fields are set before FirebaseMessagingService's own
   * setup and before any message or token callback, which can only come after onCreate.
   */
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((InterFirebaseMessagingService_GeneratedInjector) generatedComponent()).injectInterFirebaseMessagingService(UnsafeCasts.<InterFirebaseMessagingService>unsafeCast(this));
    }
  }
}
