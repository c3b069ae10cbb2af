package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltebex.views.MAdvertiseNativeContainer;
import com.talviren.radio.franceinter.android.R;

/**
 * A class that holds a reference to a layout view.
 */
public final class ViewNativeAdsBinding implements ViewBinding {
  @NonNull
  private final MAdvertiseNativeContainer rootView;

  @NonNull
  public final AppCompatTextView adsBody;

  @NonNull
  public final AppCompatImageView adsImage;

  @NonNull
  public final AppCompatTextView adsTitle;

  /**
   * This is the same object as the root view, exposed under its own name.
   */
  @NonNull
  public final MAdvertiseNativeContainer container;

  private ViewNativeAdsBinding(@NonNull MAdvertiseNativeContainer rootView,
      @NonNull AppCompatTextView adsBody, @NonNull AppCompatImageView adsImage,
      @NonNull AppCompatTextView adsTitle, @NonNull MAdvertiseNativeContainer container) {
    this.rootView = rootView;
    this.adsBody = adsBody;
    this.adsImage = adsImage;
    this.adsTitle = adsTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public MAdvertiseNativeContainer getRoot() {
    return rootView;
  }

  /**
   * Inflates a layout view without a parent.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @return The root view bound to the inflated layout.
   */
  @NonNull
  public static ViewNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a layout view.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param parent Optional view to be the parent of the generated hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to
   *     the parent layout.
   * @return The root view bound to the inflated layout.
   * @throws NullPointerException if parent is null and attachToParent is true.
   */
  @NonNull
  public static ViewNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so `root` is the MAdvertiseNativeContainer itself. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.view_native_ads, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when `parent` is null and `attachToParent` is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the root view.
   *
   * @param rootView The root view of the inflated layout.
   * @return A set of all the views of the inflated layout.
   * @throws NullPointerException if any view is null.
   */
  @NonNull
  public static ViewNativeAdsBinding bind(@NonNull View rootView) {
    String missingId;
    int id;

    // The three children are checked in field order. The first missing ID is the only one named in
    // the exception.
    id = R.id.ads_body;
    // The result is assigned to AppCompatTextView. A view of another type under this ID fails with
    // ClassCastException instead of the missing-view message.
    AppCompatTextView adsBody = ViewBindings.findChildViewById(rootView, id);
    if (adsBody == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.ads_image;
    AppCompatImageView adsImage = ViewBindings.findChildViewById(rootView, id);
    if (adsImage == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.ads_title;
    AppCompatTextView adsTitle = ViewBindings.findChildViewById(rootView, id);
    if (adsTitle == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // `findChildViewById` never matches the view it is given, so the container is taken by casting
    // the root. This throws ClassCastException if the root is another type, and leaves `container`
    // and `rootView` as one object.
    MAdvertiseNativeContainer container = MAdvertiseNativeContainer.class.cast(rootView);

    return new ViewNativeAdsBinding((MAdvertiseNativeContainer) rootView, adsBody, adsImage,
        adsTitle, container);
  }
}
