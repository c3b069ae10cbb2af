/*
 * Binds the views of a standby editing block: a RelativeLayout holding a LinearLayout of pickers
 * and two NumberPickerView widgets for hours and minutes. Both inflate methods load the layout and
 * pass its root to bind. bind finds each child by id and builds the binding only when all three
 * exist; otherwise it throws, naming the first one that is absent.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.talviren.radio.franceinter.android.R;

public final class ViewStandbyEditBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout standbyEditPickers;

  @NonNull
  public final NumberPickerView standbyHoursPicker;

  @NonNull
  public final NumberPickerView standbyMinutesPicker;

  private ViewStandbyEditBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout standbyEditPickers, @NonNull NumberPickerView standbyHoursPicker,
      @NonNull NumberPickerView standbyMinutesPicker) {
    this.rootView = rootView;
    this.standbyEditPickers = standbyEditPickers;
    this.standbyHoursPicker = standbyHoursPicker;
    this.standbyMinutesPicker = standbyMinutesPicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStandbyEditBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStandbyEditBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root rather than parent, while
    // parent still supplies layout params. Attaching happens below, and needs a non-null parent
    // when it is requested.
    View root = inflater.inflate(R.layout.view_standby_edit_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStandbyEditBlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.standby_edit_pickers;
      LinearLayout standbyEditPickers = ViewBindings.findChildViewById(rootView, id);
      if (standbyEditPickers == null) {
        break missingId;
      }

      id = R.id.standby_hours_picker;
      NumberPickerView standbyHoursPicker = ViewBindings.findChildViewById(rootView, id);
      if (standbyHoursPicker == null) {
        break missingId;
      }

      id = R.id.standby_minutes_picker;
      NumberPickerView standbyMinutesPicker = ViewBindings.findChildViewById(rootView, id);
      if (standbyMinutesPicker == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ViewStandbyEditBlockBinding((RelativeLayout) rootView, standbyEditPickers,
          standbyHoursPicker, standbyMinutesPicker);
    }
    // id still holds the lookup that failed, e.g. R.id.standby_minutes_picker when only that
    // picker is absent, so the message gives its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
