/*
 * Binds a limit-content notice: a ConstraintLayout holding one icon. inflate builds the tree from
 * the layout resource and calls bind. bind finds the icon by id and throws, naming that id, if it
 * is absent.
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

public final class ItemViewListInformationLimitContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemViewListLimitContentIcon;

  private ItemViewListInformationLimitContentBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemViewListInformationLimitContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewListInformationLimitContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached below just when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_list_information_limit_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewListInformationLimitContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.item_view_list_limit_content_icon;
      // This is the only lookup, so a break always leaves id at
      // R.id.item_view_list_limit_content_icon.
      AppCompatImageView itemViewListLimitContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemViewListLimitContentIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemViewListInformationLimitContentBinding((ConstraintLayout) rootView,
          itemViewListLimitContentIcon);
    }
    // getResourceName turns the id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
