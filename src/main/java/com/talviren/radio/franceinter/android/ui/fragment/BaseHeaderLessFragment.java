/*
 * Points the inherited scrolling view at the layout's recycler_view and configures BaseFragment
 * without a header and with a zero offset.
 */
package com.talviren.radio.franceinter.android.ui.fragment;

import android.view.View;

import androidx.core.view.ScrollingView;

import com.talviren.radio.franceinter.android.R;

public abstract class BaseHeaderLessFragment extends BaseFragment {
    private static final String LOG_TAG = "BaseHeaderLessFragment";

    protected void configureFragment(View view, boolean isTablet, boolean isTabletLandscape) {
        // If the view is missing, the cast passes null through; if the view does not implement
        // ScrollingView, the cast throws.
        scrollingView = (ScrollingView) view.findViewById(R.id.recycler_view);
        super.configureFragment(view, isTablet, false, isTabletLandscape, 0);
    }
}
