/*
 * Helpers that start or stop the animated drawable currently held by an ImageView, or tint it.
 * Each helper returns quietly when the view or its drawable is null.
 */
package com.talviren.radio.franceinter.android.ui.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public class AnimatedVectorDrawableUtils {
    /**
     * Start an Animated Vector Drawable, whatever version is used.
     *
     * @param view Animated drawable
     */
    public static void startAnimation(final ImageView view) {
        if (view == null) {
            return;
        }
        final Drawable drawable = view.getDrawable();
        if (drawable == null) {
            return;
        }

        // The compat class is checked first. A drawable that matches neither animated type is left
        // untouched, so calling this on a static image is harmless.
        if (drawable instanceof AnimatedVectorDrawableCompat) {
            AnimatedVectorDrawableCompat animatedDrawable = (AnimatedVectorDrawableCompat) drawable;
            animatedDrawable.start();
        } else if (drawable instanceof AnimatedVectorDrawable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AnimatedVectorDrawable animatedDrawable = (AnimatedVectorDrawable) drawable;
            animatedDrawable.start();
        }
    }

    /**
     * Stop an Animated Vector Drawable, whatever version is used.
     *
     * @param view Animated drawable
     */
    public static void stopAnimation(final ImageView view) {
        if (view == null) {
            return;
        }
        final Drawable drawable = view.getDrawable();
        if (drawable == null) {
            return;
        }

        // Same dispatch as startAnimation: compat first, then the platform class on API 21 and
        // later.
        if (drawable instanceof AnimatedVectorDrawableCompat) {
            AnimatedVectorDrawableCompat animatedDrawable = (AnimatedVectorDrawableCompat) drawable;
            animatedDrawable.stop();
        } else if (drawable instanceof AnimatedVectorDrawable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AnimatedVectorDrawable animatedDrawable = (AnimatedVectorDrawable) drawable;
            animatedDrawable.stop();
        }
    }

    /**
     * Tint the drawable of an ImageView
     *
     * @param view      View to be tinted
     * @param tintColor Color to tint the view with
     */
    public static void setTintColor(ImageView view, @ColorInt int tintColor) {
        // A color of 0 means no tint, so fully transparent black can never be applied through this
        // method.
        if (view == null || tintColor == 0) {
            return;
        }
        final Drawable drawable = view.getDrawable();
        if (drawable == null) {
            return;
        }
        // SRC_IN keeps the drawable's alpha shape and replaces its colors with the tint.
        drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        view.setImageDrawable(drawable);
    }
}
