/*
 * Holds the ContactView found in the row layout. Each bind shows the given ContactType on it and
 * sends taps on it to the adapter's listener with that same type.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.contact.enums.ContactType
import com.talviren.radio.franceinter.android.ui.adapter.ContactAdapter
import com.talviren.radio.franceinter.android.ui.view.ContactView

class ContactViewHolder(view: View, val listener: ContactAdapter.Listener) :
    RecyclerView.ViewHolder(view) {

    private var contactView: ContactView = view.findViewById(R.id.contact_view)

    fun bindView(contactType: ContactType) {
        contactView.setContactType(contactType)
        contactView.setOnClickListener { listener.onSelectContact(contactType) }
    }
}
