/*
 * Binds an add-favourite-show item: a ConstraintLayout holding a card, an image and a text.
 * inflate builds the tree from the layout resource and calls bind. bind looks up the three
 * children by id in a fixed order and builds the binding only when all three are found. Otherwise
 * it throws, naming the first id that is missing.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class ItemViewAddFavoriteShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView favouriteShowAddCardview;

  @NonNull
  public final AppCompatImageView favouriteShowAddImageview;

  @NonNull
  public final AppCompatTextView favouriteShowAddTextview;

  private ItemViewAddFavoriteShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView favouriteShowAddCardview,
      @NonNull AppCompatImageView favouriteShowAddImageview,
      @NonNull AppCompatTextView favouriteShowAddTextview) {
    this.rootView = rootView;
    this.favouriteShowAddCardview = favouriteShowAddCardview;
    this.favouriteShowAddImageview = favouriteShowAddImageview;
    this.favouriteShowAddTextview = favouriteShowAddTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAddFavoriteShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAddFavoriteShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is attached below just when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_add_favorite_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAddFavoriteShowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that was not found.
      // For example, if the card is found but the image is not, id stays
      // R.id.favourite_show_add_imageview and the text view is never looked up.
      id = R.id.favourite_show_add_cardview;
      CardView favouriteShowAddCardview = ViewBindings.findChildViewById(rootView, id);
      if (favouriteShowAddCardview == null) {
        break missingId;
      }

      id = R.id.favourite_show_add_imageview;
      AppCompatImageView favouriteShowAddImageview = ViewBindings.findChildViewById(rootView, id);
      if (favouriteShowAddImageview == null) {
        break missingId;
      }

      id = R.id.favourite_show_add_textview;
      AppCompatTextView favouriteShowAddTextview = ViewBindings.findChildViewById(rootView, id);
      if (favouriteShowAddTextview == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemViewAddFavoriteShowBinding((ConstraintLayout) rootView,
          favouriteShowAddCardview, favouriteShowAddImageview, favouriteShowAddTextview);
    }
    // The numeric id is turned into its full resource name, so the message names the layout entry
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
