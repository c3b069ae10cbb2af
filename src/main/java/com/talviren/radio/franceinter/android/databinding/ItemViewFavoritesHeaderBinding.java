/*
 * Binds a favourites header made of one AppCompatTextView, which serves as both the root and the
 * header field. inflate builds it from the layout resource and calls bind, which only checks for
 * null and casts.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.talviren.radio.franceinter.android.R;

public final class ItemViewFavoritesHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView favoritesHeader;

  private ItemViewFavoritesHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView favoritesHeader) {
    this.rootView = rootView;
    this.favoritesHeader = favoritesHeader;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFavoritesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFavoritesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached just when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_favorites_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFavoritesHeaderBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what makes a null root fail here instead of
    // yielding a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the root are one object. A root of another type fails with ClassCastException.
    AppCompatTextView favoritesHeader = (AppCompatTextView) rootView;

    return new ItemViewFavoritesHeaderBinding((AppCompatTextView) rootView, favoritesHeader);
  }
}
