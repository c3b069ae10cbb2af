/*
 * Exposes the views of the mono_alarm_view layout as typed, final fields so callers can reach them
 * without their own id lookups. Control always ends in bind. inflate first adds the layout's views
 * into a caller-supplied container and then binds that container, while bind alone can be used on
 * a view whose children are already in place. bind looks up every required id in a fixed order. It
 * then either passes all the found views to the private constructor or throws a
 * NullPointerException naming the first id it could not find. An instance holds only references
 * set once at construction, so it has no mutable state of its own.
 */
package fr.talviren.alarm.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.talviren.alarm.ui.R;

/**
 * Instances exist only through bind, since the constructor is private, so every public field of an
 * existing binding refers to a view that was found under the root.
 */
public final class MonoAlarmViewBinding implements ViewBinding {
    /**
     * The view the lookups were made under; with inflate this is the container passed in, not a
     * view created by the inflation.
     */
    @NonNull
    private final View rootView;

    /**
     * Typed only as View, so bind makes no cast for it and a view of any class carrying this id is
     * accepted.
     */
    @NonNull
    public final View alarmClickOverlayView;

    @NonNull
    public final ConstraintLayout alarmContentLayout;

    /**
     * One text view field per weekday, seven in all, declared in alphabetical rather than week
     * order, so code that maps days to views must name each field instead of relying on their
     * sequence.
     */
    @NonNull
    public final AppCompatTextView alarmDaysFridayTextview;

    @NonNull
    public final AppCompatTextView alarmDaysMondayTextview;

    @NonNull
    public final AppCompatTextView alarmDaysSaturdayTextview;

    @NonNull
    public final AppCompatTextView alarmDaysSundayTextview;

    @NonNull
    public final AppCompatTextView alarmDaysThursdayTextview;

    @NonNull
    public final AppCompatTextView alarmDaysTuesdayTextview;

    @NonNull
    public final LinearLayout alarmDaysViewgroup;

    @NonNull
    public final AppCompatTextView alarmDaysWednesdayTextview;

    @NonNull
    public final SwitchCompat alarmEnableSwitch;

    @NonNull
    public final AppCompatTextView alarmEnableTextview;

    @NonNull
    public final AppCompatTextView alarmNextTextview;

    @NonNull
    public final View alarmSeparatorTimeBottom;

    @NonNull
    public final View alarmSeparatorTimeTop;

    /**
     * A ConstraintLayout Group changes the visibility of every view it references, so one
     * visibility change on this field can show or hide several views together.
     */
    @NonNull
    public final Group alarmStationGroup;

    @NonNull
    public final AppCompatTextView alarmStationLabelTextview;

    @NonNull
    public final AppCompatSpinner alarmStationSpinner;

    @NonNull
    public final AppCompatTextView alarmTimeTextview;

    @NonNull
    public final AppCompatTextView alarmVolumeLabelTextview;

    @NonNull
    public final AppCompatSeekBar alarmVolumeSeekbar;

    /**
     * Only stores the references it is given; it does not check them for null, relying on bind to
     * have found each one before calling it.
     */
    private MonoAlarmViewBinding(@NonNull View rootView, @NonNull View alarmClickOverlayView,
                                 @NonNull ConstraintLayout alarmContentLayout,
                                 @NonNull AppCompatTextView alarmDaysFridayTextview,
                                 @NonNull AppCompatTextView alarmDaysMondayTextview,
                                 @NonNull AppCompatTextView alarmDaysSaturdayTextview,
                                 @NonNull AppCompatTextView alarmDaysSundayTextview,
                                 @NonNull AppCompatTextView alarmDaysThursdayTextview,
                                 @NonNull AppCompatTextView alarmDaysTuesdayTextview,
                                 @NonNull LinearLayout alarmDaysViewgroup,
                                 @NonNull AppCompatTextView alarmDaysWednesdayTextview,
                                 @NonNull SwitchCompat alarmEnableSwitch,
                                 @NonNull AppCompatTextView alarmEnableTextview,
                                 @NonNull AppCompatTextView alarmNextTextview,
                                 @NonNull View alarmSeparatorTimeBottom,
                                 @NonNull View alarmSeparatorTimeTop, @NonNull Group alarmStationGroup,
                                 @NonNull AppCompatTextView alarmStationLabelTextview,
                                 @NonNull AppCompatSpinner alarmStationSpinner,
                                 @NonNull AppCompatTextView alarmTimeTextview,
                                 @NonNull AppCompatTextView alarmVolumeLabelTextview,
                                 @NonNull AppCompatSeekBar alarmVolumeSeekbar) {
        this.rootView = rootView;
        this.alarmClickOverlayView = alarmClickOverlayView;
        this.alarmContentLayout = alarmContentLayout;
        this.alarmDaysFridayTextview = alarmDaysFridayTextview;
        this.alarmDaysMondayTextview = alarmDaysMondayTextview;
        this.alarmDaysSaturdayTextview = alarmDaysSaturdayTextview;
        this.alarmDaysSundayTextview = alarmDaysSundayTextview;
        this.alarmDaysThursdayTextview = alarmDaysThursdayTextview;
        this.alarmDaysTuesdayTextview = alarmDaysTuesdayTextview;
        this.alarmDaysViewgroup = alarmDaysViewgroup;
        this.alarmDaysWednesdayTextview = alarmDaysWednesdayTextview;
        this.alarmEnableSwitch = alarmEnableSwitch;
        this.alarmEnableTextview = alarmEnableTextview;
        this.alarmNextTextview = alarmNextTextview;
        this.alarmSeparatorTimeBottom = alarmSeparatorTimeBottom;
        this.alarmSeparatorTimeTop = alarmSeparatorTimeTop;
        this.alarmStationGroup = alarmStationGroup;
        this.alarmStationLabelTextview = alarmStationLabelTextview;
        this.alarmStationSpinner = alarmStationSpinner;
        this.alarmTimeTextview = alarmTimeTextview;
        this.alarmVolumeLabelTextview = alarmVolumeLabelTextview;
        this.alarmVolumeSeekbar = alarmVolumeSeekbar;
    }

    /**
     * Returns the view that bind was called with, so after inflate the root is the caller's
     * container.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Needs a container because the layout's views are attached directly into it and the lookups
     * then run under it.
     */
    @NonNull
    public static MonoAlarmViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // The @NonNull annotation is not enforced at runtime, so this explicit check makes a null
        // container fail at once with the message "parent" rather than later inside the inflater.
        if (container == null) throw new NullPointerException("parent");
        // Passing a non-null root with no attach flag makes LayoutInflater attach the inflated
        // views to container; the returned view is ignored because bind works from container
        // itself.
        inflater.inflate(R.layout.mono_alarm_view, container);
        return bind(container);
    }

    /**
     * Works on any view whose children carry the required ids; the views are looked up once, so a
     * binding keeps pointing at the old views if the layout's children are later replaced.
     */
    @NonNull
    public static MonoAlarmViewBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with id holding that view's id
        int id;
        // Everything up to the return runs inside this labelled block so that a missing view can
        // jump past the return straight to the exception code below.
        missingId:
        {
            id = R.id.alarm_click_overlay_view;
            // findChildViewById searches the children of rootView when it is a ViewGroup, so
            // rootView's own id is not matched, and it returns null when no child has the id.
            View alarmClickOverlayView = ViewBindings.findChildViewById(rootView, id);
            if (alarmClickOverlayView == null) break missingId;

            id = R.id.alarm_content_layout;
            // The cast is unchecked apart from Java's own check, so a view with this id but of
            // another class ends bind with a ClassCastException, not the missing-view exception.
            ConstraintLayout alarmContentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (alarmContentLayout == null) break missingId;

            // Lookups stop at the first absent id: if both the Friday and Monday views were
            // missing, id would still hold alarm_days_friday_textview, only that name would be
            // reported, and the views already found are dropped.
            id = R.id.alarm_days_friday_textview;
            AppCompatTextView alarmDaysFridayTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (alarmDaysFridayTextview == null) break missingId;

            id = R.id.alarm_days_monday_textview;
            AppCompatTextView alarmDaysMondayTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (alarmDaysMondayTextview == null) break missingId;

            id = R.id.alarm_days_saturday_textview;
            AppCompatTextView alarmDaysSaturdayTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (alarmDaysSaturdayTextview == null) break missingId;

            id = R.id.alarm_days_sunday_textview;
            AppCompatTextView alarmDaysSundayTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (alarmDaysSundayTextview == null) break missingId;

            id = R.id.alarm_days_thursday_textview;
            AppCompatTextView alarmDaysThursdayTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (alarmDaysThursdayTextview == null) break missingId;

            id = R.id.alarm_days_tuesday_textview;
            AppCompatTextView alarmDaysTuesdayTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (alarmDaysTuesdayTextview == null) break missingId;

            id = R.id.alarm_days_viewgroup;
            LinearLayout alarmDaysViewgroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (alarmDaysViewgroup == null) break missingId;

            id = R.id.alarm_days_wednesday_textview;
            AppCompatTextView alarmDaysWednesdayTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (alarmDaysWednesdayTextview == null) break missingId;

            id = R.id.alarm_enable_switch;
            SwitchCompat alarmEnableSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (alarmEnableSwitch == null) break missingId;

            id = R.id.alarm_enable_textview;
            AppCompatTextView alarmEnableTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (alarmEnableTextview == null) break missingId;

            id = R.id.alarm_next_textview;
            AppCompatTextView alarmNextTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (alarmNextTextview == null) break missingId;

            id = R.id.alarm_separator_time_bottom;
            View alarmSeparatorTimeBottom = ViewBindings.findChildViewById(rootView, id);
            if (alarmSeparatorTimeBottom == null) break missingId;

            id = R.id.alarm_separator_time_top;
            View alarmSeparatorTimeTop = ViewBindings.findChildViewById(rootView, id);
            if (alarmSeparatorTimeTop == null) break missingId;

            id = R.id.alarm_station_group;
            Group alarmStationGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (alarmStationGroup == null) break missingId;

            id = R.id.alarm_station_label_textview;
            AppCompatTextView alarmStationLabelTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (alarmStationLabelTextview == null) break missingId;

            id = R.id.alarm_station_spinner;
            AppCompatSpinner alarmStationSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
            if (alarmStationSpinner == null) break missingId;

            id = R.id.alarm_time_textview;
            AppCompatTextView alarmTimeTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (alarmTimeTextview == null) break missingId;

            id = R.id.alarm_volume_label_textview;
            AppCompatTextView alarmVolumeLabelTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (alarmVolumeLabelTextview == null) break missingId;

            id = R.id.alarm_volume_seekbar;
            AppCompatSeekBar alarmVolumeSeekbar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
            if (alarmVolumeSeekbar == null) break missingId;

            // Reached only when all 21 lookups succeeded, so every argument here is non-null.
            return new MonoAlarmViewBinding(rootView, alarmClickOverlayView, alarmContentLayout,
                    alarmDaysFridayTextview, alarmDaysMondayTextview, alarmDaysSaturdayTextview,
                    alarmDaysSundayTextview, alarmDaysThursdayTextview, alarmDaysTuesdayTextview,
                    alarmDaysViewgroup, alarmDaysWednesdayTextview, alarmEnableSwitch,
                    alarmEnableTextview, alarmNextTextview, alarmSeparatorTimeBottom,
                    alarmSeparatorTimeTop, alarmStationGroup, alarmStationLabelTextview,
                    alarmStationSpinner, alarmTimeTextview, alarmVolumeLabelTextview, alarmVolumeSeekbar);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message names the view rather than a number; it throws Resources.NotFoundException
        // instead if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: with only alarm_enable_switch absent, the message reads "Missing required view
        // with ID: " followed by a full name ending in id/alarm_enable_switch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
