/*
 * Gives typed access to the engage dialog's views: a frame layout with the poll fragment ID, a
 * close image, a radio icon, a page title and a radio name. Both inflate overloads end in bind,
 * which checks five IDs in declaration order and throws on the first missing one, naming it.
 */
package com.talviren.android.rfengage.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.android.rfengage.ui.R;

public final class EngageDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout; bind fails with ClassCastException if the view found under this ID is of
   * another type.
   */
  @NonNull
  public final FrameLayout flPollFragment;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivRadioIcon;

  @NonNull
  public final AppCompatTextView tvPageTitle;

  @NonNull
  public final AppCompatTextView tvRadioName;

  private EngageDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPollFragment, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivRadioIcon, @NonNull AppCompatTextView tvPageTitle,
      @NonNull AppCompatTextView tvRadioName) {
    this.rootView = rootView;
    this.flPollFragment = flPollFragment;
    this.ivClose = ivClose;
    this.ivRadioIcon = ivRadioIcon;
    this.tvPageTitle = tvPageTitle;
    this.tvRadioName = tvRadioName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EngageDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EngageDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root; attaching is done by hand
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.engage_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EngageDialogFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the throw can report whichever ID was tried last.
    int id;
    missingId: {
      id = R.id.fl_poll_fragment;
      FrameLayout flPollFragment = ViewBindings.findChildViewById(rootView, id);
      if (flPollFragment == null) {
        break missingId;
      }

      // Order decides which ID is reported: if several views are absent, the earliest one in this
      // sequence is named.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_radio_icon;
      AppCompatImageView ivRadioIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioIcon == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      AppCompatTextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_radio_name;
      AppCompatTextView tvRadioName = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioName == null) {
        break missingId;
      }

      // Reached only once all five lookups have found their views.
      return new EngageDialogFragmentBinding((ConstraintLayout) rootView, flPollFragment, ivClose,
          ivRadioIcon, tvPageTitle, tvRadioName);
    }
    // The resource name is resolved only on failure, so successful binds never pay for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
