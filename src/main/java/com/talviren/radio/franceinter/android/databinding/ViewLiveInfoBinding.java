/*
 * Binds the view_live_info layout. inflate builds the tree, and bind collects the description,
 * time and title text views by id and stores them with the root. The typed AppCompatTextView
 * fields let callers set text without casting.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class ViewLiveInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView liveDescription;

  @NonNull
  public final ConstraintLayout liveInfos;

  @NonNull
  public final AppCompatTextView liveTime;

  @NonNull
  public final AppCompatTextView liveTitle;

  private ViewLiveInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView liveDescription, @NonNull ConstraintLayout liveInfos,
      @NonNull AppCompatTextView liveTime, @NonNull AppCompatTextView liveTitle) {
    this.rootView = rootView;
    this.liveDescription = liveDescription;
    this.liveInfos = liveInfos;
    this.liveTime = liveTime;
    this.liveTitle = liveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attachment happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_live_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run description, time, then title. If only live_time is absent, description is found
    // first and the message names live_time.
    missingId: {
      id = R.id.live_description;
      AppCompatTextView liveDescription = ViewBindings.findChildViewById(rootView, id);
      if (liveDescription == null) {
        break missingId;
      }

      // liveInfos is the root cast, not a lookup, so it never takes the missing-view path and is
      // the same object getRoot() returns. A root of any other type throws ClassCastException
      // here, before time and title are checked.
      ConstraintLayout liveInfos = (ConstraintLayout) rootView;

      id = R.id.live_time;
      AppCompatTextView liveTime = ViewBindings.findChildViewById(rootView, id);
      if (liveTime == null) {
        break missingId;
      }

      id = R.id.live_title;
      AppCompatTextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      return new ViewLiveInfoBinding((ConstraintLayout) rootView, liveDescription, liveInfos,
          liveTime, liveTitle);
    }
    // Reached only by a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
