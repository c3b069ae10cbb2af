/*
 * Application base class that builds the Hilt singleton component through
 * ApplicationComponentManager. It injects InterApplication's fields in onCreate, before the
 * superclass's onCreate runs. The component comes from a supplier that wraps this application in
 * an ApplicationContextModule, so it is built on first request rather than in the constructor.
 */
package com.talviren.radio.franceinter.android.ui.application;

import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_InterApplication extends MultiDexApplication implements GeneratedComponentManager {
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerInterApplication_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_InterApplication.this))
              .build();
        }
      });

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public GeneratedComponentManager generatedComponentManager() {
    return componentManager();
  }

  /**
   * Guards against a second injection if hiltInternalInject is called again, for example from a
   * subclass.
   */
  private boolean injected = false;

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((InterApplication_GeneratedInjector) generatedComponent()).injectInterApplication(UnsafeCasts.<InterApplication>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs first so fields are set before the MultiDexApplication startup code in
    // super.onCreate.
    hiltInternalInject();
    super.onCreate();
  }
}
