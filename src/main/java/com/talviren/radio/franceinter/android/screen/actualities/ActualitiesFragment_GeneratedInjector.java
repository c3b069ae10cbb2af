/*
 * Declares the single method through which an ActualitiesFragment instance receives its
 * dependencies.
 */
package com.talviren.radio.franceinter.android.screen.actualities;

public interface ActualitiesFragment_GeneratedInjector {
  void injectActualitiesFragment(ActualitiesFragment actualitiesFragment);
}
