/*
 * Binds the headlines section skeleton, which nests other loader card bindings inside one
 * ConstraintLayout root. bind treats the three big-card slots as optional, leaving their fields
 * null when the inflated layout lacks them. The three small cards and the title placeholder are
 * required, and bind throws a NullPointerException naming the first one missing. Each card view
 * found is passed to its own binding class's bind, which may itself throw if that card's inner
 * views are absent.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

/**
 * A view binding for the section skeleton layout.
 */
public final class ViewHeadlinesSectionSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the inflated layout has no card1 view, so callers must check before use; the same
   * holds for card1Left and card1Right.
   */
  @Nullable
  public final ViewLoaderBigCardBinding card1;

  @Nullable
  public final ViewLoaderBigCardBinding card1Left;

  @Nullable
  public final ViewLoaderBigCardBinding card1Right;

  /**
   * Non-null on any returned binding, as are card3, card4 and sectionTitleSkeleton.
   */
  @NonNull
  public final ViewLoaderDiffusionSmallCardBinding card2;

  @NonNull
  public final ViewLoaderArticleSmallCardBinding card3;

  @NonNull
  public final ViewLoaderDiffusionSmallCardBinding card4;

  @NonNull
  public final View sectionTitleSkeleton;

  private ViewHeadlinesSectionSkeletonBinding(@NonNull ConstraintLayout rootView,
      @Nullable ViewLoaderBigCardBinding card1, @Nullable ViewLoaderBigCardBinding card1Left,
      @Nullable ViewLoaderBigCardBinding card1Right, @NonNull ViewLoaderDiffusionSmallCardBinding card2,
      @NonNull ViewLoaderArticleSmallCardBinding card3,
      @NonNull ViewLoaderDiffusionSmallCardBinding card4, @NonNull View sectionTitleSkeleton) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card1Left = card1Left;
    this.card1Right = card1Right;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.sectionTitleSkeleton = sectionTitleSkeleton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeadlinesSectionSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeadlinesSectionSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_headlines_section_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeadlinesSectionSkeletonBinding bind(@NonNull View rootView) {
    // Optional lookups also overwrite id, but a break only follows a required lookup, so on the
    // error path id always names a required view.
    int id;
    missingId: {
    // Optional slot: a null result only leaves the nested binding null and never leaves the block.
    id = R.id.card1;
    View card1 = ViewBindings.findChildViewById(rootView, id);
    ViewLoaderBigCardBinding card1Binding = null;
    if (card1 != null) {
      // The nested bind checks that card's own child views and can throw before this method
      // reaches any required lookup.
      card1Binding = ViewLoaderBigCardBinding.bind(card1);
    }

    id = R.id.card1_left;
    View card1Left = ViewBindings.findChildViewById(rootView, id);
    ViewLoaderBigCardBinding card1LeftBinding = null;
    if (card1Left != null) {
      card1LeftBinding = ViewLoaderBigCardBinding.bind(card1Left);
    }

    id = R.id.card1_right;
    View card1Right = ViewBindings.findChildViewById(rootView, id);
    ViewLoaderBigCardBinding card1RightBinding = null;
    if (card1Right != null) {
      card1RightBinding = ViewLoaderBigCardBinding.bind(card1Right);
    }

    // From here on each lookup is required and breaks to the error path when absent.
    id = R.id.card2;
    View card2 = ViewBindings.findChildViewById(rootView, id);
    if (card2 == null) {
      break missingId;
    }
    // The nested bind runs only after the null check, so it never receives a null root.
    ViewLoaderDiffusionSmallCardBinding card2Binding = ViewLoaderDiffusionSmallCardBinding.bind(card2);

    id = R.id.card3;
    View card3 = ViewBindings.findChildViewById(rootView, id);
    if (card3 == null) {
      break missingId;
    }
    ViewLoaderArticleSmallCardBinding card3Binding = ViewLoaderArticleSmallCardBinding.bind(card3);

    id = R.id.card4;
    View card4 = ViewBindings.findChildViewById(rootView, id);
    if (card4 == null) {
      break missingId;
    }
    ViewLoaderDiffusionSmallCardBinding card4Binding = ViewLoaderDiffusionSmallCardBinding.bind(card4);

    id = R.id.section_title_skeleton;
    View sectionTitleSkeleton = ViewBindings.findChildViewById(rootView, id);
    if (sectionTitleSkeleton == null) {
      break missingId;
    }

    // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after all
    // lookups succeed.
    return new ViewHeadlinesSectionSkeletonBinding((ConstraintLayout) rootView, card1Binding,
        card1LeftBinding, card1RightBinding, card2Binding, card3Binding, card4Binding,
        sectionTitleSkeleton);
    }
    // For example, if card3 is absent, id equals R.id.card3 and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
