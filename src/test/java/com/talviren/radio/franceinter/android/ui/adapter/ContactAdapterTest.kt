/*
 * Binds ContactAdapter to a RecyclerView that is laid out tall enough to show every row. It then
 * checks each row's text against its contact type and clicks each row in turn. The listener must
 * receive the types in the same order as the enum, which shows that position i is bound to
 * ContactType.values()[i].
 */
package com.talviren.radio.franceinter.android.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.contact.enums.ContactType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The contact screen's list: one card per contact type, in the enum's order, each reporting its own type. */
@RunWith(RobolectricTestRunner::class)
class ContactAdapterTest {

    @Test
    fun eachCardShowsItsTypeAndReportsItWhenTapped() {
        val selected = mutableListOf<ContactType>()
        // The listener only records clicks, so the final list shows both which types were reported
        // and in which order.
        val adapter = ContactAdapter(object : ContactAdapter.Listener {
            override fun onSelectContact(contactType: ContactType) {
                selected += contactType
            }
        })
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // An exact height of 20 000 px lays out every contact row at once, so the child count
        // equals the number of enum values.
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY)
        )
        recyclerView.layout(0, 0, 1000, 20000)

        val types = ContactType.values()
        assertEquals(types.size, recyclerView.childCount)
        types.forEachIndexed { position, type ->
            val row = recyclerView.getChildAt(position)
            assertEquals(
                context.getString(type.contentStringId),
                row.findViewById<TextView>(R.id.text_view_contact).text.toString()
            )
            // The click goes to contact_view inside the row, the view that reports the selection.
            row.findViewById<View>(R.id.contact_view).performClick()
        }
        assertEquals(types.toList(), selected)
    }
}
