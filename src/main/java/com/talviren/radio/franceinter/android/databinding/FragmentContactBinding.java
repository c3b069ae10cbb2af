/*
 * Binds the contact layout: a ConstraintLayout root holding a ComposeView and a Toolbar, both
 * required. Each inflate overload leads to bind, which looks the two up in order and throws a
 * NullPointerException with the resource name of the first one absent.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView contactComposeView;

  @NonNull
  public final Toolbar toolBar;

  private FragmentContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView contactComposeView, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.contactComposeView = contactComposeView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without letting the inflater attach, then adds the root to parent only when asked; a
   * null parent is therefore valid only with attachToParent false.
   */
  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Assigned before each search so the throw below reports the right id; if the compose view
      // is found but the toolbar is not, the message names R.id.tool_bar.
      id = R.id.contact_compose_view;
      ComposeView contactComposeView = ViewBindings.findChildViewById(rootView, id);
      if (contactComposeView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast assumes the given root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentContactBinding((ConstraintLayout) rootView, contactComposeView, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
