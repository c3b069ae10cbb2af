/*
 * Binds the loading placeholder view_loader_actions_bottom_sheet. bind collects the cover, title
 * and subtitle placeholders and three included action items. Each item view is wrapped in its own
 * ViewLoaderActionItemBinding through that class's bind, so the result nests three child bindings.
 * The root is a ShimmerFrameLayout, reachable both through getRoot() and as skeletonActions.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talviren.radio.franceinter.android.R;

public final class ViewLoaderActionsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The same object as rootView, set by casting the root in bind rather than by a lookup.
   */
  @NonNull
  public final ShimmerFrameLayout skeletonActions;

  @NonNull
  public final View skeletonCover;

  /**
   * Child bindings for the included items. Each child's getRoot() is the view found under its own
   * id in this layout.
   */
  @NonNull
  public final ViewLoaderActionItemBinding skeletonItemOneShimmer;

  @NonNull
  public final ViewLoaderActionItemBinding skeletonItemThreeShimmer;

  @NonNull
  public final ViewLoaderActionItemBinding skeletonItemTwoShimmer;

  @NonNull
  public final View skeletonSubtitle;

  @NonNull
  public final View skeletonTitle;

  private ViewLoaderActionsBottomSheetBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout skeletonActions, @NonNull View skeletonCover,
      @NonNull ViewLoaderActionItemBinding skeletonItemOneShimmer,
      @NonNull ViewLoaderActionItemBinding skeletonItemThreeShimmer,
      @NonNull ViewLoaderActionItemBinding skeletonItemTwoShimmer,
      @NonNull View skeletonSubtitle, @NonNull View skeletonTitle) {
    this.rootView = rootView;
    this.skeletonActions = skeletonActions;
    this.skeletonCover = skeletonCover;
    this.skeletonItemOneShimmer = skeletonItemOneShimmer;
    this.skeletonItemThreeShimmer = skeletonItemThreeShimmer;
    this.skeletonItemTwoShimmer = skeletonItemTwoShimmer;
    this.skeletonSubtitle = skeletonSubtitle;
    this.skeletonTitle = skeletonTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoaderActionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoaderActionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_loader_actions_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoaderActionsBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a ShimmerFrameLayout throws ClassCastException here, before any id is
      // checked. Because this field comes from a cast, it never takes the missing-view path.
      ShimmerFrameLayout skeletonActions = (ShimmerFrameLayout) rootView;

      id = R.id.skeleton_cover;
      View skeletonCover = ViewBindings.findChildViewById(rootView, id);
      if (skeletonCover == null) {
        break missingId;
      }

      id = R.id.skeleton_item_one_shimmer;
      View skeletonItemOneShimmer = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItemOneShimmer == null) {
        break missingId;
      }
      // The nested bind runs right after its lookup. If item one lacks its imageview,
      // ViewLoaderActionItemBinding throws its own NullPointerException naming imageview, and item
      // three and the later views are never checked.
      ViewLoaderActionItemBinding binding_skeletonItemOneShimmer = ViewLoaderActionItemBinding.bind(skeletonItemOneShimmer);

      // Items are checked in the order one, three, two. If items two and three are both absent,
      // the message names skeleton_item_three_shimmer.
      id = R.id.skeleton_item_three_shimmer;
      View skeletonItemThreeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItemThreeShimmer == null) {
        break missingId;
      }
      ViewLoaderActionItemBinding binding_skeletonItemThreeShimmer = ViewLoaderActionItemBinding.bind(skeletonItemThreeShimmer);

      id = R.id.skeleton_item_two_shimmer;
      View skeletonItemTwoShimmer = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItemTwoShimmer == null) {
        break missingId;
      }
      ViewLoaderActionItemBinding binding_skeletonItemTwoShimmer = ViewLoaderActionItemBinding.bind(skeletonItemTwoShimmer);

      id = R.id.skeleton_subtitle;
      View skeletonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (skeletonSubtitle == null) {
        break missingId;
      }

      id = R.id.skeleton_title;
      View skeletonTitle = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTitle == null) {
        break missingId;
      }

      // The child bindings go in the constructor's one, three, two order. They share a type, so
      // swapping two of them would still compile but would bind items to the wrong fields.
      return new ViewLoaderActionsBottomSheetBinding((ShimmerFrameLayout) rootView, skeletonActions,
          skeletonCover, binding_skeletonItemOneShimmer, binding_skeletonItemThreeShimmer,
          binding_skeletonItemTwoShimmer, skeletonSubtitle, skeletonTitle);
    }
    // Only lookups made in this method reach here. A failure inside a nested bind has already
    // thrown with the inner id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
