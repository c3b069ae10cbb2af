/*
 * Binds the activity_alarm_test layout, whose root is a ConstraintLayout, to typed fields holding
 * its three buttons and two text views. The inflate overloads create the layout and pass the root
 * to bind. bind looks up each child by id and only then calls the private constructor, so no field
 * is ever null. Unlike the child views, mainConstraintlayout is the root itself.
 */
package fr.talviren.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.talviren.alarm.R;

public final class ActivityAlarmTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so it is always set and is never looked up.
   */
  @NonNull
  public final ConstraintLayout mainConstraintlayout;

  @NonNull
  public final Button mainContinueButton;

  @NonNull
  public final TextView mainExpectedHourTextview;

  @NonNull
  public final TextView mainHourTextview;

  @NonNull
  public final Button mainSnoozeButton;

  @NonNull
  public final Button mainStopButton;

  private ActivityAlarmTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainConstraintlayout, @NonNull Button mainContinueButton,
      @NonNull TextView mainExpectedHourTextview, @NonNull TextView mainHourTextview,
      @NonNull Button mainSnoozeButton, @NonNull Button mainStopButton) {
    this.rootView = rootView;
    this.mainConstraintlayout = mainConstraintlayout;
    this.mainContinueButton = mainContinueButton;
    this.mainExpectedHourTextview = mainExpectedHourTextview;
    this.mainHourTextview = mainHourTextview;
    this.mainSnoozeButton = mainSnoozeButton;
    this.mainStopButton = mainStopButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the parent only provides layout parameters; attachToParent true
   * needs a non-null parent for addView.
   */
  @NonNull
  public static ActivityAlarmTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alarm_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than searched for, so a root of another type throws
      // ClassCastException here before any lookup; it can never take the missing-view path.
      ConstraintLayout mainConstraintlayout = (ConstraintLayout) rootView;

      // id is set before each lookup, so a null result breaks out with id naming the absent view,
      // which the throw below reports. Lookups run in field order and stop at the first miss.
      id = R.id.main_continue_button;
      Button mainContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (mainContinueButton == null) {
        break missingId;
      }

      id = R.id.main_expected_hour_textview;
      TextView mainExpectedHourTextview = ViewBindings.findChildViewById(rootView, id);
      if (mainExpectedHourTextview == null) {
        break missingId;
      }

      id = R.id.main_hour_textview;
      TextView mainHourTextview = ViewBindings.findChildViewById(rootView, id);
      if (mainHourTextview == null) {
        break missingId;
      }

      id = R.id.main_snooze_button;
      Button mainSnoozeButton = ViewBindings.findChildViewById(rootView, id);
      if (mainSnoozeButton == null) {
        break missingId;
      }

      id = R.id.main_stop_button;
      Button mainStopButton = ViewBindings.findChildViewById(rootView, id);
      if (mainStopButton == null) {
        break missingId;
      }

      return new ActivityAlarmTestBinding((ConstraintLayout) rootView, mainConstraintlayout,
          mainContinueButton, mainExpectedHourTextview, mainHourTextview, mainSnoozeButton,
          mainStopButton);
    }
    // Turns the id left by the failed step into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
