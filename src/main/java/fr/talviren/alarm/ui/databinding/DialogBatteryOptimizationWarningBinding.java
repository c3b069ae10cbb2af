/*
 * Binds the dialog_battery_optimization_warning layout, rooted in a NestedScrollView, to typed
 * references to its image, title, message and checkbox. The layout comes from either inflate
 * overload or is handed straight to bind. bind looks up the four children by id and builds the
 * instance only when all are present, so every field is non-null. R is imported from
 * fr.talviren.alarm.ui, so the layout and ids come from that package's resources.
 */
package fr.talviren.alarm.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.talviren.alarm.ui.R;

public final class DialogBatteryOptimizationWarningBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView dialogBatteryImageview;

  @NonNull
  public final TextView dialogBatteryMessageTextview;

  @NonNull
  public final AppCompatCheckBox dialogBatteryNoMoreCheckbox;

  @NonNull
  public final TextView dialogBatteryTitleTextview;

  private DialogBatteryOptimizationWarningBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView dialogBatteryImageview,
      @NonNull TextView dialogBatteryMessageTextview,
      @NonNull AppCompatCheckBox dialogBatteryNoMoreCheckbox,
      @NonNull TextView dialogBatteryTitleTextview) {
    this.rootView = rootView;
    this.dialogBatteryImageview = dialogBatteryImageview;
    this.dialogBatteryMessageTextview = dialogBatteryMessageTextview;
    this.dialogBatteryNoMoreCheckbox = dialogBatteryNoMoreCheckbox;
    this.dialogBatteryTitleTextview = dialogBatteryTitleTextview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatteryOptimizationWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so a given parent only sets the root's layout parameters. addView
   * then attaches the root if requested, which requires a non-null parent.
   */
  @NonNull
  public static DialogBatteryOptimizationWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_battery_optimization_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatteryOptimizationWarningBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a null result breaks out of this block with id still
    // naming that view; the first absent one in this order is reported.
    missingId: {
      id = R.id.dialog_battery_imageview;
      ImageView dialogBatteryImageview = ViewBindings.findChildViewById(rootView, id);
      if (dialogBatteryImageview == null) {
        break missingId;
      }

      id = R.id.dialog_battery_message_textview;
      TextView dialogBatteryMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (dialogBatteryMessageTextview == null) {
        break missingId;
      }

      id = R.id.dialog_battery_no_more_checkbox;
      AppCompatCheckBox dialogBatteryNoMoreCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dialogBatteryNoMoreCheckbox == null) {
        break missingId;
      }

      id = R.id.dialog_battery_title_textview;
      TextView dialogBatteryTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (dialogBatteryTitleTextview == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new DialogBatteryOptimizationWarningBinding((NestedScrollView) rootView,
          dialogBatteryImageview, dialogBatteryMessageTextview, dialogBatteryNoMoreCheckbox,
          dialogBatteryTitleTextview);
    }
    // getResourceName converts the recorded id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
