/*
 * Binds a header layout made of a single AppCompatTextView, which is both the root and the header
 * field. inflate builds it from the layout resource and calls bind. bind needs no child lookups,
 * only a null check and a cast.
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

public final class ItemViewDiffusionsHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView showDiffusionListHeader;

  private ItemViewDiffusionsHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView showDiffusionListHeader) {
    this.rootView = rootView;
    this.showDiffusionListHeader = showDiffusionListHeader;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDiffusionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDiffusionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; it is attached below just when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_diffusions_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDiffusionsHeaderBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding with null fields would be
    // built. Instead a null root throws here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up as the same object. A root of another type fails with ClassCastException.
    AppCompatTextView showDiffusionListHeader = (AppCompatTextView) rootView;

    return new ItemViewDiffusionsHeaderBinding((AppCompatTextView) rootView, showDiffusionListHeader);
  }
}
