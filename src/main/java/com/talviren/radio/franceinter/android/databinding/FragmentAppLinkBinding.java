/*
 * Binds the fragment_app_link layout, a ConstraintLayout holding one CircularProgressIndicator
 * from Material Components. The inflate overloads read the layout and pass its root to bind. bind
 * finds the indicator by id and returns the binding, or throws NullPointerException naming the id
 * if the indicator is absent.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.talviren.radio.franceinter.android.R;

public final class FragmentAppLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator appLinkProgressbar;

  private FragmentAppLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator appLinkProgressbar) {
    this.rootView = rootView;
    this.appLinkProgressbar = appLinkProgressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. It is added by hand only when attachToParent is
    // true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_app_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppLinkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With a single lookup, the only id that can be reported below is app_link_progressbar.
    missingId: {
      id = R.id.app_link_progressbar;
      CircularProgressIndicator appLinkProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (appLinkProgressbar == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentAppLinkBinding((ConstraintLayout) rootView, appLinkProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
