/*
 * Binds the search show item, a CardView root that holds one ShowLinkView, found by id. Both
 * inflate overloads pass the new root to bind. bind throws a NullPointerException naming
 * show_link_view when that child cannot be found.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.ui.view.ShowLinkView;

public final class ItemViewSearchShowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShowLinkView showLinkView;

  /**
   * Private so that only bind builds it, after showLinkView has been found.
   */
  private ItemViewSearchShowBinding(@NonNull CardView rootView,
      @NonNull ShowLinkView showLinkView) {
    this.rootView = rootView;
    this.showLinkView = showLinkView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSearchShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSearchShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_view_search_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSearchShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break here can only mean showLinkView is missing, since it is the single lookup.
    missingId: {
      id = R.id.show_link_view;
      ShowLinkView showLinkView = ViewBindings.findChildViewById(rootView, id);
      if (showLinkView == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException.
      return new ItemViewSearchShowBinding((CardView) rootView, showLinkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
