/*
 * Span that sets text to a fixed pixel size and colour.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Text size (in pixels) and colour of a span.
 */
public class FontSizeSpan extends MetricAffectingSpan {

    private final int size;
    private final int color;

    public FontSizeSpan(int size, int color) {
        this.size = size;
        this.color = color;
    }

    /**
     * Only the size affects measurement, so line layout already uses it before anything is drawn.
     */
    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTextSize(size);
    }

    /**
     * Drawing applies the size again together with the colour.
     */
    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTextSize(size);
        paint.setColor(color);
    }
}
