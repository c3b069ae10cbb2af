/*
 * Holds typed references to the show-content item: a ConstraintLayout root with an airtime text, a
 * stand-first text and three buttons. The inflate overloads pass the new root to bind. bind looks
 * up five children by id and takes showContent as the root itself. It builds the holder or throws,
 * naming the first view it could not find.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class ItemViewShowContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView showAirtime;

  @NonNull
  public final AppCompatButton showContactButton;

  /**
   * The same object as rootView, not a separate child, since bind assigns the root here.
   */
  @NonNull
  public final ConstraintLayout showContent;

  @NonNull
  public final AppCompatButton showPodcastButton;

  @NonNull
  public final AppCompatButton showQuestionsButton;

  @NonNull
  public final AppCompatTextView showStandFirst;

  /**
   * Private so bind is the only path, guaranteeing all five looked-up views are non-null.
   */
  private ItemViewShowContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView showAirtime, @NonNull AppCompatButton showContactButton,
      @NonNull ConstraintLayout showContent, @NonNull AppCompatButton showPodcastButton,
      @NonNull AppCompatButton showQuestionsButton, @NonNull AppCompatTextView showStandFirst) {
    this.rootView = rootView;
    this.showAirtime = showAirtime;
    this.showContactButton = showContactButton;
    this.showContent = showContent;
    this.showPodcastButton = showPodcastButton;
    this.showQuestionsButton = showQuestionsButton;
    this.showStandFirst = showStandFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewShowContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewShowContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it build layout params; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_show_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewShowContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each search is preceded by setting id, so a break leaves the missing view's id. The order is
    // airtime, contact, podcast, questions, then stand-first, and only the first absent one is
    // reported.
    missingId: {
      id = R.id.showAirtime;
      AppCompatTextView showAirtime = ViewBindings.findChildViewById(rootView, id);
      if (showAirtime == null) {
        break missingId;
      }

      id = R.id.showContactButton;
      AppCompatButton showContactButton = ViewBindings.findChildViewById(rootView, id);
      if (showContactButton == null) {
        break missingId;
      }

      // No lookup is needed here because the root is this view, and id is left unchanged since
      // this step cannot break. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout showContent = (ConstraintLayout) rootView;

      id = R.id.showPodcastButton;
      AppCompatButton showPodcastButton = ViewBindings.findChildViewById(rootView, id);
      if (showPodcastButton == null) {
        break missingId;
      }

      id = R.id.showQuestionsButton;
      AppCompatButton showQuestionsButton = ViewBindings.findChildViewById(rootView, id);
      if (showQuestionsButton == null) {
        break missingId;
      }

      id = R.id.showStandFirst;
      AppCompatTextView showStandFirst = ViewBindings.findChildViewById(rootView, id);
      if (showStandFirst == null) {
        break missingId;
      }

      return new ItemViewShowContentBinding((ConstraintLayout) rootView, showAirtime,
          showContactButton, showContent, showPodcastButton, showQuestionsButton, showStandFirst);
    }
    // Converts the recorded id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
