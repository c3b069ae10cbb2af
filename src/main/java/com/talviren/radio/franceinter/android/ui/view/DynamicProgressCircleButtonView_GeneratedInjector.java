/*
 * Entry point a component implements so the Hilt base can inject the button view.
 */
package com.talviren.radio.franceinter.android.ui.view;

public interface DynamicProgressCircleButtonView_GeneratedInjector {
  void injectDynamicProgressCircleButtonView(
      DynamicProgressCircleButtonView dynamicProgressCircleButtonView);
}
