/*
 * Binds the fragment_favorites layout, and part of that layout is an included section. bind
 * resolves the toolbar, the scroll view and the container by id, and wraps the included section in
 * its own FragmentFavoritesLastDiffusionsBinding, so its views are reached through a nested
 * binding object. Both inflate overloads end in bind, which either returns a binding whose fields
 * are all non-null or throws naming the first missing view.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, cast in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout favoritesFragmentMain;

  @NonNull
  public final LinearLayoutCompat favouriteContainerView;

  @NonNull
  public final NestedScrollView favouriteScrollView;

  /**
   * A nested binding rather than a View: its own fields reach the header, list and shimmer inside
   * the included layout.
   */
  @NonNull
  public final FragmentFavoritesLastDiffusionsBinding fragmentFavoritesLastDiffusionsGroup;

  @NonNull
  public final Toolbar toolBar;

  private FragmentFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout favoritesFragmentMain,
      @NonNull LinearLayoutCompat favouriteContainerView,
      @NonNull NestedScrollView favouriteScrollView,
      @NonNull FragmentFavoritesLastDiffusionsBinding fragmentFavoritesLastDiffusionsGroup,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.favoritesFragmentMain = favoritesFragmentMain;
    this.favouriteContainerView = favouriteContainerView;
    this.favouriteScrollView = favouriteScrollView;
    this.fragmentFavoritesLastDiffusionsGroup = fragmentFavoritesLastDiffusionsGroup;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects;
    // attaching happens just below.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    // A true value needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Taken before any lookup, so a root that is not a ConstraintLayout stops here with a
      // ClassCastException instead of the named-view exception.
      ConstraintLayout favoritesFragmentMain = (ConstraintLayout) rootView;

      id = R.id.favourite_container_view;
      LinearLayoutCompat favouriteContainerView = ViewBindings.findChildViewById(rootView, id);
      if (favouriteContainerView == null) {
        break missingId;
      }

      id = R.id.favourite_scroll_view;
      NestedScrollView favouriteScrollView = ViewBindings.findChildViewById(rootView, id);
      if (favouriteScrollView == null) {
        break missingId;
      }

      id = R.id.fragment_favorites_last_diffusions_group;
      View fragmentFavoritesLastDiffusionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFavoritesLastDiffusionsGroup == null) {
        break missingId;
      }
      // Runs only once the included root is found. A view missing inside that section is reported
      // by the nested bind's own exception, which names the inner id and skips the missingId block
      // here.
      FragmentFavoritesLastDiffusionsBinding binding_fragmentFavoritesLastDiffusionsGroup = FragmentFavoritesLastDiffusionsBinding.bind(fragmentFavoritesLastDiffusionsGroup);

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new FragmentFavoritesBinding((ConstraintLayout) rootView, favoritesFragmentMain,
          favouriteContainerView, favouriteScrollView, binding_fragmentFavoritesLastDiffusionsGroup,
          toolBar);
    }
    // Reached only by a break, so id is the lookup that returned null, for example R.id.tool_bar
    // when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
