/*
 * Holds typed references to the four required views of the
 * item_view_pager_last_diffusion_limit_content layout under a CardView root. inflate builds the
 * layout detached, adds it to the parent if asked, and hands it to bind. bind resolves the
 * children in order and throws, naming the first one it cannot find. It shares its last_diffusion_
 * ids with ItemViewPagerDiffusionLimitContentBinding but expects different view classes and has no
 * placeholder.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class ItemViewPagerLastDiffusionLimitContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Expected as a ConstraintLayout, whereas ItemViewPagerDiffusionLimitContentBinding expects a
   * RelativeLayout under the same id; a mismatch throws ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout lastDiffusionContent;

  @NonNull
  public final AppCompatImageView lastDiffusionCover;

  @NonNull
  public final AppCompatImageView lastDiffusionRedirectRfButton;

  @NonNull
  public final AppCompatTextView lastDiffusionTitle;

  private ItemViewPagerLastDiffusionLimitContentBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout lastDiffusionContent,
      @NonNull AppCompatImageView lastDiffusionCover,
      @NonNull AppCompatImageView lastDiffusionRedirectRfButton,
      @NonNull AppCompatTextView lastDiffusionTitle) {
    this.rootView = rootView;
    this.lastDiffusionContent = lastDiffusionContent;
    this.lastDiffusionCover = lastDiffusionCover;
    this.lastDiffusionRedirectRfButton = lastDiffusionRedirectRfButton;
    this.lastDiffusionTitle = lastDiffusionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPagerLastDiffusionLimitContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerLastDiffusionLimitContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than the parent; a
    // non-null parent is needed when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_view_pager_last_diffusion_limit_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerLastDiffusionLimitContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on failure, id holds the missing one.
    int id;
    // Each failed lookup breaks out with id still set. For example, a missing redirect button
    // after the content and cover were found makes the message name
    // last_diffusion_redirect_rf_button, and the title is not searched.
    missingId: {
      id = R.id.last_diffusion_content;
      ConstraintLayout lastDiffusionContent = ViewBindings.findChildViewById(rootView, id);
      if (lastDiffusionContent == null) {
        break missingId;
      }

      id = R.id.last_diffusion_cover;
      AppCompatImageView lastDiffusionCover = ViewBindings.findChildViewById(rootView, id);
      if (lastDiffusionCover == null) {
        break missingId;
      }

      id = R.id.last_diffusion_redirect_rf_button;
      AppCompatImageView lastDiffusionRedirectRfButton = ViewBindings.findChildViewById(rootView, id);
      if (lastDiffusionRedirectRfButton == null) {
        break missingId;
      }

      id = R.id.last_diffusion_title;
      AppCompatTextView lastDiffusionTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastDiffusionTitle == null) {
        break missingId;
      }

      // The root must be a CardView; any other root class throws ClassCastException here.
      return new ItemViewPagerLastDiffusionLimitContentBinding((CardView) rootView,
          lastDiffusionContent, lastDiffusionCover, lastDiffusionRedirectRfButton,
          lastDiffusionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
