/*
 * Process-wide cache of Typeface objects loaded from app assets and keyed by asset path.
 */
package com.talviren.android.cruiserapi.bodymarkdown.utils;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class FontCacheManager {
    private static final String LOG_TAG = FontCacheManager.class.getSimpleName();

    private static FontCacheManager instance;
    private AssetManager assetManager;
    private Map<String, Typeface> fonts;

    private FontCacheManager(AssetManager assetManager) {
        this.assetManager = assetManager;
        this.fonts = new HashMap<>();
    }

    /**
     * The first call creates the single instance. Later calls return that instance and ignore the
     * AssetManager they pass.
     */
    public static synchronized FontCacheManager getInstance(AssetManager assetManager) {
        if (instance == null) {
            instance = new FontCacheManager(assetManager);
        }
        return instance;
    }

    public Typeface getFont(String assetFontPath) {
        if (assetFontPath == null) {
            return null;
        }

        // A cache hit returns the stored face, and a miss loads it from assets and stores it. If
        // loading throws, the error is logged, null is returned and nothing is cached, so the next
        // call tries again.
        Typeface typeface = null;
        try {
            if (fonts.containsKey(assetFontPath)) {
                typeface = fonts.get(assetFontPath);
            } else {
                typeface = Typeface.createFromAsset(assetManager, assetFontPath);
                fonts.put(assetFontPath, typeface);
            }
        } catch (Exception e) {
            Log.w(LOG_TAG, "getFont failed: " + assetFontPath, e);
        }

        return typeface;
    }
}
