/*
 * Binds the diffusion layout: twelve required views, including two view types from the app's own
 * ui.view package, are found by id under a CoordinatorLayout root and stored in public final
 * fields. Both inflate overloads end in bind, the only place lookups run. It checks the ids in a
 * fixed order and, at the first one absent, throws a NullPointerException naming it, so a returned
 * binding never has a null field. Changing the layout's ids or view types requires matching edits
 * to the fields, the constructor and bind.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView;
import com.talviren.radio.franceinter.android.ui.view.PlayerStatusTextView;

public final class FragmentDiffusionBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as CoordinatorLayout, so callers get the concrete root
   * type without casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ComposeView diffComposeView;

  @NonNull
  public final AppCompatImageView diffCoverDiffusion;

  @NonNull
  public final AppCompatImageView diffCoverShow;

  /**
   * Declared with a project view type, and the generic lookup in bind is assigned straight to it;
   * if the view under that id is of another class, the assignment throws ClassCastException rather
   * than the missing-view exception.
   */
  @NonNull
  public final PlayerStatusTextView diffStatusLabel;

  @NonNull
  public final AppCompatTextView diffTagComingSoon;

  @NonNull
  public final AppCompatTextView diffTagLive;

  @NonNull
  public final RecyclerView diffusionOutbrainSmartfeed;

  @NonNull
  public final DynamicProgressCircleButtonView diffusionPlayFloatingButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Private so a binding only exists after bind has found all twelve views; argument order must
   * match bind's call, since neighbouring parameters share types such as AppCompatImageView and
   * AppCompatTextView.
   */
  private FragmentDiffusionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ComposeView diffComposeView, @NonNull AppCompatImageView diffCoverDiffusion,
      @NonNull AppCompatImageView diffCoverShow, @NonNull PlayerStatusTextView diffStatusLabel,
      @NonNull AppCompatTextView diffTagComingSoon, @NonNull AppCompatTextView diffTagLive,
      @NonNull RecyclerView diffusionOutbrainSmartfeed,
      @NonNull DynamicProgressCircleButtonView diffusionPlayFloatingButton,
      @NonNull NestedScrollView nestedScrollView, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.diffComposeView = diffComposeView;
    this.diffCoverDiffusion = diffCoverDiffusion;
    this.diffCoverShow = diffCoverShow;
    this.diffStatusLabel = diffStatusLabel;
    this.diffTagComingSoon = diffTagComingSoon;
    this.diffTagLive = diffTagLive;
    this.diffusionOutbrainSmartfeed = diffusionOutbrainSmartfeed;
    this.diffusionPlayFloatingButton = diffusionPlayFloatingButton;
    this.nestedScrollView = nestedScrollView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentDiffusionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it after inflation.
   */
  @NonNull
  public static FragmentDiffusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_diffusion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiffusionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is updated before every lookup, which lets the throw name the view that failed; for
      // instance, with everything present but the live tag, id holds R.id.diff_tag_live when the
      // break fires.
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

      id = R.id.diff_compose_view;
      ComposeView diffComposeView = ViewBindings.findChildViewById(rootView, id);
      if (diffComposeView == null) {
        break missingId;
      }

      id = R.id.diff_cover_diffusion;
      AppCompatImageView diffCoverDiffusion = ViewBindings.findChildViewById(rootView, id);
      if (diffCoverDiffusion == null) {
        break missingId;
      }

      id = R.id.diff_cover_show;
      AppCompatImageView diffCoverShow = ViewBindings.findChildViewById(rootView, id);
      if (diffCoverShow == null) {
        break missingId;
      }

      id = R.id.diff_status_label;
      PlayerStatusTextView diffStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (diffStatusLabel == null) {
        break missingId;
      }

      id = R.id.diff_tag_coming_soon;
      AppCompatTextView diffTagComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (diffTagComingSoon == null) {
        break missingId;
      }

      id = R.id.diff_tag_live;
      AppCompatTextView diffTagLive = ViewBindings.findChildViewById(rootView, id);
      if (diffTagLive == null) {
        break missingId;
      }

      id = R.id.diffusion_outbrain_smartfeed;
      RecyclerView diffusionOutbrainSmartfeed = ViewBindings.findChildViewById(rootView, id);
      if (diffusionOutbrainSmartfeed == null) {
        break missingId;
      }

      id = R.id.diffusion_play_floating_button;
      DynamicProgressCircleButtonView diffusionPlayFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (diffusionPlayFloatingButton == null) {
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

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new FragmentDiffusionBinding((CoordinatorLayout) rootView, appbar, collapsingToolbar,
          diffComposeView, diffCoverDiffusion, diffCoverShow, diffStatusLabel, diffTagComingSoon,
          diffTagLive, diffusionOutbrainSmartfeed, diffusionPlayFloatingButton, nestedScrollView,
          toolBar);
    }
    // getResourceName gives a readable package:type/name string for the message instead of the
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
