package com.talviren.radio.franceinter.android.utils

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

const val SPACE = " "
const val EMPTY = ""
const val CHAR_BLANK = ' '

/**
 * @param dp A value in dp to convert into pixel.
 */
fun Context.dpToPx(dp: Float): Int {
    // convert the DP into pixel
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    ).toInt()
}

/**
 * Empty string
 */
fun String.Companion.empty(): String = EMPTY
fun Char.Companion.blank(): Char = CHAR_BLANK
fun String.Companion.blank(): String = SPACE

/**
 * Reading this on a when forces the compiler to require every branch.
 */
val <T> T.exhaustive: T get() = this

/**
 * Runs the block only when the view's params are of type T; otherwise it does nothing.
 */
inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
    if (layoutParams is T) block(layoutParams as T)
}

fun View.margin(
    left: Float? = null,
    top: Float? = null,
    right: Float? = null,
    bottom: Float? = null
) {
    // Only the non-null sides change, each converted from dp; views without margin params are left
    // untouched.
    layoutParams<ViewGroup.MarginLayoutParams> {
        left?.run { leftMargin = context.dpToPx(this) }
        top?.run { topMargin = context.dpToPx(this) }
        right?.run { rightMargin = context.dpToPx(this) }
        bottom?.run { bottomMargin = context.dpToPx(this) }
    }
}

/**
 * Remove item blinking when modified
 */
fun RecyclerView.removeBlinkOnNotify(){
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}

fun Int.getWithImmutableFlag(): Int = ExtensionsCompatKt.getWithImmutableFlag(this)

/**
 * Index of the first element matching the predicate, or null when none does.
 */
inline fun <T> List<T>.indexOfNullable(predicate: (T) -> Boolean): Int? =
    indexOfFirst(predicate).takeIf { it >= 0 }
