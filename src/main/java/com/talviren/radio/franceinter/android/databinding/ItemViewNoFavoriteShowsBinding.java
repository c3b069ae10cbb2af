/*
 * Binds the empty state shown when there are no favourite shows: a ConstraintLayout holding an add
 * text, an image, a message and a title. inflate builds the tree from the layout resource and
 * calls bind. bind looks up the four children by id in a fixed order and builds the binding only
 * when every one is found. Otherwise it throws, naming the first missing id.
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

public final class ItemViewNoFavoriteShowsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addFavouriteNoResultTextView;

  @NonNull
  public final ImageView favouriteShowsNoContentImage;

  @NonNull
  public final AppCompatTextView favouriteShowsNoContentMessage;

  @NonNull
  public final AppCompatTextView favouriteShowsNoContentTitle;

  private ItemViewNoFavoriteShowsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addFavouriteNoResultTextView,
      @NonNull ImageView favouriteShowsNoContentImage,
      @NonNull AppCompatTextView favouriteShowsNoContentMessage,
      @NonNull AppCompatTextView favouriteShowsNoContentTitle) {
    this.rootView = rootView;
    this.addFavouriteNoResultTextView = addFavouriteNoResultTextView;
    this.favouriteShowsNoContentImage = favouriteShowsNoContentImage;
    this.favouriteShowsNoContentMessage = favouriteShowsNoContentMessage;
    this.favouriteShowsNoContentTitle = favouriteShowsNoContentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewNoFavoriteShowsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNoFavoriteShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached below just when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_no_favorite_shows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNoFavoriteShowsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view not found. For
      // example, if the add text is found but the image is not, id stays
      // R.id.favourite_shows_no_content_image and the message and title are never looked up.
      id = R.id.add_favourite_no_result_text_view;
      AppCompatTextView addFavouriteNoResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (addFavouriteNoResultTextView == null) {
        break missingId;
      }

      id = R.id.favourite_shows_no_content_image;
      // The image is typed as a plain ImageView, unlike the AppCompat text views, so any ImageView
      // subtype under this id satisfies the lookup.
      ImageView favouriteShowsNoContentImage = ViewBindings.findChildViewById(rootView, id);
      if (favouriteShowsNoContentImage == null) {
        break missingId;
      }

      id = R.id.favourite_shows_no_content_message;
      AppCompatTextView favouriteShowsNoContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (favouriteShowsNoContentMessage == null) {
        break missingId;
      }

      id = R.id.favourite_shows_no_content_title;
      AppCompatTextView favouriteShowsNoContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (favouriteShowsNoContentTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ItemViewNoFavoriteShowsBinding((ConstraintLayout) rootView,
          addFavouriteNoResultTextView, favouriteShowsNoContentImage, favouriteShowsNoContentMessage,
          favouriteShowsNoContentTitle);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
