/*
 * Tells the data-binding runtime which binding to create for a layout. getDataBinder checks the
 * layout id and then the root view's tag before building the one binding class present.
 * getLayoutId maps a tag back to its layout id, and convertBrIdToString names binding variables by
 * id. Any other layout gets null or 0.
 */
package com.talviren.radio.franceinter.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talviren.radio.franceinter.android.databinding.ItemViewDiffusionTracklistBindingImpl;

/**
 * Maps the app's data-binding layouts to their bindings (the data-binding compiler's generated
 * mapper, which the first commit lacks). The layout root's tag names the layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String TAG_ITEM_VIEW_DIFFUSION_TRACKLIST = "layout/item_view_diffusion_tracklist_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.item_view_diffusion_tracklist) {
      Object tag = view.getTag();
      // A root without a tag can't be matched to a binding, so this throws rather than returning
      // null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag must equal the constant exactly; any other tag on a view of this layout throws
      // below.
      if (TAG_ITEM_VIEW_DIFFUSION_TRACKLIST.equals(tag)) {
        return new ItemViewDiffusionTracklistBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_view_diffusion_tracklist is invalid. Received: " + tag);
    }
    // Null for every layout id other than item_view_diffusion_tracklist.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No merge-rooted data-binding layout in this app.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 for any unknown tag, including null.
    return TAG_ITEM_VIEW_DIFFUSION_TRACKLIST.equals(tag) ? R.layout.item_view_diffusion_tracklist : 0;
  }

  /**
   * Id 0 maps to "_all", the data-binding name for all variables at once; ids other than 0 and 1
   * give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The binding's one variable, "item", has id 1 (see ItemViewDiffusionTracklistBindingImpl).
    return localId == 0 ? "_all" : localId == 1 ? "item" : null;
  }
}
