/*
 * Holds direct references to the views of an inflated fragment_show layout: the app bar with its
 * collapsing toolbar and toolbar, the header title, authors and cover picture, a parallax
 * container, two favourite cards, a progress indicator and the diffusions list. Both inflate
 * overloads inflate R.layout.fragment_show and pass the root to bind. bind looks up every required
 * child by id and only then calls the private constructor, so a binding either has every field set
 * or is never created. Because bind casts the root, the layout's top element must be a
 * CoordinatorLayout.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.ui.view.FavouriteCardView;

public final class FragmentShowBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, kept private and handed out through getRoot, typed as
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView diffusionsRecyclerView;

  @NonNull
  public final AppCompatTextView headerAuthors;

  @NonNull
  public final ImageView headerCoverPicture;

  @NonNull
  public final AppCompatTextView headerTitle;

  /**
   * Both card fields are required by bind, so any layout variant that R.layout.fragment_show
   * resolves to must contain both show_favourite_card_view and show_favourite_card_view_tablet, or
   * binding fails.
   */
  @NonNull
  public final FavouriteCardView showFavouriteCardView;

  @NonNull
  public final FavouriteCardView showFavouriteCardViewTablet;

  @NonNull
  public final ConstraintLayout showParallaxView;

  @NonNull
  public final CircularProgressIndicator showProgressBar;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Private, so bind is the only way to create an instance; it receives only views that bind has
   * already found to be non-null.
   */
  private FragmentShowBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RecyclerView diffusionsRecyclerView, @NonNull AppCompatTextView headerAuthors,
      @NonNull ImageView headerCoverPicture, @NonNull AppCompatTextView headerTitle,
      @NonNull FavouriteCardView showFavouriteCardView,
      @NonNull FavouriteCardView showFavouriteCardViewTablet,
      @NonNull ConstraintLayout showParallaxView,
      @NonNull CircularProgressIndicator showProgressBar, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.diffusionsRecyclerView = diffusionsRecyclerView;
    this.headerAuthors = headerAuthors;
    this.headerCoverPicture = headerCoverPicture;
    this.headerTitle = headerTitle;
    this.showFavouriteCardView = showFavouriteCardView;
    this.showFavouriteCardViewTablet = showFavouriteCardViewTablet;
    this.showParallaxView = showParallaxView;
    this.showProgressBar = showProgressBar;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false, so the root gets no
   * layout params from a container and stays detached.
   */
  @NonNull
  public static FragmentShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that the root gets layout params suited to it;
    // attachment is done separately by addView. With attachToParent true the parent must be
    // non-null, otherwise parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is searched with ViewBindings.findChildViewById among rootView's children and their
   * descendants, so rootView itself is never matched. Views are checked in field order, and the
   * first null result ends the search, so later ids are not examined.
   */
  @NonNull
  public static FragmentShowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id that
      // failed.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.diffusions_recycler_view;
      RecyclerView diffusionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (diffusionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.header_authors;
      AppCompatTextView headerAuthors = ViewBindings.findChildViewById(rootView, id);
      if (headerAuthors == null) {
        break missingId;
      }

      id = R.id.header_cover_picture;
      ImageView headerCoverPicture = ViewBindings.findChildViewById(rootView, id);
      if (headerCoverPicture == null) {
        break missingId;
      }

      id = R.id.header_title;
      AppCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.show_favourite_card_view;
      FavouriteCardView showFavouriteCardView = ViewBindings.findChildViewById(rootView, id);
      if (showFavouriteCardView == null) {
        break missingId;
      }

      id = R.id.show_favourite_card_view_tablet;
      FavouriteCardView showFavouriteCardViewTablet = ViewBindings.findChildViewById(rootView, id);
      if (showFavouriteCardViewTablet == null) {
        break missingId;
      }

      id = R.id.show_parallax_view;
      ConstraintLayout showParallaxView = ViewBindings.findChildViewById(rootView, id);
      if (showParallaxView == null) {
        break missingId;
      }

      id = R.id.show_progress_bar;
      CircularProgressIndicator showProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (showProgressBar == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new FragmentShowBinding((CoordinatorLayout) rootView, appbar, collapsingToolbar,
          diffusionsRecyclerView, headerAuthors, headerCoverPicture, headerTitle,
          showFavouriteCardView, showFavouriteCardViewTablet, showParallaxView, showProgressBar,
          toolBar);
    }
    // Converts the failing id into its resource name for the message. For example, a missing app
    // bar gives "Missing required view with ID: <package>:id/appbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
