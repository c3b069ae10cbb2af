/*
 * Puts the three entry points through which the sheet receives user gestures behind one flag, set
 * by lock and cleared by unlock. While the flag is set, each override returns false without
 * calling the superclass.
 */
package com.talviren.player.view.components.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A [BottomSheetBehavior] whose sheet can be locked: while locked, the user can't drag it (touches
 * and nested scrolls are not taken); the state can still be changed from code.
 */
class LockableBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    private var locked = false

    constructor() : super()

    /**
     * The Context and AttributeSet constructor lets a layout declare this behavior by class name.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun lock() {
        locked = true
    }

    fun unlock() {
        locked = false
    }

    /**
     * The short-circuit keeps super from seeing any touch while locked, so no drag can start.
     */
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        !locked && super.onInterceptTouchEvent(parent, child, event)

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        !locked && super.onTouchEvent(parent, child, event)

    /**
     * Declining the nested scroll stops scrolling content inside the sheet from dragging it.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = !locked && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
}
