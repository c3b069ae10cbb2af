/*
 * Draws thin grey dividers between news list items. getItemOffsets reserves a one-stroke gap under
 * each item that qualifies, and onDraw draws a line into that gap. The shared rule in
 * shouldDrawDivider keeps the offsets and the drawing in agreement. The left and right insets
 * shrink to zero where two adjacent items are of a big view type, so their divider runs edge to
 * edge.
 */
package com.talviren.radio.franceinter.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talviren.radio.franceinter.android.R;

public class ActualitiesDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint;
    /**
     * Inset in pixels, read from the card padding dimension and applied at each end of a divider
     * unless neighbouring big items join.
     */
    private final float padding;

    public ActualitiesDividerItemDecoration(Context context) {
        mPaint = new Paint();
        mPaint.setColor(
                ContextCompat.getColor(context, R.color.grey_200));
        // 1dp converted to pixels; the same width, truncated to int, is the gap reserved under
        // each item.
        mPaint.setStrokeWidth(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics()));

        padding = context.getResources().getDimension(R.dimen.common_card_padding);
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // Items without an adapter position leave outRect untouched.
        if (itemPosition == RecyclerView.NO_POSITION) {
            return;
        }

        if (shouldDrawDivider(itemPosition, parent)) {
            // Reserves a bottom gap exactly one stroke wide; items without a divider get no gap.
            outRect.set(0, 0, 0, (int) mPaint.getStrokeWidth());
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
        // The line is drawn half a stroke below the item so it sits centred in the reserved gap.
        // At density 2.0 the stroke is 2px, the gap is 2px and the line centre is 1px below the
        // item.
        int halfStroke = (int) (mPaint.getStrokeWidth() / 2);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);

            final int index = ((RecyclerView.LayoutParams) view.getLayoutParams())
                    .getAbsoluteAdapterPosition();

            if (shouldDrawDivider(index, parent)) {
                float leftPadding = getLeftPadding(index, parent);
                float rightPadding = getRightPadding(index, parent);
                c.drawLine(view.getLeft() + leftPadding,
                        view.getBottom() + halfStroke,
                        view.getRight() - rightPadding,
                        view.getBottom() + halfStroke,
                        mPaint);

            }
        }
    }

    private float getLeftPadding(int index, RecyclerView parent) {
        if (index <= 0) {
            return padding;
        }

        // The left inset is dropped only when both this item and the one above are big; position 0
        // always keeps the padding.
        if (isItemAtPositionBig(index, parent)) {
            if (isItemAtPositionBig(index - 1, parent)) {
                return 0;
            }
        }
        return padding;
    }

    private float getRightPadding(int index, RecyclerView parent) {
        // The last position keeps full padding, which also keeps index + 1 from being read past
        // the end of the adapter.
        if (index <= 0 || parent.getAdapter().getItemCount() == index + 1) {
            return padding;
        }

        if (isItemAtPositionBig(index, parent)) {
            if (isItemAtPositionBig(index + 1, parent)) {
                return 0;
            }
        }
        return padding;
    }

    private boolean isItemAtPositionBig(int index, RecyclerView parent) {
        int viewType = parent.getAdapter().getItemViewType(index);
        // View types 5 and 1 count as big.
        return viewType == 5 || viewType == 1;
    }

    /**
     * Dividers go under every item except the first, the last and those of view type 3. With 5
     * items, only positions 1 to 3 can get one.
     */
    private boolean shouldDrawDivider(int index, RecyclerView parent) {
        return index != 0 &&
                (parent.getAdapter() == null || index != (parent.getAdapter().getItemCount() - 1)) &&
                parent.getAdapter().getItemViewType(index) != 3;
    }
}
