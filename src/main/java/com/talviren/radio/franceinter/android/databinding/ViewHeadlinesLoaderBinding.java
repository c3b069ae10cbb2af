/*
 * Wraps a layout whose root is itself a shimmer container, so getRoot and headlinesShimmer return
 * the same object. bind performs no child lookups and only casts the root, so a root of another
 * type fails with ClassCastException rather than a missing-id error.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talviren.radio.franceinter.android.R;

public final class ViewHeadlinesLoaderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final ShimmerFrameLayout headlinesShimmer;

  private ViewHeadlinesLoaderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout headlinesShimmer) {
    this.rootView = rootView;
    this.headlinesShimmer = headlinesShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeadlinesLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeadlinesLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_headlines_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeadlinesLoaderBinding bind(@NonNull View rootView) {
    // Explicit runtime check, since the annotation does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is used directly as the shimmer, with no search beneath it.
    ShimmerFrameLayout headlinesShimmer = (ShimmerFrameLayout) rootView;

    return new ViewHeadlinesLoaderBinding((ShimmerFrameLayout) rootView, headlinesShimmer);
  }
}
