// Stand-in for the ShapeOfView library's DiagonalView (not served by any registry): a FrameLayout
// whose bottom edge is cut by a diagonal, from full height on the left to a tenth less on the right.
package com.github.florent37.shapeofview.shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DiagonalView extends FrameLayout {

    private final Path clipPath = new Path();

    public DiagonalView(Context context) {
        super(context);
    }

    public DiagonalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiagonalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The cut is fixed: full height on the left and nine tenths on the right. ShapeOfView
        // reads the diagonal's angle, position and direction from the layout attributes, which
        // this stub ignores.
        int w = getWidth();
        int h = getHeight();
        clipPath.reset();
        clipPath.moveTo(0, 0);
        clipPath.lineTo(w, 0);
        clipPath.lineTo(w, h * 0.9f);
        clipPath.lineTo(0, h);
        clipPath.close();
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
