/*
 * Holds the two required views of the item_view_podcast_app layout, a logo image and a title text,
 * under a RelativeLayout root. inflate creates the layout detached, optionally adds it to the
 * parent, and passes it to bind. bind looks up the logo and then the title, and throws, naming
 * whichever is missing first.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class ItemViewPodcastAppBinding implements ViewBinding {
  /**
   * Unlike the card bindings, this root is a RelativeLayout, and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPodcastAppLogo;

  @NonNull
  public final AppCompatTextView textPodCastAppTitle;

  private ItemViewPodcastAppBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPodcastAppLogo, @NonNull AppCompatTextView textPodCastAppTitle) {
    this.rootView = rootView;
    this.imgPodcastAppLogo = imgPodcastAppLogo;
    this.textPodCastAppTitle = textPodCastAppTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPodcastAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPodcastAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root for bind; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_view_podcast_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPodcastAppBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on failure, id holds the missing one.
    int id;
    // If the logo is missing, the title is never searched: id stays R.id.imgPodcastAppLogo, and
    // the message names it.
    missingId: {
      id = R.id.imgPodcastAppLogo;
      ImageView imgPodcastAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgPodcastAppLogo == null) {
        break missingId;
      }

      id = R.id.textPodCastAppTitle;
      AppCompatTextView textPodCastAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPodCastAppTitle == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root is
      // another class.
      return new ItemViewPodcastAppBinding((RelativeLayout) rootView, imgPodcastAppLogo,
          textPodCastAppTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
