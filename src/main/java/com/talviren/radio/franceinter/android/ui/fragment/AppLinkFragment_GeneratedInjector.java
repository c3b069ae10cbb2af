/*
 * Declares the hook through which a component injects the fields of an AppLinkFragment.
 */
package com.talviren.radio.franceinter.android.ui.fragment;

public interface AppLinkFragment_GeneratedInjector {
  void injectAppLinkFragment(AppLinkFragment appLinkFragment);
}
