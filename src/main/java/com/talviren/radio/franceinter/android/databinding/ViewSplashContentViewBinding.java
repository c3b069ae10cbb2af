/*
 * Gives typed access to ten child views of a layout that is inflated directly into a parent
 * supplied by the caller. The children are text views, image views, RelativeLayout containers, a
 * bare View and a CircularProgressIndicator from the Material library. inflate adds the layout's
 * views to the non-null parent and binds that parent, so the parent is what getRoot returns. bind
 * checks the ten IDs one after another and either hands all of them to the constructor or throws,
 * naming the first one that is absent. A caller holding a binding can therefore rely on every
 * field being non-null.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.talviren.radio.franceinter.android.R;

public final class ViewSplashContentViewBinding implements ViewBinding {
  /**
   * The caller's parent, typed as View because inflate binds that parent and bind accepts any
   * view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView splashContentBelowLogoTextView;

  /**
   * Held as plain View, so the lookup accepts any view class at this ID and callers get only View
   * members without a cast.
   */
  @NonNull
  public final View splashContentFadeEndView;

  @NonNull
  public final RelativeLayout splashContentFooterContainer;

  @NonNull
  public final ImageView splashContentFooterImageView;

  @NonNull
  public final AppCompatTextView splashContentFooterTextView;

  @NonNull
  public final RelativeLayout splashContentLoadingLayout;

  @NonNull
  public final AppCompatTextView splashContentLoadingTextView;

  @NonNull
  public final ImageView splashContentLogoImageView;

  @NonNull
  public final RelativeLayout splashContentLogoLayout;

  /**
   * Typed as the Material CircularProgressIndicator, so the view at this ID must be of that class
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularProgressIndicator splashContentProgressBar;

  private ViewSplashContentViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView splashContentBelowLogoTextView,
      @NonNull View splashContentFadeEndView,
      @NonNull RelativeLayout splashContentFooterContainer,
      @NonNull ImageView splashContentFooterImageView,
      @NonNull AppCompatTextView splashContentFooterTextView,
      @NonNull RelativeLayout splashContentLoadingLayout,
      @NonNull AppCompatTextView splashContentLoadingTextView,
      @NonNull ImageView splashContentLogoImageView,
      @NonNull RelativeLayout splashContentLogoLayout,
      @NonNull CircularProgressIndicator splashContentProgressBar) {
    this.rootView = rootView;
    this.splashContentBelowLogoTextView = splashContentBelowLogoTextView;
    this.splashContentFadeEndView = splashContentFadeEndView;
    this.splashContentFooterContainer = splashContentFooterContainer;
    this.splashContentFooterImageView = splashContentFooterImageView;
    this.splashContentFooterTextView = splashContentFooterTextView;
    this.splashContentLoadingLayout = splashContentLoadingLayout;
    this.splashContentLoadingTextView = splashContentLoadingTextView;
    this.splashContentLogoImageView = splashContentLogoImageView;
    this.splashContentLogoLayout = splashContentLogoLayout;
    this.splashContentProgressBar = splashContentProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplashContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation gives no run-time guarantee, so this check turns a null parent into an
    // immediate exception that names the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the inflater attaches the layout's views to it directly, and no
    // separate addView step exists.
    inflater.inflate(R.layout.view_splash_content_view, parent);
    // The inflater's return value is ignored; binding parent finds the ten children because they
    // were just added to it.
    return bind(parent);
  }

  @NonNull
  public static ViewSplashContentViewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.splash_content_below_logo_text_view;
      // Each lookup's result is cast to the declared local type at assignment, so a wrong view
      // class at an ID throws ClassCastException instead of breaking out.
      AppCompatTextView splashContentBelowLogoTextView = ViewBindings.findChildViewById(rootView, id);
      if (splashContentBelowLogoTextView == null) {
        break missingId;
      }

      id = R.id.splash_content_fade_end_view;
      View splashContentFadeEndView = ViewBindings.findChildViewById(rootView, id);
      if (splashContentFadeEndView == null) {
        break missingId;
      }

      id = R.id.splash_content_footer_container;
      RelativeLayout splashContentFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContentFooterContainer == null) {
        break missingId;
      }

      id = R.id.splash_content_footer_image_view;
      ImageView splashContentFooterImageView = ViewBindings.findChildViewById(rootView, id);
      if (splashContentFooterImageView == null) {
        break missingId;
      }

      id = R.id.splash_content_footer_text_view;
      AppCompatTextView splashContentFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (splashContentFooterTextView == null) {
        break missingId;
      }

      id = R.id.splash_content_loading_layout;
      RelativeLayout splashContentLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashContentLoadingLayout == null) {
        break missingId;
      }

      id = R.id.splash_content_loading_text_view;
      AppCompatTextView splashContentLoadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (splashContentLoadingTextView == null) {
        break missingId;
      }

      id = R.id.splash_content_logo_image_view;
      ImageView splashContentLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (splashContentLogoImageView == null) {
        break missingId;
      }

      id = R.id.splash_content_logo_layout;
      RelativeLayout splashContentLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashContentLogoLayout == null) {
        break missingId;
      }

      id = R.id.splash_content_progress_bar;
      // This is the last lookup; once it succeeds every local is non-null, which is the only way
      // control reaches the constructor call.
      CircularProgressIndicator splashContentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (splashContentProgressBar == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters exactly, because several share a
      // type (three AppCompatTextView, three RelativeLayout, two ImageView) and a swapped pair
      // would still compile.
      return new ViewSplashContentViewBinding(rootView, splashContentBelowLogoTextView,
          splashContentFadeEndView, splashContentFooterContainer, splashContentFooterImageView,
          splashContentFooterTextView, splashContentLoadingLayout, splashContentLoadingTextView,
          splashContentLogoImageView, splashContentLogoLayout, splashContentProgressBar);
    }
    // id holds the ID whose lookup failed; for example, if the first five views are found and
    // splash_content_loading_layout is not, the message names that resource and no later ID is
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
