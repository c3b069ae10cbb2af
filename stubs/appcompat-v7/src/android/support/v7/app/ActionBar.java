/*
 * Stand-in for the old support library's appcompat-v7 (android.support.v7): appcompat-v7 is
 * served, but its resources cannot share one resource table with AndroidX appcompat's (attributes
 * of the same names with other formats), so the few classes the second program uses stand here,
 * on the framework's own action bar. Only the members the program calls.
 */
package android.support.v7.app;

import android.view.View;
import android.widget.SpinnerAdapter;

/** Hands every call on to the framework action bar. */
@SuppressWarnings("deprecation")
public class ActionBar {

    public static final int NAVIGATION_MODE_STANDARD = android.app.ActionBar.NAVIGATION_MODE_STANDARD;
    public static final int NAVIGATION_MODE_LIST = android.app.ActionBar.NAVIGATION_MODE_LIST;
    public static final int DISPLAY_SHOW_CUSTOM = android.app.ActionBar.DISPLAY_SHOW_CUSTOM;

    public interface OnNavigationListener {
        boolean onNavigationItemSelected(int itemPosition, long itemId);
    }

    /**
     * In this stub it extends the framework action bar's LayoutParams, so setCustomView can pass
     * it straight on; in appcompat-v7 it extends ViewGroup.MarginLayoutParams.
     */
    public static class LayoutParams extends android.app.ActionBar.LayoutParams {
        public LayoutParams(int width, int height, int gravity) {
            super(width, height, gravity);
        }
    }

    private final android.app.ActionBar frameworkBar;

    /**
     * This stub is a concrete wrapper built around one framework bar. In appcompat-v7, ActionBar
     * is abstract, and each method here simply forwards to the framework bar.
     */
    ActionBar(android.app.ActionBar frameworkBar) {
        this.frameworkBar = frameworkBar;
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        frameworkBar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setDisplayShowHomeEnabled(boolean enabled) {
        frameworkBar.setDisplayShowHomeEnabled(enabled);
    }

    public void setDisplayShowTitleEnabled(boolean enabled) {
        frameworkBar.setDisplayShowTitleEnabled(enabled);
    }

    public void setDisplayShowCustomEnabled(boolean enabled) {
        frameworkBar.setDisplayShowCustomEnabled(enabled);
    }

    public void setDisplayOptions(int options) {
        frameworkBar.setDisplayOptions(options);
    }

    public void setHomeButtonEnabled(boolean enabled) {
        frameworkBar.setHomeButtonEnabled(enabled);
    }

    public void setIcon(int resId) {
        frameworkBar.setIcon(resId);
    }

    public void setLogo(int resId) {
        frameworkBar.setLogo(resId);
    }

    public void setTitle(CharSequence title) {
        frameworkBar.setTitle(title);
    }

    public void setTitle(int resId) {
        frameworkBar.setTitle(resId);
    }

    public void setCustomView(View view) {
        frameworkBar.setCustomView(view);
    }

    public void setCustomView(View view, LayoutParams layoutParams) {
        frameworkBar.setCustomView(view, layoutParams);
    }

    public void setNavigationMode(int mode) {
        frameworkBar.setNavigationMode(mode);
    }

    public int getSelectedNavigationIndex() {
        return frameworkBar.getSelectedNavigationIndex();
    }

    public void setSelectedNavigationItem(int position) {
        frameworkBar.setSelectedNavigationItem(position);
    }

    public void setListNavigationCallbacks(SpinnerAdapter adapter, final OnNavigationListener listener) {
        frameworkBar.setListNavigationCallbacks(adapter, listener == null ? null : new android.app.ActionBar.OnNavigationListener() {
            @Override
            public boolean onNavigationItemSelected(int itemPosition, long itemId) {
                return listener.onNavigationItemSelected(itemPosition, itemId);
            }
        });
    }
}
