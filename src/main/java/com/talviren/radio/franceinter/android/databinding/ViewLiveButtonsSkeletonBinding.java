/*
 * Binds the view_live_buttons_skeleton placeholder layout. inflate builds the tree and passes its
 * root to bind, which finds the play, react and watch placeholder views by id and stores them with
 * the root. The binding gives typed access only and never changes the views.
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

public final class ViewLiveButtonsSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View playSkeleton;

  @NonNull
  public final View reactSkeleton;

  @NonNull
  public final View watchSkeleton;

  private ViewLiveButtonsSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View playSkeleton, @NonNull View reactSkeleton, @NonNull View watchSkeleton) {
    this.rootView = rootView;
    this.playSkeleton = playSkeleton;
    this.reactSkeleton = reactSkeleton;
    this.watchSkeleton = watchSkeleton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveButtonsSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and stays detached until the caller adds getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveButtonsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching goes through addView rather than the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_live_buttons_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveButtonsSkeletonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run play, react, then watch. The first absent view ends the search, and its id is the
    // one named in the exception.
    missingId: {
      id = R.id.play_skeleton;
      View playSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (playSkeleton == null) {
        break missingId;
      }

      id = R.id.react_skeleton;
      View reactSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (reactSkeleton == null) {
        break missingId;
      }

      id = R.id.watch_skeleton;
      View watchSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (watchSkeleton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups have succeeded.
      return new ViewLiveButtonsSkeletonBinding((ConstraintLayout) rootView, playSkeleton,
          reactSkeleton, watchSkeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
