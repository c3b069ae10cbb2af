/*
 * Converts dp to whole pixels using the display's density.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Converts density-independent sizes to pixels.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    /**
     * Rounds to the nearest pixel: at density 1.5, 15 dp gives 22.5, returned as 23.
     */
    public static int dpToPx(Resources resources, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }
}
