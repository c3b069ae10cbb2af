/*
 * Binds the article layout: eight required views are found by id under a CoordinatorLayout root
 * and kept in public final fields. Both inflate overloads end in bind, which is the only place
 * lookups run, so adding or removing a view means matching edits to the fields, the constructor
 * and bind. A layout lacking any listed id fails in bind with a NullPointerException naming that
 * id, so a returned binding has no null field.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talviren.radio.franceinter.android.R;

public final class FragmentArticleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object passed to bind, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ComposeView articleComposeView;

  @NonNull
  public final ImageView articleCover;

  @NonNull
  public final RecyclerView articleOutbrainSmartfeed;

  @NonNull
  public final ConstraintLayout collapsingContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private FragmentArticleBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ComposeView articleComposeView, @NonNull ImageView articleCover,
      @NonNull RecyclerView articleOutbrainSmartfeed,
      @NonNull ConstraintLayout collapsingContainer,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull NestedScrollView nestedScrollView,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.articleComposeView = articleComposeView;
    this.articleCover = articleCover;
    this.articleOutbrainSmartfeed = articleOutbrainSmartfeed;
    this.collapsingContainer = collapsingContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.nestedScrollView = nestedScrollView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only handed to the inflater for layout parameters, and attaching is done by hand
   * afterwards. When attachToParent is true the parent must be non-null, since addView is called
   * on it.
   */
  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so the returned root is the
    // inflated layout itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each id is stored in the shared variable before its lookup, so a break leaves id holding
      // the lookup that failed; for example, if the app bar is found but the compose view is not,
      // id equals R.id.article_compose_view when control reaches the throw.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.article_compose_view;
      ComposeView articleComposeView = ViewBindings.findChildViewById(rootView, id);
      if (articleComposeView == null) {
        break missingId;
      }

      id = R.id.article_cover;
      ImageView articleCover = ViewBindings.findChildViewById(rootView, id);
      if (articleCover == null) {
        break missingId;
      }

      id = R.id.article_outbrain_smartfeed;
      RecyclerView articleOutbrainSmartfeed = ViewBindings.findChildViewById(rootView, id);
      if (articleOutbrainSmartfeed == null) {
        break missingId;
      }

      id = R.id.collapsing_container;
      ConstraintLayout collapsingContainer = ViewBindings.findChildViewById(rootView, id);
      if (collapsingContainer == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast throws ClassCastException
      // if the given root is not a CoordinatorLayout.
      return new FragmentArticleBinding((CoordinatorLayout) rootView, appbar, articleComposeView,
          articleCover, articleOutbrainSmartfeed, collapsingContainer, collapsingToolbar,
          nestedScrollView, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, not the raw integer id, goes into the message, so the missing view can be
    // located in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
