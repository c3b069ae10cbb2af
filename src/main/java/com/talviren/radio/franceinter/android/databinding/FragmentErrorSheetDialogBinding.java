/*
 * Binds the error sheet layout: a title, a description and a retry button, all required, under a
 * ConstraintLayout root. Each inflate overload leads to bind, which looks the three ids up in
 * order and throws a NullPointerException naming the first one absent.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class FragmentErrorSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatButton errorDialogRetry;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The two AppCompatTextView parameters sit on either side of the button, so swapping description
   * and title would still compile; bind passes them in this order.
   */
  private FragmentErrorSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull AppCompatButton errorDialogRetry,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.errorDialogRetry = errorDialogRetry;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true the root is added to parent, which
   * must then be non-null.
   */
  @NonNull
  public static FragmentErrorSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_error_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorSheetDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each assignment to id precedes its lookup so that a break leaves the failing id behind; if
      // only the title is absent, the message names R.id.title.
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.error_dialog_retry;
      AppCompatButton errorDialogRetry = ViewBindings.findChildViewById(rootView, id);
      if (errorDialogRetry == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentErrorSheetDialogBinding((ConstraintLayout) rootView, description,
          errorDialogRetry, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
