/*
 * Wraps an AppCompat Toolbar that has its own title and subtitle text views, and sends every
 * background setter to that inner toolbar. After construction, a caller runs initialize with the
 * enclosing InterAppBarLayout and the scrolling content. That call wires an app bar offset
 * listener and a nested scroll listener, which share this view's isToolbarShown and
 * isStatusBarOpaque flags. The offset listener forwards offset deltas to a ParallaxScrollView,
 * sets the app bar's elevation and toggles status bar transparency. The scroll listener fades the
 * title, subtitle and app bar background in or out when the scroll position crosses a threshold,
 * and it reaches this view only through weak references.
 */
package com.talviren.radio.franceinter.android.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ScrollingView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.ui.utils.ToolbarTools;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class InterToolbar extends FrameLayout {

    /**
     * Every background setter writes to this inner toolbar, so the frame itself is left with no
     * background.
     */
    private final Toolbar toolbar;
    private final View toolbarLayout;
    private final TextView titleTextView;
    private final TextView subtitleTextView;

    /**
     * Set only when initialize receives a ParallaxScrollView; it stays null otherwise, and the
     * offset listener then skips parallax.
     */
    @Nullable
    private ParallaxScrollView parallaxScrollView;
    private InterAppBarLayout appBarLayout;
    /**
     * The app bar's own background drawable, captured in initialize; its alpha runs from 0 to 255
     * as the title fades in.
     */
    private Drawable appBarLayoutBackground;

    /**
     * True while the title is shown; it is seeded by initialize and updated by the scroll
     * animations. The offset listener restores the app bar's elevation only while it is true.
     */
    private final AtomicBoolean isToolbarShown;
    /**
     * Set by the offset listener whenever the app bar has moved up (offset below zero). The
     * end-of-animation handler reads it so it leaves elevation at zero while the status bar is
     * opaque.
     */
    private final AtomicBoolean isStatusBarOpaque;

    public InterToolbar(final Context context) {
        this(context, null);
    }

    public InterToolbar(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated before the findViewById calls, because every child view comes
     * from it.
     */
    public InterToolbar(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isToolbarShown = new AtomicBoolean(false);
        isStatusBarOpaque = new AtomicBoolean(false);
        inflate(context, R.layout.view_inter_toolbar, this);
        toolbar = findViewById(com.talviren.player.R.id.toolbar);
        toolbarLayout = findViewById(R.id.toolbar_layout);
        titleTextView = findViewById(R.id.view_inter_toolbar_title);
        subtitleTextView = findViewById(R.id.view_inter_toolbar_subtitle);

        // Apply the background to the toolbar instead of this view
        final TypedArray backgroundAttrs = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.background});
        // The android:background attribute is moved onto the inner toolbar. In edit mode (layout
        // preview), it stays on this frame.
        final Drawable background = backgroundAttrs.getDrawable(0);
        if (background != null && !isInEditMode()) {
            toolbar.setBackground(background);
            // The superclass setter is needed here, because this class's own override would pass
            // null to the toolbar and clear the background just applied.
            super.setBackground(null);
        }
        backgroundAttrs.recycle();

        // Title and subtitle come from the custom attributes; an empty value is skipped, so the
        // subtitle keeps the visibility set in the layout.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InterToolbar, defStyleAttr, 0);

        final CharSequence title = a.getText(R.styleable.InterToolbar_title);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        final CharSequence subtitle = a.getText(R.styleable.InterToolbar_subtitle);
        if (!TextUtils.isEmpty(subtitle)) {
            setSubtitle(subtitle);
        }

        a.recycle();
    }

    /**
     * A call made while the superclass constructor runs sees toolbar still null, so that call is
     * dropped; the constructor later moves the attribute background onto the toolbar itself.
     */
    @Override
    @SuppressWarnings("unused")
    public void setBackground(final Drawable drawable) {
        // Prevent changing the background by redirecting it to the toolbar
        if (toolbar != null) {
            toolbar.setBackground(drawable);
        }
    }

    @Override
    @SuppressWarnings("unused")
    public void setBackgroundColor(final int color) {
        // Prevent changing the background by redirecting it to the toolbar
        if (toolbar != null) {
            toolbar.setBackgroundColor(color);
        }
    }

    @Override
    @Deprecated
    @SuppressWarnings({"unused", "deprecation"})
    public void setBackgroundDrawable(final Drawable background) {
        // Prevent changing the background by redirecting it to the toolbar
        if (toolbar != null) {
            toolbar.setBackgroundDrawable(background);
        }
    }

    @Override
    @SuppressWarnings("unused")
    public void setBackgroundResource(final int resid) {
        // Prevent changing the background by redirecting it to the toolbar
        if (toolbar != null) {
            toolbar.setBackgroundResource(resid);
        }
    }

    @Override
    @SuppressWarnings("unused")
    public void setBackgroundTintList(final ColorStateList tint) {
        // Prevent changing the background by redirecting it to the toolbar
        if (toolbar != null) {
            ViewCompat.setBackgroundTintList(toolbar, tint);
        }
    }

    @Override
    @SuppressWarnings("unused")
    public void setBackgroundTintMode(final PorterDuff.Mode tintMode) {
        // Prevent changing the background by redirecting it to the toolbar
        if (toolbar != null) {
            ViewCompat.setBackgroundTintMode(toolbar, tintMode);
        }
    }

    /**
     * Returns null only if the title view was not found in the inflated layout.
     */
    public CharSequence getTitle() {
        return titleTextView != null ? titleTextView.getText() : null;
    }

    public void setTitle(@StringRes final int title) {
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    public void setTitle(final CharSequence title) {
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    public CharSequence getSubtitle() {
        return subtitleTextView != null ? subtitleTextView.getText() : null;
    }

    /**
     * Resource id 0 hides the subtitle with GONE, so it takes no space, and the previous text
     * stays in the view.
     */
    public void setSubtitle(@StringRes final int subtitle) {
        if (subtitleTextView == null) {
            return;
        }

        if (subtitle != 0) {
            subtitleTextView.setText(subtitle);
            subtitleTextView.setVisibility(VISIBLE);
        } else {
            subtitleTextView.setVisibility(GONE);
        }
    }

    /**
     * A null or empty subtitle hides the view with GONE rather than setting empty text.
     */
    public void setSubtitle(final CharSequence subtitle) {
        if (subtitleTextView == null) {
            return;
        }

        if (!TextUtils.isEmpty(subtitle)) {
            subtitleTextView.setText(subtitle);
            subtitleTextView.setVisibility(VISIBLE);
        } else {
            subtitleTextView.setVisibility(GONE);
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * A null app bar returns at once, so no parallax, listeners or scroll flags are set.
     * isGifHidden seeds isToolbarShown, so true means the title starts fully visible. The layout
     * params cast later requires this view to be a direct child of an AppBarLayout.
     */
    public void initialize(final boolean hasAnimationToolbar, final float headerTextAlphaThreshold, final ScrollingView parentScrollingView, final InterAppBarLayout appBarLayout, final boolean isGifHidden) {
        if (appBarLayout == null) {
            return;
        }

        this.appBarLayout = appBarLayout;
        appBarLayoutBackground = appBarLayout.getBackground();

        isToolbarShown.set(isGifHidden);

        if (parentScrollingView != null && (parentScrollingView instanceof ParallaxScrollView)) {
            parallaxScrollView = (ParallaxScrollView) parentScrollingView;
            // Posted so it runs after layout, when the app bar's offset is current. For example,
            // an offset of -40 is sent as 40, which the scroll view turns into a translation of 40
            // / -1.2, about -33 px, with the default factor.
            this.appBarLayout.post(new Runnable() {
                @Override
                public void run() {
                    parallaxScrollView.onAppBarLayoutOffsetChanged(-appBarLayout.getVerticalOffset());
                }
            });
        }

        // Maximum elevation in pixels; both listeners use it as the "title shown" elevation.
        final int appBarLayoutElevationMax = getResources().getDimensionPixelSize(R.dimen.app_bar_elevation);

        // Animate the toolbar title while scrolling
        if (headerTextAlphaThreshold > 0 && parentScrollingView instanceof NestedScrollView) {
            ((NestedScrollView) parentScrollingView).setOnScrollChangeListener(
                    new OnAnimationScrollChangeListener(getContext(), appBarLayoutElevationMax, (int) headerTextAlphaThreshold, isToolbarShown, this));
        }

        // The cast assumes the parent is an AppBarLayout, whose child params carry scroll flags.
        final AppBarLayout.LayoutParams toolbarLayoutParams = (AppBarLayout.LayoutParams) getLayoutParams();

        // With scroll plus enterAlways, the toolbar scrolls off with the content and comes back on
        // any downward scroll. Only in this case is the offset listener added. Otherwise the
        // toolbar stays pinned, and no app bar parallax, elevation or status bar updates happen.
        if (hasAnimationToolbar) {
            appBarLayout.addOnOffsetChangedListener(new OnAppBarLayoutOffsetChangedListener(appBarLayoutElevationMax, this));
            toolbarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        } else {
            toolbarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
        }

        // The modified params are set again so the new scroll flags take effect.
        setLayoutParams(toolbarLayoutParams);
    }

    /**
     * Reacts to app bar offset changes. It forwards each offset delta to the parallax view, sets
     * elevation from the collapse state, and on API 21 and above sets status bar transparency from
     * whether the bar has moved.
     */
    private static class OnAppBarLayoutOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {

        private final WeakReference<InterToolbar> refInterToolbar;

        /**
         * Read once; on API 21 and above, it is subtracted from the app bar height when computing
         * collapsedHeight.
         */
        private final int statusBarHeight;
        private final boolean isPostLollipop;

        private final int appBarLayoutElevationMax;

        /**
         * Null until the first in-range callback. That first callback only records the offset and
         * sends no delta.
         */
        private Integer oldVerticalOffset;

        private OnAppBarLayoutOffsetChangedListener(final int appBarLayoutElevationMax, final InterToolbar instance) {
            refInterToolbar = new WeakReference<>(instance);
            this.appBarLayoutElevationMax = appBarLayoutElevationMax;

            statusBarHeight = ToolbarTools.getStatusBarHeight(instance.getContext());
            isPostLollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        }

        @Override
        public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
            InterToolbar interToolbar = refInterToolbar.get();

            final int totalScrollRange = appBarLayout.getTotalScrollRange();
            // The app bar height without the status bar strip on API 21 and above, compared
            // against the scroll range to tell whether the whole bar can scroll away.
            final int collapsedHeight = appBarLayout.getHeight() - (isPostLollipop ? statusBarHeight : 0);

            // Offsets beyond the total scroll range are ignored. Otherwise the change old minus
            // new is sent: moving from 0 to -20 sends 20.
            if (interToolbar.parallaxScrollView != null && Math.abs(verticalOffset) <= totalScrollRange) {
                if (oldVerticalOffset != null && verticalOffset != oldVerticalOffset) {
                    interToolbar.parallaxScrollView.onAppBarLayoutOffsetChanged(oldVerticalOffset - verticalOffset);
                }
                oldVerticalOffset = verticalOffset;
            }

            // A fully scrolled bar whose whole height scrolls away gets no elevation. Otherwise
            // elevation is raised to the maximum only while the title is shown; with the title
            // hidden, the current elevation is left unchanged.
            if (Math.abs(verticalOffset) >= totalScrollRange && totalScrollRange == collapsedHeight) {
                ViewCompat.setElevation(interToolbar.appBarLayout, 0);
            } else {
                if (interToolbar.isToolbarShown.get()) {
                    ViewCompat.setElevation(interToolbar.appBarLayout, appBarLayoutElevationMax);
                }
            }

            // Below API 21, status bar transparency and isStatusBarOpaque are never touched.
            if (!isPostLollipop) {
                return;
            }

            // Any upward offset makes the status bar opaque; only an offset of exactly 0 makes it
            // transparent again.
            if (verticalOffset < 0) {
                interToolbar.isStatusBarOpaque.set(true);
                interToolbar.appBarLayout.setStatusBarTransparent(false);
            } else {
                interToolbar.isStatusBarOpaque.set(false);
                interToolbar.appBarLayout.setStatusBarTransparent(true);
            }
        }
    }

    /**
     * Fades the title in when scrollY goes above the threshold and out when it returns to or below
     * it. isTitleShown makes each crossing start a single animation instead of one per scroll
     * event.
     */
    private static class OnAnimationScrollChangeListener implements NestedScrollView.OnScrollChangeListener {

        /**
         * Durations are in milliseconds: the show animation waits 100 ms, then both directions run
         * for 350 ms.
         */
        private static final long ANIMATION_TEXT_START_DELAY = 100;
        private static final long ANIMATION_TEXT_DELAY = 350;
        private static final long ANIMATION_BACKGROUND_DELAY = 350;

        private final WeakReference<InterToolbar> refInterToolbar;

        /**
         * The listener's own copy, holding the target state of the latest animation. The end
         * handler snaps the views to this state.
         */
        private final AtomicBoolean isTitleShown;

        private final int headerTextAlphaThreshold;
        private final int textTranslationY;
        private final int appBarLayoutElevationMax;

        private ValueAnimator showValueAnimator;
        private ValueAnimator hideValueAnimator;

        /**
         * Applies the starting state at once: alpha, padding, background alpha and status bar
         * transparency. It expects initialize to have set appBarLayoutBackground and appBarLayout
         * first.
         */
        private OnAnimationScrollChangeListener(final Context context, final int appBarLayoutElevationMax, final int headerTextAlphaThreshold, final AtomicBoolean isGifHidden, final InterToolbar instance) {
            refInterToolbar = new WeakReference<>(instance);

            this.appBarLayoutElevationMax = appBarLayoutElevationMax;

            isTitleShown = new AtomicBoolean(isGifHidden.get());

            textTranslationY = context.getResources().getDimensionPixelSize(R.dimen.inter_toolbar_title_translation);
            this.headerTextAlphaThreshold = headerTextAlphaThreshold;

            final float toolbarAlpha = isTitleShown.get() ? 1f : 0f;

            refInterToolbar.get().titleTextView.setAlpha(toolbarAlpha);
            refInterToolbar.get().subtitleTextView.setAlpha(toolbarAlpha);

            // A hidden title is pushed down by textTranslationY of top padding; a shown title
            // (alpha 1) gets none.
            refInterToolbar.get().toolbarLayout.setPadding(0, (int) (textTranslationY * (1 - toolbarAlpha)), 0, 0);
            refInterToolbar.get().appBarLayoutBackground.setAlpha((int) (255 * toolbarAlpha));
            // The status bar starts transparent while the title starts hidden.
            refInterToolbar.get().appBarLayout.setStatusBarTransparent(!isGifHidden.get());
        }

        @Override
        public void onScrollChange(final NestedScrollView nestedScrollView, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
            // The comparison is strict: with a threshold of 200, scrollY 201 shows the title and
            // scrollY 200 hides it.
            if (scrollY > headerTextAlphaThreshold && !isTitleShown.get()) {
                // Cancelling first runs the old animator's end handler while isTitleShown still
                // holds the old target. The views snap to that state before the new animation
                // starts from it.
                cancelAllAnimations();
                isTitleShown.set(true);

                // Fades from 0 to 1 with a decelerating curve, after the start delay.
                showValueAnimator = ValueAnimator.ofFloat(0f, 1f);
                showValueAnimator.setDuration(ANIMATION_TEXT_DELAY);
                showValueAnimator.setStartDelay(ANIMATION_TEXT_START_DELAY);
                showValueAnimator.setInterpolator(new DecelerateInterpolator());
                showValueAnimator.addListener(new AnimationListener(refInterToolbar.get(), this));
                showValueAnimator.addUpdateListener(new AnimationUpdateListener(refInterToolbar.get()) {
                    @Override
                    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                        InterToolbar interToolbar = refInterToolbar.get();
                        // At value 0.5 with a translation of 20 px, the padding is 10 px and the
                        // background alpha is 127.
                        final float value = (Float) valueAnimator.getAnimatedValue();
                        interToolbar.titleTextView.setAlpha(value);
                        interToolbar.subtitleTextView.setAlpha(value);

                        interToolbar.toolbarLayout.setPadding(0, (int) (textTranslationY * (1 - value)), 0, 0);
                        interToolbar.appBarLayoutBackground.setAlpha((int) (255 * value));
                    }
                });

                // The flag is set when the animation starts, not when it ends, so the offset
                // listener may raise elevation mid-fade.
                refInterToolbar.get().isToolbarShown.set(true);
                showValueAnimator.start();
            } else if (scrollY <= headerTextAlphaThreshold && isTitleShown.get()) {
                cancelAllAnimations();
                isTitleShown.set(false);

                // Hiding starts with no delay, unlike showing.
                hideValueAnimator = ValueAnimator.ofFloat(1f, 0f);
                hideValueAnimator.setDuration(ANIMATION_TEXT_DELAY);
                hideValueAnimator.addListener(new AnimationListener(refInterToolbar.get(), this));
                hideValueAnimator.addUpdateListener(new AnimationUpdateListener(refInterToolbar.get()) {
                    @Override
                    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                        InterToolbar interToolbar = refInterToolbar.get();
                        final float value = (Float) valueAnimator.getAnimatedValue();
                        interToolbar.titleTextView.setAlpha(value);
                        interToolbar.subtitleTextView.setAlpha(value);

                        interToolbar.toolbarLayout.setPadding(0, (int) (textTranslationY * (1 - value)), 0, 0);
                        interToolbar.appBarLayoutBackground.setAlpha((int) (255 * value));
                    }
                });

                // Cleared as hiding starts, so the offset listener stops raising elevation from
                // this point on.
                refInterToolbar.get().isToolbarShown.set(false);
                hideValueAnimator.start();
            }
        }

        /**
         * Both animators are cancelled, so at most one fade runs at a time.
         */
        private void cancelAllAnimations() {
            if (showValueAnimator != null) {
                showValueAnimator.cancel();
            }
            if (hideValueAnimator != null) {
                hideValueAnimator.cancel();
            }
        }

        // Animation listener

        private static class AnimationListener extends AnimatorListenerAdapter {

            /**
             * Weak references to the toolbar and to the owning scroll listener, so a running
             * animation holds neither of them.
             */
            final WeakReference<InterToolbar> refInterToolbar;
            final WeakReference<OnAnimationScrollChangeListener> refOnAnimationScrollChangeListener;

            AnimationListener(final InterToolbar interToolbar, final OnAnimationScrollChangeListener instance) {
                refInterToolbar = new WeakReference<>(interToolbar);
                refOnAnimationScrollChangeListener = new WeakReference<>(instance);
            }

            @Override
            public void onAnimationStart(final Animator animation) {
                // Elevation drops to zero while a fade runs in either direction.
                ViewCompat.setElevation(refInterToolbar.get().appBarLayout, 0);
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                InterToolbar interToolbar = refInterToolbar.get();
                // Snaps to the final state of the current target, so a cancelled fade ends fully
                // shown or fully hidden. The padding resets to 0 in both cases.
                final float toolbarAlpha = refOnAnimationScrollChangeListener.get().isTitleShown.get() ? 1f : 0f;
                interToolbar.titleTextView.setAlpha(toolbarAlpha);
                interToolbar.subtitleTextView.setAlpha(toolbarAlpha);

                interToolbar.toolbarLayout.setPadding(0, 0, 0, 0);
                interToolbar.appBarLayoutBackground.setAlpha((int) (255 * toolbarAlpha));
                // Keeps the shared flag in step with what is on screen after the snap.
                interToolbar.isToolbarShown.set(toolbarAlpha == 1f);

                // A shown title with an opaque status bar keeps the zero elevation set at start.
                // Otherwise elevation becomes the maximum times alpha: full when shown, 0 when
                // hidden.
                if (toolbarAlpha == 1f && interToolbar.isStatusBarOpaque.get()) {
                    return;
                }

                ViewCompat.setElevation(interToolbar.appBarLayout, refOnAnimationScrollChangeListener.get().appBarLayoutElevationMax * toolbarAlpha);
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
                // ValueAnimator.cancel also calls onAnimationEnd, so this end logic runs twice on
                // cancel. Each run sets the same values.
                onAnimationEnd(animation);
            }
        }

        /**
         * Base for the per-frame updaters; it holds only a weak reference, and each subclass
         * supplies onAnimationUpdate.
         */
        private static abstract class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

            final WeakReference<InterToolbar> refInterToolbar;

            AnimationUpdateListener(InterToolbar interToolbar) {
                refInterToolbar = new WeakReference<>(interToolbar);
            }

        }
    }
}
