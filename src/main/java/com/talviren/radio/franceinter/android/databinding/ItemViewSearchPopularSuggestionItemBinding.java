/*
 * Wraps the popular-search suggestion row, a ConstraintLayout root holding an icon, a separator
 * and a title. Callers inflate through either overload, and both pass the new view to bind. bind
 * resolves the three children by id in a fixed order, then builds the holder or throws, naming the
 * first missing child. It shares its child ids with the history-suggestion binding but inflates
 * its own layout resource.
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

public final class ItemViewSearchPopularSuggestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconSuggestionImageView;

  /**
   * Declared as plain View, so any widget class carrying this id is accepted.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatTextView titleSuggestionTextView;

  private ItemViewSearchPopularSuggestionItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemViewSearchPopularSuggestionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSearchPopularSuggestionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it shape the root's layout params; attaching is left
    // to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_search_popular_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSearchPopularSuggestionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before every search makes a break report exactly the missing child. For example,
    // if the icon is absent, the exception names icon_suggestion_image_view and the later two
    // lookups are skipped.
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

      // Casting to ConstraintLayout throws ClassCastException for a root of any other type.
      return new ItemViewSearchPopularSuggestionItemBinding((ConstraintLayout) rootView,
          iconSuggestionImageView, separatorView, titleSuggestionTextView);
    }
    // Resolves the recorded id to its resource name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
