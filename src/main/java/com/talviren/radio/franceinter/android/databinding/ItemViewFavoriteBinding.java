/*
 * Binds a favourite item: a ConstraintLayout holding a card, a delete button, a picture and a
 * text. inflate builds the tree from the layout resource and calls bind. bind looks up the four
 * children by id in a fixed order and builds the binding only when all are found. Otherwise it
 * throws, naming the first missing id.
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

public final class ItemViewFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView favoriteCardview;

  @NonNull
  public final AppCompatImageView favoriteDeleteButton;

  @NonNull
  public final AppCompatImageView favoriteImageview;

  @NonNull
  public final AppCompatTextView favoriteTextview;

  private ItemViewFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView favoriteCardview, @NonNull AppCompatImageView favoriteDeleteButton,
      @NonNull AppCompatImageView favoriteImageview, @NonNull AppCompatTextView favoriteTextview) {
    this.rootView = rootView;
    this.favoriteCardview = favoriteCardview;
    this.favoriteDeleteButton = favoriteDeleteButton;
    this.favoriteImageview = favoriteImageview;
    this.favoriteTextview = favoriteTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached below just when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFavoriteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // id is updated before each lookup so that after a break it names the missing view. For
      // example, if the card and delete button are found but the picture is not, id stays
      // R.id.favorite_imageview and the text is never looked up.
      id = R.id.favorite_cardview;
      CardView favoriteCardview = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCardview == null) {
        break missingId;
      }

      id = R.id.favorite_delete_button;
      // The delete button and the picture share one type, so only their ids tell them apart here.
      AppCompatImageView favoriteDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteDeleteButton == null) {
        break missingId;
      }

      id = R.id.favorite_imageview;
      AppCompatImageView favoriteImageview = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImageview == null) {
        break missingId;
      }

      id = R.id.favorite_textview;
      AppCompatTextView favoriteTextview = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTextview == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ItemViewFavoriteBinding((ConstraintLayout) rootView, favoriteCardview,
          favoriteDeleteButton, favoriteImageview, favoriteTextview);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
