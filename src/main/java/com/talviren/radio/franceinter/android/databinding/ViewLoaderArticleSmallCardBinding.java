/*
 * Binds the view_loader_article_small_card placeholder layout, whose root is a CardView. inflate
 * builds the tree and hands it to bind, which finds the line1, line2 and line5 placeholders and an
 * image placeholder by id. The binding stores them with the card root.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class ViewLoaderArticleSmallCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line5;

  @NonNull
  public final View skeletonImageview;

  private ViewLoaderArticleSmallCardBinding(@NonNull CardView rootView, @NonNull View line1,
      @NonNull View line2, @NonNull View line5, @NonNull View skeletonImageview) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line5 = line5;
    this.skeletonImageview = skeletonImageview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Typed as CardView, so callers can use card methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ViewLoaderArticleSmallCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoaderArticleSmallCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_loader_article_small_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoaderArticleSmallCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run line1, line2, line5, then skeleton_imageview. If line5 and skeleton_imageview are
    // both absent, the message names line5.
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

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.skeleton_imageview;
      View skeletonImageview = ViewBindings.findChildViewById(rootView, id);
      if (skeletonImageview == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CardView, even if all four
      // lookups succeeded.
      return new ViewLoaderArticleSmallCardBinding((CardView) rootView, line1, line2, line5,
          skeletonImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
