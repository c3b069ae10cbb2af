/*
 * Wraps the consent notice layout, whose root is a nested scroll view, in a typed binding. Both
 * inflate overloads end in bind, which looks up no child views and only casts the root.
 */
package com.talviren.android.rfengage.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talviren.android.rfengage.ui.R;

public final class ActivityRfengageConsentNoticeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private ActivityRfengageConsentNoticeBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRfengageConsentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRfengageConsentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, while a given parent
    // still supplies its layout params. Attaching, when asked, is done by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_rfengage_consent_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRfengageConsentNoticeBinding bind(@NonNull View rootView) {
    // This explicit check is what stops a null argument at runtime, since the annotation does not.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the view is not a NestedScrollView.
    return new ActivityRfengageConsentNoticeBinding((NestedScrollView) rootView);
  }
}
