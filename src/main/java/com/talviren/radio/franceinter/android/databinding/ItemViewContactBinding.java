/*
 * Binds an item whose FrameLayout root holds one ContactView. inflate builds the tree from the
 * layout resource and calls bind. bind finds the contact view by id and throws if it is absent.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.ui.view.ContactView;

public final class ItemViewContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContactView contactView;

  private ItemViewContactBinding(@NonNull FrameLayout rootView, @NonNull ContactView contactView) {
    this.rootView = rootView;
    this.contactView = contactView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from one and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached just when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewContactBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.contact_view;
      // This is the only lookup, so a break always leaves id at R.id.contact_view.
      ContactView contactView = ViewBindings.findChildViewById(rootView, id);
      if (contactView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ItemViewContactBinding((FrameLayout) rootView, contactView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
