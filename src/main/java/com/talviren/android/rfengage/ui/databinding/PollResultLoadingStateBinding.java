/*
 * Holds typed references to the poll result loading-state layout: its root, a progress bar and a
 * loading message text. inflate builds the tree and passes the root to bind. bind checks
 * pb_loading, then tv_loading_message, and throws a NullPointerException naming the first one that
 * is absent. The poll result screen binding calls bind on its included loading section, so bind
 * also accepts a view that is already attached.
 */
package com.talviren.android.rfengage.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.android.rfengage.ui.R;

public final class PollResultLoadingStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView tvLoadingMessage;

  private PollResultLoadingStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatTextView tvLoadingMessage) {
    this.rootView = rootView;
    this.content = content;
    this.pbLoading = pbLoading;
    this.tvLoadingMessage = tvLoadingMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollResultLoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollResultLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root, which bind expects, while a
    // non-null parent still provides layout params. The manual addView below requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.poll_result_loading_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollResultLoadingStateBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    missingId: {
      // The root doubles as the content view, so content and getRoot() are the same object. A root
      // of any type other than ConstraintLayout throws ClassCastException here.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading_message;
      AppCompatTextView tvLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMessage == null) {
        break missingId;
      }

      return new PollResultLoadingStateBinding((ConstraintLayout) rootView, content, pbLoading,
          tvLoadingMessage);
    }
    // Runs only after a break. id then holds the missing view's id, which getResourceName spells
    // out in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
