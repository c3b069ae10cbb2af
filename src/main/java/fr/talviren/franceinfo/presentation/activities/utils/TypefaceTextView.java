/*
 * Text view that applies the font asset named in its layout attributes. It keeps its own static
 * cache of typefaces keyed by asset path, so views naming the same path share one loaded typeface.
 * The shorter constructors chain into the three-argument one, so every instance goes through the
 * same setup.
 */
package fr.talviren.franceinfo.presentation.activities.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import fr.talviren.franceinfo.presentation.R;

import java.util.HashMap;
import java.util.Map;

public class TypefaceTextView extends TextView {

	private static Map<String, Typeface> typefaceCache;

	public TypefaceTextView(final Context context) {
		this(context, null);
	}

	public TypefaceTextView(final Context context, final AttributeSet attrs) {
		// A defStyle of 0 means no default style attribute is consulted when the attributes are
		// resolved.
		this(context, attrs, 0);
	}

	public TypefaceTextView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);

		if (!isInEditMode()) {
			if (typefaceCache == null) {
				typefaceCache = new HashMap<String, Typeface>();
			}

			final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TypefaceTextView);
			if (typedArray != null) {
				final String typefaceAssetPath = typedArray.getString(0);
				if (typefaceAssetPath != null) {
					Typeface typeface = null;
					// A cache hit skips reading the asset file again; only the first view naming a
					// given path calls createFromAsset.
					if (typefaceCache.containsKey(typefaceAssetPath)) {
						typeface = typefaceCache.get(typefaceAssetPath);
					} else {
						typeface = Typeface.createFromAsset(context.getAssets(),typefaceAssetPath);
						typefaceCache.put(typefaceAssetPath, typeface);
					}
					setTypeface(typeface);
				}
				typedArray.recycle();
			}
		}
	}
}
