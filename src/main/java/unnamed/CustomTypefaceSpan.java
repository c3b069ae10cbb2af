/*
 * Loads the font once per name through load and caches it for all spans in the process. The font
 * is applied to the paint both when text is measured and when it is drawn, so width and look
 * match.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a span with a font of the application's assets (the name as given, else under fonts/);
 * a font that the assets lack leaves the default one.
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {

    private static final Map<String, Typeface> CACHE = new HashMap<String, Typeface>();

    private final Typeface typeface;

    public CustomTypefaceSpan(Context context, String fontName) {
        this.typeface = load(context, fontName);
    }

    /**
     * Synchronized because the cache is a plain HashMap shared by all threads. The first context's
     * assets decide the cached font, and a fallback to Typeface.DEFAULT is cached too, so a
     * missing font is not looked up again.
     */
    static synchronized Typeface load(Context context, String fontName) {
        Typeface typeface = CACHE.get(fontName);
        if (typeface == null) {
            for (String path : new String[] { fontName, "fonts/" + fontName }) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), path);
                    break;
                } catch (RuntimeException e) {
                    typeface = null;
                }
            }
            if (typeface == null) {
                typeface = Typeface.DEFAULT;
            }
            CACHE.put(fontName, typeface);
        }
        return typeface;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
