/*
 * Binds the fragment_favorites_last_diffusions layout: a header text, a RecyclerView and an
 * included shimmer layout wrapped in ViewLoaderLastDiffusionsBinding. FragmentFavoritesBinding
 * calls bind here on its included group, so the same lookups run whether this layout is inflated
 * alone or as part of the favorites screen. bind either returns a binding with every field set or
 * throws naming the first view it could not find.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class FragmentFavoritesLastDiffusionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView lastDiffusionsHeader;

  @NonNull
  public final RecyclerView lastDiffusionsList;

  /**
   * A binding of the included shimmer layout, not the raw view, so its children are reached
   * through that object's fields.
   */
  @NonNull
  public final ViewLoaderLastDiffusionsBinding lastDiffusionsShimmer;

  private FragmentFavoritesLastDiffusionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView lastDiffusionsHeader, @NonNull RecyclerView lastDiffusionsList,
      @NonNull ViewLoaderLastDiffusionsBinding lastDiffusionsShimmer) {
    this.rootView = rootView;
    this.lastDiffusionsHeader = lastDiffusionsHeader;
    this.lastDiffusionsList = lastDiffusionsList;
    this.lastDiffusionsShimmer = lastDiffusionsShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesLastDiffusionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesLastDiffusionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the view handed to bind is the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_favorites_last_diffusions, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesLastDiffusionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Lookups run in the order header, list, shimmer, and the first null decides the message. With
    // both header and list missing, the exception names last_diffusions_header.
    missingId: {
      id = R.id.last_diffusions_header;
      AppCompatTextView lastDiffusionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (lastDiffusionsHeader == null) {
        break missingId;
      }

      id = R.id.last_diffusions_list;
      RecyclerView lastDiffusionsList = ViewBindings.findChildViewById(rootView, id);
      if (lastDiffusionsList == null) {
        break missingId;
      }

      id = R.id.last_diffusions_shimmer;
      View lastDiffusionsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (lastDiffusionsShimmer == null) {
        break missingId;
      }
      // Bound only after the shimmer root is confirmed non-null, so the nested bind never receives
      // null.
      ViewLoaderLastDiffusionsBinding binding_lastDiffusionsShimmer = ViewLoaderLastDiffusionsBinding.bind(lastDiffusionsShimmer);

      return new FragmentFavoritesLastDiffusionsBinding((ConstraintLayout) rootView,
          lastDiffusionsHeader, lastDiffusionsList, binding_lastDiffusionsShimmer);
    }
    // id still holds the failing lookup, because every assignment to it comes just before its own
    // null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
