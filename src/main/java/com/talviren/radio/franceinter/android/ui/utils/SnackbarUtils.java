/*
 * Overloads that build, but do not show, a Material Snackbar for a view. The message can be a
 * resource id or a string, and some overloads add a background color or an action button. Callers
 * must call show() themselves.
 */
package com.talviren.radio.franceinter.android.ui.utils;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

/**
 * Utility class for the {@link Snackbar} display.
 */
public class SnackbarUtils {

    /**
     * Both short forms default the duration to LENGTH_LONG.
     */
    public static Snackbar getSnackbar(View view, int message) {
        return getSnackbar(view, message, Snackbar.LENGTH_LONG);
    }

    public static Snackbar getSnackbar(View view, String message) {
        return getSnackbar(view, message, Snackbar.LENGTH_LONG);
    }

    public static Snackbar getSnackbar(View view, int message, int duration) {
        Snackbar snackbar = null;

        snackbar = Snackbar.make(
                view,
                message,
                duration);

        return snackbar;
    }

    public static Snackbar getSnackbar(View view, String message, int duration) {
        Snackbar snackbar = null;

        snackbar = Snackbar.make(
                view,
                message,
                duration);

        return snackbar;
    }

    /**
     * A backgroundColor of 0 keeps the default background. Any other value is treated as a color
     * resource and resolved through the view's context.
     */
    public static Snackbar getSnackbar(View view, int message, @ColorRes int backgroundColor, int duration) {
        Snackbar snackbar = Snackbar.make(
                view,
                message,
                duration);
        if (backgroundColor != 0) {
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(view.getContext(), backgroundColor));
        }
        return snackbar;
    }

    public static Snackbar getSnackbar(View view, String message, @ColorRes int backgroundColor, int duration) {
        Snackbar snackbar = Snackbar.make(
                view,
                message,
                duration);
        if (backgroundColor != 0) {
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(view.getContext(), backgroundColor));
        }
        return snackbar;
    }

    /**
     * In this overload the message is a string but the action label is a string resource id.
     */
    public static Snackbar getSnackbar(View view, String message, @ColorRes int backgroundColor, @StringRes int actionLabel,
                                       View.OnClickListener onActionClicked, int duration) {
        // Opaque white in ARGB, used for the action text.
        @ColorInt int textColor = 0xFFFFFFFF;

        final Snackbar snackbar = Snackbar.make(
                view,
                message,
                duration);
        // The action and its text color are set only when both the label and the listener are
        // given; otherwise the snackbar has no action button.
        if (actionLabel != 0 && onActionClicked != null) {
            snackbar.setAction(actionLabel, onActionClicked);
            snackbar.setActionTextColor(textColor);
        }

        if (backgroundColor != 0) {
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(view.getContext(), backgroundColor));
        }
        return snackbar;
    }
}
