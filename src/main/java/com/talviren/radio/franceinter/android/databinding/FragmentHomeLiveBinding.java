/*
 * Binds the fragment_home_live layout, where every view is optional. bind looks up each id on its
 * own and stores null for any it does not find, so it never throws for a missing view, and the
 * three included sections become nested bindings only when their root view is present. The root is
 * kept as a plain View with no cast. Callers must null-check every field before use, since which
 * views exist depends on the layout that was actually inflated.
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

public final class FragmentHomeLiveBinding implements ViewBinding {
  /**
   * Typed as View, not a layout class, so bind never casts the root and accepts any root type.
   */
  @NonNull
  private final View rootView;

  /**
   * This and every field below may be null: bind passes along whatever each lookup returned.
   */
  @Nullable
  public final LinearLayout bannerAd;

  @Nullable
  public final Barrier barrierAd;

  @Nullable
  public final ConstraintLayout breakingNews;

  @Nullable
  public final AppCompatImageView breakingNewsIcon;

  @Nullable
  public final AppCompatTextView breakingNewsLabel;

  @Nullable
  public final AppCompatScrollTextView breakingNewsMessage;

  @Nullable
  public final AppCompatImageView breakingNewsSeparator;

  /**
   * Null when no view with the buttons id is found; otherwise the nested binding of that included
   * layout.
   */
  @Nullable
  public final ViewLiveButtonsBinding buttons;

  @Nullable
  public final ViewLiveButtonsSkeletonBinding buttonsSkeleton;

  @Nullable
  public final Guideline guidelineGradient;

  @Nullable
  public final AppCompatTextView labelAd;

  @Nullable
  public final AppCompatImageView liveCover;

  @Nullable
  public final Guideline liveGuideline;

  @Nullable
  public final ViewLiveInfoBinding liveInfosGroup;

  @Nullable
  public final AppCompatTextView liveTabTitle;

  @Nullable
  public final NativeAdView nativeAd;

  @Nullable
  public final ProgressOvalButton playLiveButton;

  @Nullable
  public final ShimmerFrameLayout shimmerAd;

  @Nullable
  public final ShimmerFrameLayout shimmerButtons;

  @Nullable
  public final ShimmerFrameLayout shimmerInfo;

  @Nullable
  public final Space spacerAds;

  @Nullable
  public final Toolbar toolBar;

  /**
   * Stores each argument as given, nulls included, with no checks.
   */
  private FragmentHomeLiveBinding(@NonNull View rootView, @Nullable LinearLayout bannerAd,
      @Nullable Barrier barrierAd, @Nullable ConstraintLayout breakingNews,
      @Nullable AppCompatImageView breakingNewsIcon,
      @Nullable AppCompatTextView breakingNewsLabel,
      @Nullable AppCompatScrollTextView breakingNewsMessage,
      @Nullable AppCompatImageView breakingNewsSeparator, @Nullable ViewLiveButtonsBinding buttons,
      @Nullable ViewLiveButtonsSkeletonBinding buttonsSkeleton,
      @Nullable Guideline guidelineGradient, @Nullable AppCompatTextView labelAd,
      @Nullable AppCompatImageView liveCover, @Nullable Guideline liveGuideline,
      @Nullable ViewLiveInfoBinding liveInfosGroup, @Nullable AppCompatTextView liveTabTitle,
      @Nullable NativeAdView nativeAd, @Nullable ProgressOvalButton playLiveButton,
      @Nullable ShimmerFrameLayout shimmerAd, @Nullable ShimmerFrameLayout shimmerButtons,
      @Nullable ShimmerFrameLayout shimmerInfo, @Nullable Space spacerAds,
      @Nullable Toolbar toolBar) {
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
    this.liveGuideline = liveGuideline;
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root, and the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_home_live, parent, false);
    // A true value needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns even when nothing matches: a root holding none of these ids yields a binding whose
   * fields are all null.
   */
  @NonNull
  public static FragmentHomeLiveBinding bind(@NonNull View rootView) {
    // Every view here is optional: a missing one is passed on as null.
    LinearLayout bannerAd = ViewBindings.findChildViewById(rootView, R.id.banner_ad);

    Barrier barrierAd = ViewBindings.findChildViewById(rootView, R.id.barrier_ad);

    ConstraintLayout breakingNews = ViewBindings.findChildViewById(rootView, R.id.breaking_news);

    AppCompatImageView breakingNewsIcon = ViewBindings.findChildViewById(rootView,
        R.id.breaking_news_icon);

    AppCompatTextView breakingNewsLabel = ViewBindings.findChildViewById(rootView,
        R.id.breaking_news_label);

    AppCompatScrollTextView breakingNewsMessage = ViewBindings.findChildViewById(rootView,
        R.id.breaking_news_message);

    AppCompatImageView breakingNewsSeparator = ViewBindings.findChildViewById(rootView,
        R.id.breaking_news_separator);

    // The nested bind runs only when the view exists, so a missing group gives a null binding
    // instead of calling bind with null.
    View buttons = ViewBindings.findChildViewById(rootView, R.id.buttons);
    ViewLiveButtonsBinding binding_buttons;
    if (buttons == null) {
      binding_buttons = null;
    } else {
      binding_buttons = ViewLiveButtonsBinding.bind(buttons);
    }

    // Same null-guarded pattern as the buttons group, applied to the skeleton layout.
    View buttonsSkeleton = ViewBindings.findChildViewById(rootView, R.id.buttons_skeleton);
    ViewLiveButtonsSkeletonBinding binding_buttonsSkeleton;
    if (buttonsSkeleton == null) {
      binding_buttonsSkeleton = null;
    } else {
      binding_buttonsSkeleton = ViewLiveButtonsSkeletonBinding.bind(buttonsSkeleton);
    }

    Guideline guidelineGradient = ViewBindings.findChildViewById(rootView,
        R.id.guideline_gradient);

    AppCompatTextView labelAd = ViewBindings.findChildViewById(rootView, R.id.label_ad);

    AppCompatImageView liveCover = ViewBindings.findChildViewById(rootView, R.id.live_cover);

    Guideline liveGuideline = ViewBindings.findChildViewById(rootView, R.id.live_guideline);

    // Same guard for the info group: null view, null binding.
    View liveInfosGroup = ViewBindings.findChildViewById(rootView, R.id.live_infos_group);
    ViewLiveInfoBinding binding_liveInfosGroup;
    if (liveInfosGroup == null) {
      binding_liveInfosGroup = null;
    } else {
      binding_liveInfosGroup = ViewLiveInfoBinding.bind(liveInfosGroup);
    }

    AppCompatTextView liveTabTitle = ViewBindings.findChildViewById(rootView, R.id.live_tab_title);

    NativeAdView nativeAd = ViewBindings.findChildViewById(rootView, R.id.native_ad);

    ProgressOvalButton playLiveButton = ViewBindings.findChildViewById(rootView,
        R.id.play_live_button);

    ShimmerFrameLayout shimmerAd = ViewBindings.findChildViewById(rootView, R.id.shimmer_ad);

    ShimmerFrameLayout shimmerButtons = ViewBindings.findChildViewById(rootView,
        R.id.shimmer_buttons);

    ShimmerFrameLayout shimmerInfo = ViewBindings.findChildViewById(rootView, R.id.shimmer_info);

    Space spacerAds = ViewBindings.findChildViewById(rootView, R.id.spacer_ads);

    Toolbar toolBar = ViewBindings.findChildViewById(rootView, R.id.toolBar);

    // Several parameters share a type (three ShimmerFrameLayouts, three AppCompatImageViews, three
    // AppCompatTextViews, two Guidelines), so the argument order here is the only thing tying each
    // view to its field, and a swap would still compile.
    return new FragmentHomeLiveBinding(rootView, bannerAd, barrierAd, breakingNews,
        breakingNewsIcon, breakingNewsLabel, breakingNewsMessage, breakingNewsSeparator,
        binding_buttons, binding_buttonsSkeleton, guidelineGradient, labelAd, liveCover,
        liveGuideline, binding_liveInfosGroup, liveTabTitle, nativeAd, playLiveButton, shimmerAd,
        shimmerButtons, shimmerInfo, spacerAds, toolBar);
  }
}
