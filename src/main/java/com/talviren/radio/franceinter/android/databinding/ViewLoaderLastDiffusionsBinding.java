/*
 * Wraps the loading-placeholder layout for recent diffusions: a shimmer root holding eight
 * diffusion placeholders and a header. The two-argument inflate loads the layout without attaching
 * it, optionally adds the root to the parent, then passes it to bind. bind looks up each child by
 * ID in a fixed order and throws NullPointerException naming the first missing ID. It binds each
 * diffusion placeholder through ViewLoaderDiffusionBinding.bind, so each one must itself contain
 * that layout's image and three line views. The resulting object only holds view references and
 * keeps no other state.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talviren.radio.franceinter.android.R;

/**
 * A class that holds a reference to a layout view.
 */
public final class ViewLoaderLastDiffusionsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same instance as skeletonLastDiffusions.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * First of eight nested bindings, each wrapping one child placeholder view and exposing that
   * child's own image and line views; non-null because bind throws if any of the eight is missing.
   */
  @NonNull
  public final ViewLoaderDiffusionBinding skeletonDiffusion1;

  @NonNull
  public final ViewLoaderDiffusionBinding skeletonDiffusion2;

  @NonNull
  public final ViewLoaderDiffusionBinding skeletonDiffusion3;

  @NonNull
  public final ViewLoaderDiffusionBinding skeletonDiffusion4;

  @NonNull
  public final ViewLoaderDiffusionBinding skeletonDiffusion5;

  @NonNull
  public final ViewLoaderDiffusionBinding skeletonDiffusion6;

  @NonNull
  public final ViewLoaderDiffusionBinding skeletonDiffusion7;

  @NonNull
  public final ViewLoaderDiffusionBinding skeletonDiffusion8;

  /**
   * Header placeholder, required in the same way as the eight diffusion entries.
   */
  @NonNull
  public final View skeletonHeader;

  /**
   * Refers to the root view itself, not to a child, so shimmer calls made through this field or
   * through getRoot act on the same layout.
   */
  @NonNull
  public final ShimmerFrameLayout skeletonLastDiffusions;

  /**
   * Private, so instances come only from bind, after every required lookup has succeeded.
   */
  private ViewLoaderLastDiffusionsBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ViewLoaderDiffusionBinding skeletonDiffusion1,
      @NonNull ViewLoaderDiffusionBinding skeletonDiffusion2,
      @NonNull ViewLoaderDiffusionBinding skeletonDiffusion3,
      @NonNull ViewLoaderDiffusionBinding skeletonDiffusion4,
      @NonNull ViewLoaderDiffusionBinding skeletonDiffusion5,
      @NonNull ViewLoaderDiffusionBinding skeletonDiffusion6,
      @NonNull ViewLoaderDiffusionBinding skeletonDiffusion7,
      @NonNull ViewLoaderDiffusionBinding skeletonDiffusion8, @NonNull View skeletonHeader,
      @NonNull ShimmerFrameLayout skeletonLastDiffusions) {
    this.rootView = rootView;
    this.skeletonDiffusion1 = skeletonDiffusion1;
    this.skeletonDiffusion2 = skeletonDiffusion2;
    this.skeletonDiffusion3 = skeletonDiffusion3;
    this.skeletonDiffusion4 = skeletonDiffusion4;
    this.skeletonDiffusion5 = skeletonDiffusion5;
    this.skeletonDiffusion6 = skeletonDiffusion6;
    this.skeletonDiffusion7 = skeletonDiffusion7;
    this.skeletonDiffusion8 = skeletonDiffusion8;
    this.skeletonHeader = skeletonHeader;
    this.skeletonLastDiffusions = skeletonLastDiffusions;
  }

  /**
   * Narrowed return type lets callers use the ShimmerFrameLayout without casting.
   */
  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a layout view without a parent.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @return The root view bound to the inflated layout.
   */
  @NonNull
  public static ViewLoaderLastDiffusionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until a caller adds it somewhere.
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
  public static ViewLoaderLastDiffusionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets the inflater build layout params for
    // the parent's type; the add is done separately below so this call returns the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.view_loader_last_diffusions, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null, before any
      // binding happens.
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing-ID failure leaves the view already added to the
    // parent.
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
  public static ViewLoaderLastDiffusionsBinding bind(@NonNull View rootView) {
    String missingId;
    int id;

    // Lookups run in a fixed order, diffusion1 through diffusion8 and then the header; the first
    // missing ID stops binding, e.g. if only diffusion3 and the header are absent, the exception
    // names diffusion3.
    id = R.id.skeleton_diffusion1;
    View skeletonDiffusion1 = ViewBindings.findChildViewById(rootView, id);
    if (skeletonDiffusion1 == null) {
      // getResourceName turns the int ID into its package:type/entry name, so the message
      // identifies which view is missing.
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The nested bind checks that this child has its own imageview and line1 to line3; a
    // NullPointerException from there names one of those IDs, not skeleton_diffusion1.
    ViewLoaderDiffusionBinding binding_skeletonDiffusion1 = ViewLoaderDiffusionBinding.bind(skeletonDiffusion1);

    id = R.id.skeleton_diffusion2;
    View skeletonDiffusion2 = ViewBindings.findChildViewById(rootView, id);
    if (skeletonDiffusion2 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ViewLoaderDiffusionBinding binding_skeletonDiffusion2 = ViewLoaderDiffusionBinding.bind(skeletonDiffusion2);

    id = R.id.skeleton_diffusion3;
    View skeletonDiffusion3 = ViewBindings.findChildViewById(rootView, id);
    if (skeletonDiffusion3 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ViewLoaderDiffusionBinding binding_skeletonDiffusion3 = ViewLoaderDiffusionBinding.bind(skeletonDiffusion3);

    id = R.id.skeleton_diffusion4;
    View skeletonDiffusion4 = ViewBindings.findChildViewById(rootView, id);
    if (skeletonDiffusion4 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ViewLoaderDiffusionBinding binding_skeletonDiffusion4 = ViewLoaderDiffusionBinding.bind(skeletonDiffusion4);

    id = R.id.skeleton_diffusion5;
    View skeletonDiffusion5 = ViewBindings.findChildViewById(rootView, id);
    if (skeletonDiffusion5 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ViewLoaderDiffusionBinding binding_skeletonDiffusion5 = ViewLoaderDiffusionBinding.bind(skeletonDiffusion5);

    id = R.id.skeleton_diffusion6;
    View skeletonDiffusion6 = ViewBindings.findChildViewById(rootView, id);
    if (skeletonDiffusion6 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ViewLoaderDiffusionBinding binding_skeletonDiffusion6 = ViewLoaderDiffusionBinding.bind(skeletonDiffusion6);

    id = R.id.skeleton_diffusion7;
    View skeletonDiffusion7 = ViewBindings.findChildViewById(rootView, id);
    if (skeletonDiffusion7 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ViewLoaderDiffusionBinding binding_skeletonDiffusion7 = ViewLoaderDiffusionBinding.bind(skeletonDiffusion7);

    id = R.id.skeleton_diffusion8;
    View skeletonDiffusion8 = ViewBindings.findChildViewById(rootView, id);
    if (skeletonDiffusion8 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ViewLoaderDiffusionBinding binding_skeletonDiffusion8 = ViewLoaderDiffusionBinding.bind(skeletonDiffusion8);

    id = R.id.skeleton_header;
    View skeletonHeader = ViewBindings.findChildViewById(rootView, id);
    if (skeletonHeader == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This cast runs only after all child lookups have passed; if the root is not a
    // ShimmerFrameLayout it throws ClassCastException rather than NullPointerException.
    ShimmerFrameLayout skeletonLastDiffusions = ShimmerFrameLayout.class.cast(rootView);

    // rootView and skeletonLastDiffusions are the same object passed twice, so both fields point
    // at one view.
    return new ViewLoaderLastDiffusionsBinding((ShimmerFrameLayout) rootView,
        binding_skeletonDiffusion1, binding_skeletonDiffusion2, binding_skeletonDiffusion3,
        binding_skeletonDiffusion4, binding_skeletonDiffusion5, binding_skeletonDiffusion6,
        binding_skeletonDiffusion7, binding_skeletonDiffusion8, skeletonHeader,
        skeletonLastDiffusions);
  }
}
