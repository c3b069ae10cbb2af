/*
 * Lets the singleton component, once cast to this type, inject an InterApplication's fields.
 */
package com.talviren.radio.franceinter.android.ui.application;

public interface InterApplication_GeneratedInjector {
  void injectInterApplication(InterApplication interApplication);
}
