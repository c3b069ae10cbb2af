/*
 * Holds typed references to the record-and-listen audio layout: its root, an action button image,
 * that button's background image, a Lottie animation view and a message text. inflate builds the
 * tree and delegates to bind. bind takes the root as clRoot, finds the four children by id in
 * order and throws a NullPointerException naming the first one that is missing. bind can also be
 * called on a view that is already attached.
 */
package com.talviren.android.rfengage.ui.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.talviren.android.rfengage.ui.R;

public final class ViewRecordListenAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind casts the root into this field; a root that is not a
   * ConstraintLayout fails that cast.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivActionButton;

  @NonNull
  public final AppCompatImageView ivActionButtonBackground;

  /**
   * The layout must place a LottieAnimationView under this id. Any other view type there fails the
   * cast in bind.
   */
  @NonNull
  public final LottieAnimationView lottieActionButtonAnimation;

  @NonNull
  public final AppCompatTextView tvRecordListenMessage;

  private ViewRecordListenAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivActionButton,
      @NonNull AppCompatImageView ivActionButtonBackground,
      @NonNull LottieAnimationView lottieActionButtonAnimation,
      @NonNull AppCompatTextView tvRecordListenMessage) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivActionButton = ivActionButton;
    this.ivActionButtonBackground = ivActionButtonBackground;
    this.lottieActionButtonAnimation = lottieActionButtonAnimation;
    this.tvRecordListenMessage = tvRecordListenMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordListenAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordListenAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent, while a non-null
    // parent still provides layout params. The manual addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_record_listen_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordListenAudioBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    missingId: {
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // The order of these lookups decides the reported id. With both iv_action_button and
      // tv_record_listen_message missing, the message names iv_action_button.
      id = R.id.iv_action_button;
      AppCompatImageView ivActionButton = ViewBindings.findChildViewById(rootView, id);
      if (ivActionButton == null) {
        break missingId;
      }

      id = R.id.iv_action_button_background;
      AppCompatImageView ivActionButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivActionButtonBackground == null) {
        break missingId;
      }

      id = R.id.lottie_action_button_animation;
      // findChildViewById searches the views below rootView, and its result is cast to
      // LottieAnimationView here.
      LottieAnimationView lottieActionButtonAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieActionButtonAnimation == null) {
        break missingId;
      }

      id = R.id.tv_record_listen_message;
      AppCompatTextView tvRecordListenMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordListenMessage == null) {
        break missingId;
      }

      return new ViewRecordListenAudioBinding((ConstraintLayout) rootView, clRoot, ivActionButton,
          ivActionButtonBackground, lottieActionButtonAnimation, tvRecordListenMessage);
    }
    // Runs only after a break, with id still holding the missing view's id, which getResourceName
    // turns into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
