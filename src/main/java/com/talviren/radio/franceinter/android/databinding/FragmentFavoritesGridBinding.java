/*
 * Binds fragment_favorites_grid, which holds a RecyclerView and an included loader layout wrapped
 * in ViewLoaderFavoritesBinding. inflate builds the tree and hands its root to bind, which returns
 * a binding with both children set or throws naming the first one not found.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class FragmentFavoritesGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included loader layout, built from the view found under
   * favorites_loader.
   */
  @NonNull
  public final ViewLoaderFavoritesBinding favoritesLoader;

  @NonNull
  public final RecyclerView favoritesRecyclerView;

  private FragmentFavoritesGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewLoaderFavoritesBinding favoritesLoader,
      @NonNull RecyclerView favoritesRecyclerView) {
    this.rootView = rootView;
    this.favoritesLoader = favoritesLoader;
    this.favoritesRecyclerView = favoritesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the returned view stays the inflated root, and the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_favorites_grid, parent, false);
    // A true value needs a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesGridBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The lookup order decides the message. The loader is checked and bound first, so when both
    // children are absent the exception names favorites_loader.
    missingId: {
      id = R.id.favorites_loader;
      View favoritesLoader = ViewBindings.findChildViewById(rootView, id);
      if (favoritesLoader == null) {
        break missingId;
      }
      ViewLoaderFavoritesBinding binding_favoritesLoader = ViewLoaderFavoritesBinding.bind(favoritesLoader);

      id = R.id.favorites_recycler_view;
      RecyclerView favoritesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecyclerView == null) {
        break missingId;
      }

      return new FragmentFavoritesGridBinding((ConstraintLayout) rootView,
          binding_favoritesLoader, favoritesRecyclerView);
    }
    // Only a break reaches this line, so id holds the last lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
