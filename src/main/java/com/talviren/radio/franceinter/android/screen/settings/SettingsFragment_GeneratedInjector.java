/*
 * A single-method contract for injecting a SettingsFragment, which takes the instance whose
 * members are to be filled.
 */
package com.talviren.radio.franceinter.android.screen.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
