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
public final class ViewLoaderBigCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  private ViewLoaderBigCardBinding(@NonNull CardView rootView, @NonNull ImageView imageview,
      @NonNull View line1, @NonNull View line2) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.line1 = line1;
    this.line2 = line2;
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
  public static ViewLoaderBigCardBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ViewLoaderBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The hierarchy is never attached during inflation, so `root` is always the card itself and
    // not the parent. The parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.view_loader_big_card, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when `parent` is null and `attachToParent` is true. The card
      // is already inflated and detached at that point.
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
  public static ViewLoaderBigCardBinding bind(@NonNull View rootView) {
    String missingId;
    int id;

    id = R.id.imageview;
    ImageView imageview = ViewBindings.findChildViewById(rootView, id);
    if (imageview == null) {
      // The resource name is looked up only on failure, so the message names the missing ID rather
      // than a bare integer.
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

    // Throws ClassCastException if the layout's root is not a CardView. All three children have
    // already been found by then.
    return new ViewLoaderBigCardBinding((CardView) rootView, imageview, line1, line2);
  }
}
