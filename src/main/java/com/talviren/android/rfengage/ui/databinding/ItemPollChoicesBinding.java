/*
 * Wraps one poll choice item: a linear layout root holding a single text view for the choice. Both
 * inflate overloads end in bind, which finds that text view or throws naming its ID.
 */
package com.talviren.android.rfengage.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.android.rfengage.ui.R;

public final class ItemPollChoicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvPollChoice;

  private ItemPollChoicesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvPollChoice) {
    this.rootView = rootView;
    this.tvPollChoice = tvPollChoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollChoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollChoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item's own root is returned; with attachToParent true, the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_poll_choices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollChoicesBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always reports tv_poll_choice as missing.
    missingId: {
      id = R.id.tv_poll_choice;
      AppCompatTextView tvPollChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvPollChoice == null) {
        break missingId;
      }

      // Fails with ClassCastException if the given root is not a LinearLayout.
      return new ItemPollChoicesBinding((LinearLayout) rootView, tvPollChoice);
    }
    // The name is resolved only on this failure path, so successful binds skip it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
