/*
 * Binds the centered_home_live layout, a ConstraintLayout, to typed references for its toolbar,
 * breaking-news strip, cover image, play button, shimmer placeholders and ad slots. The inflate
 * overloads read R.layout.centered_home_live and hand the root to bind. bind looks up each child
 * by id in a fixed order and builds the binding only if all of them are found. Three children are
 * included layouts, each wrapped by its own binding class: ViewLiveButtonsBinding,
 * ViewLiveButtonsSkeletonBinding and ViewLiveInfoBinding. The resulting object only holds
 * references and keeps no other state.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talviren.progresscirclebutton.ProgressOvalButton;
import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.ui.view.AppCompatScrollTextView;
import com.talviren.radio.franceinter.android.ui.view.NativeAdView;

public final class CenteredHomeLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerAd;

  /**
   * A ConstraintLayout helper that positions itself against a set of referenced views; it aligns
   * siblings and draws nothing.
   */
  @NonNull
  public final Barrier barrierAd;

  @NonNull
  public final ConstraintLayout breakingNews;

  @NonNull
  public final AppCompatImageView breakingNewsIcon;

  @NonNull
  public final AppCompatTextView breakingNewsLabel;

  @NonNull
  public final AppCompatScrollTextView breakingNewsMessage;

  @NonNull
  public final AppCompatImageView breakingNewsSeparator;

  /**
   * Holds the binding for an included layout rather than a view; its root is reached through
   * buttons.getRoot().
   */
  @NonNull
  public final ViewLiveButtonsBinding buttons;

  /**
   * Binding of another included layout, with the same access to its root through getRoot().
   */
  @NonNull
  public final ViewLiveButtonsSkeletonBinding buttonsSkeleton;

  /**
   * A Guideline draws nothing; it is a fixed line that other views in the ConstraintLayout are
   * constrained to.
   */
  @NonNull
  public final Guideline guidelineGradient;

  @NonNull
  public final AppCompatTextView labelAd;

  @NonNull
  public final AppCompatImageView liveCover;

  /**
   * Nested binding for the included info layout, built by ViewLiveInfoBinding.bind.
   */
  @NonNull
  public final ViewLiveInfoBinding liveInfosGroup;

  @NonNull
  public final AppCompatTextView liveTabTitle;

  @NonNull
  public final NativeAdView nativeAd;

  @NonNull
  public final ProgressOvalButton playLiveButton;

  /**
   * ShimmerFrameLayout, from the Facebook shimmer library, shows its child with an animated shine
   * and is commonly used as a loading placeholder.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerAd;

  @NonNull
  public final ShimmerFrameLayout shimmerButtons;

  @NonNull
  public final ShimmerFrameLayout shimmerInfo;

  /**
   * Space takes up room in the layout without drawing anything.
   */
  @NonNull
  public final Space spacerAds;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Private: the only caller is bind, which passes every reference after checking it for null.
   */
  private CenteredHomeLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerAd, @NonNull Barrier barrierAd,
      @NonNull ConstraintLayout breakingNews, @NonNull AppCompatImageView breakingNewsIcon,
      @NonNull AppCompatTextView breakingNewsLabel,
      @NonNull AppCompatScrollTextView breakingNewsMessage,
      @NonNull AppCompatImageView breakingNewsSeparator, @NonNull ViewLiveButtonsBinding buttons,
      @NonNull ViewLiveButtonsSkeletonBinding buttonsSkeleton,
      @NonNull Guideline guidelineGradient, @NonNull AppCompatTextView labelAd,
      @NonNull AppCompatImageView liveCover, @NonNull ViewLiveInfoBinding liveInfosGroup,
      @NonNull AppCompatTextView liveTabTitle, @NonNull NativeAdView nativeAd,
      @NonNull ProgressOvalButton playLiveButton, @NonNull ShimmerFrameLayout shimmerAd,
      @NonNull ShimmerFrameLayout shimmerButtons, @NonNull ShimmerFrameLayout shimmerInfo,
      @NonNull Space spacerAds, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.barrierAd = barrierAd;
    this.breakingNews = breakingNews;
    this.breakingNewsIcon = breakingNewsIcon;
    this.breakingNewsLabel = breakingNewsLabel;
    this.breakingNewsMessage = breakingNewsMessage;
    this.breakingNewsSeparator = breakingNewsSeparator;
    this.buttons = buttons;
    this.buttonsSkeleton = buttonsSkeleton;
    this.guidelineGradient = guidelineGradient;
    this.labelAd = labelAd;
    this.liveCover = liveCover;
    this.liveInfosGroup = liveInfosGroup;
    this.liveTabTitle = liveTabTitle;
    this.nativeAd = nativeAd;
    this.playLiveButton = playLiveButton;
    this.shimmerAd = shimmerAd;
    this.shimmerButtons = shimmerButtons;
    this.shimmerInfo = shimmerInfo;
    this.spacerAds = spacerAds;
    this.toolBar = toolBar;
  }

  /**
   * Returns the ConstraintLayout passed at construction, the same view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenteredHomeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the caller adds getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenteredHomeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the view is added by hand only when
    // attachToParent is true. parent must be non-null then.
    View root = inflater.inflate(R.layout.centered_home_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenteredHomeLiveBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order written, and the first null result breaks out of this labelled
    // block. Later ids are never searched, and only that first missing id is reported.
    missingId: {
      id = R.id.banner_ad;
      LinearLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.barrier_ad;
      Barrier barrierAd = ViewBindings.findChildViewById(rootView, id);
      if (barrierAd == null) {
        break missingId;
      }

      // The breaking-news container and its four parts are each looked up starting from rootView,
      // not from inside the container.
      id = R.id.breaking_news;
      ConstraintLayout breakingNews = ViewBindings.findChildViewById(rootView, id);
      if (breakingNews == null) {
        break missingId;
      }

      id = R.id.breaking_news_icon;
      AppCompatImageView breakingNewsIcon = ViewBindings.findChildViewById(rootView, id);
      if (breakingNewsIcon == null) {
        break missingId;
      }

      id = R.id.breaking_news_label;
      AppCompatTextView breakingNewsLabel = ViewBindings.findChildViewById(rootView, id);
      if (breakingNewsLabel == null) {
        break missingId;
      }

      id = R.id.breaking_news_message;
      AppCompatScrollTextView breakingNewsMessage = ViewBindings.findChildViewById(rootView, id);
      if (breakingNewsMessage == null) {
        break missingId;
      }

      id = R.id.breaking_news_separator;
      AppCompatImageView breakingNewsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (breakingNewsSeparator == null) {
        break missingId;
      }

      id = R.id.buttons;
      // For an included layout, the found view is kept as a plain View, and only its presence is
      // checked here.
      View buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }
      // The nested bind maps the views inside the included layout into ViewLiveButtonsBinding. It
      // runs only after the null check above.
      ViewLiveButtonsBinding binding_buttons = ViewLiveButtonsBinding.bind(buttons);

      id = R.id.buttons_skeleton;
      View buttonsSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (buttonsSkeleton == null) {
        break missingId;
      }
      // Same pattern for the skeleton layout: presence is checked first, then the view is wrapped
      // by its own binding class.
      ViewLiveButtonsSkeletonBinding binding_buttonsSkeleton = ViewLiveButtonsSkeletonBinding.bind(buttonsSkeleton);

      id = R.id.guideline_gradient;
      Guideline guidelineGradient = ViewBindings.findChildViewById(rootView, id);
      if (guidelineGradient == null) {
        break missingId;
      }

      id = R.id.label_ad;
      AppCompatTextView labelAd = ViewBindings.findChildViewById(rootView, id);
      if (labelAd == null) {
        break missingId;
      }

      id = R.id.live_cover;
      AppCompatImageView liveCover = ViewBindings.findChildViewById(rootView, id);
      if (liveCover == null) {
        break missingId;
      }

      id = R.id.live_infos_group;
      View liveInfosGroup = ViewBindings.findChildViewById(rootView, id);
      if (liveInfosGroup == null) {
        break missingId;
      }
      // Same pattern for the info layout, which is wrapped by ViewLiveInfoBinding.
      ViewLiveInfoBinding binding_liveInfosGroup = ViewLiveInfoBinding.bind(liveInfosGroup);

      id = R.id.live_tab_title;
      AppCompatTextView liveTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTabTitle == null) {
        break missingId;
      }

      id = R.id.native_ad;
      NativeAdView nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.play_live_button;
      ProgressOvalButton playLiveButton = ViewBindings.findChildViewById(rootView, id);
      if (playLiveButton == null) {
        break missingId;
      }

      id = R.id.shimmer_ad;
      ShimmerFrameLayout shimmerAd = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAd == null) {
        break missingId;
      }

      id = R.id.shimmer_buttons;
      ShimmerFrameLayout shimmerButtons = ViewBindings.findChildViewById(rootView, id);
      if (shimmerButtons == null) {
        break missingId;
      }

      id = R.id.shimmer_info;
      ShimmerFrameLayout shimmerInfo = ViewBindings.findChildViewById(rootView, id);
      if (shimmerInfo == null) {
        break missingId;
      }

      id = R.id.spacer_ads;
      Space spacerAds = ViewBindings.findChildViewById(rootView, id);
      if (spacerAds == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast assumes the root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new CenteredHomeLiveBinding((ConstraintLayout) rootView, bannerAd, barrierAd,
          breakingNews, breakingNewsIcon, breakingNewsLabel, breakingNewsMessage,
          breakingNewsSeparator, binding_buttons, binding_buttonsSkeleton, guidelineGradient,
          labelAd, liveCover, binding_liveInfosGroup, liveTabTitle, nativeAd, playLiveButton,
          shimmerAd, shimmerButtons, shimmerInfo, spacerAds, toolBar);
    }
    // id still holds the failed lookup, which getResourceName turns into a package:type/entry
    // name. For example, a missing banner gives a name ending in id/banner_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
