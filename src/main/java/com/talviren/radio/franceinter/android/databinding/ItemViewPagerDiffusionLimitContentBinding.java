/*
 * Holds typed references to the five required views of the item_view_pager_diffusion_limit_content
 * layout under its CardView root. Both inflate methods end in bind, which finds each child in
 * turn. It builds the object only when all five are present; otherwise it throws, naming the first
 * missing id. Compared with ItemViewPagerDiffusionBinding it carries only the content, cover,
 * placeholder, redirect button and title, with no play control, progress, date or duration.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class ItemViewPagerDiffusionLimitContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout lastDiffusionContent;

  @NonNull
  public final ImageView lastDiffusionCover;

  @NonNull
  public final ImageView lastDiffusionPlaceholder;

  @NonNull
  public final AppCompatImageView lastDiffusionRedirectRfButton;

  @NonNull
  public final AppCompatTextView lastDiffusionTitle;

  /**
   * Reachable only from bind, which passes the root cast to CardView and the five children it
   * found.
   */
  private ItemViewPagerDiffusionLimitContentBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout lastDiffusionContent, @NonNull ImageView lastDiffusionCover,
      @NonNull ImageView lastDiffusionPlaceholder,
      @NonNull AppCompatImageView lastDiffusionRedirectRfButton,
      @NonNull AppCompatTextView lastDiffusionTitle) {
    this.rootView = rootView;
    this.lastDiffusionContent = lastDiffusionContent;
    this.lastDiffusionCover = lastDiffusionCover;
    this.lastDiffusionPlaceholder = lastDiffusionPlaceholder;
    this.lastDiffusionRedirectRfButton = lastDiffusionRedirectRfButton;
    this.lastDiffusionTitle = lastDiffusionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPagerDiffusionLimitContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerDiffusionLimitContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is this layout's root, which bind
    // requires. Attaching, when asked for, is done afterwards by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_view_pager_diffusion_limit_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerDiffusionLimitContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on failure, id holds the missing one.
    int id;
    // Breaking out leaves id on the lookup that failed. For example, a missing placeholder after
    // the content and cover were found puts R.id.last_diffusion_placeholder in the message.
    missingId: {
      id = R.id.last_diffusion_content;
      // ItemViewPagerLastDiffusionLimitContentBinding reads this same id as a ConstraintLayout,
      // whereas here it must be a RelativeLayout; a view of another class fails with
      // ClassCastException at this assignment.
      RelativeLayout lastDiffusionContent = ViewBindings.findChildViewById(rootView, id);
      if (lastDiffusionContent == null) {
        break missingId;
      }

      id = R.id.last_diffusion_cover;
      ImageView lastDiffusionCover = ViewBindings.findChildViewById(rootView, id);
      if (lastDiffusionCover == null) {
        break missingId;
      }

      id = R.id.last_diffusion_placeholder;
      ImageView lastDiffusionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (lastDiffusionPlaceholder == null) {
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

      // Casting the root to CardView fails with ClassCastException if the layout's root is any
      // other view class.
      return new ItemViewPagerDiffusionLimitContentBinding((CardView) rootView, lastDiffusionContent,
          lastDiffusionCover, lastDiffusionPlaceholder, lastDiffusionRedirectRfButton,
          lastDiffusionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
