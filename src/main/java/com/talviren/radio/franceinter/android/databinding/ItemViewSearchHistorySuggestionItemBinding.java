/*
 * Wraps the search-history suggestion row, a ConstraintLayout root holding an icon, a separator
 * and a title, behind final fields. The inflate overloads create the row and hand it to bind. bind
 * resolves the three children by id and throws, naming the first one missing. It uses the same
 * three child ids as the popular-suggestion binding but a different layout resource.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class ItemViewSearchHistorySuggestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconSuggestionImageView;

  /**
   * Typed as plain View, so a widget of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatTextView titleSuggestionTextView;

  private ItemViewSearchHistorySuggestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconSuggestionImageView, @NonNull View separatorView,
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
  public static ItemViewSearchHistorySuggestionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSearchHistorySuggestionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the row is attached by the explicit addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_search_history_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSearchHistorySuggestionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated ahead of each lookup, so on break it holds the child that was not found. For
    // example, with the separator absent, id is separator_view and the title is never searched.
    missingId: {
      id = R.id.icon_suggestion_image_view;
      AppCompatImageView iconSuggestionImageView = ViewBindings.findChildViewById(rootView, id);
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after all
      // three children were found.
      return new ItemViewSearchHistorySuggestionItemBinding((ConstraintLayout) rootView,
          iconSuggestionImageView, separatorView, titleSuggestionTextView);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
