/*
 * Caches bitmaps by file path, each wrapped in an ImageReference that reloads its bitmap if the
 * soft reference was cleared.
 */
package com.dranelor.base.tools.io;

import android.graphics.Bitmap;

import java.util.HashMap;

public class ImageCache {
	
	private HashMap<String, ImageReference> mReferences;
	
	private int mScale;
	
	private int mMaxNumberElement;
	
	public ImageCache(int scale, int maxNumberElement) {
		
		mReferences = new HashMap<String, ImageReference>();
		
		mScale = scale;
		
		mMaxNumberElement = maxNumberElement;
	}
	
	public Bitmap getImage(String pPath) {
		ImageReference ref = mReferences.get(pPath);
		// check if the entry exist
		if (ref == null) {
			// The whole map is dropped on a miss once it holds more than the limit. With a limit
			// of 10, a miss at 11 entries clears it and leaves 1.
			if (mReferences.size() > mMaxNumberElement) {
				mReferences.clear();
			}
			ref = new ImageReference(pPath, mScale);
			mReferences.put(pPath, ref);
		}
		
		return ref.getImage();
	}

}
