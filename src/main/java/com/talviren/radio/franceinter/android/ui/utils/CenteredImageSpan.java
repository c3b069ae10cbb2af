/*
 * ImageSpan that reports its drawable's width as the span width and rewrites the line's font
 * metrics so the image's height straddles the text. The drawable is loaded once and held weakly
 * between measurements.
 */
package com.talviren.radio.franceinter.android.ui.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

/**
 * This is to make ImageSpan display like one Char : centered and aligned on baseline
 */
public class CenteredImageSpan extends ImageSpan {

    private WeakReference<Drawable> mDrawableRef;

    private int initialDescent = 0;
    private int extraSpace = 0;

    public CenteredImageSpan(Context context, int drawableRes) {
        // The 0 alignment is ImageSpan.ALIGN_BOTTOM.
        super(context, drawableRes, 0);
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {

        Drawable d = getCachedDrawable();
        Rect rect = d.getBounds();

        // Example: with image height 60, descent 10 and ascent -40, the text is 50 high and
        // extraSpace is 10. Descent becomes 15 and ascent -45, so the line grows by 5 on each
        // side.
        if (fm != null) {
            // If the image is shorter than the text, the descent and extra space stored by an
            // earlier call are reused; they start at zero.
            if (rect.bottom - (fm.descent - fm.ascent) >= 0) {
                initialDescent = fm.descent;
                extraSpace = rect.bottom - (fm.descent - fm.ascent);
            }
            fm.descent = (extraSpace / 2 + initialDescent);
            fm.bottom = fm.descent;
            fm.ascent = -rect.bottom + fm.descent;
            fm.top = fm.ascent;
        }

        // Width is the bounds' right edge, which assumes the bounds start at x = 0.
        return rect.right;
    }

    /**
     * Hook of ImageSpan.Class
     *
     * @return Drawable
     */
    private Drawable getCachedDrawable() {
        // The weak reference lets the drawable be garbage-collected; getDrawable reloads it when
        // that happens.
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null) {
            d = wr.get();
        }

        if (d == null) {
            d = getDrawable();

            mDrawableRef = new WeakReference<>(d);
        }

        return d;
    }
}
