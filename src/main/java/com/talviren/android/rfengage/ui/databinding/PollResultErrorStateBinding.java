/*
 * Holds typed references to the poll result error-state layout: its root, an error message text
 * and a retry text. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds each required child by id and throws a NullPointerException naming the first id it cannot
 * find. The poll result screen binding calls bind directly on its included error section, so bind
 * also works on a view that already sits in a hierarchy.
 */
package com.talviren.android.rfengage.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.android.rfengage.ui.R;

public final class PollResultErrorStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatTextView tvErrorMessage;

  @NonNull
  public final AppCompatTextView tvRetry;

  private PollResultErrorStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull AppCompatTextView tvErrorMessage,
      @NonNull AppCompatTextView tvRetry) {
    this.rootView = rootView;
    this.content = content;
    this.tvErrorMessage = tvErrorMessage;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollResultErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollResultErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root rather than parent, while a
    // non-null parent still supplies the root's layout params. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.poll_result_error_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollResultErrorStateBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    missingId: {
      // The root itself is the content view, so content and getRoot() return the same object. A
      // root that is not a ConstraintLayout throws ClassCastException here, before any id is
      // checked.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.tv_error_message;
      AppCompatTextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      AppCompatTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      return new PollResultErrorStateBinding((ConstraintLayout) rootView, content, tvErrorMessage,
          tvRetry);
    }
    // getResourceName turns the numeric id into its package:id/entry name. For example, when only
    // the retry view is absent, the message ends in id/tv_retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
