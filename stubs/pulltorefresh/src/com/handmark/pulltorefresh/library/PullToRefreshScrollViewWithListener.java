/*
 * Stand-in for the pull-to-refresh widget library: only the members the second program calls.
 * A downward pull past a threshold while the content is at its top calls the listener's
 * onRefresh; onRefreshComplete() ends the refresh.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

public class PullToRefreshScrollViewWithListener extends PullToRefreshBase<ScrollViewWithListener> {

    public PullToRefreshScrollViewWithListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollViewWithListener createRefreshableView(Context context, AttributeSet attrs) {
        ScrollViewWithListener scrollView = new ScrollViewWithListener(context);
        scrollView.setFillViewport(true);
        return scrollView;
    }
}
