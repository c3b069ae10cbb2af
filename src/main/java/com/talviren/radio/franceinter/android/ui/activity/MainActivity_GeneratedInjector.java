/*
 * Declares one method that receives a MainActivity so its members can be injected.
 */
package com.talviren.radio.franceinter.android.ui.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
