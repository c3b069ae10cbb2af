/*
 * Gives typed access to the favourite-show search item: a ConstraintLayout root holding an image
 * view for itemViewShowFavourite, two presenter images and two text views. Either inflate overload
 * passes the new root to bind. bind searches for the five children by id in a fixed order. It
 * builds the holder only when all of them are found; otherwise it throws, naming the first missing
 * one.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.ui.view.TopCropImageView;

public final class ItemViewSearchShowFavouriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain ImageView; the lookup accepts any ImageView subclass with this id.
   */
  @NonNull
  public final ImageView itemViewShowFavourite;

  @NonNull
  public final ImageView ivPresenterPodcast;

  /**
   * Unlike ivPresenterPodcast, this presenter image must be a TopCropImageView.
   */
  @NonNull
  public final TopCropImageView ivPresenterShow;

  @NonNull
  public final AppCompatTextView textPresentersShow;

  @NonNull
  public final AppCompatTextView textTitleShow;

  /**
   * Private, so bind is the only caller and every argument is a non-null view from the lookups.
   */
  private ItemViewSearchShowFavouriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemViewShowFavourite, @NonNull ImageView ivPresenterPodcast,
      @NonNull TopCropImageView ivPresenterShow, @NonNull AppCompatTextView textPresentersShow,
      @NonNull AppCompatTextView textTitleShow) {
    this.rootView = rootView;
    this.itemViewShowFavourite = itemViewShowFavourite;
    this.ivPresenterPodcast = ivPresenterPodcast;
    this.ivPresenterShow = ivPresenterShow;
    this.textPresentersShow = textPresentersShow;
    this.textTitleShow = textTitleShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSearchShowFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSearchShowFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; a true attachToParent requires a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.item_view_search_show_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSearchShowFavouriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it on the missing view. If both presenter
    // images were absent, only ivPresenterPodcast would be reported because it is looked up first.
    missingId: {
      id = R.id.item_view_show_favourite;
      ImageView itemViewShowFavourite = ViewBindings.findChildViewById(rootView, id);
      if (itemViewShowFavourite == null) {
        break missingId;
      }

      id = R.id.ivPresenterPodcast;
      ImageView ivPresenterPodcast = ViewBindings.findChildViewById(rootView, id);
      if (ivPresenterPodcast == null) {
        break missingId;
      }

      id = R.id.ivPresenterShow;
      TopCropImageView ivPresenterShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPresenterShow == null) {
        break missingId;
      }

      id = R.id.textPresentersShow;
      AppCompatTextView textPresentersShow = ViewBindings.findChildViewById(rootView, id);
      if (textPresentersShow == null) {
        break missingId;
      }

      id = R.id.textTitleShow;
      AppCompatTextView textTitleShow = ViewBindings.findChildViewById(rootView, id);
      if (textTitleShow == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException when the root has another type.
      return new ItemViewSearchShowFavouriteBinding((ConstraintLayout) rootView,
          itemViewShowFavourite, ivPresenterPodcast, ivPresenterShow, textPresentersShow,
          textTitleShow);
    }
    // Turns the recorded id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
