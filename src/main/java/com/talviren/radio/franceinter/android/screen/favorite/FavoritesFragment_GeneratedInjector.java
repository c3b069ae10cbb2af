/*
 * Lets the component inject FavoritesFragment's fields through one method.
 */
package com.talviren.radio.franceinter.android.screen.favorite;

public interface FavoritesFragment_GeneratedInjector {
  void injectFavoritesFragment(FavoritesFragment favoritesFragment);
}
