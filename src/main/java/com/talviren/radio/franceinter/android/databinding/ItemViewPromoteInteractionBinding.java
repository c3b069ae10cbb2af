/*
 * Gives typed, direct access to the five child views of the promote-interaction item, whose root
 * is a CardView, so callers need no repeated lookups. Both inflate overloads end in bind, which
 * finds each child by id under the root. bind then either builds the holder or throws, naming the
 * first view it could not find. Every field is final and is set once in the private constructor.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.ui.view.TopCropImageView;

public final class ItemViewPromoteInteractionBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts it to CardView, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout itemViewListMultipleInteractionClick;

  @NonNull
  public final ConstraintLayout itemViewListMultipleInteractionClose;

  @NonNull
  public final TopCropImageView itemViewListMultipleInteractionCover;

  @NonNull
  public final AppCompatTextView itemViewListMultipleInteractionDescription;

  @NonNull
  public final AppCompatTextView itemViewListMultipleInteractionShow;

  /**
   * Private so that bind is the only way in, which ensures every field was found non-null before
   * an instance exists.
   */
  private ItemViewPromoteInteractionBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout itemViewListMultipleInteractionClick,
      @NonNull ConstraintLayout itemViewListMultipleInteractionClose,
      @NonNull TopCropImageView itemViewListMultipleInteractionCover,
      @NonNull AppCompatTextView itemViewListMultipleInteractionDescription,
      @NonNull AppCompatTextView itemViewListMultipleInteractionShow) {
    this.rootView = rootView;
    this.itemViewListMultipleInteractionClick = itemViewListMultipleInteractionClick;
    this.itemViewListMultipleInteractionClose = itemViewListMultipleInteractionClose;
    this.itemViewListMultipleInteractionCover = itemViewListMultipleInteractionCover;
    this.itemViewListMultipleInteractionDescription = itemViewListMultipleInteractionDescription;
    this.itemViewListMultipleInteractionShow = itemViewListMultipleInteractionShow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPromoteInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPromoteInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the inflater build the root's layout params from
    // parent while attachment happens below. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_view_promote_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPromoteInteractionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the missing
    // view. Lookups run in a fixed order: if both close and cover are absent, only close is
    // reported and cover is never searched.
    missingId: {
      id = R.id.item_view_list_multiple_interaction_click;
      ConstraintLayout itemViewListMultipleInteractionClick = ViewBindings.findChildViewById(rootView, id);
      if (itemViewListMultipleInteractionClick == null) {
        break missingId;
      }

      id = R.id.item_view_list_multiple_interaction_close;
      ConstraintLayout itemViewListMultipleInteractionClose = ViewBindings.findChildViewById(rootView, id);
      if (itemViewListMultipleInteractionClose == null) {
        break missingId;
      }

      id = R.id.item_view_list_multiple_interaction_cover;
      TopCropImageView itemViewListMultipleInteractionCover = ViewBindings.findChildViewById(rootView, id);
      if (itemViewListMultipleInteractionCover == null) {
        break missingId;
      }

      id = R.id.item_view_list_multiple_interaction_description;
      AppCompatTextView itemViewListMultipleInteractionDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemViewListMultipleInteractionDescription == null) {
        break missingId;
      }

      id = R.id.item_view_list_multiple_interaction_show;
      AppCompatTextView itemViewListMultipleInteractionShow = ViewBindings.findChildViewById(rootView, id);
      if (itemViewListMultipleInteractionShow == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ItemViewPromoteInteractionBinding((CardView) rootView,
          itemViewListMultipleInteractionClick, itemViewListMultipleInteractionClose,
          itemViewListMultipleInteractionCover, itemViewListMultipleInteractionDescription,
          itemViewListMultipleInteractionShow);
    }
    // Turns the numeric id into its resource name (package:id/entry form), so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
