package com.talviren.player.view.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.Window
import androidx.annotation.IdRes
import androidx.annotation.IntegerRes
import com.talviren.player.view.R

/**
 * Lock object for the status bar animator methods.
 */
private val statusBarAnimLock = Object()

/**
 * Add bottom padding on a specific view.
 * @param padding the padding to add as [Int].
 * If 0 the padding is not added.
 */
internal fun View.addCollapsedViewBottomPadding(padding: Int) {
    // Shares one lock with removeCollapsedViewBottomPadding so the stored original and the added
    // flag change together.
    synchronized(viewPaddingLock) {
        // Set the tag with the original bottom padding if needed.
        if (getTag(R.id.tag_view_original_bottom_padding) == null) {
            // The original padding is stored only once, so repeated calls never record an already
            // padded value.
            setTag(R.id.tag_view_original_bottom_padding, paddingBottom)
        }

        // The added flag stops the padding being applied twice; for example 16 added to 8 gives
        // 24, not 40, however often this is called.
        if (padding != 0 && getTag(R.id.tag_view_collapsed_padding_added) != true) {
            setTag(R.id.tag_view_collapsed_padding_added, true)
            setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom + padding)
        }
    }
}

internal fun View.addRippleEffect() {
    val outValue =
        TypedValue().apply { context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true) }
    setBackgroundResource(outValue.resourceId)
}

private const val STATUS_BAR_ANIMATOR_DEFAULT_DURATION_IN_MILLIS = 200L

// Lock object for the add/remove bottom padding methods
private val viewPaddingLock = Object()

private fun View.startStatusBarAnimator(toColor: Int, finalUiVisibilityMode: Int) {
    val originalColor = getWindow()?.statusBarColor
    // Nothing is scheduled when the color is already current, so the UI visibility mode is left
    // unchanged too.
    if (originalColor == toColor) {
        // Don't animate.
        return
    }

    // The visibility mode is applied after the same 200 ms delay, while the color itself changes
    // at once below.
    postDelayed(
        {
            getWindow()?.decorView?.systemUiVisibility =
                finalUiVisibilityMode
        },
        STATUS_BAR_ANIMATOR_DEFAULT_DURATION_IN_MILLIS,
    )
    getWindow()?.apply {
        statusBarColor = toColor
    }
}

private fun View.animCancel(@IdRes tagKey: Int) {
    val animEnter = getTag(tagKey) as? ViewPropertyAnimator
    animEnter?.cancel()
    setTag(tagKey, null)
}

internal fun View?.animFadeToInvisible(durationInMillis: Long = ANIM_FADE_VISIBILITY_DEFAULT_DURATION_IN_MILLIS) {
    if (this == null) return
    // Returns early when already at the target, so a running fade in the opposite direction is not
    // cancelled.
    if(visibility == View.INVISIBLE) return
    // Cancelling the opposite fade clears its tag through the cancel listener, so the two fades
    // never run together.
    animCancel(R.id.tag_view_fade_visible_anim_running)
    animToVisibility(
        tagKey = R.id.tag_view_fade_invisible_anim_running,
        toVisibility = View.INVISIBLE,
        durationInMillis = durationInMillis
    )
}

internal fun View?.animFadeToVisible(durationInMillis: Long = ANIM_FADE_VISIBILITY_DEFAULT_DURATION_IN_MILLIS) {
    if (this == null) return
    if(visibility == View.VISIBLE && getTag(R.id.tag_view_fade_invisible_anim_running) == null) return
    animCancel(R.id.tag_view_fade_invisible_anim_running)
    animToVisibility(
        tagKey = R.id.tag_view_fade_visible_anim_running,
        toVisibility = View.VISIBLE,
        durationInMillis = durationInMillis
    )
}

internal fun View?.animFadeToggleVisibility(@IntegerRes durationRes: Int, @IdRes tagKey: Int = R.id.tag_view_fade_toggle_anim_running) {
    if (this == null) return
    animFadeToggleVisibility(
        durationInMillis = resources.getInteger(durationRes).toLong(),
        tagKey = tagKey
    )
}

internal fun View?.animFadeToggleVisibility(durationInMillis: Long = ANIM_FADE_VISIBILITY_DEFAULT_DURATION_IN_MILLIS, @IdRes tagKey: Int = R.id.tag_view_fade_toggle_anim_running) {
    if (this == null) return
    // INVISIBLE and GONE both toggle to VISIBLE.
    val toVisibility = when(visibility) {
        View.VISIBLE -> View.INVISIBLE
        else -> View.VISIBLE
    }
    animToVisibility(
        toVisibility = toVisibility,
        tagKey = tagKey,
        durationInMillis = durationInMillis
    )
}

private fun View.animToVisibility(@IdRes tagKey: Int, toVisibility: Int, durationInMillis: Long) {
    // A running animation under this tag makes the call a no-op, so repeated calls do not restart
    // the fade.
    if (getTag(tagKey) == null) {
        val alpha = if(toVisibility == View.VISIBLE) 1f else 0f
        // The view is made visible first so a fade out can be seen; the final visibility is set
        // only on end or cancel.
        visibility = View.VISIBLE
        val tagAnim = animate()
                .alpha(alpha)
                .setDuration(durationInMillis)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationCancel(animation: Animator) {
                        visibility = toVisibility
                        setTag(tagKey, null)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        visibility = toVisibility
                        setTag(tagKey, null)
                    }
                })
        // The animator is stored so animCancel can stop it; both listener callbacks clear this tag
        // again.
        setTag(tagKey, tagAnim)
    }
}

private const val ANIM_FADE_VISIBILITY_DEFAULT_DURATION_IN_MILLIS = 300L

/**
 * Cross fade in visibility animation
 */
internal fun View.fadeIn() {
    // Starts from fully transparent so the view does not flash at its old alpha before fading.
    alpha = 0f
    show()
    animate().alpha(1f).setDuration(DEFAULT_CROSS_FADE_ANIMATION_DURATION).setListener(null)
}

/**
 * Cross fade out visibility animation
 */
internal fun View.fadeOut() {
    // GONE is set only when the fade ends, so the view stays laid out while it fades.
    animate().alpha(0f).setDuration(DEFAULT_CROSS_FADE_ANIMATION_DURATION).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            visibility = View.GONE
        }
    })
}

private const val DEFAULT_CROSS_FADE_ANIMATION_DURATION = 300L

internal fun <T : View> View.findViewInRootViewById(id: Int): T? {
    // NO_ID is never searched for, and the search runs from the root view, so ids outside this
    // view's subtree are found too.
    return (
            id
                .takeIf { it != View.NO_ID }
                ?.let { (rootView as ViewGroup?)?.findViewById<T>(it) }
            ) as T?
}

/**
 * Return the status bar height if present.
 * @return status bar height as [Int].
 */
internal fun View.getStatusBarHeight(): Int {
    val resourceId =
        resources.getIdentifier("status_bar_height", "dimen", "android")
    // Returns 0 when the platform has no such dimension.
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}

/**
 * Null when the context is not an Activity, so the status bar helpers then do nothing.
 */
internal fun View.getWindow(): Window? = (context as? Activity)?.window

internal fun View.hide() {
    this.visibility = View.INVISIBLE
}

/**
 * Removes the additional collapsed bottom padding previously added to this View.
 */
internal fun View.removeCollapsedViewBottomPadding() {
    synchronized(viewPaddingLock) {
        getTag(R.id.tag_view_original_bottom_padding)?.let { tag ->
            // Reset tag
            setTag(R.id.tag_view_collapsed_padding_added, null)
            // Reset end padding
            val paddingBottom = tag as Int
            // Goes back to the stored original even if the padding was never added, and keeps the
            // stored original tag for the next add.
            setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
        }
    }
}

internal fun View.removeRippleEffect() {
    background = null
}

/**
 * Changes the color of the status bar and saves the original color and
 * UI visibility mode so that they can be restored later.
 * @param toColor The tintColor to use.
 */
internal fun View.changeStatusBarColor(toColor: Int) {
    synchronized(statusBarAnimLock) {
        // Only change the color if requested
        if (toColor == -1) {
            return
        }
        // Save the original color if not already saved
        if (getTag(R.id.tag_status_bar_anim_original_color) == null) {
            val targetWindow = getWindow()
            targetWindow?.let { win ->
                // Store the original color
                setTag(R.id.tag_status_bar_anim_original_color, win.statusBarColor)
                // Store the systemUI visibility mode
                setTag(
                        R.id.tag_status_bar_anim_original_system_ui_visibility,
                        win.decorView.systemUiVisibility
                )
            }
        }
        // Start a color animation
        startStatusBarAnimator(
                toColor = toColor,
                finalUiVisibilityMode = 0,
        )
    }
}

/**
 * Restores the original color and UI visibility mode if needed, if found.
 * If not found nothing is done.
 */
internal fun View.restoreStatusBarColorIfNeeded() {
    synchronized(statusBarAnimLock) {
        (getTag(R.id.tag_status_bar_anim_original_color) as? Int)?.let { originalColor ->
            // Restore original color with animation.
            (getTag(R.id.tag_status_bar_anim_original_system_ui_visibility) as? Int)?.let { originalUiMode ->
                startStatusBarAnimator(
                        toColor = originalColor,
                        finalUiVisibilityMode = originalUiMode,
                )
                // removes the tags
                setTag(R.id.tag_status_bar_anim_original_color, null)
                setTag(R.id.tag_status_bar_anim_original_system_ui_visibility, null)
            }
        }
    }
}

internal fun View.show() {
    this.visibility = View.VISIBLE
}

/**
 * NONE skips locking, so the delegate must only be read from the UI thread.
 */
internal fun <T : View> View.bind(@IdRes id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    findViewById(id)
}
