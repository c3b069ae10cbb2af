/*
 * Wraps one poll result row: a progress bar plus label and percent text views under a constraint
 * layout root. Both inflate overloads end in bind, which looks up the three views in order and
 * throws naming the first missing one.
 */
package com.talviren.android.rfengage.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.android.rfengage.ui.R;

public final class ItemPollResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain ProgressBar; this class sets no range or value on it.
   */
  @NonNull
  public final ProgressBar pbResponse;

  @NonNull
  public final AppCompatTextView tvResponseLabel;

  @NonNull
  public final AppCompatTextView tvResponsePercent;

  private ItemPollResultBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pbResponse,
      @NonNull AppCompatTextView tvResponseLabel,
      @NonNull AppCompatTextView tvResponsePercent) {
    this.rootView = rootView;
    this.pbResponse = pbResponse;
    this.tvResponseLabel = tvResponseLabel;
    this.tvResponsePercent = tvResponsePercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row's own root is returned; when attachToParent is true, it is
    // added by hand and the parent must be non-null.
    View root = inflater.inflate(R.layout.item_poll_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollResultBinding bind(@NonNull View rootView) {
    int id;
    // If both the label and percent views are absent, the label is reported because it is checked
    // first.
    missingId: {
      id = R.id.pb_response;
      ProgressBar pbResponse = ViewBindings.findChildViewById(rootView, id);
      if (pbResponse == null) {
        break missingId;
      }

      id = R.id.tv_response_label;
      AppCompatTextView tvResponseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseLabel == null) {
        break missingId;
      }

      id = R.id.tv_response_percent;
      AppCompatTextView tvResponsePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvResponsePercent == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout, even when all three
      // children were found.
      return new ItemPollResultBinding((ConstraintLayout) rootView, pbResponse, tvResponseLabel,
          tvResponsePercent);
    }
    // Reports the last ID assigned before the break, as a full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
