/*
 * Binds a list header made of one AppCompatTextView, which is at once the root and the title
 * field. inflate builds it from the layout resource and calls bind, which only checks for null and
 * casts.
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

public final class ItemViewListHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView headerTitleTextview;

  private ItemViewListHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView headerTitleTextview) {
    this.rootView = rootView;
    this.headerTitleTextview = headerTitleTextview;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached just when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewListHeaderBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so without this check a null root would produce a binding with
    // null fields rather than an error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title field and the root are the same object. Any other root type fails with
    // ClassCastException.
    AppCompatTextView headerTitleTextview = (AppCompatTextView) rootView;

    return new ItemViewListHeaderBinding((AppCompatTextView) rootView, headerTitleTextview);
  }
}
