/*
 * Binds the view_live_buttons layout to typed fields. Both inflate methods build the view tree
 * from R.layout.view_live_buttons and pass its root to bind. bind looks up six child views by id
 * and hands them, with the root, to the private constructor. bind can also be called on a tree
 * inflated elsewhere. The result only holds view references, all fixed at construction.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.talviren.radio.franceinter.android.R;

public final class ViewLiveButtonsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the passed view to ConstraintLayout
   * to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton bigVariantWatchButton;

  @NonNull
  public final AppCompatButton reactButton;

  @NonNull
  public final RelativeLayout reactButtonContainer;

  @NonNull
  public final CircularProgressIndicator reactButtonProgressbar;

  @NonNull
  public final AppCompatButton smallVariantWatchButton;

  @NonNull
  public final View spacePlay;

  private ViewLiveButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton bigVariantWatchButton, @NonNull AppCompatButton reactButton,
      @NonNull RelativeLayout reactButtonContainer,
      @NonNull CircularProgressIndicator reactButtonProgressbar,
      @NonNull AppCompatButton smallVariantWatchButton, @NonNull View spacePlay) {
    this.rootView = rootView;
    this.bigVariantWatchButton = bigVariantWatchButton;
    this.reactButton = reactButton;
    this.reactButtonContainer = reactButtonContainer;
    this.reactButtonProgressbar = reactButtonProgressbar;
    this.smallVariantWatchButton = smallVariantWatchButton;
    this.spacePlay = spacePlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller has to add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView below does the attaching. The parent
    // still supplies layout params for the root. Passing attachToParent true with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.view_live_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the view that was absent, so
    // only a full set of views reaches the return. Lookups run in a fixed order: if react_button
    // and space_play are both absent, the exception names react_button.
    missingId: {
      id = R.id.big_variant_watch_button;
      AppCompatImageButton bigVariantWatchButton = ViewBindings.findChildViewById(rootView, id);
      if (bigVariantWatchButton == null) {
        break missingId;
      }

      id = R.id.react_button;
      AppCompatButton reactButton = ViewBindings.findChildViewById(rootView, id);
      if (reactButton == null) {
        break missingId;
      }

      id = R.id.react_button_container;
      RelativeLayout reactButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (reactButtonContainer == null) {
        break missingId;
      }

      id = R.id.react_button_progressbar;
      CircularProgressIndicator reactButtonProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (reactButtonProgressbar == null) {
        break missingId;
      }

      id = R.id.small_variant_watch_button;
      AppCompatButton smallVariantWatchButton = ViewBindings.findChildViewById(rootView, id);
      if (smallVariantWatchButton == null) {
        break missingId;
      }

      id = R.id.space_play;
      View spacePlay = ViewBindings.findChildViewById(rootView, id);
      if (spacePlay == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root view is not a ConstraintLayout.
      return new ViewLiveButtonsBinding((ConstraintLayout) rootView, bigVariantWatchButton,
          reactButton, reactButtonContainer, reactButtonProgressbar, smallVariantWatchButton,
          spacePlay);
    }
    // Turns the failing id into its resource name, in package:type/entry form, and reports it
    // through a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
