package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

/**
 * A class that holds a reference to a layout view.
 */
public final class ViewLoaderDiffusionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  private ViewLoaderDiffusionBinding(@NonNull CardView rootView, @NonNull ImageView imageview,
      @NonNull View line1, @NonNull View line2, @NonNull View line3) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates a layout view without a parent.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @return The root view bound to the inflated layout.
   */
  @NonNull
  public static ViewLoaderDiffusionBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ViewLoaderDiffusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` with `false` gives the card the parent's layout params without adding it.
    // Attaching happens separately below, so `bind` always receives the card.
    View root = inflater.inflate(R.layout.view_loader_diffusion, parent, false);
    if (attachToParent) {
      // This is reached with a null `parent` only when the caller asks to attach, and then it
      // throws NullPointerException.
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
  public static ViewLoaderDiffusionBinding bind(@NonNull View rootView) {
    String missingId;
    int id;

    // Views are checked in field order and the first absent one aborts the bind. If several IDs
    // are missing, only the earliest is reported.
    id = R.id.imageview;
    ImageView imageview = ViewBindings.findChildViewById(rootView, id);
    if (imageview == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.line1;
    View line1 = ViewBindings.findChildViewById(rootView, id);
    if (line1 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.line2;
    View line2 = ViewBindings.findChildViewById(rootView, id);
    if (line2 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.line3;
    View line3 = ViewBindings.findChildViewById(rootView, id);
    if (line3 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a CardView or this cast throws. Every child was checked to be non-null
    // before the binding is created.
    return new ViewLoaderDiffusionBinding((CardView) rootView, imageview, line1, line2, line3);
  }
}
