/*
 * Declares one method that receives a StarterActivity so its members can be injected.
 */
package com.talviren.radio.franceinter.android.ui.activity;

public interface StarterActivity_GeneratedInjector {
  void injectStarterActivity(StarterActivity starterActivity);
}
