/*
 * Binds the view_loader_actualities_article_small placeholder layout. inflate builds the tree and
 * passes its root to bind, which finds four line placeholders, a separator and an image
 * placeholder by id, then stores them with the ConstraintLayout root. A missing view makes bind
 * throw a NullPointerException with that view's resource name.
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

public final class ViewLoaderActualitiesArticleSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View separator;

  /**
   * A plain View rather than an ImageView, so setting an image on it requires a cast, and that
   * cast fails unless the layout's view really is an ImageView.
   */
  @NonNull
  public final View skeletonImageview;

  private ViewLoaderActualitiesArticleSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull View separator, @NonNull View skeletonImageview) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.separator = separator;
    this.skeletonImageview = skeletonImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoaderActualitiesArticleSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; placing it in a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoaderActualitiesArticleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation, so passing true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_loader_actualities_article_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoaderActualitiesArticleSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run line1 to line4, then separator and skeleton_imageview. If line4 and
    // skeleton_imageview are both absent, the message names line4.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.skeleton_imageview;
      View skeletonImageview = ViewBindings.findChildViewById(rootView, id);
      if (skeletonImageview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, regardless of the
      // lookups.
      return new ViewLoaderActualitiesArticleSmallBinding((ConstraintLayout) rootView, line1, line2,
          line3, line4, separator, skeletonImageview);
    }
    // id holds the first failed lookup at this point, because every path here comes from a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
