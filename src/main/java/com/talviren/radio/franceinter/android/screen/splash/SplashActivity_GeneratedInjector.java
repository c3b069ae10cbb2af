/*
 * Declares the single method an injector uses to fill a SplashActivity's fields.
 */
package com.talviren.radio.franceinter.android.screen.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
