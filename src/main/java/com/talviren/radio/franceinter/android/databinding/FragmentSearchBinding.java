/*
 * Holds typed references to the nine views of the fragment_search layout. These include the search
 * card, its text field and icons, the no-result layout and image, a progress indicator and the
 * results list. inflate builds the tree from that layout and hands its root to bind. bind checks
 * every child ID in the order written and passes all nine to the private constructor. If any child
 * is absent, bind stops at the first one and throws a NullPointerException with its resource name,
 * so no binding exists with a missing view.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.talviren.radio.franceinter.android.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All nine view fields are filled only by bind, and none can be null afterwards.
   */
  @NonNull
  public final CardView cardViewSearch;

  /**
   * Bound under R.id.edit_text_search; this class only stores the reference and attaches no
   * listeners.
   */
  @NonNull
  public final AppCompatEditText editTextSearch;

  @NonNull
  public final AppCompatImageView imageViewClean;

  @NonNull
  public final AppCompatImageView imageViewIconCard;

  @NonNull
  public final AppCompatImageView imageViewVoice;

  @NonNull
  public final AppCompatImageView searchImageViewNoResult;

  @NonNull
  public final ConstraintLayout searchNoResultLayout;

  @NonNull
  public final CircularProgressIndicator searchProgressBar;

  @NonNull
  public final RecyclerView searchShowsRecyclerView;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewSearch, @NonNull AppCompatEditText editTextSearch,
      @NonNull AppCompatImageView imageViewClean, @NonNull AppCompatImageView imageViewIconCard,
      @NonNull AppCompatImageView imageViewVoice,
      @NonNull AppCompatImageView searchImageViewNoResult,
      @NonNull ConstraintLayout searchNoResultLayout,
      @NonNull CircularProgressIndicator searchProgressBar,
      @NonNull RecyclerView searchShowsRecyclerView) {
    this.rootView = rootView;
    this.cardViewSearch = cardViewSearch;
    this.editTextSearch = editTextSearch;
    this.imageViewClean = imageViewClean;
    this.imageViewIconCard = imageViewIconCard;
    this.imageViewVoice = imageViewVoice;
    this.searchImageViewNoResult = searchImageViewNoResult;
    this.searchNoResultLayout = searchNoResultLayout;
    this.searchProgressBar = searchProgressBar;
    this.searchShowsRecyclerView = searchShowsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, typed as ConstraintLayout because bind casts it.
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root is detached and has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always leaves the root detached, and the parent only shapes its layout parameters.
    // When attachToParent is true, the addView call below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search and read only after a break. If, for example,
    // image_view_voice and search_progress_bar are both absent, the block exits at
    // image_view_voice and the message names only that one.
    missingId: {
      id = R.id.card_view_search;
      CardView cardViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSearch == null) {
        break missingId;
      }

      id = R.id.edit_text_search;
      AppCompatEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.image_view_clean;
      // The three following image views all use the same AppCompatImageView type; a view of
      // another class under one of these IDs fails the assignment with ClassCastException instead
      // of yielding null.
      AppCompatImageView imageViewClean = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClean == null) {
        break missingId;
      }

      id = R.id.image_view_icon_card;
      AppCompatImageView imageViewIconCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconCard == null) {
        break missingId;
      }

      id = R.id.image_view_voice;
      AppCompatImageView imageViewVoice = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVoice == null) {
        break missingId;
      }

      id = R.id.search_image_view_no_result;
      AppCompatImageView searchImageViewNoResult = ViewBindings.findChildViewById(rootView, id);
      if (searchImageViewNoResult == null) {
        break missingId;
      }

      id = R.id.search_no_result_layout;
      ConstraintLayout searchNoResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchNoResultLayout == null) {
        break missingId;
      }

      id = R.id.search_progress_bar;
      // The progress indicator is bound by ID like the other children; this class sets none of its
      // properties.
      CircularProgressIndicator searchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBar == null) {
        break missingId;
      }

      id = R.id.search_shows_recycler_view;
      RecyclerView searchShowsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchShowsRecyclerView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root is cast to ConstraintLayout here,
      // so a root of another type throws ClassCastException at this point.
      return new FragmentSearchBinding((ConstraintLayout) rootView, cardViewSearch, editTextSearch,
          imageViewClean, imageViewIconCard, imageViewVoice, searchImageViewNoResult,
          searchNoResultLayout, searchProgressBar, searchShowsRecyclerView);
    }
    // getResourceName converts the numeric ID of the first missing view into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
