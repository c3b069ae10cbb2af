/*
 * Binds the views of the activity_alarm layout to typed fields, so callers can reach them without
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind, and
 * bind can also be called on a view inflated elsewhere. bind finds each of the nine required
 * children by id and only then passes them all to the private constructor. The public fields are
 * therefore never null and never change for the life of the object. A missing child makes bind
 * throw instead of returning a partial binding.
 */
package fr.talviren.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.talviren.alarm.R;

public final class ActivityAlarmBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot; every public field below is one of its
   * descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView alarmActionDoneImageview;

  @NonNull
  public final RelativeLayout alarmActionDoneLayout;

  @NonNull
  public final AppCompatTextView alarmActionDoneTextview;

  @NonNull
  public final FrameLayout alarmContinueActionView;

  @NonNull
  public final AppCompatTextView alarmHourLabelTextview;

  @NonNull
  public final AppCompatTextView alarmMainLabelTextview;

  @NonNull
  public final View alarmRevealView;

  @NonNull
  public final LinearLayout alarmSnoozeActionView;

  @NonNull
  public final LinearLayout alarmStopActionView;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance; it only
   * stores the references.
   */
  private ActivityAlarmBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView alarmActionDoneImageview,
      @NonNull RelativeLayout alarmActionDoneLayout,
      @NonNull AppCompatTextView alarmActionDoneTextview,
      @NonNull FrameLayout alarmContinueActionView,
      @NonNull AppCompatTextView alarmHourLabelTextview,
      @NonNull AppCompatTextView alarmMainLabelTextview, @NonNull View alarmRevealView,
      @NonNull LinearLayout alarmSnoozeActionView, @NonNull LinearLayout alarmStopActionView) {
    this.rootView = rootView;
    this.alarmActionDoneImageview = alarmActionDoneImageview;
    this.alarmActionDoneLayout = alarmActionDoneLayout;
    this.alarmActionDoneTextview = alarmActionDoneTextview;
    this.alarmContinueActionView = alarmContinueActionView;
    this.alarmHourLabelTextview = alarmHourLabelTextview;
    this.alarmMainLabelTextview = alarmMainLabelTextview;
    this.alarmRevealView = alarmRevealView;
    this.alarmSnoozeActionView = alarmSnoozeActionView;
    this.alarmStopActionView = alarmStopActionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and stays detached; the caller
    // must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attachToParent false, so the parent only supplies the root's layout
   * parameters; the root is then added by hand when asked. Passing true therefore needs a non-null
   * parent, since parent.addView is called on it.
   */
  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null the break leaves id
    // holding exactly that view's id, and the first absent view in this order is the one reported.
    // Example: if alarm_action_done_layout is absent, the image view lookup succeeds, id becomes
    // R.id.alarm_action_done_layout, and the break skips straight to the throw.
    missingId: {
      id = R.id.alarm_action_done_imageview;
      AppCompatImageView alarmActionDoneImageview = ViewBindings.findChildViewById(rootView, id);
      if (alarmActionDoneImageview == null) {
        break missingId;
      }

      id = R.id.alarm_action_done_layout;
      RelativeLayout alarmActionDoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmActionDoneLayout == null) {
        break missingId;
      }

      id = R.id.alarm_action_done_textview;
      AppCompatTextView alarmActionDoneTextview = ViewBindings.findChildViewById(rootView, id);
      if (alarmActionDoneTextview == null) {
        break missingId;
      }

      id = R.id.alarm_continue_action_view;
      FrameLayout alarmContinueActionView = ViewBindings.findChildViewById(rootView, id);
      if (alarmContinueActionView == null) {
        break missingId;
      }

      id = R.id.alarm_hour_label_textview;
      AppCompatTextView alarmHourLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (alarmHourLabelTextview == null) {
        break missingId;
      }

      id = R.id.alarm_main_label_textview;
      AppCompatTextView alarmMainLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (alarmMainLabelTextview == null) {
        break missingId;
      }

      id = R.id.alarm_reveal_view;
      View alarmRevealView = ViewBindings.findChildViewById(rootView, id);
      if (alarmRevealView == null) {
        break missingId;
      }

      id = R.id.alarm_snooze_action_view;
      LinearLayout alarmSnoozeActionView = ViewBindings.findChildViewById(rootView, id);
      if (alarmSnoozeActionView == null) {
        break missingId;
      }

      id = R.id.alarm_stop_action_view;
      LinearLayout alarmStopActionView = ViewBindings.findChildViewById(rootView, id);
      if (alarmStopActionView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type makes this
      // line throw ClassCastException.
      return new ActivityAlarmBinding((RelativeLayout) rootView, alarmActionDoneImageview,
          alarmActionDoneLayout, alarmActionDoneTextview, alarmContinueActionView,
          alarmHourLabelTextview, alarmMainLabelTextview, alarmRevealView, alarmSnoozeActionView,
          alarmStopActionView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
