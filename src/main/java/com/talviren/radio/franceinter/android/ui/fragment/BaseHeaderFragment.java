/*
 * Sizes a spacer view so that scrolling content starts below a header whose height is a fixed
 * fraction of the window width, and passes BaseFragment the offset for its floating button. The
 * header height is the window width divided by 16/9 in portrait or by 3 in landscape, minus the
 * toolbar height and, from API 21 onward, the status bar height.
 */
package com.talviren.radio.franceinter.android.ui.fragment;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ScrollingView;

import com.talviren.radio.franceinter.android.R;

public abstract class BaseHeaderFragment extends BaseFragment {
    private static final String LOG_TAG = "BaseHeaderFragment";
    public static final float HEADER_RATIO_PORTRAIT = 16f / 9f;
    public static final float HEADER_RATIO_LANDSCAPE = 3f;

    protected void configureFragment(View view, boolean isTablet, boolean isTabletLandscape) {
        scrollingView = (ScrollingView) view.findViewById(R.id.nested_scroll_view);

        View fakeMarginTop = view.findViewById(R.id.fake_margin_top);
        ViewGroup.LayoutParams layoutParams = fakeMarginTop.getLayoutParams();
        // Example in portrait: a windowWidth of 1080 gives 607.5; with toolbarHeight 168 and
        // statusBarHeight 72 this becomes 367.5, and the int cast below truncates it to 367.
        float height = getHeaderMarginTop() - toolbarHeight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            height -= statusBarHeight;
        }
        layoutParams.height = (int) height;
        fakeMarginTop.setLayoutParams(layoutParams);

        // In tablet landscape the value from getFabMarginTop is passed instead of the spacer
        // height.
        super.configureFragment(view, isTablet, true, true, isTabletLandscape ? getFabMarginTop() : height);
    }

    protected float getHeaderMarginTop() {
        return windowWidth / (isLandscape ? HEADER_RATIO_LANDSCAPE
                : HEADER_RATIO_PORTRAIT);
    }

    protected float getFabMarginTop() {
        // Centres the button on the header's lower edge: with the numbers above and a fabHeight of
        // 168, 607.5 − 84 − 168 − 72 = 283.5.
        float fabMarginTop = getHeaderMarginTop() - fabHeight / 2.0F - toolbarHeight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fabMarginTop -= statusBarHeight;
        }
        return fabMarginTop;
    }
}
