/*
 * Gives typed, non-null references to the views of the fragment_edit_alarm layout, so callers
 * don't look up each view themselves. Both inflate overloads inflate that layout and pass its root
 * to bind. bind looks up each required child by ID in a fixed order and builds the binding only if
 * every one is found. Otherwise it throws a NullPointerException naming the first missing ID, so a
 * returned binding never holds a null field. The root must be a ConstraintLayout, because bind
 * casts it and getRoot returns it with that type.
 */
package fr.talviren.alarm.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import fr.talviren.alarm.ui.R;

public final class FragmentEditAlarmBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat alarmActivate;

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
  public final AppCompatTextView alarmDeleteButton;

  @NonNull
  public final ConstraintLayout alarmSelectedStationImageContainer;

  @NonNull
  public final AppCompatImageView alarmSelectedStationImageview;

  /**
   * Declared as plain View, so its lookup fails only when the ID is absent, never because of the
   * view's class.
   */
  @NonNull
  public final View alarmSelectedStationTint;

  @NonNull
  public final AppCompatTextView alarmStationLabelTextview;

  @NonNull
  public final RadioGroup alarmStationRadioButtons;

  @NonNull
  public final AppCompatSpinner alarmStationSpinner;

  @NonNull
  public final AppCompatTextView alarmTime;

  @NonNull
  public final AppCompatTextView alarmVolumeLabel;

  @NonNull
  public final AppCompatSeekBar alarmVolumeSeekbar;

  @NonNull
  public final AppBarLayout alarmsAppbar;

  @NonNull
  public final Toolbar alarmsToolbar;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View separatorView;

  /**
   * Private so instances come only from bind, which passes each reference only after checking it
   * is non-null; the fields are final and never reassigned afterwards.
   */
  private FragmentEditAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat alarmActivate, @NonNull AppCompatTextView alarmDaysFriday,
      @NonNull AppCompatTextView alarmDaysMonday, @NonNull AppCompatTextView alarmDaysSaturday,
      @NonNull AppCompatTextView alarmDaysSunday, @NonNull AppCompatTextView alarmDaysThursday,
      @NonNull AppCompatTextView alarmDaysTuesday, @NonNull LinearLayout alarmDaysViewgroup,
      @NonNull AppCompatTextView alarmDaysWednesday, @NonNull AppCompatTextView alarmDeleteButton,
      @NonNull ConstraintLayout alarmSelectedStationImageContainer,
      @NonNull AppCompatImageView alarmSelectedStationImageview,
      @NonNull View alarmSelectedStationTint, @NonNull AppCompatTextView alarmStationLabelTextview,
      @NonNull RadioGroup alarmStationRadioButtons,
      @NonNull AppCompatSpinner alarmStationSpinner, @NonNull AppCompatTextView alarmTime,
      @NonNull AppCompatTextView alarmVolumeLabel,
      @NonNull AppCompatSeekBar alarmVolumeSeekbar, @NonNull AppBarLayout alarmsAppbar,
      @NonNull Toolbar alarmsToolbar, @NonNull Barrier barrier, @NonNull View separatorView) {
    this.rootView = rootView;
    this.alarmActivate = alarmActivate;
    this.alarmDaysFriday = alarmDaysFriday;
    this.alarmDaysMonday = alarmDaysMonday;
    this.alarmDaysSaturday = alarmDaysSaturday;
    this.alarmDaysSunday = alarmDaysSunday;
    this.alarmDaysThursday = alarmDaysThursday;
    this.alarmDaysTuesday = alarmDaysTuesday;
    this.alarmDaysViewgroup = alarmDaysViewgroup;
    this.alarmDaysWednesday = alarmDaysWednesday;
    this.alarmDeleteButton = alarmDeleteButton;
    this.alarmSelectedStationImageContainer = alarmSelectedStationImageContainer;
    this.alarmSelectedStationImageview = alarmSelectedStationImageview;
    this.alarmSelectedStationTint = alarmSelectedStationTint;
    this.alarmStationLabelTextview = alarmStationLabelTextview;
    this.alarmStationRadioButtons = alarmStationRadioButtons;
    this.alarmStationSpinner = alarmStationSpinner;
    this.alarmTime = alarmTime;
    this.alarmVolumeLabel = alarmVolumeLabel;
    this.alarmVolumeSeekbar = alarmVolumeSeekbar;
    this.alarmsAppbar = alarmsAppbar;
    this.alarmsToolbar = alarmsToolbar;
    this.barrier = barrier;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received; every public field refers to a view found inside
    // it.
    return rootView;
  }

  @NonNull
  public static FragmentEditAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not applied; the three-argument form avoids this when a parent
    // is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false but still passes parent so layout parameters are
    // generated from it. Attaching is then done by hand, so bind receives the layout's own root
    // rather than parent, which inflate returns when asked to attach.
    View root = inflater.inflate(R.layout.fragment_edit_alarm, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAlarmBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and only a run where every
    // lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.alarm_activate;
      // findChildViewById searches rootView's descendants, and its result type comes from the
      // declared variable. A view found with this ID but of another class therefore fails with
      // ClassCastException, not with the missing-view error.
      SwitchCompat alarmActivate = ViewBindings.findChildViewById(rootView, id);
      if (alarmActivate == null) {
        break missingId;
      }

      // Lookups run in the order written and stop at the first failure; if both alarm_days_monday
      // and alarm_time are absent, the error names only alarm_days_monday.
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

      id = R.id.alarm_delete_button;
      AppCompatTextView alarmDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (alarmDeleteButton == null) {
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

      id = R.id.alarms_appbar;
      AppBarLayout alarmsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (alarmsAppbar == null) {
        break missingId;
      }

      id = R.id.alarms_toolbar;
      Toolbar alarmsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (alarmsToolbar == null) {
        break missingId;
      }

      // Barrier is a ConstraintLayout helper that draws nothing, yet it is required here like
      // every other view.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast of rootView happens last, so a root that
      // is not a ConstraintLayout throws ClassCastException even though every child was found.
      return new FragmentEditAlarmBinding((ConstraintLayout) rootView, alarmActivate,
          alarmDaysFriday, alarmDaysMonday, alarmDaysSaturday, alarmDaysSunday, alarmDaysThursday,
          alarmDaysTuesday, alarmDaysViewgroup, alarmDaysWednesday, alarmDeleteButton,
          alarmSelectedStationImageContainer, alarmSelectedStationImageview,
          alarmSelectedStationTint, alarmStationLabelTextview, alarmStationRadioButtons,
          alarmStationSpinner, alarmTime, alarmVolumeLabel, alarmVolumeSeekbar, alarmsAppbar,
          alarmsToolbar, barrier, separatorView);
    }
    // getResourceName turns the numeric ID into its full name in package:id/entry form, for
    // example ending in id/alarm_time for R.id.alarm_time, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind need not declare or catch it; a layout
    // lacking a required ID fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
