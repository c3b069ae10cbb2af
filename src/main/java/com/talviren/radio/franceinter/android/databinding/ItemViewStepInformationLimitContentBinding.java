/*
 * Binds the item_view_step_information_limit_content layout, a ConstraintLayout root with a single
 * required icon child. Inflation goes through bind, which finds the icon by id and throws, naming
 * the id, if it is absent.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class ItemViewStepInformationLimitContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemViewListLimitContentIcon;

  private ItemViewStepInformationLimitContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemViewListLimitContentIcon) {
    this.rootView = rootView;
    this.itemViewListLimitContentIcon = itemViewListLimitContentIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewStepInformationLimitContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewStepInformationLimitContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below, so bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_view_step_information_limit_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewStepInformationLimitContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_view_list_limit_content_icon;
      // With one required view, this lookup alone decides between building the binding and
      // reaching the throw below.
      AppCompatImageView itemViewListLimitContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemViewListLimitContentIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the icon is found, so a root of another
      // type raises ClassCastException here.
      return new ItemViewStepInformationLimitContentBinding((ConstraintLayout) rootView,
          itemViewListLimitContentIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
