/*
 * Declares the entry point that injects fields into a SearchFragment.
 */
package com.talviren.radio.franceinter.android.screen.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
