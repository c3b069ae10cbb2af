/*
 * Holds direct references to the views of the headline interaction card, whose root is a CardView.
 * The inflate overloads create the layout and pass its root to bind. bind looks up seven child
 * views by id in a fixed order and, if one is absent, throws a NullPointerException naming the
 * first missing one; otherwise it casts the root to CardView and builds the binding through the
 * private constructor. Every public field is non-null on a returned binding and none is
 * reassigned.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.ui.view.TopCropImageView;

public final class ViewHeadlineInteractionCardBinding implements ViewBinding {
  /**
   * The card itself, returned by getRoot typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout blockViewVocalCommunication;

  @NonNull
  public final View divider;

  /**
   * Typed as the app's own image view class, so the layout must use that class for this id or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TopCropImageView headlineInteractionImageview;

  @NonNull
  public final AppCompatTextView headlineInteractionQuestionTextview;

  @NonNull
  public final AppCompatTextView headlineInteractionTitleTextview;

  @NonNull
  public final ImageView icVocal;

  @NonNull
  public final AppCompatTextView vocalTextview;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private ViewHeadlineInteractionCardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout blockViewVocalCommunication, @NonNull View divider,
      @NonNull TopCropImageView headlineInteractionImageview,
      @NonNull AppCompatTextView headlineInteractionQuestionTextview,
      @NonNull AppCompatTextView headlineInteractionTitleTextview, @NonNull ImageView icVocal,
      @NonNull AppCompatTextView vocalTextview) {
    this.rootView = rootView;
    this.blockViewVocalCommunication = blockViewVocalCommunication;
    this.divider = divider;
    this.headlineInteractionImageview = headlineInteractionImageview;
    this.headlineInteractionQuestionTextview = headlineInteractionQuestionTextview;
    this.headlineInteractionTitleTextview = headlineInteractionTitleTextview;
    this.icVocal = icVocal;
    this.vocalTextview = vocalTextview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the root gets no parent-derived layout params and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ViewHeadlineInteractionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeadlineInteractionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.view_headline_interaction_card, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated root carrying these ids, so views inflated elsewhere can be bound
   * without re-inflating.
   */
  @NonNull
  public static ViewHeadlineInteractionCardBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path can read which id failed last.
    int id;
    // A break on any null lookup jumps past the return to the error path; lookups run in order, so
    // the earliest missing view is the one reported.
    missingId: {
      id = R.id.block_view_vocal_communication;
      ConstraintLayout blockViewVocalCommunication = ViewBindings.findChildViewById(rootView, id);
      if (blockViewVocalCommunication == null) {
        break missingId;
      }

      id = R.id.divider;
      // Bound as a plain View, so any view class under this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headline_interaction_imageview;
      TopCropImageView headlineInteractionImageview = ViewBindings.findChildViewById(rootView, id);
      if (headlineInteractionImageview == null) {
        break missingId;
      }

      id = R.id.headline_interaction_question_textview;
      AppCompatTextView headlineInteractionQuestionTextview = ViewBindings.findChildViewById(rootView, id);
      if (headlineInteractionQuestionTextview == null) {
        break missingId;
      }

      id = R.id.headline_interaction_title_textview;
      AppCompatTextView headlineInteractionTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (headlineInteractionTitleTextview == null) {
        break missingId;
      }

      id = R.id.ic_vocal;
      ImageView icVocal = ViewBindings.findChildViewById(rootView, id);
      if (icVocal == null) {
        break missingId;
      }

      id = R.id.vocal_textview;
      AppCompatTextView vocalTextview = ViewBindings.findChildViewById(rootView, id);
      if (vocalTextview == null) {
        break missingId;
      }

      // The root must be a CardView; a different root type throws ClassCastException even when all
      // children were found.
      return new ViewHeadlineInteractionCardBinding((CardView) rootView, blockViewVocalCommunication,
          divider, headlineInteractionImageview, headlineInteractionQuestionTextview,
          headlineInteractionTitleTextview, icVocal, vocalTextview);
    }
    // If, say, the divider lookup fails, id still equals R.id.divider and the exception message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
