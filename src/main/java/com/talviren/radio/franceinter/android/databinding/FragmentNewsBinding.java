/*
 * Holds typed references to the views of the fragment_news layout. inflate builds the view tree
 * from that layout and passes its root to bind, which finds the tab layout, the two toolbar views
 * and the pager by ID and hands them to the private constructor. Every reference is final and
 * non-null, so a binding exists only when all four children were found and the root is a
 * ConstraintLayout.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talviren.radio.franceinter.android.R;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout newsTablayout;

  @NonNull
  public final ConstraintLayout newsToolbar;

  @NonNull
  public final ViewPager2 newsViewpager;

  /**
   * Bound from R.id.tool_bar; this is a different view from newsToolbar, which is the
   * ConstraintLayout found under R.id.news_toolbar.
   */
  @NonNull
  public final Toolbar toolBar;

  private FragmentNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout newsTablayout, @NonNull ConstraintLayout newsToolbar,
      @NonNull ViewPager2 newsViewpager, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.newsTablayout = newsTablayout;
    this.newsToolbar = newsToolbar;
    this.newsViewpager = newsViewpager;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received; it is typed as ConstraintLayout because
    // bind casts it to that type.
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters
    // and the add happens below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so when a break leaves this block, id names
    // the first view not found. For example, if the tab layout is present but news_toolbar is
    // absent, the message names news_toolbar and the last two IDs are never searched.
    missingId: {
      id = R.id.news_tablayout;
      TabLayout newsTablayout = ViewBindings.findChildViewById(rootView, id);
      if (newsTablayout == null) {
        break missingId;
      }

      id = R.id.news_toolbar;
      ConstraintLayout newsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newsToolbar == null) {
        break missingId;
      }

      id = R.id.news_viewpager;
      ViewPager2 newsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (newsViewpager == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root cast runs only after all four children were found; a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new FragmentNewsBinding((ConstraintLayout) rootView, newsTablayout, newsToolbar,
          newsViewpager, toolBar);
    }
    // Reached only through a break; getResourceName turns the saved numeric ID into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
