/*
 * Binds the view_live_info_skeleton placeholder layout. inflate builds the tree and passes its
 * root to bind, which finds the description, time and title placeholders by id. The fields are
 * plain Views, so only generic View operations such as visibility apply without a cast.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class ViewLiveInfoSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View description;

  @NonNull
  public final View time;

  @NonNull
  public final View title;

  private ViewLiveInfoSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View description, @NonNull View time, @NonNull View title) {
    this.rootView = rootView;
    this.description = description;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveInfoSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any container; adding getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveInfoSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_live_info_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveInfoSkeletonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is description, time, title. If description and title are both absent, the exception
    // names description.
    missingId: {
      id = R.id.description;
      View description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.time;
      View time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though every lookup
      // succeeded.
      return new ViewLiveInfoSkeletonBinding((ConstraintLayout) rootView, description, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
