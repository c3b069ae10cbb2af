/*
 * Wraps a layout whose root is itself a horizontal RecyclerView, so the binding holds one view
 * under two names. The inflate overloads build the tree from the layout resource and pass it to
 * bind. bind can also wrap a view that was inflated elsewhere.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talviren.radio.franceinter.android.R;

public final class HeadlineViewListTwoColumnsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView horizontalRecyclerView;

  private HeadlineViewListTwoColumnsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView horizontalRecyclerView) {
    this.rootView = rootView;
    this.horizontalRecyclerView = horizontalRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineViewListTwoColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineViewListTwoColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can give the root layout params that match
    // the parent without attaching it. Attaching happens below only when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.headline_view_list_two_columns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineViewListTwoColumnsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because the root is the list, both fields point at one object. A root of any other type
    // fails this cast with ClassCastException.
    RecyclerView horizontalRecyclerView = (RecyclerView) rootView;

    return new HeadlineViewListTwoColumnsBinding((RecyclerView) rootView, horizontalRecyclerView);
  }
}
