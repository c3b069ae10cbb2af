/*
 * Concrete binding for the tracklist row. The public constructor maps the five views of the row
 * into an array, and the private one hands them to the base class, clears their tags and marks the
 * binding dirty. setItem raises bit 0x1 and requests a rebind. executeBindings later takes and
 * clears the dirty bits under the binding's lock, reads four strings from the item and pushes them
 * into the views through shared binding adapters.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("squid:CallToDeprecatedMethod")
public class ItemViewDiffusionTracklistBindingImpl extends ItemViewDiffusionTracklistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemViewDiffusionTracklistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root layout at index 0 and the four child views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemViewDiffusionTracklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes map 3 to artist, 4 to date, 1 to image and 2 to title; the 0 means no observable
        // fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.trackArtist.setTag(null);
        this.trackDate.setTag(null);
        this.trackImage.setTag(null);
        this.trackTitle.setTag(null);
        // Ties this binding to its root view so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, yet 0x2 & 0x3 is nonzero, so the next pass still pushes the
                // item's values, or nulls when no item is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "item" variable
        if (1 == variableId) {
            // A null item is accepted; any other object that is not a TrackUi makes the cast throw
            // ClassCastException.
            setItem((com.talviren.radio.franceinter.android.ui.model.TrackUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talviren.radio.franceinter.android.ui.model.TrackUi Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll, so both bits reach the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // this pass sets new bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImage = null;
        java.lang.String itemProductionDate = null;
        java.lang.String itemTitle = null;
        com.talviren.radio.franceinter.android.ui.model.TrackUi item = mItem;
        java.lang.String itemArtist = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no item, all four strings stay null and the adapters receive null.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.image
                    itemImage = item.getImage();
                    // read item.productionDate
                    itemProductionDate = item.getProductionDate();
                    // read item.artist
                    itemArtist = item.getArtist();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.talviren.radio.franceinter.android.utils.BindingAdaptersKt.addTextView(this.trackArtist, itemArtist);
            com.talviren.radio.franceinter.android.utils.BindingAdaptersKt.addTextView(this.trackDate, itemProductionDate);
            com.talviren.radio.franceinter.android.utils.BindingAdaptersKt.loadImage(this.trackImage, itemImage);
            com.talviren.radio.franceinter.android.utils.BindingAdaptersKt.addTextView(this.trackTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
