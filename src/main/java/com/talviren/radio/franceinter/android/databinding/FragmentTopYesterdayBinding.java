/*
 * Wraps an inflated fragment_top_yesterday layout: a RecyclerView, a ScrollView, and an included
 * loader group that is exposed through its own ViewHeadlinesLoaderBinding. inflate passes the
 * inflated root to bind. bind must find all three ids before the private constructor runs;
 * otherwise it throws, naming the first missing id. The root is cast to CoordinatorLayout.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class FragmentTopYesterdayBinding implements ViewBinding {
  /**
   * Top-level view, returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView topYesterdayRecyclerView;

  @NonNull
  public final ScrollView topYesterdayShimmerScrollview;

  /**
   * This field holds the nested binding of the included loader group, not the group's view itself.
   */
  @NonNull
  public final ViewHeadlinesLoaderBinding viewHeadlinesLoaderGroup;

  private FragmentTopYesterdayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView topYesterdayRecyclerView,
      @NonNull ScrollView topYesterdayShimmerScrollview,
      @NonNull ViewHeadlinesLoaderBinding viewHeadlinesLoaderGroup) {
    this.rootView = rootView;
    this.topYesterdayRecyclerView = topYesterdayRecyclerView;
    this.topYesterdayShimmerScrollview = topYesterdayShimmerScrollview;
    this.viewHeadlinesLoaderGroup = viewHeadlinesLoaderGroup;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopYesterdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopYesterdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView attaches the root afterwards and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_top_yesterday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopYesterdayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The three ids are checked in field order, and the first one missing stops the search.
    missingId: {
      id = R.id.top_yesterday_recycler_view;
      RecyclerView topYesterdayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topYesterdayRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_yesterday_shimmer_scrollview;
      ScrollView topYesterdayShimmerScrollview = ViewBindings.findChildViewById(rootView, id);
      if (topYesterdayShimmerScrollview == null) {
        break missingId;
      }

      id = R.id.view_headlines_loader_group;
      // Found as a plain View so its presence can be checked, then handed to
      // ViewHeadlinesLoaderBinding.bind as that binding's root.
      View viewHeadlinesLoaderGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadlinesLoaderGroup == null) {
        break missingId;
      }
      ViewHeadlinesLoaderBinding binding_viewHeadlinesLoaderGroup = ViewHeadlinesLoaderBinding.bind(viewHeadlinesLoaderGroup);

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout.
      return new FragmentTopYesterdayBinding((CoordinatorLayout) rootView, topYesterdayRecyclerView,
          topYesterdayShimmerScrollview, binding_viewHeadlinesLoaderGroup);
    }
    // For example, a missing scroll view gives "Missing required view with ID:
    // <package>:id/top_yesterday_shimmer_scrollview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
