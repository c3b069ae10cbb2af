/*
 * Wraps the views of the fragment_exit layout so callers reach them as typed final fields instead
 * of repeated id lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child by id and either returns a fully filled binding or throws, and
 * the private constructor is reached only through bind. A binding never holds a null view, so
 * callers need no null checks once inflate or bind has returned.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class FragmentExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final CardView coverContainer;

  @NonNull
  public final AppCompatButton exitButton;

  @NonNull
  public final AppCompatImageView exitImageView;

  /**
   * Not looked up by id: bind stores the cast root here, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout exitLayout;

  @NonNull
  public final AppCompatTextView exitTextView;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final AppCompatImageView rfAppView;

  @NonNull
  public final AppCompatImageView rightArrowView;

  private FragmentExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImageView, @NonNull CardView coverContainer,
      @NonNull AppCompatButton exitButton, @NonNull AppCompatImageView exitImageView,
      @NonNull ConstraintLayout exitLayout, @NonNull AppCompatTextView exitTextView,
      @NonNull LinearLayout line1, @NonNull AppCompatImageView rfAppView,
      @NonNull AppCompatImageView rightArrowView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.coverContainer = coverContainer;
    this.exitButton = exitButton;
    this.exitImageView = exitImageView;
    this.exitLayout = exitLayout;
    this.exitTextView = exitTextView;
    this.line1 = line1;
    this.rfAppView = rfAppView;
    this.rightArrowView = rightArrowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params. Passing
    // false keeps the returned view the inflated root, because inflating with attach set to true
    // would return the parent and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_exit, parent, false);
    // Attaching is done here by hand, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each break jumps past the return to the throw below, with id still holding the id that
    // failed. For example, if exit_button is absent, id is R.id.exit_button and the message
    // carries its resource name.
    missingId: {
      id = R.id.close_image_view;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.cover_container;
      CardView coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.exit_button;
      AppCompatButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.exit_image_view;
      AppCompatImageView exitImageView = ViewBindings.findChildViewById(rootView, id);
      if (exitImageView == null) {
        break missingId;
      }

      // Cast without a lookup, so a root that is not a ConstraintLayout fails here with a
      // ClassCastException, but only after the four earlier views were found.
      ConstraintLayout exitLayout = (ConstraintLayout) rootView;

      id = R.id.exit_text_view;
      AppCompatTextView exitTextView = ViewBindings.findChildViewById(rootView, id);
      if (exitTextView == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rf_app_view;
      AppCompatImageView rfAppView = ViewBindings.findChildViewById(rootView, id);
      if (rfAppView == null) {
        break missingId;
      }

      id = R.id.right_arrow_view;
      AppCompatImageView rightArrowView = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowView == null) {
        break missingId;
      }

      return new FragmentExitBinding((ConstraintLayout) rootView, closeImageView, coverContainer,
          exitButton, exitImageView, exitLayout, exitTextView, line1, rfAppView, rightArrowView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the failure reads
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
