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

/**
 * A class that holds a reference to a layout view.
 */
public final class ViewLoaderFavoritesBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ViewLoaderFavoriteCellBinding skeletonFavorite1;

  @NonNull
  public final ViewLoaderFavoriteCellBinding skeletonFavorite2;

  @NonNull
  public final ViewLoaderFavoriteCellBinding skeletonFavorite3;

  /**
   * Unlike cells 1 to 3, an absent `skeleton_favorite4` yields null here instead of an exception.
   * Callers must null-check this field and `skeletonFavorite5`.
   */
  @Nullable
  public final ViewLoaderFavoriteCellBinding skeletonFavorite4;

  @Nullable
  public final ViewLoaderFavoriteCellBinding skeletonFavorite5;

  @NonNull
  public final View skeletonHeader;

  private ViewLoaderFavoritesBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ViewLoaderFavoriteCellBinding skeletonFavorite1,
      @NonNull ViewLoaderFavoriteCellBinding skeletonFavorite2,
      @NonNull ViewLoaderFavoriteCellBinding skeletonFavorite3,
      @Nullable ViewLoaderFavoriteCellBinding skeletonFavorite4,
      @Nullable ViewLoaderFavoriteCellBinding skeletonFavorite5, @NonNull View skeletonHeader) {
    this.rootView = rootView;
    this.skeletonFavorite1 = skeletonFavorite1;
    this.skeletonFavorite2 = skeletonFavorite2;
    this.skeletonFavorite3 = skeletonFavorite3;
    this.skeletonFavorite4 = skeletonFavorite4;
    this.skeletonFavorite5 = skeletonFavorite5;
    this.skeletonHeader = skeletonHeader;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a layout view without a parent.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @return The root view bound to the inflated layout.
   */
  @NonNull
  public static ViewLoaderFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a layout view.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param parent Optional view to be the parent of the generated hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to
   *     the parent layout.
   * @return The root view bound to the inflated layout.
   * @throws NullPointerException if parent is null and attachToParent is true.
   */
  @NonNull
  public static ViewLoaderFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so `bind` receives the ShimmerFrameLayout root, not the parent.
    View root = inflater.inflate(R.layout.view_loader_favorites, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when `parent` is null and `attachToParent` is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the root view.
   *
   * @param rootView The root view of the inflated layout.
   * @return A set of all the views of the inflated layout.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ViewLoaderFavoritesBinding bind(@NonNull View rootView) {
    String missingId;
    int id;

    id = R.id.skeleton_favorite1;
    View skeletonFavorite1 = ViewBindings.findChildViewById(rootView, id);
    if (skeletonFavorite1 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The nested bind runs against this cell's root, so the cell's own ID lookups stay inside that
    // cell. If the cell lacks one of its views, that exception propagates and names the cell's
    // inner ID.
    ViewLoaderFavoriteCellBinding binding_skeletonFavorite1 = ViewLoaderFavoriteCellBinding.bind(skeletonFavorite1);

    id = R.id.skeleton_favorite2;
    View skeletonFavorite2 = ViewBindings.findChildViewById(rootView, id);
    if (skeletonFavorite2 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ViewLoaderFavoriteCellBinding binding_skeletonFavorite2 = ViewLoaderFavoriteCellBinding.bind(skeletonFavorite2);

    id = R.id.skeleton_favorite3;
    View skeletonFavorite3 = ViewBindings.findChildViewById(rootView, id);
    if (skeletonFavorite3 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ViewLoaderFavoriteCellBinding binding_skeletonFavorite3 = ViewLoaderFavoriteCellBinding.bind(skeletonFavorite3);

    id = R.id.skeleton_favorite4;
    View skeletonFavorite4 = ViewBindings.findChildViewById(rootView, id);
    // No exception is thrown here. A missing optional cell leaves its binding null, but a present
    // cell is still fully checked by its own `bind`.
    ViewLoaderFavoriteCellBinding binding_skeletonFavorite4;
    if (skeletonFavorite4 == null) {
      binding_skeletonFavorite4 = null;
    } else {
      binding_skeletonFavorite4 = ViewLoaderFavoriteCellBinding.bind(skeletonFavorite4);
    }

    id = R.id.skeleton_favorite5;
    View skeletonFavorite5 = ViewBindings.findChildViewById(rootView, id);
    ViewLoaderFavoriteCellBinding binding_skeletonFavorite5;
    if (skeletonFavorite5 == null) {
      binding_skeletonFavorite5 = null;
    } else {
      binding_skeletonFavorite5 = ViewLoaderFavoriteCellBinding.bind(skeletonFavorite5);
    }

    id = R.id.skeleton_header;
    View skeletonHeader = ViewBindings.findChildViewById(rootView, id);
    if (skeletonHeader == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ShimmerFrameLayout or this cast throws. The three required cells and the
    // header are non-null by this point.
    return new ViewLoaderFavoritesBinding((ShimmerFrameLayout) rootView, binding_skeletonFavorite1,
        binding_skeletonFavorite2, binding_skeletonFavorite3, binding_skeletonFavorite4,
        binding_skeletonFavorite5, skeletonHeader);
  }
}
