/*
 * Binds item_view_themes_navigation, whose root is itself the RecyclerView, so themesRecyclerView
 * and getRoot return the same object.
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

public final class ItemViewThemesNavigationBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView themesRecyclerView;

  private ItemViewThemesNavigationBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView themesRecyclerView) {
    this.rootView = rootView;
    this.themesRecyclerView = themesRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewThemesNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewThemesNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the RecyclerView as the returned view. Attaching, if
    // requested, is done by addView afterwards.
    View root = inflater.inflate(R.layout.item_view_themes_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewThemesNavigationBinding bind(@NonNull View rootView) {
    // No child lookups are needed, so this null check is the only validation before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view is cast twice, here and in the constructor call, but both casts yield the same
    // view. A root that is not a RecyclerView throws ClassCastException.
    RecyclerView themesRecyclerView = (RecyclerView) rootView;

    return new ItemViewThemesNavigationBinding((RecyclerView) rootView, themesRecyclerView);
  }
}
