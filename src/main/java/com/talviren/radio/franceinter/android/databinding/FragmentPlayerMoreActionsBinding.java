/*
 * Holds typed references to the views of the fragment_player_more_actions layout. These include a
 * cover, a list, a spinner, data and error containers with a retry button, and a nested binding
 * for an included loader subtree. inflate creates the tree and passes its root to bind, which
 * checks each child ID in a fixed order. The first missing child aborts with a
 * NullPointerException naming it; otherwise all results go to the private constructor. The root
 * itself doubles as one of the named views, so two fields refer to the same object.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class FragmentPlayerMoreActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points to the same object as rootView, because bind assigns the root itself to this field
   * rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout communicationViewCollapsedLayout;

  @NonNull
  public final AppCompatTextView description;

  /**
   * Stores a nested binding rather than a plain view, so callers reach the loader subtree's
   * children through this object's own fields.
   */
  @NonNull
  public final ViewLoaderActionsBottomSheetBinding playerMoreShimmer;

  @NonNull
  public final ImageView playerMoreViewCollapsedCover;

  @NonNull
  public final CardView playerMoreViewCollapsedCoverContainer;

  @NonNull
  public final RecyclerView playerMoreViewCollapsedList;

  /**
   * Typed as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View playerMoreViewCollapsedSpinner;

  @NonNull
  public final AppCompatTextView playerMoreViewCollapsedSubTitle;

  @NonNull
  public final AppCompatTextView playerMoreViewCollapsedTitle;

  @NonNull
  public final ConstraintLayout playerMoreViewData;

  @NonNull
  public final ConstraintLayout playerMoreViewError;

  @NonNull
  public final AppCompatButton playerMoreViewErrorRetry;

  @NonNull
  public final AppCompatTextView title;

  private FragmentPlayerMoreActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout communicationViewCollapsedLayout,
      @NonNull AppCompatTextView description,
      @NonNull ViewLoaderActionsBottomSheetBinding playerMoreShimmer,
      @NonNull ImageView playerMoreViewCollapsedCover,
      @NonNull CardView playerMoreViewCollapsedCoverContainer,
      @NonNull RecyclerView playerMoreViewCollapsedList,
      @NonNull View playerMoreViewCollapsedSpinner,
      @NonNull AppCompatTextView playerMoreViewCollapsedSubTitle,
      @NonNull AppCompatTextView playerMoreViewCollapsedTitle,
      @NonNull ConstraintLayout playerMoreViewData, @NonNull ConstraintLayout playerMoreViewError,
      @NonNull AppCompatButton playerMoreViewErrorRetry, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.communicationViewCollapsedLayout = communicationViewCollapsedLayout;
    this.description = description;
    this.playerMoreShimmer = playerMoreShimmer;
    this.playerMoreViewCollapsedCover = playerMoreViewCollapsedCover;
    this.playerMoreViewCollapsedCoverContainer = playerMoreViewCollapsedCoverContainer;
    this.playerMoreViewCollapsedList = playerMoreViewCollapsedList;
    this.playerMoreViewCollapsedSpinner = playerMoreViewCollapsedSpinner;
    this.playerMoreViewCollapsedSubTitle = playerMoreViewCollapsedSubTitle;
    this.playerMoreViewCollapsedTitle = playerMoreViewCollapsedTitle;
    this.playerMoreViewData = playerMoreViewData;
    this.playerMoreViewError = playerMoreViewError;
    this.playerMoreViewErrorRetry = playerMoreViewErrorRetry;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, which is also the value of
    // communicationViewCollapsedLayout.
    return rootView;
  }

  @NonNull
  public static FragmentPlayerMoreActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerMoreActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true, the addView call below
    // attaches the root, and a null parent there throws.
    View root = inflater.inflate(R.layout.fragment_player_more_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerMoreActionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken directly as this view because a child search does not match the root's
      // own ID. This cast runs before any lookup, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      ConstraintLayout communicationViewCollapsedLayout = (ConstraintLayout) rootView;

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Fetched as a plain View because its children are bound separately by the nested binding
      // class below.
      id = R.id.player_more_shimmer;
      View playerMoreShimmer = ViewBindings.findChildViewById(rootView, id);
      if (playerMoreShimmer == null) {
        break missingId;
      }
      // The bare view is replaced by ViewLoaderActionsBottomSheetBinding.bind's result, and only
      // that wrapper is passed to the constructor.
      ViewLoaderActionsBottomSheetBinding binding_playerMoreShimmer = ViewLoaderActionsBottomSheetBinding.bind(playerMoreShimmer);

      // From here, each of the remaining nine IDs follows the same pattern: id is set, the child
      // is searched, and a null result breaks out with id still naming that child. Lookup order
      // decides which ID is reported when several are absent.
      id = R.id.player_more_view_collapsed_cover;
      ImageView playerMoreViewCollapsedCover = ViewBindings.findChildViewById(rootView, id);
      if (playerMoreViewCollapsedCover == null) {
        break missingId;
      }

      id = R.id.player_more_view_collapsed_cover_container;
      CardView playerMoreViewCollapsedCoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerMoreViewCollapsedCoverContainer == null) {
        break missingId;
      }

      id = R.id.player_more_view_collapsed_list;
      RecyclerView playerMoreViewCollapsedList = ViewBindings.findChildViewById(rootView, id);
      if (playerMoreViewCollapsedList == null) {
        break missingId;
      }

      id = R.id.player_more_view_collapsed_spinner;
      View playerMoreViewCollapsedSpinner = ViewBindings.findChildViewById(rootView, id);
      if (playerMoreViewCollapsedSpinner == null) {
        break missingId;
      }

      id = R.id.player_more_view_collapsed_sub_title;
      AppCompatTextView playerMoreViewCollapsedSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerMoreViewCollapsedSubTitle == null) {
        break missingId;
      }

      id = R.id.player_more_view_collapsed_title;
      AppCompatTextView playerMoreViewCollapsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerMoreViewCollapsedTitle == null) {
        break missingId;
      }

      id = R.id.player_more_view_data;
      ConstraintLayout playerMoreViewData = ViewBindings.findChildViewById(rootView, id);
      if (playerMoreViewData == null) {
        break missingId;
      }

      id = R.id.player_more_view_error;
      ConstraintLayout playerMoreViewError = ViewBindings.findChildViewById(rootView, id);
      if (playerMoreViewError == null) {
        break missingId;
      }

      id = R.id.player_more_view_error_retry;
      // The generic lookup returns whatever view carries this ID; a view that is not an
      // AppCompatButton fails this assignment with ClassCastException rather than returning null.
      AppCompatButton playerMoreViewErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (playerMoreViewErrorRetry == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All lookups have succeeded at this point; the root is passed twice, once as the root and
      // once as communicationViewCollapsedLayout.
      return new FragmentPlayerMoreActionsBinding((ConstraintLayout) rootView,
          communicationViewCollapsedLayout, description, binding_playerMoreShimmer,
          playerMoreViewCollapsedCover, playerMoreViewCollapsedCoverContainer,
          playerMoreViewCollapsedList, playerMoreViewCollapsedSpinner,
          playerMoreViewCollapsedSubTitle, playerMoreViewCollapsedTitle, playerMoreViewData,
          playerMoreViewError, playerMoreViewErrorRetry, title);
    }
    // Reached only through a break, with id holding the first missing child's ID. getResourceName
    // gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
