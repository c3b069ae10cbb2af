/*
 * Adds a divider after each child of a RecyclerView laid out by a LinearLayoutManager, using the
 * theme's listDivider drawable unless setDivider replaces it. getItemOffsets reserves the
 * divider's intrinsic height below each item in vertical lists, or its intrinsic width to the
 * right in horizontal lists. onDraw then paints the divider into that gap through drawVertical or
 * drawHorizontal. The orientation picks the branch in both methods, and firstDividerPosition lets
 * the first on-screen children go without a divider while the list sits at its start.
 */
package com.talviren.radio.franceinter.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL_LIST = 0;

    public static final int VERTICAL_LIST = 1;

    /**
     * A one-attribute array, so obtainStyledAttributes returns the theme's listDivider at index 0.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private final Context context;

    protected Drawable divider;

    protected int orientation;

    /**
     * Number of leading on-screen children drawn without a divider; it applies only while the
     * first adapter item is visible, and 0 puts a divider under every child.
     */
    protected int firstDividerPosition = 0;

    public DividerItemDecoration(final Context context, final int orientation) {
        this.context = context;
        // Reads the themed drawable, then recycles the TypedArray because those instances are
        // pooled and shared.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        // Goes through setOrientation, so any value other than the two constants throws
        // IllegalArgumentException at construction.
        setOrientation(orientation);
    }

    @Override
    public void onDraw(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
        if (orientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        if (orientation == VERTICAL_LIST) {
            // Space goes only below each item, including the last, and matches the height
            // drawVertical paints into.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    public void setOrientation(final int orientation) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    public void setDivider(final int resourceId) {
        // Takes effect on the next layout and draw pass, since offsets and bounds are read from
        // the drawable each time.
        divider = ContextCompat.getDrawable(context, resourceId);
    }

    public void setFirstDividerPosition(final int firstDividerPosition) {
        this.firstDividerPosition = firstDividerPosition;
    }

    protected void drawVertical(final Canvas c, final RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();

        // The cast requires a LinearLayoutManager; a null manager leaves the index at 0, which is
        // treated as unscrolled.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int firstVisibleItemIndex = 0;
        if (layoutManager != null) {
            firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition();
        }

        // Once the list is scrolled, every visible child gets a divider
        int firstDividerPosition;
        // findFirstVisibleItemPosition gives -1 when nothing is visible, which also takes the else
        // branch. Example: with the field at 1 and item 0 on screen, five children get dividers
        // under indexes 1 to 4; once item 3 is first visible, all five get one.
        if (firstVisibleItemIndex > 0) {
            firstDividerPosition = 0;
        } else {
            firstDividerPosition = this.firstDividerPosition;
        }

        for (int i = firstDividerPosition; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutparams = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts just past the child's bottom margin and spans the parent's padded
            // width, filling the gap getItemOffsets reserved.
            final int top = child.getBottom() + layoutparams.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    protected void drawHorizontal(final Canvas c, final RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();

        final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int firstVisibleItemIndex = 0;
        if (layoutManager != null) {
            firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition();
        }

        // Once the list is scrolled, every visible child gets a divider
        int firstDividerPosition;
        if (firstVisibleItemIndex > 0) {
            firstDividerPosition = 0;
        } else {
            firstDividerPosition = this.firstDividerPosition;
        }

        // Same skip rule as drawVertical, applied to columns instead of rows.
        for (int i = firstDividerPosition; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutparams = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts just past the child's right margin and spans the parent's padded
            // height.
            final int left = child.getRight() + layoutparams.rightMargin;
            final int right = left + divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

}
