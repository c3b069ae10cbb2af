/*
 * Holds typed references to the list and the progress indicator of the fragment_programs_day_page
 * layout, whose root is a FrameLayout. inflate creates that view tree and calls bind. bind looks
 * up both children by ID and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first ID not found.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.talviren.radio.franceinter.android.R;

public final class FragmentProgramsDayPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView programsDayPageRecyclerView;

  @NonNull
  public final CircularProgressIndicator programsProgress;

  private FragmentProgramsDayPageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView programsDayPageRecyclerView,
      @NonNull CircularProgressIndicator programsProgress) {
    this.rootView = rootView;
    this.programsDayPageRecyclerView = programsDayPageRecyclerView;
    this.programsProgress = programsProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root as a FrameLayout, which is the type bind casts it to.
    return rootView;
  }

  @NonNull
  public static FragmentProgramsDayPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramsDayPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when requested, the addView call does it, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_programs_day_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramsDayPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The recycler view is checked before the progress indicator; if both are absent, only
    // programs_day_page_recycler_view is reported, because id keeps the value set just before the
    // failing search.
    missingId: {
      id = R.id.programs_day_page_recycler_view;
      RecyclerView programsDayPageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (programsDayPageRecyclerView == null) {
        break missingId;
      }

      id = R.id.programs_progress;
      CircularProgressIndicator programsProgress = ViewBindings.findChildViewById(rootView, id);
      if (programsProgress == null) {
        break missingId;
      }

      // Casting the root to FrameLayout happens only after both children were found, so a root of
      // another type raises ClassCastException here.
      return new FragmentProgramsDayPageBinding((FrameLayout) rootView,
          programsDayPageRecyclerView, programsProgress);
    }
    // Maps the ID left in id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
