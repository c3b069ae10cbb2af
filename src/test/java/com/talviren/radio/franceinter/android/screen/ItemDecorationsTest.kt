/*
 * Checks the left and right offsets that two RecyclerView item decorations give each row. It lays
 * out a real RecyclerView of fixed-size rows under Robolectric and asks the decoration for every
 * attached child's offsets. The private adapter turns a list of view type numbers into one row per
 * number. A test therefore chooses the types and reads back one (left, right) pair per row, in
 * adapter order.
 */
package com.talviren.radio.franceinter.android.screen

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.talviren.radio.franceinter.android.screen.headlines.decoration.HeadlinesMarginItemDecoration
import com.talviren.radio.franceinter.android.screen.headlines.verticaladapter.LeftRightMarginItemDecoration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Side margins of the headline lists, by item view type. */
@RunWith(RobolectricTestRunner::class)
class ItemDecorationsTest {

    /**
     * Each row's view type is the number at its position. Every view is 100 by 10 pixels and
     * nothing is bound, so only the type can change what the decoration returns.
     */
    private class TypesAdapter(private val types: List<Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = types.size
        override fun getItemViewType(position: Int) = types[position]
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(100, 10)
            }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }

    /** Lays out a list of the given view types and returns each row's offsets. */
    private fun offsets(types: List<Int>, decoration: RecyclerView.ItemDecoration): List<Pair<Int, Int>> {
        val recyclerView = RecyclerView(ApplicationProvider.getApplicationContext())
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = TypesAdapter(types)
        // Measuring and laying out at an exact 1000 by 1000 attaches the children. Without layout,
        // childCount is zero and the function returns an empty list. Five 10-pixel rows fit
        // easily, so every row becomes a child.
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        )
        recyclerView.layout(0, 0, 1000, 1000)
        return (0 until recyclerView.childCount).map { index ->
            Rect().also {
                // A fresh State is passed on each call. Only the left and right sides of the
                // filled Rect are kept.
                decoration.getItemOffsets(it, recyclerView.getChildAt(index), recyclerView, RecyclerView.State())
            }.let { it.left to it.right }
        }
    }

    @Test
    fun headlinesEdgeToEdgeTypesGetNoSideMargin() {
        // With a margin of 32, types 1 and 22 get 32 on both sides. Types 14, 15 and 21 span edge
        // to edge with 0 on both sides.
        val result = offsets(listOf(1, 14, 15, 21, 22), HeadlinesMarginItemDecoration(32))

        assertEquals(listOf(32 to 32, 0 to 0, 0 to 0, 0 to 0, 32 to 32), result)
    }

    @Test
    fun halfWidthBlocksShareTheMiddleGap() {
        // With 20 and 16, type 3 gets the full 20 outside and half of 16, which is 8, toward the
        // middle. Types 4 and 9 get the mirror of that, type 5 gets nothing, and type 1 gets 20 on
        // both sides.
        val result = offsets(listOf(3, 4, 9, 5, 1), LeftRightMarginItemDecoration(20, 16))

        assertEquals(listOf(20 to 8, 8 to 20, 8 to 20, 0 to 0, 20 to 20), result)
    }
}
