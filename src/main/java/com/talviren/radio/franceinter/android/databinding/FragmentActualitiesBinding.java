/*
 * Binds the fragment_actualities layout, rooted in a ConstraintLayout, to its loader container,
 * RecyclerView, toolbar and an included loader layout. The inflate overloads read
 * R.layout.fragment_actualities and pass the root to bind. bind finds the four children by id in
 * order and fails on the first absent one. The included loader is wrapped in
 * ViewActualitiesLoaderBinding, so callers reach its views through viewActualitiesLoaderGroup
 * instead of looking them up again.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class FragmentActualitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actualitiesLoaderContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolBar;

  /**
   * A binding of an included layout, not a view; its root view comes from calling getRoot() on it.
   */
  @NonNull
  public final ViewActualitiesLoaderBinding viewActualitiesLoaderGroup;

  /**
   * Private, so instances come only from bind, with each reference already found and checked for
   * null.
   */
  private FragmentActualitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actualitiesLoaderContainer, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolBar,
      @NonNull ViewActualitiesLoaderBinding viewActualitiesLoaderGroup) {
    this.rootView = rootView;
    this.actualitiesLoaderContainer = actualitiesLoaderContainer;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.viewActualitiesLoaderGroup = viewActualitiesLoaderGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActualitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActualitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the view is added by hand only when attachToParent is
    // true, and parent must be non-null then.
    View root = inflater.inflate(R.layout.fragment_actualities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActualitiesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The four lookups run in order, and the first null result jumps past the return to the error
    // below. Only the first missing id is ever reported.
    missingId: {
      id = R.id.actualities_loader_container;
      LinearLayout actualitiesLoaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (actualitiesLoaderContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.view_actualities_loader_group;
      // The included layout's root is kept as a plain View until its presence is confirmed. Only
      // then is it wrapped by ViewActualitiesLoaderBinding.bind.
      View viewActualitiesLoaderGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewActualitiesLoaderGroup == null) {
        break missingId;
      }
      ViewActualitiesLoaderBinding binding_viewActualitiesLoaderGroup = ViewActualitiesLoaderBinding.bind(viewActualitiesLoaderGroup);

      // Reached only after all four lookups succeeded. The cast assumes the root is a
      // ConstraintLayout and throws ClassCastException for any other type.
      return new FragmentActualitiesBinding((ConstraintLayout) rootView, actualitiesLoaderContainer,
          recyclerView, toolBar, binding_viewActualitiesLoaderGroup);
    }
    // id still holds the failed lookup, turned into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
