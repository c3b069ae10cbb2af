/*
 * Holds typed references to eight required child views of a layout whose views are inflated
 * straight into a parent supplied by the caller. inflate attaches the inflated views to that
 * parent and then binds the parent itself, so getRoot returns the caller's view rather than one
 * the inflater created. bind searches the root for each child ID in a fixed order. It either
 * builds the object with every reference or throws, naming the first ID not found. No state is
 * kept beyond the final fields set by the constructor.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class ViewPodcastAppBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller passed to inflate, not a
   * view of one fixed layout type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView buttonInstallRFPodcast;

  @NonNull
  public final ImageView imgPodcastApp;

  @NonNull
  public final RelativeLayout layoutInstallRFPodcast;

  @NonNull
  public final RelativeLayout layoutPodcastHeader;

  /**
   * Held as a bare View, so only View members such as visibility are available on it without a
   * cast.
   */
  @NonNull
  public final View podcastBottomSeparator;

  @NonNull
  public final View podcastTopSeparator;

  @NonNull
  public final RecyclerView recyclerviewPodcastApp;

  @NonNull
  public final AppCompatTextView textPodCastAppTitle;

  private ViewPodcastAppBinding(@NonNull View rootView,
      @NonNull AppCompatTextView buttonInstallRFPodcast, @NonNull ImageView imgPodcastApp,
      @NonNull RelativeLayout layoutInstallRFPodcast, @NonNull RelativeLayout layoutPodcastHeader,
      @NonNull View podcastBottomSeparator, @NonNull View podcastTopSeparator,
      @NonNull RecyclerView recyclerviewPodcastApp, @NonNull AppCompatTextView textPodCastAppTitle) {
    this.rootView = rootView;
    this.buttonInstallRFPodcast = buttonInstallRFPodcast;
    this.imgPodcastApp = imgPodcastApp;
    this.layoutInstallRFPodcast = layoutInstallRFPodcast;
    this.layoutPodcastHeader = layoutPodcastHeader;
    this.podcastBottomSeparator = podcastBottomSeparator;
    this.podcastTopSeparator = podcastTopSeparator;
    this.recyclerviewPodcastApp = recyclerviewPodcastApp;
    this.textPodCastAppTitle = textPodCastAppTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPodcastAppBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this guard fails at once with the
    // parameter name instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to the non-null parent, so there is no
    // separate attach step and no overload without a parent.
    inflater.inflate(R.layout.view_podcast_app, parent);
    // The inflater's return value is ignored; binding parent works because the required children
    // now sit inside it.
    return bind(parent);
  }

  @NonNull
  public static ViewPodcastAppBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.buttonInstallRFPodcast;
      // findChildViewById returns null instead of throwing when no child has the ID, which is what
      // lets each step fall through to the break.
      AppCompatTextView buttonInstallRFPodcast = ViewBindings.findChildViewById(rootView, id);
      if (buttonInstallRFPodcast == null) {
        break missingId;
      }

      id = R.id.imgPodcastApp;
      ImageView imgPodcastApp = ViewBindings.findChildViewById(rootView, id);
      if (imgPodcastApp == null) {
        break missingId;
      }

      id = R.id.layoutInstallRFPodcast;
      RelativeLayout layoutInstallRFPodcast = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstallRFPodcast == null) {
        break missingId;
      }

      id = R.id.layoutPodcastHeader;
      RelativeLayout layoutPodcastHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutPodcastHeader == null) {
        break missingId;
      }

      id = R.id.podcastBottomSeparator;
      View podcastBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (podcastBottomSeparator == null) {
        break missingId;
      }

      id = R.id.podcastTopSeparator;
      View podcastTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (podcastTopSeparator == null) {
        break missingId;
      }

      id = R.id.recyclerviewPodcastApp;
      RecyclerView recyclerviewPodcastApp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewPodcastApp == null) {
        break missingId;
      }

      id = R.id.textPodCastAppTitle;
      AppCompatTextView textPodCastAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPodCastAppTitle == null) {
        break missingId;
      }

      // No cast is applied to the root here, so any View that contains all eight IDs binds
      // successfully.
      return new ViewPodcastAppBinding(rootView, buttonInstallRFPodcast, imgPodcastApp,
          layoutInstallRFPodcast, layoutPodcastHeader, podcastBottomSeparator, podcastTopSeparator,
          recyclerviewPodcastApp, textPodCastAppTitle);
    }
    // When several IDs are absent, only the first in the order above is reported; for example, if
    // imgPodcastApp and textPodCastAppTitle are both missing, the message names imgPodcastApp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
