/*
 * Holds the fixed palette read by the Compose theme: each color is built once in the static
 * initializer and exposed through a getter. Compose's Color is a value class, so Java sees each
 * color as a packed long, which is why the fields and getters use long.
 */
package com.talviren.radio.franceinter.android.theme;

/**
 * Color used by compose theme.
 */
public final class ColorKt {

    /**
     * Each field holds the result of Color(...), which need not equal the literal passed in, so
     * compare it only with other Color values.
     */
    private static final long colorRedFranceInter;
    private static final long colorPrimaryVariant;
    private static final long colorSurface;

    private static final long colorGrey100;
    private static final long colorGrey200;
    private static final long colorGrey300;
    private static final long colorGrey500;
    private static final long colorGrey600;
    private static final long colorGrey900;

    static {
        // Each literal is an ARGB value given to Compose's Color(Long); changing a color means
        // editing its literal here.
        colorRedFranceInter = androidx.compose.ui.graphics.ColorKt.Color(0xFFE20134L);
        colorPrimaryVariant = androidx.compose.ui.graphics.ColorKt.Color(0xFFF00038L);
        colorSurface = androidx.compose.ui.graphics.ColorKt.Color(0xFF4A4A4AL);
        colorGrey100 = androidx.compose.ui.graphics.ColorKt.Color(0xFFF6F6F6L);
        colorGrey200 = androidx.compose.ui.graphics.ColorKt.Color(0xFFEBEBEBL);
        colorGrey300 = androidx.compose.ui.graphics.ColorKt.Color(0xFFD5D5D5L);
        colorGrey500 = androidx.compose.ui.graphics.ColorKt.Color(0xFFA5A5A5L);
        colorGrey600 = androidx.compose.ui.graphics.ColorKt.Color(0xFF808080L);
        colorGrey900 = androidx.compose.ui.graphics.ColorKt.Color(0xFF2D2D2DL);
    }

    /**
     * Getters only return the precomputed values, so reading a color never rebuilds it.
     */
    public static final long getColorRedFranceInter() {
        return colorRedFranceInter;
    }

    public static final long getColorPrimaryVariant() {
        return colorPrimaryVariant;
    }

    public static final long getColorSurface() {
        return colorSurface;
    }

    public static final long getColorGrey100() {
        return colorGrey100;
    }

    public static final long getColorGrey200() {
        return colorGrey200;
    }

    public static final long getColorGrey300() {
        return colorGrey300;
    }

    public static final long getColorGrey500() {
        return colorGrey500;
    }

    public static final long getColorGrey600() {
        return colorGrey600;
    }

    public static final long getColorGrey900() {
        return colorGrey900;
    }
}
