/*
 * Gives typed access to the poll question screen: a RecyclerView of choices, a status area with a
 * progress bar, message and error-button text views, the question text, and the coordinator layout
 * root. Both inflate overloads end in bind, which looks up six child IDs in order, takes the root
 * itself as poll, and throws naming the first ID not found.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.android.rfengage.ui.R;

public final class PollQuestionFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as RecyclerView; bind fails with ClassCastException if the view under this ID is another
   * type.
   */
  @NonNull
  public final RecyclerView gvChoices;

  @NonNull
  public final ConstraintLayout llStatus;

  @NonNull
  public final ProgressBar pbStatus;

  /**
   * Same instance as rootView, taken from the root in bind rather than found by ID.
   */
  @NonNull
  public final CoordinatorLayout poll;

  @NonNull
  public final AppCompatTextView tvPollQuestion;

  @NonNull
  public final AppCompatTextView tvStatusErrorButton;

  @NonNull
  public final AppCompatTextView tvStatusMessage;

  private PollQuestionFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView gvChoices, @NonNull ConstraintLayout llStatus,
      @NonNull ProgressBar pbStatus, @NonNull CoordinatorLayout poll,
      @NonNull AppCompatTextView tvPollQuestion, @NonNull AppCompatTextView tvStatusErrorButton,
      @NonNull AppCompatTextView tvStatusMessage) {
    this.rootView = rootView;
    this.gvChoices = gvChoices;
    this.llStatus = llStatus;
    this.pbStatus = pbStatus;
    this.poll = poll;
    this.tvPollQuestion = tvPollQuestion;
    this.tvStatusErrorButton = tvStatusErrorButton;
    this.tvStatusMessage = tvStatusMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; attaching is then done by
    // hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.poll_question_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollQuestionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the throw, with id naming the view that was
    // missing.
    missingId: {
      id = R.id.gv_choices;
      RecyclerView gvChoices = ViewBindings.findChildViewById(rootView, id);
      if (gvChoices == null) {
        break missingId;
      }

      id = R.id.ll_status;
      ConstraintLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.pb_status;
      ProgressBar pbStatus = ViewBindings.findChildViewById(rootView, id);
      if (pbStatus == null) {
        break missingId;
      }

      // No lookup for poll, so id still holds pb_status here; any later miss overwrites it before
      // its break.
      CoordinatorLayout poll = (CoordinatorLayout) rootView;

      id = R.id.tv_poll_question;
      AppCompatTextView tvPollQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvPollQuestion == null) {
        break missingId;
      }

      id = R.id.tv_status_error_button;
      AppCompatTextView tvStatusErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusErrorButton == null) {
        break missingId;
      }

      id = R.id.tv_status_message;
      AppCompatTextView tvStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMessage == null) {
        break missingId;
      }

      // The root is cast twice, once for poll and once here, and both casts yield the same object.
      return new PollQuestionFragmentBinding((CoordinatorLayout) rootView, gvChoices, llStatus,
          pbStatus, poll, tvPollQuestion, tvStatusErrorButton, tvStatusMessage);
    }
    // Converts the failing ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
