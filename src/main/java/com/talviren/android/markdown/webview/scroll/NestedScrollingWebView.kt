/*
 * A WebView that, when enableNestedScrolling is set, stops its parents from intercepting touches
 * while it is touched and lets them intercept again after an over-scroll.
 */
package com.talviren.android.markdown.webview.scroll

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.webkit.WebView

open class NestedScrollingWebView(context: Context) : WebView(context) {

    /**
     * Off by default, so the view then behaves like a plain WebView.
     */
    var enableNestedScrolling = false

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        if (enableNestedScrolling) {
            // The parent is unblocked on any clamp or any scroll position past 0 on either axis.
            if (clampedX || clampedY || scrollX > 0 || scrollY > 0) {
                requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (enableNestedScrolling) {
            requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }
}
