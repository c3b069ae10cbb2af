/*
 * Extends the material AppBarLayout to paint a status-bar-height band over its own top, either in
 * an opaque colour or fully transparent, as setStatusBarTransparent chooses. It registers as its
 * own offset listener: onOffsetChanged stores the absolute scroll offset and invalidates.
 * dispatchDraw then draws the band that many pixels down, so the band stays at the top of the
 * screen while the bar collapses. The expanded flag is saved and restored with the view state, so
 * the bar comes back expanded or collapsed without animation.
 */
package com.talviren.radio.franceinter.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.ui.utils.ToolbarTools;

import java.util.concurrent.atomic.AtomicBoolean;

@CoordinatorLayout.DefaultBehavior(AppBarLayout.Behavior.class)
public class InterAppBarLayout extends AppBarLayout implements AppBarLayout.OnOffsetChangedListener {

    private final Paint statusBarBackgroundOpaquePaint;
    private final Paint statusBarBackgroundTransparentPaint;
    private final int statusBarHeight;

    /**
     * Both flags start as new AtomicBooleans in the constructor; isExpanded starts true and is
     * recomputed only when state is saved.
     */
    private final AtomicBoolean isStatusBarTransparent;
    public final AtomicBoolean isExpanded;
    /**
     * Absolute collapse offset: 0 when fully expanded, up to getTotalScrollRange when fully
     * collapsed.
     */
    private int verticalOffset = 0;

    /**
     * Adds one byte for the expanded flag after the parent's own saved state.
     */
    private static class SavedState extends View.BaseSavedState {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(final Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(final int size) {
                return new SavedState[size];
            }
        };
        boolean isExpanded;

        private SavedState(final Parcelable superState) {
            super(superState);
        }

        private SavedState(final Parcel in) {
            super(in);
            // Reads the parent's part first and then the byte, in the same order writeToParcel
            // writes them.
            isExpanded = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            super.writeToParcel(dest, flags);
            dest.writeByte(this.isExpanded ? (byte) 1 : (byte) 0);
        }
    }

    public InterAppBarLayout(final Context context) {
        this(context, null);
    }

    public InterAppBarLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        statusBarHeight = ToolbarTools.getStatusBarHeight(context);
        statusBarBackgroundOpaquePaint = new Paint();
        statusBarBackgroundOpaquePaint.setColor(ContextCompat.getColor(context, R.color.redFranceInter));
        statusBarBackgroundTransparentPaint = new Paint();
        statusBarBackgroundTransparentPaint.setColor(ContextCompat.getColor(context, android.R.color.transparent));
        isStatusBarTransparent = new AtomicBoolean(false);
        isExpanded = new AtomicBoolean(true);

        addOnOffsetChangedListener(this);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable parcelable = super.onSaveInstanceState();
        final SavedState state = new SavedState(parcelable);
        // With no scroll range, the previous flag is kept. Example: with a range of 300, an offset
        // of 120 saves true, and an offset of 300, which means fully collapsed, saves false.
        if (getTotalScrollRange() > 0) {
            isExpanded.set(verticalOffset < getTotalScrollRange());
        }
        state.isExpanded = isExpanded.get();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable savedState) {
        if (!(savedState instanceof SavedState)) {
            super.onRestoreInstanceState(savedState);
            return;
        }

        final SavedState ss = (SavedState) savedState;
        super.onRestoreInstanceState(ss.getSuperState());
        // Passing false restores the position without animating it.
        setExpanded(ss.isExpanded, false);

    }

    @Override
    public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
        // AppBarLayout reports offsets from 0 down to minus the scroll range, so Math.abs turns
        // them into a downward drawing position.
        final int newVerticalOffset = Math.abs(verticalOffset);
        if (this.verticalOffset != newVerticalOffset) {
            this.verticalOffset = newVerticalOffset;
            // The view is redrawn only when the offset changes, so the band follows the collapse.
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(final Canvas canvas) {
        // The band is drawn after the children, so it sits on top of them.
        super.dispatchDraw(canvas);
        // Below API 21, nothing is drawn beyond the children.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // A transparent colour drawn with the default source-over mode leaves pixels unchanged, so
        // this branch shows the children underneath.
        if (isStatusBarTransparent.get()) {
            canvas.drawRect(0, verticalOffset, canvas.getWidth(), verticalOffset + statusBarHeight, statusBarBackgroundTransparentPaint);
        } else {
            canvas.drawRect(0, verticalOffset, canvas.getWidth(), verticalOffset + statusBarHeight, statusBarBackgroundOpaquePaint);
        }
    }

    public void setStatusBarTransparent(final boolean transparent) {
        // Only the paint choice changes; the invalidate repaints the band at the current offset.
        isStatusBarTransparent.set(transparent);
        invalidate();
    }

    public int getVerticalOffset() {
        return verticalOffset;
    }
}
