/*
 * Binds a SuggestionAdapter to a laid-out RecyclerView with two titled sections and reads each
 * row's text, separator and click result. Clicks are sent as OnSuggestionItemClickEvent on an
 * EventBus that the test builds and that only the Clicks subscriber listens to. The separator
 * check fixes the rule that a suggestion shows one only when the next row is a suggestion of the
 * same section, and the click check shows that title rows post nothing.
 */
package com.talviren.radio.franceinter.android.ui.adapter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.search.model.SuggestionItem
import com.talviren.radio.franceinter.android.data.search.model.SuggestionTitle
import com.talviren.radio.franceinter.android.domain.search.models.SuggestionType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The search suggestions list: section titles and suggestions in order, a separator only between
 * two suggestions of a section, and a tap on a suggestion posts its text.
 */
@RunWith(RobolectricTestRunner::class)
class SuggestionAdapterTest {

    /**
     * Collects the searchKey of every click event in arrival order.
     */
    class Clicks {
        val keys = mutableListOf<String>()

        @Subscribe
        fun onClick(event: SuggestionAdapter.OnSuggestionItemClickEvent) {
            keys += event.searchKey
        }
    }

    @Test
    fun showsTitlesAndSuggestionsAndPostsTheTappedOne() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // A private bus rather than the default one, so subscribers from other tests neither see
        // these events nor add to them.
        val eventBus = EventBus.builder().build()
        val clicks = Clicks().also { eventBus.register(it) }
        val adapter = SuggestionAdapter(eventBus)
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // A 1080 by 4000 px parent gives the list enough room to lay out all five rows.
        val root = FrameLayout(context).apply { addView(list, FrameLayout.LayoutParams(1080, 4000)) }

        adapter.setData(listOf(
            SuggestionTitle(R.string.pad_title_history),
            SuggestionItem("jazz", SuggestionType.HISTORY),
            SuggestionItem("polar", SuggestionType.HISTORY),
            SuggestionTitle(R.string.pad_title_popular),
            SuggestionItem("sciences", SuggestionType.POPULAR)
        ))
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)

        assertEquals(5, list.childCount)
        // Title rows and suggestion rows use different text view ids, so each row is read through
        // whichever one it has.
        val texts = (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            (row.findViewById<TextView>(R.id.title_text_view) ?: row.findViewById(R.id.title_suggestion_text_view)).text.toString()
        }
        assertEquals(listOf(context.getString(R.string.pad_title_history), "jazz", "polar",
            context.getString(R.string.pad_title_popular), "sciences"), texts)
        // Rows 1, 2 and 4 are the suggestions: jazz is followed by polar and shows a separator,
        // polar is followed by a title and sciences is last, so neither shows one.
        val separators = listOf(1, 2, 4).map { list.getChildAt(it).findViewById<View>(R.id.separator_view).visibility }
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), separators)

        // Clicking the title row at position 0 posts nothing, so only polar is recorded.
        list.getChildAt(2).performClick()
        list.getChildAt(0).performClick()
        assertEquals(listOf("polar"), clicks.keys)
    }
}
