/*
 * Declares the entry point that injects fields into a SearchFavouritesFragment.
 */
package com.talviren.radio.franceinter.android.screen.searchfavorites;

public interface SearchFavouritesFragment_GeneratedInjector {
  void injectSearchFavouritesFragment(SearchFavouritesFragment searchFavouritesFragment);
}
