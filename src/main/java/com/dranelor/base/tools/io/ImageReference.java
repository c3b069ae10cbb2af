/*
 * Holds one image path and decode scale and hands out the bitmap through a soft reference, so the
 * garbage collector may free the bitmap under memory pressure.
 */
package com.dranelor.base.tools.io;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.lang.ref.SoftReference;

public class ImageReference {

    private static final boolean IS_DEBUG = false;
    private static final String LOG_TAG = ImageReference.class.getName(); 

    private SoftReference<Bitmap> mReference = null;

    private String mPath = null;

    private int mScale = 1;

    public ImageReference(String pPath, int pScale) {
		super();
		mPath = pPath;
		mScale = pScale;
	}

    public Bitmap getImage() {
    	// Decodes the file again when nothing has been loaded yet or the collector has cleared the
    	// bitmap.
    	if (mReference == null || mReference.get() == null) {
    		mReference = new SoftReference<Bitmap>(ImageFactory.decodeFileWithScale(new File(mPath), mScale));

    		if (IS_DEBUG) 
    		{
    			Log.d(LOG_TAG, "getImage path="+mPath+" - image="+mReference.get());
    		}
    	}
		return mReference.get();
    }

 }
