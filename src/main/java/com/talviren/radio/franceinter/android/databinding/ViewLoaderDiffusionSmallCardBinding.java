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
public final class ViewLoaderDiffusionSmallCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  /**
   * Unlike `circle`, this is kept as a plain View. Any view type under `skeleton_imageview` is
   * accepted here.
   */
  @NonNull
  public final View skeletonImageview;

  private ViewLoaderDiffusionSmallCardBinding(@NonNull CardView rootView,
      @NonNull ImageView circle, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull View line5, @NonNull View skeletonImageview) {
    this.rootView = rootView;
    this.circle = circle;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.skeletonImageview = skeletonImageview;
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
  public static ViewLoaderDiffusionSmallCardBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ViewLoaderDiffusionSmallCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The hierarchy is inflated unattached so `bind` gets the card itself. Attaching, if asked, is
    // a separate `addView`.
    View root = inflater.inflate(R.layout.view_loader_diffusion_small_card, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if `parent` is null while `attachToParent` is true.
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
  public static ViewLoaderDiffusionSmallCardBinding bind(@NonNull View rootView) {
    String missingId;
    int id;

    // The seven lookups run in field order and stop at the first missing ID. The exception names
    // only that one ID, even if later ones are also absent.
    id = R.id.circle;
    // The lookup result is assigned to ImageView. A view of another type under `circle` fails with
    // ClassCastException rather than the missing-view message.
    ImageView circle = ViewBindings.findChildViewById(rootView, id);
    if (circle == null) {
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

    id = R.id.line4;
    View line4 = ViewBindings.findChildViewById(rootView, id);
    if (line4 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.line5;
    View line5 = ViewBindings.findChildViewById(rootView, id);
    if (line5 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.skeleton_imageview;
    View skeletonImageview = ViewBindings.findChildViewById(rootView, id);
    if (skeletonImageview == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a CardView or this cast throws. The checks above guarantee no null child
    // reaches the binding.
    return new ViewLoaderDiffusionSmallCardBinding((CardView) rootView, circle, line1, line2, line3,
        line4, line5, skeletonImageview);
  }
}
