/*
 * Gives typed, non-null references to the views of the item_alarm layout. The inflate overloads
 * inflate that layout and hand its root to bind. bind looks up each required child by ID and
 * either builds the binding or throws a NullPointerException naming the first ID not found. Fields
 * are final and set once by the private constructor, so each instance keeps the views it was built
 * from.
 */
package fr.talviren.alarm.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.talviren.alarm.ui.R;

public final class ItemAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat alarmActivate;

  @NonNull
  public final AppCompatTextView alarmDays;

  @NonNull
  public final ConstraintLayout alarmSelectedStationImageContainer;

  @NonNull
  public final AppCompatImageView alarmSelectedStationImageview;

  @NonNull
  public final View alarmSelectedStationTint;

  @NonNull
  public final AppCompatTextView alarmStation;

  @NonNull
  public final AppCompatTextView alarmTime;

  @NonNull
  public final View separatorView;

  /**
   * Looked up by ID among the root's descendants like the other views, separate from the root that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout wrapper;

  /**
   * Private so only bind creates instances, after every lookup has returned a non-null view.
   */
  private ItemAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat alarmActivate,
      @NonNull AppCompatTextView alarmDays,
      @NonNull ConstraintLayout alarmSelectedStationImageContainer,
      @NonNull AppCompatImageView alarmSelectedStationImageview,
      @NonNull View alarmSelectedStationTint, @NonNull AppCompatTextView alarmStation,
      @NonNull AppCompatTextView alarmTime, @NonNull View separatorView,
      @NonNull ConstraintLayout wrapper) {
    this.rootView = rootView;
    this.alarmActivate = alarmActivate;
    this.alarmDays = alarmDays;
    this.alarmSelectedStationImageContainer = alarmSelectedStationImageContainer;
    this.alarmSelectedStationImageview = alarmSelectedStationImageview;
    this.alarmSelectedStationTint = alarmSelectedStationTint;
    this.alarmStation = alarmStation;
    this.alarmTime = alarmTime;
    this.separatorView = separatorView;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters and attaches by hand, so bind always gets the
    // item_alarm root; attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, leaving id set to that
    // lookup's ID; for example, if alarm_station is absent, the five earlier lookups succeed and
    // the message names alarm_station.
    missingId: {
      id = R.id.alarm_activate;
      // As with every lookup here, a view found with this ID but of another class fails with
      // ClassCastException at the assignment rather than reaching the missing-view path.
      SwitchCompat alarmActivate = ViewBindings.findChildViewById(rootView, id);
      if (alarmActivate == null) {
        break missingId;
      }

      id = R.id.alarm_days;
      AppCompatTextView alarmDays = ViewBindings.findChildViewById(rootView, id);
      if (alarmDays == null) {
        break missingId;
      }

      id = R.id.alarm_selected_station_image_container;
      ConstraintLayout alarmSelectedStationImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (alarmSelectedStationImageContainer == null) {
        break missingId;
      }

      id = R.id.alarm_selected_station_imageview;
      AppCompatImageView alarmSelectedStationImageview = ViewBindings.findChildViewById(rootView, id);
      if (alarmSelectedStationImageview == null) {
        break missingId;
      }

      id = R.id.alarm_selected_station_tint;
      View alarmSelectedStationTint = ViewBindings.findChildViewById(rootView, id);
      if (alarmSelectedStationTint == null) {
        break missingId;
      }

      id = R.id.alarm_station;
      AppCompatTextView alarmStation = ViewBindings.findChildViewById(rootView, id);
      if (alarmStation == null) {
        break missingId;
      }

      id = R.id.alarm_time;
      AppCompatTextView alarmTime = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.wrapper;
      ConstraintLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root is cast last, so a root that is not
      // a ConstraintLayout throws ClassCastException here.
      return new ItemAlarmBinding((ConstraintLayout) rootView, alarmActivate, alarmDays,
          alarmSelectedStationImageContainer, alarmSelectedStationImageview,
          alarmSelectedStationTint, alarmStation, alarmTime, separatorView, wrapper);
    }
    // Converts the numeric ID to its package:id/entry name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
