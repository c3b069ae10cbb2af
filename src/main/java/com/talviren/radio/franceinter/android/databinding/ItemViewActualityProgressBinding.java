/*
 * Binds a shimmer placeholder layout whose root is the shimmer container and which nests one
 * smaller loader card. inflate builds the tree from the layout resource and calls bind. bind finds
 * the nested card by id and hands it to that card's own binding class, so callers reach the card's
 * views through a child binding rather than a raw view.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talviren.radio.franceinter.android.R;

public final class ItemViewActualityProgressBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout actualitiesShimmerProgressItem;

  @NonNull
  public final ViewLoaderActualitiesArticleSmallBinding card2;

  private ItemViewActualityProgressBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout actualitiesShimmerProgressItem,
      @NonNull ViewLoaderActualitiesArticleSmallBinding card2) {
    this.rootView = rootView;
    this.actualitiesShimmerProgressItem = actualitiesShimmerProgressItem;
    this.card2 = card2;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewActualityProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewActualityProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it below just when
    // attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.item_view_actuality_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewActualityProgressBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // The root doubles as the shimmer item field, so both refer to one object. A root that is
      // not a ShimmerFrameLayout fails this cast.
      ShimmerFrameLayout actualitiesShimmerProgressItem = (ShimmerFrameLayout) rootView;

      id = R.id.card2;
      View card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }
      // The found card view is wrapped by the nested binding's own bind, so card2 exposes that
      // card's children through its fields.
      ViewLoaderActualitiesArticleSmallBinding binding_card2 = ViewLoaderActualitiesArticleSmallBinding.bind(card2);

      return new ItemViewActualityProgressBinding((ShimmerFrameLayout) rootView,
          actualitiesShimmerProgressItem, binding_card2);
    }
    // Here id holds the lookup that failed, which can only be R.id.card2. getResourceName turns it
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
