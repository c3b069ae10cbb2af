/*
 * Binds the item_view_suggestion_item layout, exposing its ConstraintLayout root plus an icon, a
 * separator view and a title text view. The inflate methods create the tree and delegate to bind.
 * Bind resolves the three children in order and either returns a full binding or throws with the
 * name of the first id it could not find.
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

public final class ItemViewSuggestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconSuggestionImageView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatTextView titleSuggestionTextView;

  private ItemViewSuggestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconSuggestionImageView, @NonNull View separatorView,
      @NonNull AppCompatTextView titleSuggestionTextView) {
    this.rootView = rootView;
    this.iconSuggestionImageView = iconSuggestionImageView;
    this.separatorView = separatorView;
    this.titleSuggestionTextView = titleSuggestionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the item root. When attachToParent is
    // true, the root is added to parent right after.
    View root = inflater.inflate(R.layout.item_view_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSuggestionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for reporting: if both the separator and the title were absent, id would
      // still hold R.id.separator_view when the block is left, so only that id is named.
      id = R.id.icon_suggestion_image_view;
      ImageView iconSuggestionImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconSuggestionImageView == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.title_suggestion_text_view;
      AppCompatTextView titleSuggestionTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleSuggestionTextView == null) {
        break missingId;
      }

      return new ItemViewSuggestionItemBinding((ConstraintLayout) rootView, iconSuggestionImageView,
          separatorView, titleSuggestionTextView);
    }
    // Resolves the id to its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
