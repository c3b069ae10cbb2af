/*
 * Binds a layout whose root is itself a single AppCompatTextView, exposing it both as the root and
 * as blockItemTitleTextview. inflate loads view_top_yesterday_header and passes the root to bind,
 * which needs no id lookup.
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

public final class ViewTopYesterdayHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView blockItemTitleTextview;

  private ViewTopYesterdayHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView blockItemTitleTextview) {
    this.rootView = rootView;
    this.blockItemTitleTextview = blockItemTitleTextview;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopYesterdayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopYesterdayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_top_yesterday_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopYesterdayHeaderBinding bind(@NonNull View rootView) {
    // With no children to look up, this check and the cast below are the only ways bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title field and the root are the same object, so changes made through either reference
    // affect one view. A root of another type throws ClassCastException.
    AppCompatTextView blockItemTitleTextview = (AppCompatTextView) rootView;

    return new ViewTopYesterdayHeaderBinding((AppCompatTextView) rootView,
        blockItemTitleTextview);
  }
}
