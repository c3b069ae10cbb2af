/*
 * Stand-in for the pull-to-refresh widget library: only the members the second program calls.
 * A downward pull past a threshold while the content is at its top calls the listener's
 * onRefresh; onRefreshComplete() ends the refresh.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        /**
         * This enum has only two of the library's modes; the library also has pulls from the end,
         * from both ends and manual refresh only.
         */
        DISABLED, PULL_FROM_START
    }

    /**
     * Refresh callbacks: onRefresh is the pull from the top that refreshes; the other four report
     * the pull states in order (pulling, past the release point, refreshing, reset).
     */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);

        void onPullToRefresh(PullToRefreshBase<V> refreshView);

        void onReleaseToRefresh(PullToRefreshBase<V> refreshView);

        void onRefreshing(PullToRefreshBase<V> refreshView);

        void onReset(PullToRefreshBase<V> refreshView);
    }

    private static final float PULL_THRESHOLD_DP = 64f;

    private final T refreshableView;
    private OnRefreshListener<T> listener;
    private Mode mode = Mode.PULL_FROM_START;
    private boolean refreshing;
    private float downY = -1f;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        // Children declared in the layout go inside the refreshable view, as in the library.
        if (refreshableView != null && child != refreshableView && refreshableView instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) refreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /** Ends the current refresh. */
    public void onRefreshComplete() {
        // This method only clears the flag, because this stub shows no header to hide, unlike the
        // library.
        refreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing || listener == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = refreshableView.canScrollVertically(-1) ? -1f : event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Unlike the library, no header appears and the content does not follow the
                // finger. For example, at density 2 the refresh starts once the finger is more
                // than 128 px below where it went down.
                if (downY >= 0f && event.getY() - downY > PULL_THRESHOLD_DP * getResources().getDisplayMetrics().density) {
                    downY = -1f;
                    refreshing = true;
                    listener.onRefresh(this);
                    return true;
                }
                break;
            default:
                downY = -1f;
        }
        return false;
    }
}
