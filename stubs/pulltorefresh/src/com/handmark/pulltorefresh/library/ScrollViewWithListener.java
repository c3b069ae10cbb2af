/*
 * Stand-in for the pull-to-refresh widget library: only the members the second program calls.
 * A downward pull past a threshold while the content is at its top calls the listener's
 * onRefresh; onRefreshComplete() ends the refresh.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The scroll view that the second program's pull-to-refresh layouts hold. */
public class ScrollViewWithListener extends ScrollView {

    public ScrollViewWithListener(Context context) {
        super(context);
    }

    public ScrollViewWithListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
