/*
 * Binds the communication layout, whose ConstraintLayout root doubles as one of its named views,
 * plus three child views found by id. Both inflate overloads defer to bind, which fails fast with
 * a NullPointerException naming the first absent id, so every field of a returned binding is
 * non-null.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class FragmentCommunicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind assigns it from the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout communicationViewCollapsedLayout;

  @NonNull
  public final ConstraintLayout communicationViewCollapsedShowLayout;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View communicationViewCollapsedSpinner;

  @NonNull
  public final RecyclerView communicationViewList;

  private FragmentCommunicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout communicationViewCollapsedLayout,
      @NonNull ConstraintLayout communicationViewCollapsedShowLayout,
      @NonNull View communicationViewCollapsedSpinner,
      @NonNull RecyclerView communicationViewList) {
    this.rootView = rootView;
    this.communicationViewCollapsedLayout = communicationViewCollapsedLayout;
    this.communicationViewCollapsedShowLayout = communicationViewCollapsedShowLayout;
    this.communicationViewCollapsedSpinner = communicationViewCollapsedSpinner;
    this.communicationViewList = communicationViewList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails in addView; otherwise the parent only supplies
   * layout parameters to the inflater.
   */
  @NonNull
  public static FragmentCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_communication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunicationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The root itself is this view, so there is no lookup and this step cannot break; the cast
      // throws ClassCastException if the root is of another type.
      ConstraintLayout communicationViewCollapsedLayout = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it names the failing view; if the
      // spinner is absent, for instance, id is R.id.communication_view_collapsed_spinner at the
      // throw.
      id = R.id.communication_view_collapsed_show_layout;
      ConstraintLayout communicationViewCollapsedShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (communicationViewCollapsedShowLayout == null) {
        break missingId;
      }

      id = R.id.communication_view_collapsed_spinner;
      View communicationViewCollapsedSpinner = ViewBindings.findChildViewById(rootView, id);
      if (communicationViewCollapsedSpinner == null) {
        break missingId;
      }

      id = R.id.communication_view_list;
      RecyclerView communicationViewList = ViewBindings.findChildViewById(rootView, id);
      if (communicationViewList == null) {
        break missingId;
      }

      return new FragmentCommunicationBinding((ConstraintLayout) rootView,
          communicationViewCollapsedLayout, communicationViewCollapsedShowLayout,
          communicationViewCollapsedSpinner, communicationViewList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
