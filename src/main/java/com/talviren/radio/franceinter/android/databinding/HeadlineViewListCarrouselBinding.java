/*
 * Wraps an inflated headline_view_list_carrousel layout whose root is itself the RecyclerView.
 * bind therefore does no child lookup, and rootView and horizontalRecyclerView refer to the same
 * object.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talviren.radio.franceinter.android.R;

public final class HeadlineViewListCarrouselBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView horizontalRecyclerView;

  private HeadlineViewListCarrouselBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView horizontalRecyclerView) {
    this.rootView = rootView;
    this.horizontalRecyclerView = horizontalRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineViewListCarrouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineViewListCarrouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, addView needs a non-null parent; otherwise the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.headline_view_list_carrousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineViewListCarrouselBinding bind(@NonNull View rootView) {
    // The null check runs even though the parameter is marked @NonNull, because the annotation is
    // not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RecyclerView; the same object is
    // then passed twice to the constructor.
    RecyclerView horizontalRecyclerView = (RecyclerView) rootView;

    return new HeadlineViewListCarrouselBinding((RecyclerView) rootView, horizontalRecyclerView);
  }
}
