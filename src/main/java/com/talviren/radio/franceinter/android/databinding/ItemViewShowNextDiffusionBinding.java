/*
 * Wraps one inflated item_view_show_next_diffusion layout and keeps its child views in typed final
 * fields, so callers reach them without repeated lookups. Both inflate overloads inflate the
 * layout and end in bind, and bind can also take a view inflated elsewhere. bind casts the root to
 * ConstraintLayout, then resolves nine children by id in a fixed order. It stops at the first one
 * absent with a NullPointerException that names it. Only when every lookup succeeds does it call
 * the private constructor, which stores the root twice: as the private rootView and as
 * nextDiffusion.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class ItemViewShowNextDiffusionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout nextDiffusion;

  @NonNull
  public final Barrier nextDiffusionBarrier;

  @NonNull
  public final AppCompatTextView nextDiffusionChapo;

  @NonNull
  public final AppCompatTextView nextDiffusionDate;

  @NonNull
  public final AppCompatTextView nextDiffusionHeader;

  @NonNull
  public final AppCompatImageView nextDiffusionImage;

  @NonNull
  public final CardView nextDiffusionImageCard;

  @NonNull
  public final LinearLayout nextDiffusionTexts;

  @NonNull
  public final AppCompatTextView nextDiffusionTitle;

  @NonNull
  public final MaterialButton vocalNoteButton;

  /**
   * Private, so instances come only from bind, which has already rejected every null view before
   * calling it.
   */
  private ItemViewShowNextDiffusionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout nextDiffusion, @NonNull Barrier nextDiffusionBarrier,
      @NonNull AppCompatTextView nextDiffusionChapo, @NonNull AppCompatTextView nextDiffusionDate,
      @NonNull AppCompatTextView nextDiffusionHeader, @NonNull AppCompatImageView nextDiffusionImage,
      @NonNull CardView nextDiffusionImageCard, @NonNull LinearLayout nextDiffusionTexts,
      @NonNull AppCompatTextView nextDiffusionTitle, @NonNull MaterialButton vocalNoteButton) {
    this.rootView = rootView;
    this.nextDiffusion = nextDiffusion;
    this.nextDiffusionBarrier = nextDiffusionBarrier;
    this.nextDiffusionChapo = nextDiffusionChapo;
    this.nextDiffusionDate = nextDiffusionDate;
    this.nextDiffusionHeader = nextDiffusionHeader;
    this.nextDiffusionImage = nextDiffusionImage;
    this.nextDiffusionImageCard = nextDiffusionImageCard;
    this.nextDiffusionTexts = nextDiffusionTexts;
    this.nextDiffusionTitle = nextDiffusionTitle;
    this.vocalNoteButton = vocalNoteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewShowNextDiffusionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewShowNextDiffusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // root rather than the parent; a non-null parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_view_show_next_diffusion, parent, false);
    // With attachToParent true the parent must be non-null or addView throws; the view is added
    // before bind runs, so it stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewShowNextDiffusionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails here with ClassCastException, not
      // with the missing-view error.
      ConstraintLayout nextDiffusion = (ConstraintLayout) rootView;
      // id is set before each lookup so that after a break it names the view not found; e.g. with
      // next_diffusion_date absent, the barrier and chapo checks pass, id becomes
      // R.id.next_diffusion_date, the lookup returns null and the exception names that id.
      id = R.id.next_diffusion_barrier;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // descendant has the id.
      Barrier nextDiffusionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (nextDiffusionBarrier == null) {
        break missingId;
      }

      id = R.id.next_diffusion_chapo;
      AppCompatTextView nextDiffusionChapo = ViewBindings.findChildViewById(rootView, id);
      if (nextDiffusionChapo == null) {
        break missingId;
      }

      id = R.id.next_diffusion_date;
      AppCompatTextView nextDiffusionDate = ViewBindings.findChildViewById(rootView, id);
      if (nextDiffusionDate == null) {
        break missingId;
      }

      id = R.id.next_diffusion_header;
      AppCompatTextView nextDiffusionHeader = ViewBindings.findChildViewById(rootView, id);
      if (nextDiffusionHeader == null) {
        break missingId;
      }

      id = R.id.next_diffusion_image;
      AppCompatImageView nextDiffusionImage = ViewBindings.findChildViewById(rootView, id);
      if (nextDiffusionImage == null) {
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

      id = R.id.next_diffusion_title;
      AppCompatTextView nextDiffusionTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextDiffusionTitle == null) {
        break missingId;
      }

      id = R.id.vocal_note_button;
      MaterialButton vocalNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (vocalNoteButton == null) {
        break missingId;
      }

      return new ItemViewShowNextDiffusionBinding((ConstraintLayout) rootView, nextDiffusion,
          nextDiffusionBarrier, nextDiffusionChapo, nextDiffusionDate, nextDiffusionHeader,
          nextDiffusionImage, nextDiffusionImageCard, nextDiffusionTexts, nextDiffusionTitle,
          vocalNoteButton);
    }
    // Reached only by a break; getResourceName turns the int id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
