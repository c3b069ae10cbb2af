/*
 * Binds the three child views of the communication item layout, an icon and two text views, under
 * a ConstraintLayout root. The inflate overloads create the view tree and delegate to bind, which
 * checks the icon, subtitle and title ids in that order. Bind returns a binding only when all
 * three are present and otherwise throws naming the first absent one.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class ViewCommunicationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView communicationViewItemIcon;

  @NonNull
  public final AppCompatTextView communicationViewItemSubtitle;

  @NonNull
  public final AppCompatTextView communicationViewItemTitle;

  /**
   * Reached only from bind, once the three lookups succeeded.
   */
  private ViewCommunicationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView communicationViewItemIcon,
      @NonNull AppCompatTextView communicationViewItemSubtitle,
      @NonNull AppCompatTextView communicationViewItemTitle) {
    this.rootView = rootView;
    this.communicationViewItemIcon = communicationViewItemIcon;
    this.communicationViewItemSubtitle = communicationViewItemSubtitle;
    this.communicationViewItemTitle = communicationViewItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunicationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means default layout params and an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommunicationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, possibly null, only informs layout params here; attaching is decided by the flag
    // below.
    View root = inflater.inflate(R.layout.view_communication_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommunicationItemBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the block item bindings, the root is cast only at construction, so missing children
    // are reported before a root of the wrong type is detected.
    missingId: {
      // If the subtitle is absent, the icon resolves, id is left at
      // R.id.communication_view_item_subtitle, and the title is never checked.
      id = R.id.communication_view_item_icon;
      AppCompatImageView communicationViewItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (communicationViewItemIcon == null) {
        break missingId;
      }

      id = R.id.communication_view_item_subtitle;
      AppCompatTextView communicationViewItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (communicationViewItemSubtitle == null) {
        break missingId;
      }

      id = R.id.communication_view_item_title;
      AppCompatTextView communicationViewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (communicationViewItemTitle == null) {
        break missingId;
      }

      return new ViewCommunicationItemBinding((ConstraintLayout) rootView,
          communicationViewItemIcon, communicationViewItemSubtitle, communicationViewItemTitle);
    }
    // Resolves the remembered id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
