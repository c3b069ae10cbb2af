/*
 * A NestedScrollView that shifts another view, found by id in the root view, by a fraction of each
 * scroll step, producing parallax. Offsets come from its own scroll changes and from
 * onAppBarLayoutOffsetChanged, which InterToolbar calls with app bar deltas. Each offset is added
 * to the view's current translationY. It reads the superclass's private scroller by reflection so
 * it can stop a fling near its end.
 */
package com.talviren.radio.franceinter.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.talviren.radio.franceinter.android.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class ParallaxScrollView extends NestedScrollView {

    /**
     * Used when the attribute is absent; init stores it negated, so offsets move the view opposite
     * to the scroll delta.
     */
    private static final float DEFAULT_PARALLAX_FACTOR = 1.2f;

    private float parallaxFactor = DEFAULT_PARALLAX_FACTOR;
    /**
     * Stays 0 when the attribute is unset; then no view is found and parallax is off.
     */
    private int parallaxViewId;
    private boolean isFling = false;

    private OverScroller mScroller;
    /**
     * Set on attach only when the id resolves; while it is null, all offsets are ignored.
     */
    private WeakReference<View> parallaxView;

    public ParallaxScrollView(final Context context) {
        this(context, null);
    }

    public ParallaxScrollView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParallaxScrollView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        final View rootView = getRootView();

        if (rootView == null) {
            return;
        }

        // The search runs from the root view, so the parallax view can sit outside this scroll
        // view.
        final View parallaxView = rootView.findViewById(parallaxViewId);

        if (parallaxView == null) {
            return;
        }

        this.parallaxView = new WeakReference<>(parallaxView);
    }

    @Override
    public void fling(final int velocityY) {
        super.fling(velocityY);
        if (getChildCount() > 0) {
            ViewCompat.postInvalidateOnAnimation(this);
            isFling = true;
        }
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Ends a fling once a step is 3 px or less, or at the top, or at the bottom (child height
        // minus own height).
        if (isFling &&
                (Math.abs(t - oldt) <= 3 || t == 0 || t == getChildAt(0).getMeasuredHeight() - getMeasuredHeight())) {
            isFling = false;
            if (mScroller != null) {
                mScroller.abortAnimation();
            }
        }

        if (this.parallaxView == null) {
            return;
        }

        // Scrolling down 12 px with the default factor gives 12 / -1.2 = -10, moving the view up
        // by 10 px.
        setOffset((t - oldt) / parallaxFactor);
    }

    public void onAppBarLayoutOffsetChanged(final int verticalOffset) {
        if (this.parallaxView == null) {
            return;
        }

        setOffset(verticalOffset / parallaxFactor);
    }

    private void init(final Context context, final AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ParallaxScrollView);
        // Negated here, so every later division flips the direction of the offset.
        parallaxFactor = typedArray.getFloat(R.styleable.ParallaxScrollView_contentParallax, DEFAULT_PARALLAX_FACTOR) * -1;
        parallaxViewId = typedArray.getResourceId(R.styleable.ParallaxScrollView_parallaxView, 0);
        typedArray.recycle();

        // Null if the reflective read fails; onScrollChanged then skips the abort.
        mScroller = getOverScroller();
    }

    private void setOffset(final float offset) {
        final View view = parallaxView.get();

        if (view == null) {
            return;
        }

        // Translation builds up across calls rather than being set from an absolute scroll
        // position.
        view.setTranslationY(view.getTranslationY() + offset);
    }

    @Nullable
    private OverScroller getOverScroller() {
        Field mScroller;
        try {
            // Reads the private mScroller field of the immediate superclass. Any exception returns
            // null.
            mScroller = getClass().getSuperclass().getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            return (OverScroller) mScroller.get(this);
        } catch (Throwable ignored) {
            return null;
        }
    }
}
