/*
 * Edit text that loads the font asset named by its first styled attribute and applies it. Loaded
 * typefaces are cached by asset path in a map shared by all instances of this class, so each file
 * is read from assets once and reused by later views.
 */
package fr.talviren.franceinfo.presentation.activities.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import fr.talviren.franceinfo.presentation.R;

import java.util.HashMap;
import java.util.Map;

public class TypefaceEditText extends EditText {

	private static Map<String, Typeface> typefaceCache;

	public TypefaceEditText(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		// Skipped when isInEditMode reports a design-tool preview, so no asset is loaded there.
		if (!isInEditMode()) {
			applyTypeface(context, attrs);
		}
	}

	public TypefaceEditText(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		if (!isInEditMode()) {
			applyTypeface(context, attrs);
		}
	}

	private void applyTypeface(final Context context, final AttributeSet attrs) {
		if (typefaceCache == null) {
			typefaceCache = new HashMap<String, Typeface>();
		}
		final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TypefaceEditText);
		if (typedArray != null) {
			// Index 0 is the first attribute of the TypefaceEditText styleable; with no value set
			// the view keeps its default typeface.
			String typefaceAssetPath = typedArray.getString(0);
			if (typefaceAssetPath != null) {
				Typeface typeface = null;
				if (typefaceCache.containsKey(typefaceAssetPath)) {
					typeface = typefaceCache.get(typefaceAssetPath);
				} else {
					typeface = Typeface.createFromAsset(context.getAssets(),typefaceAssetPath);
					typefaceCache.put(typefaceAssetPath, typeface);
				}
				setTypeface(typeface);
			}
			// Recycled once read, whether or not a path was found.
			typedArray.recycle();
		}
	}
}
