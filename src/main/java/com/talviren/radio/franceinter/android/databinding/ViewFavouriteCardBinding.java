/*
 * Binds the favourite card layout, whose views are inflated straight into a caller-supplied
 * parent, so the binding's root is that parent rather than a view of its own. inflate requires the
 * parent, attaches the inflated layout to it, then calls bind on the parent. bind finds four views
 * by id in a fixed order and throws a NullPointerException naming the first one it cannot find.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class ViewFavouriteCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View revealView;

  @NonNull
  public final ConstraintLayout showFavouriteConstraintLayout;

  @NonNull
  public final AppCompatImageView showFavouriteIconStatus;

  @NonNull
  public final AppCompatTextView showFavouriteTitleStatus;

  private ViewFavouriteCardBinding(@NonNull View rootView, @NonNull View revealView,
      @NonNull ConstraintLayout showFavouriteConstraintLayout,
      @NonNull AppCompatImageView showFavouriteIconStatus,
      @NonNull AppCompatTextView showFavouriteTitleStatus) {
    this.rootView = rootView;
    this.revealView = revealView;
    this.showFavouriteConstraintLayout = showFavouriteConstraintLayout;
    this.showFavouriteIconStatus = showFavouriteIconStatus;
    this.showFavouriteTitleStatus = showFavouriteTitleStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists, because the layout is added into parent and the binding
   * depends on it.
   */
  @NonNull
  public static ViewFavouriteCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime because the annotation alone does not stop a caller from passing null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent
    // immediately.
    inflater.inflate(R.layout.view_favourite_card, parent);
    // Binding against parent means the id lookups search all of parent's children, not only the
    // views this call just added.
    return bind(parent);
  }

  @NonNull
  public static ViewFavouriteCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reveal_view;
      View revealView = ViewBindings.findChildViewById(rootView, id);
      if (revealView == null) {
        break missingId;
      }

      id = R.id.show_favourite_constraint_layout;
      ConstraintLayout showFavouriteConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (showFavouriteConstraintLayout == null) {
        break missingId;
      }

      id = R.id.show_favourite_icon_status;
      AppCompatImageView showFavouriteIconStatus = ViewBindings.findChildViewById(rootView, id);
      if (showFavouriteIconStatus == null) {
        break missingId;
      }

      id = R.id.show_favourite_title_status;
      AppCompatTextView showFavouriteTitleStatus = ViewBindings.findChildViewById(rootView, id);
      if (showFavouriteTitleStatus == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new ViewFavouriteCardBinding(rootView, revealView, showFavouriteConstraintLayout,
          showFavouriteIconStatus, showFavouriteTitleStatus);
    }
    // id still holds the lookup that failed, so the message names that view; for example a missing
    // show_favourite_icon_status yields its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
