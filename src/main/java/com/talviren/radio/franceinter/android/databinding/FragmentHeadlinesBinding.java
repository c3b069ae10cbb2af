/*
 * Binds the fragment_headlines layout: the headlines RecyclerView, a ScrollView for the loading
 * state, and an included loader layout wrapped in ViewHeadlinesLoaderBinding. Both inflate
 * overloads end in bind, which checks the three ids in turn and either returns a binding with all
 * fields set or throws naming the first absent view.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class FragmentHeadlinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView headlinesRecyclerView;

  @NonNull
  public final ScrollView headlinesShimmerScrollview;

  /**
   * Nested binding for the included loader layout, built from the view found under
   * view_headlines_loader_group.
   */
  @NonNull
  public final ViewHeadlinesLoaderBinding viewHeadlinesLoaderGroup;

  private FragmentHeadlinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView headlinesRecyclerView,
      @NonNull ScrollView headlinesShimmerScrollview,
      @NonNull ViewHeadlinesLoaderBinding viewHeadlinesLoaderGroup) {
    this.rootView = rootView;
    this.headlinesRecyclerView = headlinesRecyclerView;
    this.headlinesShimmerScrollview = headlinesShimmerScrollview;
    this.viewHeadlinesLoaderGroup = viewHeadlinesLoaderGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeadlinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeadlinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root, and the parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_headlines, parent, false);
    // A true value needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeadlinesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The checks run in the order recycler view, scroll view, loader group. With the recycler view
    // missing, the exception names headlines_recycler_view even if the others are also absent.
    missingId: {
      id = R.id.headlines_recycler_view;
      RecyclerView headlinesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (headlinesRecyclerView == null) {
        break missingId;
      }

      id = R.id.headlines_shimmer_scrollview;
      ScrollView headlinesShimmerScrollview = ViewBindings.findChildViewById(rootView, id);
      if (headlinesShimmerScrollview == null) {
        break missingId;
      }

      id = R.id.view_headlines_loader_group;
      View viewHeadlinesLoaderGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadlinesLoaderGroup == null) {
        break missingId;
      }
      // Reached only when the loader root exists, so the nested bind never receives null.
      ViewHeadlinesLoaderBinding binding_viewHeadlinesLoaderGroup = ViewHeadlinesLoaderBinding.bind(viewHeadlinesLoaderGroup);

      // The root is cast without a prior check, so a root that is not a ConstraintLayout throws a
      // ClassCastException here after all three lookups succeed.
      return new FragmentHeadlinesBinding((ConstraintLayout) rootView, headlinesRecyclerView,
          headlinesShimmerScrollview, binding_viewHeadlinesLoaderGroup);
    }
    // id holds the id whose lookup returned null, because each one is assigned just before its
    // null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
