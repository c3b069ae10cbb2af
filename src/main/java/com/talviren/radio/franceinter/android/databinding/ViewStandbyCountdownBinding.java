/*
 * Gives typed access to a RelativeLayout root holding a LinearLayout and two text views, one for
 * hours and one for minutes. The inflate overloads build the layout and pass its root to bind.
 * bind finds the three children by ID in a fixed order, casts the root to RelativeLayout and
 * returns the binding, or throws when a child is missing. The fields are final and set only by the
 * constructor.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class ViewStandbyCountdownBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class before constructing the
   * binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout standbyCountdownPickers;

  @NonNull
  public final AppCompatTextView standbyHoursCountdown;

  @NonNull
  public final AppCompatTextView standbyMinutesCountdown;

  private ViewStandbyCountdownBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout standbyCountdownPickers,
      @NonNull AppCompatTextView standbyHoursCountdown,
      @NonNull AppCompatTextView standbyMinutesCountdown) {
    this.rootView = rootView;
    this.standbyCountdownPickers = standbyCountdownPickers;
    this.standbyHoursCountdown = standbyHoursCountdown;
    this.standbyMinutesCountdown = standbyMinutesCountdown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStandbyCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStandbyCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build the root's layout params; whether the view is added
    // depends on attachToParent, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_standby_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStandbyCountdownBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.standby_countdown_pickers;
      LinearLayout standbyCountdownPickers = ViewBindings.findChildViewById(rootView, id);
      if (standbyCountdownPickers == null) {
        break missingId;
      }

      id = R.id.standby_hours_countdown;
      AppCompatTextView standbyHoursCountdown = ViewBindings.findChildViewById(rootView, id);
      if (standbyHoursCountdown == null) {
        break missingId;
      }

      id = R.id.standby_minutes_countdown;
      AppCompatTextView standbyMinutesCountdown = ViewBindings.findChildViewById(rootView, id);
      if (standbyMinutesCountdown == null) {
        break missingId;
      }

      // Reached only when all three children are found; a root of any class other than
      // RelativeLayout throws ClassCastException here.
      return new ViewStandbyCountdownBinding((RelativeLayout) rootView, standbyCountdownPickers,
          standbyHoursCountdown, standbyMinutesCountdown);
    }
    // The message names the first ID not found; for example, with the pickers layout present and
    // the hours view missing, it reports standby_hours_countdown, and the minutes view is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
