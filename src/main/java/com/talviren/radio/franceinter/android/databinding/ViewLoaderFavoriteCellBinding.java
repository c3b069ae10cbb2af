package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

/**
 * A class that holds a reference to a layout view.
 */
public final class ViewLoaderFavoriteCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View favoriteShimmerTextview;

  /**
   * Here `skeleton_imageview` must be a CardView, while another loader layout binds the same ID as
   * a plain View. The two layouts do not share a type for it.
   */
  @NonNull
  public final CardView skeletonImageview;

  private ViewLoaderFavoriteCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull View favoriteShimmerTextview, @NonNull CardView skeletonImageview) {
    this.rootView = rootView;
    this.favoriteShimmerTextview = favoriteShimmerTextview;
    this.skeletonImageview = skeletonImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a layout view without a parent.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @return The root view bound to the inflated layout.
   */
  @NonNull
  public static ViewLoaderFavoriteCellBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ViewLoaderFavoriteCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The hierarchy is inflated without attaching, so `root` is this cell's ConstraintLayout. That
    // root is what `bind` requires.
    View root = inflater.inflate(R.layout.view_loader_favorite_cell, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when `attachToParent` is true and `parent` is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the root view.
   *
   * @param rootView The root view of the inflated layout.
   * @return A set of all the views of the inflated layout.
   * @throws NullPointerException if any view is null.
   */
  @NonNull
  public static ViewLoaderFavoriteCellBinding bind(@NonNull View rootView) {
    String missingId;
    int id;

    id = R.id.favorite_shimmer_textview;
    View favoriteShimmerTextview = ViewBindings.findChildViewById(rootView, id);
    if (favoriteShimmerTextview == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.skeleton_imageview;
    // The assignment to CardView fails with ClassCastException if another view type carries this
    // ID. It does not produce the missing-view message.
    CardView skeletonImageview = ViewBindings.findChildViewById(rootView, id);
    if (skeletonImageview == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException unless the root is a ConstraintLayout. This also applies when this
    // method is called for a cell nested in another layout.
    return new ViewLoaderFavoriteCellBinding((ConstraintLayout) rootView, favoriteShimmerTextview,
        skeletonImageview);
  }
}
