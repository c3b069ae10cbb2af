/*
 * Wraps a layout whose views are inflated into a parent supplied by the caller: two image views,
 * one of them a TopCropImageView, and three text views. inflate requires a non-null parent, adds
 * the layout's views to it and binds that parent, so the parent is the root that getRoot returns.
 * bind looks up the five IDs in a fixed order. It returns the binding only when all five are found
 * and otherwise throws, naming the first one missing.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.ui.view.TopCropImageView;

public final class ViewShowLinkBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the caller's parent, not a root created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView viewPodcastLinkCover;

  @NonNull
  public final AppCompatTextView viewShowLinkAuthors;

  /**
   * Declared as TopCropImageView, so the view at this ID must be that class or a subclass;
   * otherwise the generic lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final TopCropImageView viewShowLinkCover;

  @NonNull
  public final AppCompatTextView viewShowLinkSubtitle;

  @NonNull
  public final AppCompatTextView viewShowLinkTitle;

  private ViewShowLinkBinding(@NonNull View rootView, @NonNull ImageView viewPodcastLinkCover,
      @NonNull AppCompatTextView viewShowLinkAuthors, @NonNull TopCropImageView viewShowLinkCover,
      @NonNull AppCompatTextView viewShowLinkSubtitle,
      @NonNull AppCompatTextView viewShowLinkTitle) {
    this.rootView = rootView;
    this.viewPodcastLinkCover = viewPodcastLinkCover;
    this.viewShowLinkAuthors = viewShowLinkAuthors;
    this.viewShowLinkCover = viewShowLinkCover;
    this.viewShowLinkSubtitle = viewShowLinkSubtitle;
    this.viewShowLinkTitle = viewShowLinkTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShowLinkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Since @NonNull is not checked at run time, a null parent is rejected here, with its
    // parameter name in the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call attaches the layout's views to parent because parent is non-null, which is why
    // there is no attachToParent flag.
    inflater.inflate(R.layout.view_show_link, parent);
    // Binding parent rather than a separate inflated root works because the five children are now
    // inside parent.
    return bind(parent);
  }

  @NonNull
  public static ViewShowLinkBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.view_podcast_link_cover;
      ImageView viewPodcastLinkCover = ViewBindings.findChildViewById(rootView, id);
      if (viewPodcastLinkCover == null) {
        break missingId;
      }

      id = R.id.view_show_link_authors;
      AppCompatTextView viewShowLinkAuthors = ViewBindings.findChildViewById(rootView, id);
      if (viewShowLinkAuthors == null) {
        break missingId;
      }

      id = R.id.view_show_link_cover;
      TopCropImageView viewShowLinkCover = ViewBindings.findChildViewById(rootView, id);
      if (viewShowLinkCover == null) {
        break missingId;
      }

      id = R.id.view_show_link_subtitle;
      AppCompatTextView viewShowLinkSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewShowLinkSubtitle == null) {
        break missingId;
      }

      id = R.id.view_show_link_title;
      AppCompatTextView viewShowLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewShowLinkTitle == null) {
        break missingId;
      }

      // All five lookups have succeeded at this point; the root is passed without a cast, so any
      // View that contains the IDs is accepted.
      return new ViewShowLinkBinding(rootView, viewPodcastLinkCover, viewShowLinkAuthors,
          viewShowLinkCover, viewShowLinkSubtitle, viewShowLinkTitle);
    }
    // Only the first missing ID in lookup order is named; for example, with the podcast cover
    // found and the authors view absent, the message names view_show_link_authors even if the
    // views after it are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
