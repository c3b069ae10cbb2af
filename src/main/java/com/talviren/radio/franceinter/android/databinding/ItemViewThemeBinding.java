/*
 * Binds item_view_theme, a LinearLayoutCompat root holding one required AppCompatButton. Callers
 * inflate through either inflate method or wrap an existing view with bind, which finds the button
 * by id before building the binding.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class ItemViewThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton themeButton;

  private ItemViewThemeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton themeButton) {
    this.rootView = rootView;
    this.themeButton = themeButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call so the returned view is the item root. Attaching, if requested,
    // happens on the next line.
    View root = inflater.inflate(R.layout.item_view_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.theme_button;
      // If theme_button cannot be found under rootView, control leaves the block and the exception
      // names that id.
      AppCompatButton themeButton = ViewBindings.findChildViewById(rootView, id);
      if (themeButton == null) {
        break missingId;
      }

      // The root is cast only after the button is found, so a root of another type raises
      // ClassCastException here rather than the missing-view exception.
      return new ItemViewThemeBinding((LinearLayoutCompat) rootView, themeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
