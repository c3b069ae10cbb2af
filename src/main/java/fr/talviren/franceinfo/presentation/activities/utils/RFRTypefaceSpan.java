/*
 * Text span that forces a given typeface onto the paint used for measuring and drawing, and
 * imitates any bold or italic style the previous typeface had but the new one lacks.
 */
package fr.talviren.franceinfo.presentation.activities.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class RFRTypefaceSpan extends TypefaceSpan {
	private final Typeface typeface;

	public RFRTypefaceSpan(String family, Typeface type) {
		super(family);
		typeface = type;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		applyTypefaceStyle(ds, typeface);
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
		applyTypefaceStyle(paint, typeface);
	}

	private static void applyTypefaceStyle(Paint paint, Typeface typeface) {
		final Typeface oldStyle = paint.getTypeface();
		final int oldStyleIndex = oldStyle == null ? 0 : oldStyle.getStyle();
		// Keeps the bits of the old style that the new typeface lacks; e.g. old BOLD_ITALIC (3)
		// with new ITALIC (2) gives 3 & ~2 = 1, so only fake bold is applied.
		final int everythingMinusWhatWeHave = ~typeface.getStyle();
		final int missing = oldStyleIndex & everythingMinusWhatWeHave;

		if ((missing & Typeface.BOLD) != 0) {
			paint.setFakeBoldText(true);
		}

		if ((missing & Typeface.ITALIC) != 0) {
			paint.setTextSkewX(-0.25f);
		}

		paint.setTypeface(typeface);
	}
}
