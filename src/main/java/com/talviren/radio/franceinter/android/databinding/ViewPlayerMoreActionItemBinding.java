/*
 * Wraps a layout made of a ConstraintLayout root that holds an icon view and a text view, so
 * callers reach those two children through final fields instead of repeated lookups. Both inflate
 * overloads build the layout and pass its root to bind, which finds each child by ID, casts the
 * root and builds the object. bind can also be called directly on a view that was inflated some
 * other way. The fields are set once in the constructor and never change.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class ViewPlayerMoreActionItemBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is typed as ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView playerMoreActionItemIcon;

  @NonNull
  public final AppCompatTextView playerMoreActionItemTitle;

  private ViewPlayerMoreActionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView playerMoreActionItemIcon,
      @NonNull AppCompatTextView playerMoreActionItemTitle) {
    this.rootView = rootView;
    this.playerMoreActionItemIcon = playerMoreActionItemIcon;
    this.playerMoreActionItemTitle = playerMoreActionItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerMoreActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root and nothing is attached,
    // so the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerMoreActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent without adding it; attachToParent then decides whether addView runs, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_player_more_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerMoreActionItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.player_more_action_item_icon;
      AppCompatImageView playerMoreActionItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (playerMoreActionItemIcon == null) {
        break missingId;
      }

      id = R.id.player_more_action_item_title;
      AppCompatTextView playerMoreActionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerMoreActionItemTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException even when both children are present.
      return new ViewPlayerMoreActionItemBinding((ConstraintLayout) rootView, playerMoreActionItemIcon,
          playerMoreActionItemTitle);
    }
    // Reached only after a failed lookup, so id holds the first missing ID in lookup order; if the
    // icon exists but the title does not, the message names the title's resource in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
