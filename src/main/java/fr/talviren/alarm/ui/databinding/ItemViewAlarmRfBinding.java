/*
 * Wraps the item_view_alarm_rf layout in one object whose public final fields give typed access to
 * each child view an alarm row uses, so each view is looked up only once, in bind. Callers either
 * inflate the layout through one of the inflate methods, which pass the new root to bind, or hand
 * an already inflated root to bind directly. bind looks up every required child by id in a fixed
 * order and stops at the first absent one; only when all twenty-seven are found does it build the
 * binding through the private constructor. The fields are assigned once there, so a binding stays
 * tied to the one view tree it was built from.
 */
package fr.talviren.alarm.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.talviren.alarm.ui.R;

public final class ItemViewAlarmRfBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed only through getRoot; bind casts whatever root it
   * receives to ConstraintLayout, so a root of any other type ends in a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat alarmActivate;

  @NonNull
  public final ConstraintLayout alarmContentExpanded;

  @NonNull
  public final AppCompatTextView alarmDays;

  /**
   * The seven day views are declared, passed and looked up in alphabetical order of their names,
   * not in week order, and the constructor parameters follow that same order.
   */
  @NonNull
  public final AppCompatTextView alarmDaysFriday;

  @NonNull
  public final AppCompatTextView alarmDaysMonday;

  @NonNull
  public final AppCompatTextView alarmDaysSaturday;

  @NonNull
  public final AppCompatTextView alarmDaysSunday;

  @NonNull
  public final AppCompatTextView alarmDaysThursday;

  @NonNull
  public final AppCompatTextView alarmDaysTuesday;

  @NonNull
  public final LinearLayout alarmDaysViewgroup;

  @NonNull
  public final AppCompatTextView alarmDaysWednesday;

  @NonNull
  public final ImageView alarmDelete;

  @NonNull
  public final AppCompatImageView alarmExpandButton;

  @NonNull
  public final ConstraintLayout alarmSelectedStationImageContainer;

  @NonNull
  public final AppCompatImageView alarmSelectedStationImageview;

  @NonNull
  public final View alarmSelectedStationTint;

  @NonNull
  public final AppCompatTextView alarmStation;

  /**
   * A ConstraintLayout Group applies visibility and elevation set on it to all the views it
   * references, so changing it affects that whole set rather than one view.
   */
  @NonNull
  public final Group alarmStationGroup;

  @NonNull
  public final AppCompatTextView alarmStationLabelTextview;

  @NonNull
  public final RadioGroup alarmStationRadioButtons;

  @NonNull
  public final AppCompatSpinner alarmStationSpinner;

  @NonNull
  public final View alarmStationSpinnerSeparator;

  @NonNull
  public final AppCompatTextView alarmTime;

  @NonNull
  public final AppCompatTextView alarmVolumeLabel;

  @NonNull
  public final AppCompatSeekBar alarmVolumeSeekbar;

  @NonNull
  public final View separatorView;

  /**
   * Found by id below the root, so this is a separate view from the ConstraintLayout returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout wrapper;

  /**
   * Private, so instances come only from bind after every view has been found non-null; the
   * arguments are positional and many share the type AppCompatTextView, so reordering them here or
   * in the call in bind would swap fields without any compile error.
   */
  private ItemViewAlarmRfBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat alarmActivate, @NonNull ConstraintLayout alarmContentExpanded,
      @NonNull AppCompatTextView alarmDays, @NonNull AppCompatTextView alarmDaysFriday,
      @NonNull AppCompatTextView alarmDaysMonday, @NonNull AppCompatTextView alarmDaysSaturday,
      @NonNull AppCompatTextView alarmDaysSunday, @NonNull AppCompatTextView alarmDaysThursday,
      @NonNull AppCompatTextView alarmDaysTuesday, @NonNull LinearLayout alarmDaysViewgroup,
      @NonNull AppCompatTextView alarmDaysWednesday, @NonNull ImageView alarmDelete,
      @NonNull AppCompatImageView alarmExpandButton,
      @NonNull ConstraintLayout alarmSelectedStationImageContainer,
      @NonNull AppCompatImageView alarmSelectedStationImageview,
      @NonNull View alarmSelectedStationTint, @NonNull AppCompatTextView alarmStation,
      @NonNull Group alarmStationGroup, @NonNull AppCompatTextView alarmStationLabelTextview,
      @NonNull RadioGroup alarmStationRadioButtons, @NonNull AppCompatSpinner alarmStationSpinner,
      @NonNull View alarmStationSpinnerSeparator, @NonNull AppCompatTextView alarmTime,
      @NonNull AppCompatTextView alarmVolumeLabel, @NonNull AppCompatSeekBar alarmVolumeSeekbar,
      @NonNull View separatorView, @NonNull ConstraintLayout wrapper) {
    this.rootView = rootView;
    this.alarmActivate = alarmActivate;
    this.alarmContentExpanded = alarmContentExpanded;
    this.alarmDays = alarmDays;
    this.alarmDaysFriday = alarmDaysFriday;
    this.alarmDaysMonday = alarmDaysMonday;
    this.alarmDaysSaturday = alarmDaysSaturday;
    this.alarmDaysSunday = alarmDaysSunday;
    this.alarmDaysThursday = alarmDaysThursday;
    this.alarmDaysTuesday = alarmDaysTuesday;
    this.alarmDaysViewgroup = alarmDaysViewgroup;
    this.alarmDaysWednesday = alarmDaysWednesday;
    this.alarmDelete = alarmDelete;
    this.alarmExpandButton = alarmExpandButton;
    this.alarmSelectedStationImageContainer = alarmSelectedStationImageContainer;
    this.alarmSelectedStationImageview = alarmSelectedStationImageview;
    this.alarmSelectedStationTint = alarmSelectedStationTint;
    this.alarmStation = alarmStation;
    this.alarmStationGroup = alarmStationGroup;
    this.alarmStationLabelTextview = alarmStationLabelTextview;
    this.alarmStationRadioButtons = alarmStationRadioButtons;
    this.alarmStationSpinner = alarmStationSpinner;
    this.alarmStationSpinnerSeparator = alarmStationSpinnerSeparator;
    this.alarmTime = alarmTime;
    this.alarmVolumeLabel = alarmVolumeLabel;
    this.alarmVolumeSeekbar = alarmVolumeSeekbar;
    this.separatorView = separatorView;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAlarmRfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAlarmRfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the
    // parent's type while leaving attachment to the step below; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_view_alarm_rf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups of the children happen in bind, so a layout missing a required view surfaces from
    // this call as the NullPointerException thrown there.
    return bind(root);
  }

  /**
   * Expects rootView to be a ConstraintLayout holding every required id among its descendants; it
   * either returns a fully populated binding or throws, never returning null.
   */
  @NonNull
  public static ItemViewAlarmRfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each step stores its id before the lookup, then searches the descendants of rootView through
    // ViewBindings.findChildViewById; on null the break skips the return below and leaves id set
    // to that view's id. For example, if alarm_activate is found but alarm_content_expanded is
    // not, id holds R.id.alarm_content_expanded and no later lookup runs.
    missingId: {
      id = R.id.alarm_activate;
      SwitchCompat alarmActivate = ViewBindings.findChildViewById(rootView, id);
      if (alarmActivate == null) {
        break missingId;
      }

      id = R.id.alarm_content_expanded;
      ConstraintLayout alarmContentExpanded = ViewBindings.findChildViewById(rootView, id);
      if (alarmContentExpanded == null) {
        break missingId;
      }

      id = R.id.alarm_days;
      AppCompatTextView alarmDays = ViewBindings.findChildViewById(rootView, id);
      if (alarmDays == null) {
        break missingId;
      }

      id = R.id.alarm_days_friday;
      AppCompatTextView alarmDaysFriday = ViewBindings.findChildViewById(rootView, id);
      if (alarmDaysFriday == null) {
        break missingId;
      }

      id = R.id.alarm_days_monday;
      AppCompatTextView alarmDaysMonday = ViewBindings.findChildViewById(rootView, id);
      if (alarmDaysMonday == null) {
        break missingId;
      }

      id = R.id.alarm_days_saturday;
      AppCompatTextView alarmDaysSaturday = ViewBindings.findChildViewById(rootView, id);
      if (alarmDaysSaturday == null) {
        break missingId;
      }

      id = R.id.alarm_days_sunday;
      AppCompatTextView alarmDaysSunday = ViewBindings.findChildViewById(rootView, id);
      if (alarmDaysSunday == null) {
        break missingId;
      }

      id = R.id.alarm_days_thursday;
      AppCompatTextView alarmDaysThursday = ViewBindings.findChildViewById(rootView, id);
      if (alarmDaysThursday == null) {
        break missingId;
      }

      id = R.id.alarm_days_tuesday;
      AppCompatTextView alarmDaysTuesday = ViewBindings.findChildViewById(rootView, id);
      if (alarmDaysTuesday == null) {
        break missingId;
      }

      id = R.id.alarm_days_viewgroup;
      LinearLayout alarmDaysViewgroup = ViewBindings.findChildViewById(rootView, id);
      if (alarmDaysViewgroup == null) {
        break missingId;
      }

      id = R.id.alarm_days_wednesday;
      AppCompatTextView alarmDaysWednesday = ViewBindings.findChildViewById(rootView, id);
      if (alarmDaysWednesday == null) {
        break missingId;
      }

      id = R.id.alarm_delete;
      ImageView alarmDelete = ViewBindings.findChildViewById(rootView, id);
      if (alarmDelete == null) {
        break missingId;
      }

      id = R.id.alarm_expand_button;
      AppCompatImageView alarmExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (alarmExpandButton == null) {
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

      id = R.id.alarm_station_group;
      Group alarmStationGroup = ViewBindings.findChildViewById(rootView, id);
      if (alarmStationGroup == null) {
        break missingId;
      }

      id = R.id.alarm_station_label_textview;
      AppCompatTextView alarmStationLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (alarmStationLabelTextview == null) {
        break missingId;
      }

      id = R.id.alarm_station_radio_buttons;
      RadioGroup alarmStationRadioButtons = ViewBindings.findChildViewById(rootView, id);
      if (alarmStationRadioButtons == null) {
        break missingId;
      }

      id = R.id.alarm_station_spinner;
      AppCompatSpinner alarmStationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (alarmStationSpinner == null) {
        break missingId;
      }

      id = R.id.alarm_station_spinner_separator;
      View alarmStationSpinnerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (alarmStationSpinnerSeparator == null) {
        break missingId;
      }

      id = R.id.alarm_time;
      AppCompatTextView alarmTime = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime == null) {
        break missingId;
      }

      id = R.id.alarm_volume_label;
      AppCompatTextView alarmVolumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (alarmVolumeLabel == null) {
        break missingId;
      }

      id = R.id.alarm_volume_seekbar;
      AppCompatSeekBar alarmVolumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (alarmVolumeSeekbar == null) {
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

      // Reached only when all twenty-seven lookups returned non-null; the cast of the root comes
      // last, so a root of the wrong type still runs every child lookup before failing here.
      return new ItemViewAlarmRfBinding((ConstraintLayout) rootView, alarmActivate,
          alarmContentExpanded, alarmDays, alarmDaysFriday, alarmDaysMonday, alarmDaysSaturday,
          alarmDaysSunday, alarmDaysThursday, alarmDaysTuesday, alarmDaysViewgroup,
          alarmDaysWednesday, alarmDelete, alarmExpandButton, alarmSelectedStationImageContainer,
          alarmSelectedStationImageview, alarmSelectedStationTint, alarmStation, alarmStationGroup,
          alarmStationLabelTextview, alarmStationRadioButtons, alarmStationSpinner,
          alarmStationSpinnerSeparator, alarmTime, alarmVolumeLabel, alarmVolumeSeekbar,
          separatorView, wrapper);
    }
    // id is always the first missing view's id, because each assignment to id comes right before
    // its lookup and the break leaves before the next assignment; getResourceName turns it into a
    // full name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
