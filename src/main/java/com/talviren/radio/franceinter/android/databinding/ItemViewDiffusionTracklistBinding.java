/*
 * Abstract binding for one tracklist row: it holds the row's artist, date, image and title views
 * and a bindable TrackUi, and its static inflate and bind methods tie the row layout to a concrete
 * binding. Overloads without a component pass DataBindingUtil's default component on, and the
 * overloads that take one call inflateInternal with the row layout id. The subclass's setItem
 * stores the item in mItem, which getItem returns.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.ui.model.TrackUi;

public abstract class ItemViewDiffusionTracklistBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView trackArtist;

  @NonNull
  public final AppCompatTextView trackDate;

  @NonNull
  public final ImageView trackImage;

  @NonNull
  public final AppCompatTextView trackTitle;

  /**
   * Protected so the subclass setter can store the item; it stays null until setItem is called.
   */
  @Bindable
  protected TrackUi mItem;

  /**
   * The four views arrive already found in the inflated layout; the base constructor receives the
   * root and the count of observed local fields.
   */
  protected ItemViewDiffusionTracklistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView trackArtist, AppCompatTextView trackDate,
      ImageView trackImage, AppCompatTextView trackTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trackArtist = trackArtist;
    this.trackDate = trackDate;
    this.trackImage = trackImage;
    this.trackTitle = trackTitle;
  }

  public abstract void setItem(@Nullable TrackUi item);

  @Nullable
  public TrackUi getItem() {
    return mItem;
  }

  @NonNull
  public static ItemViewDiffusionTracklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewDiffusionTracklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewDiffusionTracklistBinding>inflateInternal(inflater, R.layout.item_view_diffusion_tracklist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewDiffusionTracklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewDiffusionTracklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new row detached, with no layout params
    // taken from a parent.
    return ViewDataBinding.<ItemViewDiffusionTracklistBinding>inflateInternal(inflater, R.layout.item_view_diffusion_tracklist, null, false, component);
  }

  public static ItemViewDiffusionTracklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewDiffusionTracklistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an inflated tracklist row.
    return (ItemViewDiffusionTracklistBinding)bind(component, view, R.layout.item_view_diffusion_tracklist);
  }
}
