/*
 * Inflates and binds the loader layout whose root is a ShimmerFrameLayout holding two
 * ConstraintLayout groups, each with one big card, five small cards and a skeleton view. Both
 * inflate overloads lead into bind, which looks up every required child in a fixed order and
 * passes the results to the private constructor, so a returned binding always has every field set.
 * Card placeholders are wrapped in their own card binding objects. The first child that cannot be
 * found stops binding with a NullPointerException naming that resource id.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talviren.radio.franceinter.android.R;

/**
 * Holds direct references to the views of one inflated loader layout so callers avoid repeated
 * findViewById calls. Instances are only made by bind and never change afterwards.
 */
public final class ViewActualitiesLoaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as actualitiesShimmerProgress, because bind casts
   * the one root view for both fields.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The root seen as the shimmer container, so callers can reach the shimmer view without going
   * through getRoot.
   */
  @NonNull
  public final ShimmerFrameLayout actualitiesShimmerProgress;

  /**
   * First placeholder group; it and its cards are looked up before anything in the second group.
   */
  @NonNull
  public final ConstraintLayout actualitiesShimmerProgress1;

  /**
   * Holds the group's single large card as its own binding object rather than as the raw view.
   */
  @NonNull
  public final ViewLoaderActualitiesArticleBigBinding actualitiesShimmerProgress1Card1;

  /**
   * Cards two to six of each group all use the small card binding, while card one uses the big
   * one.
   */
  @NonNull
  public final ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress1Card2;

  @NonNull
  public final ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress1Card3;

  @NonNull
  public final ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress1Card4;

  @NonNull
  public final ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress1Card5;

  @NonNull
  public final ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress1Card6;

  /**
   * Plain View handle for the group's skeleton; bind only checks that it exists, not its concrete
   * type.
   */
  @NonNull
  public final View actualitiesShimmerProgress1Skeleton;

  /**
   * Second group, mirroring the first with the same mix of one big card, five small cards and a
   * skeleton.
   */
  @NonNull
  public final ConstraintLayout actualitiesShimmerProgress2;

  @NonNull
  public final ViewLoaderActualitiesArticleBigBinding actualitiesShimmerProgress2Card1;

  @NonNull
  public final ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress2Card2;

  @NonNull
  public final ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress2Card3;

  @NonNull
  public final ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress2Card4;

  @NonNull
  public final ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress2Card5;

  @NonNull
  public final ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress2Card6;

  @NonNull
  public final View actualitiesShimmerProgress2Skeleton;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found.
   */
  private ViewActualitiesLoaderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout actualitiesShimmerProgress,
      @NonNull ConstraintLayout actualitiesShimmerProgress1,
      @NonNull ViewLoaderActualitiesArticleBigBinding actualitiesShimmerProgress1Card1,
      @NonNull ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress1Card2,
      @NonNull ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress1Card3,
      @NonNull ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress1Card4,
      @NonNull ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress1Card5,
      @NonNull ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress1Card6,
      @NonNull View actualitiesShimmerProgress1Skeleton,
      @NonNull ConstraintLayout actualitiesShimmerProgress2,
      @NonNull ViewLoaderActualitiesArticleBigBinding actualitiesShimmerProgress2Card1,
      @NonNull ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress2Card2,
      @NonNull ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress2Card3,
      @NonNull ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress2Card4,
      @NonNull ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress2Card5,
      @NonNull ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress2Card6,
      @NonNull View actualitiesShimmerProgress2Skeleton) {
    this.rootView = rootView;
    this.actualitiesShimmerProgress = actualitiesShimmerProgress;
    this.actualitiesShimmerProgress1 = actualitiesShimmerProgress1;
    this.actualitiesShimmerProgress1Card1 = actualitiesShimmerProgress1Card1;
    this.actualitiesShimmerProgress1Card2 = actualitiesShimmerProgress1Card2;
    this.actualitiesShimmerProgress1Card3 = actualitiesShimmerProgress1Card3;
    this.actualitiesShimmerProgress1Card4 = actualitiesShimmerProgress1Card4;
    this.actualitiesShimmerProgress1Card5 = actualitiesShimmerProgress1Card5;
    this.actualitiesShimmerProgress1Card6 = actualitiesShimmerProgress1Card6;
    this.actualitiesShimmerProgress1Skeleton = actualitiesShimmerProgress1Skeleton;
    this.actualitiesShimmerProgress2 = actualitiesShimmerProgress2;
    this.actualitiesShimmerProgress2Card1 = actualitiesShimmerProgress2Card1;
    this.actualitiesShimmerProgress2Card2 = actualitiesShimmerProgress2Card2;
    this.actualitiesShimmerProgress2Card3 = actualitiesShimmerProgress2Card3;
    this.actualitiesShimmerProgress2Card4 = actualitiesShimmerProgress2Card4;
    this.actualitiesShimmerProgress2Card5 = actualitiesShimmerProgress2Card5;
    this.actualitiesShimmerProgress2Card6 = actualitiesShimmerProgress2Card6;
    this.actualitiesShimmerProgress2Skeleton = actualitiesShimmerProgress2Skeleton;
  }

  /**
   * Meets the ViewBinding contract with the narrower ShimmerFrameLayout return type, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root element has no container to build its layout
   * params against.
   */
  @NonNull
  public static ViewActualitiesLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced to add the view.
   */
  @NonNull
  public static ViewActualitiesLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, so the returned view is
    // the inflated root itself rather than the parent, which bind needs in order to cast it.
    View root = inflater.inflate(R.layout.view_actualities_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws even though the view may already sit in
    // the parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, for example one inflated elsewhere. It throws
   * ClassCastException if the root is not a ShimmerFrameLayout.
   */
  @NonNull
  public static ViewActualitiesLoaderBinding bind(@NonNull View rootView) {
    // The root is cast rather than searched for, because ViewBindings.findChildViewById only looks
    // below the root and never returns the root itself.
    ShimmerFrameLayout actualitiesShimmerProgress = (ShimmerFrameLayout) rootView;
    // Always holds the id of the view being looked up, so after a break it names exactly the view
    // that was missing.
    int id;
    // Each null lookup breaks out of this labeled block to the shared error path below, skipping
    // the constructor call.
    missingId: {
      id = R.id.actualities_shimmer_progress_1;
      // Example: if this group is absent, id still equals R.id.actualities_shimmer_progress_1 at
      // the break, and the error message names it.
      ConstraintLayout actualitiesShimmerProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (actualitiesShimmerProgress1 == null) {
        break missingId;
      }
      id = R.id.actualities_shimmer_progress_1_card1;
      // The raw card view is kept apart from the binding that wraps it, and only the wrapping
      // binding is stored in the field.
      View actualitiesShimmerProgress1Card11 = ViewBindings.findChildViewById(rootView, id);
      if (actualitiesShimmerProgress1Card11 == null) {
        break missingId;
      }
      // The found view is passed to the card binding's bind and wrapped before the next id is
      // tried.
      ViewLoaderActualitiesArticleBigBinding actualitiesShimmerProgress1Card1 = ViewLoaderActualitiesArticleBigBinding.bind(actualitiesShimmerProgress1Card11);
      id = R.id.actualities_shimmer_progress_1_card2;
      View actualitiesShimmerProgress1Card21 = ViewBindings.findChildViewById(rootView, id);
      if (actualitiesShimmerProgress1Card21 == null) {
        break missingId;
      }
      ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress1Card2 = ViewLoaderActualitiesArticleSmallBinding.bind(actualitiesShimmerProgress1Card21);
      id = R.id.actualities_shimmer_progress_1_card3;
      View actualitiesShimmerProgress1Card31 = ViewBindings.findChildViewById(rootView, id);
      if (actualitiesShimmerProgress1Card31 == null) {
        break missingId;
      }
      ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress1Card3 = ViewLoaderActualitiesArticleSmallBinding.bind(actualitiesShimmerProgress1Card31);
      id = R.id.actualities_shimmer_progress_1_card4;
      View actualitiesShimmerProgress1Card41 = ViewBindings.findChildViewById(rootView, id);
      if (actualitiesShimmerProgress1Card41 == null) {
        break missingId;
      }
      ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress1Card4 = ViewLoaderActualitiesArticleSmallBinding.bind(actualitiesShimmerProgress1Card41);
      id = R.id.actualities_shimmer_progress_1_card5;
      View actualitiesShimmerProgress1Card51 = ViewBindings.findChildViewById(rootView, id);
      if (actualitiesShimmerProgress1Card51 == null) {
        break missingId;
      }
      ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress1Card5 = ViewLoaderActualitiesArticleSmallBinding.bind(actualitiesShimmerProgress1Card51);
      id = R.id.actualities_shimmer_progress_1_card6;
      View actualitiesShimmerProgress1Card61 = ViewBindings.findChildViewById(rootView, id);
      if (actualitiesShimmerProgress1Card61 == null) {
        break missingId;
      }
      ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress1Card6 = ViewLoaderActualitiesArticleSmallBinding.bind(actualitiesShimmerProgress1Card61);
      // The skeleton is the last view checked for group one, so a failure here means all six cards
      // were already found.
      id = R.id.actualities_shimmer_progress_1_skeleton;
      View actualitiesShimmerProgress1Skeleton = ViewBindings.findChildViewById(rootView, id);
      if (actualitiesShimmerProgress1Skeleton == null) {
        break missingId;
      }
      // Group two repeats the same sequence of id, null check and wrap. Every id is still searched
      // from the root, not from inside the group.
      id = R.id.actualities_shimmer_progress_2;
      ConstraintLayout actualitiesShimmerProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (actualitiesShimmerProgress2 == null) {
        break missingId;
      }
      id = R.id.actualities_shimmer_progress_2_card1;
      View actualitiesShimmerProgress2Card11 = ViewBindings.findChildViewById(rootView, id);
      if (actualitiesShimmerProgress2Card11 == null) {
        break missingId;
      }
      ViewLoaderActualitiesArticleBigBinding actualitiesShimmerProgress2Card1 = ViewLoaderActualitiesArticleBigBinding.bind(actualitiesShimmerProgress2Card11);
      id = R.id.actualities_shimmer_progress_2_card2;
      View actualitiesShimmerProgress2Card21 = ViewBindings.findChildViewById(rootView, id);
      if (actualitiesShimmerProgress2Card21 == null) {
        break missingId;
      }
      ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress2Card2 = ViewLoaderActualitiesArticleSmallBinding.bind(actualitiesShimmerProgress2Card21);
      id = R.id.actualities_shimmer_progress_2_card3;
      View actualitiesShimmerProgress2Card31 = ViewBindings.findChildViewById(rootView, id);
      if (actualitiesShimmerProgress2Card31 == null) {
        break missingId;
      }
      ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress2Card3 = ViewLoaderActualitiesArticleSmallBinding.bind(actualitiesShimmerProgress2Card31);
      id = R.id.actualities_shimmer_progress_2_card4;
      View actualitiesShimmerProgress2Card41 = ViewBindings.findChildViewById(rootView, id);
      if (actualitiesShimmerProgress2Card41 == null) {
        break missingId;
      }
      ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress2Card4 = ViewLoaderActualitiesArticleSmallBinding.bind(actualitiesShimmerProgress2Card41);
      id = R.id.actualities_shimmer_progress_2_card5;
      View actualitiesShimmerProgress2Card51 = ViewBindings.findChildViewById(rootView, id);
      if (actualitiesShimmerProgress2Card51 == null) {
        break missingId;
      }
      ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress2Card5 = ViewLoaderActualitiesArticleSmallBinding.bind(actualitiesShimmerProgress2Card51);
      id = R.id.actualities_shimmer_progress_2_card6;
      View actualitiesShimmerProgress2Card61 = ViewBindings.findChildViewById(rootView, id);
      if (actualitiesShimmerProgress2Card61 == null) {
        break missingId;
      }
      ViewLoaderActualitiesArticleSmallBinding actualitiesShimmerProgress2Card6 = ViewLoaderActualitiesArticleSmallBinding.bind(actualitiesShimmerProgress2Card61);
      id = R.id.actualities_shimmer_progress_2_skeleton;
      View actualitiesShimmerProgress2Skeleton = ViewBindings.findChildViewById(rootView, id);
      if (actualitiesShimmerProgress2Skeleton == null) {
        break missingId;
      }
      // Reached only when all sixteen lookups succeeded. The root is passed twice to fill both the
      // private root and the public shimmer field.
      return new ViewActualitiesLoaderBinding((ShimmerFrameLayout) rootView,
          actualitiesShimmerProgress, actualitiesShimmerProgress1, actualitiesShimmerProgress1Card1,
          actualitiesShimmerProgress1Card2, actualitiesShimmerProgress1Card3,
          actualitiesShimmerProgress1Card4, actualitiesShimmerProgress1Card5,
          actualitiesShimmerProgress1Card6, actualitiesShimmerProgress1Skeleton,
          actualitiesShimmerProgress2, actualitiesShimmerProgress2Card1,
          actualitiesShimmerProgress2Card2, actualitiesShimmerProgress2Card3,
          actualitiesShimmerProgress2Card4, actualitiesShimmerProgress2Card5,
          actualitiesShimmerProgress2Card6, actualitiesShimmerProgress2Skeleton);
    }
    // Turns the numeric id into its full resource name so the message is readable. For example, a
    // missing second-group skeleton reports the entry actualities_shimmer_progress_2_skeleton.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the non-null contract of the fields, because a binding is never returned
    // with a gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
