/*
 * Holds typed references to the title, body and close views of the fragment_onboarding_message
 * layout. inflate creates the view tree and passes its root to bind, which looks up the three
 * views by ID and builds the binding through the private constructor. A binding exists only when
 * every view is present, so callers can use the fields without null checks.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class FragmentOnboardingMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView popupBody;

  @NonNull
  public final AppCompatImageView popupClose;

  @NonNull
  public final AppCompatTextView popupTitle;

  private FragmentOnboardingMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView popupBody, @NonNull AppCompatImageView popupClose,
      @NonNull AppCompatTextView popupTitle) {
    this.rootView = rootView;
    this.popupBody = popupBody;
    this.popupClose = popupClose;
    this.popupTitle = popupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; the parent only shapes layout
    // parameters, and the explicit addView below does the attaching, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IDs are checked in the order popupBody, popupClose, popupTitle, and id is set before each
    // search. When a break exits the block, id holds the first missing one; if popupBody and
    // popupTitle are both absent, only popupBody is reported.
    missingId: {
      id = R.id.popupBody;
      AppCompatTextView popupBody = ViewBindings.findChildViewById(rootView, id);
      if (popupBody == null) {
        break missingId;
      }

      id = R.id.popupClose;
      AppCompatImageView popupClose = ViewBindings.findChildViewById(rootView, id);
      if (popupClose == null) {
        break missingId;
      }

      id = R.id.popupTitle;
      AppCompatTextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of another type surfaces as
      // ClassCastException, not as a missing-view error.
      return new FragmentOnboardingMessageBinding((ConstraintLayout) rootView, popupBody,
          popupClose, popupTitle);
    }
    // Converts the ID left in id into its resource name so the exception states which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
