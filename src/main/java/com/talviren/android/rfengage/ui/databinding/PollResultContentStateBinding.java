/*
 * Gives typed access to the poll result content state: a RecyclerView of responses and text views
 * for a content message and a vote count, with the root also exposed as content. bind casts the
 * root first, then looks up three IDs in order and throws naming the first missing one.
 */
package com.talviren.android.rfengage.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.android.rfengage.ui.R;

public final class PollResultContentStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root without a lookup.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView rvListOfResponse;

  @NonNull
  public final AppCompatTextView tvContentMessage;

  @NonNull
  public final AppCompatTextView tvNumberOfVotes;

  private PollResultContentStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull RecyclerView rvListOfResponse,
      @NonNull AppCompatTextView tvContentMessage, @NonNull AppCompatTextView tvNumberOfVotes) {
    this.rootView = rootView;
    this.content = content;
    this.rvListOfResponse = rvListOfResponse;
    this.tvContentMessage = tvContentMessage;
    this.tvNumberOfVotes = tvNumberOfVotes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollResultContentStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollResultContentStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned; with attachToParent true, it is
    // added by hand and the parent must be non-null.
    View root = inflater.inflate(R.layout.poll_result_content_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollResultContentStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any ID is set, so a root of the wrong type throws ClassCastException
      // instead of the missing-view error.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // From here on, a miss breaks out with id naming it; an absent vote count view, for example,
      // reports tv_number_of_votes.
      id = R.id.rv_list_of_response;
      RecyclerView rvListOfResponse = ViewBindings.findChildViewById(rootView, id);
      if (rvListOfResponse == null) {
        break missingId;
      }

      id = R.id.tv_content_message;
      AppCompatTextView tvContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMessage == null) {
        break missingId;
      }

      id = R.id.tv_number_of_votes;
      AppCompatTextView tvNumberOfVotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfVotes == null) {
        break missingId;
      }

      return new PollResultContentStateBinding((ConstraintLayout) rootView, content,
          rvListOfResponse, tvContentMessage, tvNumberOfVotes);
    }
    // Resolves the failing ID to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
