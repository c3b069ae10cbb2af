/*
 * Text view that applies a custom typeface named by the typefaceAsset XML attribute, which is a
 * path inside the app's assets. Fonts come from the shared FontCacheManager, so each asset file is
 * loaded once however many views use it.
 */
package com.talviren.android.cruiserapi.bodymarkdown.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.talviren.android.cruiserapi.bodymarkdown.R;
import com.talviren.android.cruiserapi.bodymarkdown.utils.FontCacheManager;

public class FontTextView extends AppCompatTextView {
    private static final String LOG_TAG = FontTextView.class.getSimpleName();

    public FontTextView(Context context) {
        this(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // In the layout preview no attributes are read and the default font is kept.
        if (isInEditMode()) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontText);
        if (a == null) {
            return;
        }

        // The finally block recycles the TypedArray on every exit, including the early return when
        // no font is set.
        try {
            String customFont = a.getString(R.styleable.FontText_typefaceAsset);
            if (customFont == null || customFont.equals("")) {
                // no custom font, leave everything as it is
                return;
            }

            Typeface tf = FontCacheManager.getInstance(context.getAssets()).getFont(customFont);
            if (tf != null) {
                // Keeps the current style, so a view declared bold stays bold with the new face.
                // When there is no current typeface, NORMAL is used.
                setTypeface(
                        tf,
                        (getTypeface() == null) ? Typeface.NORMAL : getTypeface().getStyle()
                );
            }
        } catch (Exception e) {
            Log.w(LOG_TAG, "FontTextView: Error when setting custom font.", e);
        } finally {
            a.recycle();
        }
    }
}
