/*
 * Binds the item_view_show_next_interaction layout to typed final fields. Both inflate overloads
 * inflate it without attaching, optionally add it to the parent, and pass the root to bind; bind
 * also accepts a view inflated elsewhere. bind casts the root to ConstraintLayout, then looks up
 * eleven children by id in a fixed order and leaves at the first null, reporting that id in a
 * NullPointerException. Four lookups use next_diffusion_ ids that ItemViewShowNextDiffusionBinding
 * also looks up. Alongside them it binds interaction and play/stop views that binding lacks.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView;

public final class ItemViewShowNextInteractionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout nextDiffusion;

  @NonNull
  public final Barrier nextDiffusionBarrier;

  @NonNull
  public final AppCompatTextView nextDiffusionDate;

  @NonNull
  public final CardView nextDiffusionImageCard;

  @NonNull
  public final LinearLayout nextDiffusionTexts;

  @NonNull
  public final AppCompatImageView nextInteractionImage;

  @NonNull
  public final AppCompatTextView nextInteractionTitle;

  @NonNull
  public final AppCompatTextView nextInteractionTopic;

  @NonNull
  public final DynamicProgressCircleButtonView playStopButton;

  @NonNull
  public final AppCompatTextView playStopDuration;

  @NonNull
  public final RelativeLayout playStopLayout;

  @NonNull
  public final MaterialButton vocalNoteButton;

  /**
   * Called only from bind once all eleven lookups have returned non-null views.
   */
  private ItemViewShowNextInteractionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout nextDiffusion, @NonNull Barrier nextDiffusionBarrier,
      @NonNull AppCompatTextView nextDiffusionDate, @NonNull CardView nextDiffusionImageCard,
      @NonNull LinearLayout nextDiffusionTexts, @NonNull AppCompatImageView nextInteractionImage,
      @NonNull AppCompatTextView nextInteractionTitle,
      @NonNull AppCompatTextView nextInteractionTopic,
      @NonNull DynamicProgressCircleButtonView playStopButton,
      @NonNull AppCompatTextView playStopDuration, @NonNull RelativeLayout playStopLayout,
      @NonNull MaterialButton vocalNoteButton) {
    this.rootView = rootView;
    this.nextDiffusion = nextDiffusion;
    this.nextDiffusionBarrier = nextDiffusionBarrier;
    this.nextDiffusionDate = nextDiffusionDate;
    this.nextDiffusionImageCard = nextDiffusionImageCard;
    this.nextDiffusionTexts = nextDiffusionTexts;
    this.nextInteractionImage = nextInteractionImage;
    this.nextInteractionTitle = nextInteractionTitle;
    this.nextInteractionTopic = nextInteractionTopic;
    this.playStopButton = playStopButton;
    this.playStopDuration = playStopDuration;
    this.playStopLayout = playStopLayout;
    this.vocalNoteButton = vocalNoteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewShowNextInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller gets an unattached root and must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewShowNextInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked, is done by the addView below, so
    // the return value is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_view_show_next_interaction, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewShowNextInteractionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast first, before any lookup, so a non-ConstraintLayout root throws ClassCastException
      // immediately.
      ConstraintLayout nextDiffusion = (ConstraintLayout) rootView;
      // Each step records the id before looking it up, so a break leaves id on the first missing
      // view. E.g. with play_stop_duration absent, the eight lookups before it succeed, id becomes
      // R.id.play_stop_duration and the message names it.
      id = R.id.next_diffusion_barrier;
      // Searches the root's descendants only and yields null when none carries the id.
      Barrier nextDiffusionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (nextDiffusionBarrier == null) {
        break missingId;
      }

      id = R.id.next_diffusion_date;
      AppCompatTextView nextDiffusionDate = ViewBindings.findChildViewById(rootView, id);
      if (nextDiffusionDate == null) {
        break missingId;
      }

      id = R.id.next_diffusion_image_card;
      CardView nextDiffusionImageCard = ViewBindings.findChildViewById(rootView, id);
      if (nextDiffusionImageCard == null) {
        break missingId;
      }

      id = R.id.next_diffusion_texts;
      LinearLayout nextDiffusionTexts = ViewBindings.findChildViewById(rootView, id);
      if (nextDiffusionTexts == null) {
        break missingId;
      }

      id = R.id.next_interaction_image;
      AppCompatImageView nextInteractionImage = ViewBindings.findChildViewById(rootView, id);
      if (nextInteractionImage == null) {
        break missingId;
      }

      id = R.id.next_interaction_title;
      AppCompatTextView nextInteractionTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextInteractionTitle == null) {
        break missingId;
      }

      id = R.id.next_interaction_topic;
      AppCompatTextView nextInteractionTopic = ViewBindings.findChildViewById(rootView, id);
      if (nextInteractionTopic == null) {
        break missingId;
      }

      id = R.id.play_stop_button;
      DynamicProgressCircleButtonView playStopButton = ViewBindings.findChildViewById(rootView, id);
      if (playStopButton == null) {
        break missingId;
      }

      id = R.id.play_stop_duration;
      AppCompatTextView playStopDuration = ViewBindings.findChildViewById(rootView, id);
      if (playStopDuration == null) {
        break missingId;
      }

      id = R.id.play_stop_layout;
      RelativeLayout playStopLayout = ViewBindings.findChildViewById(rootView, id);
      if (playStopLayout == null) {
        break missingId;
      }

      id = R.id.vocal_note_button;
      MaterialButton vocalNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (vocalNoteButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root goes in twice, as rootView and as
      // nextDiffusion.
      return new ItemViewShowNextInteractionBinding((ConstraintLayout) rootView, nextDiffusion,
          nextDiffusionBarrier, nextDiffusionDate, nextDiffusionImageCard, nextDiffusionTexts,
          nextInteractionImage, nextInteractionTitle, nextInteractionTopic, playStopButton,
          playStopDuration, playStopLayout, vocalNoteButton);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
