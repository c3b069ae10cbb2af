/*
 * Binds the activity_migration_rf layout: a NestedScrollView root holding a guideline, two
 * constraint containers, a diagonal shape view, an image, a redirect button, and subtitle and
 * title texts. The inflate overloads inflate the layout and give its root to bind. bind looks up
 * all eight children in field order and either builds the binding or throws with the first missing
 * id. Every field is non-null once construction succeeds, so callers need no null checks.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.florent37.shapeofview.shapes.DiagonalView;
import com.talviren.radio.franceinter.android.R;

public final class ActivityMigrationRfBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Guideline guidlineCenter;

  @NonNull
  public final ConstraintLayout migrationRFBody;

  @NonNull
  public final ConstraintLayout migrationRFContentImage;

  @NonNull
  public final DiagonalView migrationRFDiagonalView;

  @NonNull
  public final AppCompatImageView migrationRFImage;

  @NonNull
  public final AppCompatButton migrationRFRedirect;

  @NonNull
  public final AppCompatTextView migrationRFSubtitle;

  @NonNull
  public final AppCompatTextView migrationRFTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * view.
   */
  private ActivityMigrationRfBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline guidlineCenter, @NonNull ConstraintLayout migrationRFBody,
      @NonNull ConstraintLayout migrationRFContentImage,
      @NonNull DiagonalView migrationRFDiagonalView, @NonNull AppCompatImageView migrationRFImage,
      @NonNull AppCompatButton migrationRFRedirect, @NonNull AppCompatTextView migrationRFSubtitle,
      @NonNull AppCompatTextView migrationRFTitle) {
    this.rootView = rootView;
    this.guidlineCenter = guidlineCenter;
    this.migrationRFBody = migrationRFBody;
    this.migrationRFContentImage = migrationRFContentImage;
    this.migrationRFDiagonalView = migrationRFDiagonalView;
    this.migrationRFImage = migrationRFImage;
    this.migrationRFRedirect = migrationRFRedirect;
    this.migrationRFSubtitle = migrationRFSubtitle;
    this.migrationRFTitle = migrationRFTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMigrationRfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMigrationRfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent to get its layout params but is never attached by the
    // inflater; addView below does that only when asked.
    View root = inflater.inflate(R.layout.activity_migration_rf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMigrationRfBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // A Guideline is a View, so it is found by id like any other child even though it draws
      // nothing.
      id = R.id.guidline_center;
      Guideline guidlineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidlineCenter == null) {
        break missingId;
      }

      id = R.id.migrationRFBody;
      ConstraintLayout migrationRFBody = ViewBindings.findChildViewById(rootView, id);
      if (migrationRFBody == null) {
        break missingId;
      }

      id = R.id.migrationRFContentImage;
      ConstraintLayout migrationRFContentImage = ViewBindings.findChildViewById(rootView, id);
      if (migrationRFContentImage == null) {
        break missingId;
      }

      id = R.id.migrationRFDiagonalView;
      // DiagonalView is a custom view type; a view of another type under this id would fail with a
      // cast error at the assignment, not at the null check.
      DiagonalView migrationRFDiagonalView = ViewBindings.findChildViewById(rootView, id);
      if (migrationRFDiagonalView == null) {
        break missingId;
      }

      id = R.id.migrationRFImage;
      AppCompatImageView migrationRFImage = ViewBindings.findChildViewById(rootView, id);
      if (migrationRFImage == null) {
        break missingId;
      }

      id = R.id.migrationRFRedirect;
      AppCompatButton migrationRFRedirect = ViewBindings.findChildViewById(rootView, id);
      // If migrationRFRedirect is absent, the six earlier lookups have succeeded and id now equals
      // R.id.migrationRFRedirect. The message then names that id, and the two text views are never
      // looked up.
      if (migrationRFRedirect == null) {
        break missingId;
      }

      id = R.id.migrationRFSubtitle;
      AppCompatTextView migrationRFSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (migrationRFSubtitle == null) {
        break missingId;
      }

      id = R.id.migrationRFTitle;
      AppCompatTextView migrationRFTitle = ViewBindings.findChildViewById(rootView, id);
      if (migrationRFTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a NestedScrollView, and getRoot later returns
      // this same object.
      return new ActivityMigrationRfBinding((NestedScrollView) rootView, guidlineCenter,
          migrationRFBody, migrationRFContentImage, migrationRFDiagonalView, migrationRFImage,
          migrationRFRedirect, migrationRFSubtitle, migrationRFTitle);
    }
    // Turns the kept id into its full resource name for the exception text, since the numeric
    // value alone would say little.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
