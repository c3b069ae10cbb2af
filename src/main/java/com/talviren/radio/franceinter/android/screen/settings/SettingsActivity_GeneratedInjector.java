/*
 * A single-method contract for injecting a SettingsActivity, which takes the instance whose
 * members are to be filled.
 */
package com.talviren.radio.franceinter.android.screen.settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
