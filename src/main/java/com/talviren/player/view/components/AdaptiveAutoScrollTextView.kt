/*
 * Single-line text view that stays centred with an end ellipsis when its text fits, and otherwise
 * scrolls it horizontally with a Scroller checked in computeScroll. onTextChanged picks the mode,
 * and startScroll posts the first scroll after scrollFirstDelay. When a scroll finishes,
 * computeScroll either stops or restarts from x 0 after scrollRepeatDelay. The shared isPaused
 * flag keeps computeScroll idle between a posted start and the moment it runs.
 */
package com.talviren.player.view.components

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.LinearInterpolator
import android.widget.Scroller
import androidx.appcompat.widget.AppCompatTextView
import com.talviren.player.view.R

class AdaptiveAutoScrollTextView : AppCompatTextView {

    /**
     * Base time in ms, scaled in resumeScroll by how much of the text is travelled.
     */
    private var rollingInterval = 10000
    private var scrollMode: Int
    private var scrollFirstDelay: Long
    private var scrollRepeatDelay: Long
    /**
     * Start x for the next scroll: currX after pauseScroll, 0 after startScroll and on repeats.
     */
    private var mXPaused = 0
    private var adaptiveAutoScrollTextViewMode: AdaptiveAutoScrollTextViewMode
    private var mFirst = false
    private var mScroller: Scroller? = null
    /**
     * True while no scroll runs, including the wait before a posted start; computeScroll is idle
     * while it is set, and resumeScroll only proceeds while it is set.
     */
    private var isPaused = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle,
    ) {
        val a =
            context.obtainStyledAttributes(attrs, R.styleable.AdaptiveAutoScrollTextView)
        // Attribute defaults are a 10000 ms interval, scroll forever, and 1000 ms first and repeat
        // delays.
        rollingInterval = a.getInt(R.styleable.AdaptiveAutoScrollTextView_scroll_interval, 10000)
        scrollMode = a.getInt(
            R.styleable.AdaptiveAutoScrollTextView_scroll_mode,
            ScrollMode.SCROLL_FOREVER.code,
        )
        scrollFirstDelay =
            a.getInt(R.styleable.AdaptiveAutoScrollTextView_scroll_first_delay, 1000).toLong()
        scrollRepeatDelay = a.getInt(
            R.styleable.AdaptiveAutoScrollTextView_scroll_repeat_delay,
            1000,
        ).toLong()
        a.recycle()
        maxLines = 1
        setSingleLine()
        adaptiveAutoScrollTextViewMode = AdaptiveAutoScrollTextViewMode.STANDARD
        mFirst = true
        isPaused = true
    }

    private enum class ScrollMode(val code: Int) {
        SCROLL_ONCE(101),
        SCROLL_FOREVER(100), ;

        companion object {
            fun byCode(code: Int): ScrollMode {
                return values().find { it.code == code } ?: SCROLL_ONCE
            }
        }
    }

    private fun calculateScrollingLen(): Int {
        val tmp = Rect()
        val mTxt = text.toString()
        paint.getTextBounds(mTxt, 0, mTxt.length, tmp)
        return tmp.width()
    }

    private fun isTextWidthFitTextViewWidth(text: String): Boolean {
        val textViewWidth = width
        return getTextWidth(text) < textViewWidth
    }

    private fun getTextWidth(mTxt: String): Int {
        val tmp = Rect()
        paint.getTextBounds(mTxt, 0, mTxt.length, tmp)
        return tmp.width()
    }

    private fun resumeScroll() {
        if (!isPaused) {
            return
        }

        setHorizontallyScrolling(true)
        // Created and attached lazily; the fitting-text branch of onTextChanged drops it, so later
        // marquee text gets a new one.
        if (mScroller == null) {
            mScroller = Scroller(context, LinearInterpolator())
            setScroller(mScroller)
        }
        val textLength = calculateScrollingLen()
        val delay: Long
        if (mFirst) {
            delay = scrollFirstDelay
        } else {
            // On repeats the scroller is reset and the start moves back to 0 before the distance
            // below is measured.
            stopScroll()
            mXPaused = 0
            delay = scrollRepeatDelay
        }
        // Scrolls until the text's end reaches the middle of the view, e.g. text 800 px, width
        // 400, start 0: distance 600, duration 10000*600*1.5/800 = 11250 ms.
        val distance = textLength - mXPaused - width / 2
        val duration = (rollingInterval * distance * 1.5 / textLength).toInt()
        startScrolling(distance, duration, delay)
    }

    private fun startScrolling(distance: Int, duration: Int, delay: Long) {
        val handler =
            Handler(Looper.getMainLooper())
        handler.postDelayed(
            Runnable {
                mScroller?.startScroll(mXPaused, 0, distance, 0, duration)
                invalidate()
                isPaused = false
            },
            delay,
        )
    }

    private fun stopScroll() {
        mScroller?.run {
            isPaused = true
            startScroll(0, 0, 0, 0, 0)
        }
    }

    override fun computeScroll() {
        super.computeScroll()
        val scroller = mScroller
        if (scroller == null || isPaused || !scroller.isFinished) {
            return
        }
        if (scrollMode == ScrollMode.SCROLL_ONCE.code) {
            stopScroll()
        } else {
            // Marking paused lets resumeScroll past its guard, and mFirst false picks the repeat
            // delay.
            isPaused = true
            mXPaused = -1 * width
            mFirst = false
            resumeScroll()
        }
    }

    fun isPaused(): Boolean {
        return isPaused
    }

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int,
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Null or blank text keeps the current mode and scroller.
        if (text.isNullOrBlank()) return

        // Before layout the width is 0, so any non-blank text takes the marquee branch.
        if (isTextWidthFitTextViewWidth(text.toString())) {
            adaptiveAutoScrollTextViewMode = AdaptiveAutoScrollTextViewMode.STANDARD
            ellipsize = TextUtils.TruncateAt.END
            width = 0
            gravity = Gravity.CENTER_HORIZONTAL
            stopScroll()
            mScroller = null
        } else {
            adaptiveAutoScrollTextViewMode = AdaptiveAutoScrollTextViewMode.MARQUEE
            ellipsize = null
            gravity = Gravity.START or Gravity.TOP
        }
    }

    private enum class AdaptiveAutoScrollTextViewMode {
        STANDARD,
        MARQUEE,
    }

    /**
     * Ignored when already paused or without a scroller; otherwise keeps currX in mXPaused and
     * aborts the animation with isPaused left true.
     */
    fun pauseScroll() {
        if (isPaused) return

        mScroller?.run {
            isPaused = true
            mXPaused = currX
            abortAnimation()
        }
    }

    fun startScroll() {
        // Only marquee text scrolls; the state is reset to a first scroll from x 0 with isPaused
        // true, so resumeScroll's guard lets it through.
        if (adaptiveAutoScrollTextViewMode == AdaptiveAutoScrollTextViewMode.MARQUEE) {
            mXPaused = 0
            isPaused = true
            mFirst = true
            resumeScroll()
        }
    }

    companion object {
        private const val FIRST_SCROLL_DELAY_DEFAULT = 1000
        private const val SCROLL_REPEAT_DELAY_DEFAULT = 1000
        private const val ROLLING_INTERVAL_DEFAULT = 10000
    }
}
