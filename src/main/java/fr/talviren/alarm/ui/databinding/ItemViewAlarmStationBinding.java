/*
 * Binds the two children of the item_view_alarm_station layout, an ImageView and an
 * AppCompatTextView, under a LinearLayout root, following the same path as the alarm row binding:
 * inflate passes its new root to bind, which looks up each child by id and throws on the first
 * absent one.
 */
package fr.talviren.alarm.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.talviren.alarm.ui.R;

public final class ItemViewAlarmStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alarmStationItemIconImageview;

  @NonNull
  public final AppCompatTextView alarmStationItemLabelTextview;

  private ItemViewAlarmStationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alarmStationItemIconImageview,
      @NonNull AppCompatTextView alarmStationItemLabelTextview) {
    this.rootView = rootView;
    this.alarmStationItemIconImageview = alarmStationItemIconImageview;
    this.alarmStationItemLabelTextview = alarmStationItemLabelTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAlarmStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAlarmStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; it is attached below just when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_alarm_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAlarmStationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The label is searched only after the icon is found, so id ends as the icon's id when that
    // lookup fails and as the label's id otherwise.
    missingId: {
      id = R.id.alarm_station_item_icon_imageview;
      ImageView alarmStationItemIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (alarmStationItemIconImageview == null) {
        break missingId;
      }

      id = R.id.alarm_station_item_label_textview;
      AppCompatTextView alarmStationItemLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (alarmStationItemLabelTextview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a root of another
      // type fails here with a ClassCastException.
      return new ItemViewAlarmStationBinding((LinearLayout) rootView, alarmStationItemIconImageview,
          alarmStationItemLabelTextview);
    }
    // The resource name of the first missing id goes into the message, so a missing label reads
    // differently from a missing icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
