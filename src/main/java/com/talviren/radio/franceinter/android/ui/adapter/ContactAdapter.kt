/*
 * Shows one row per ContactType constant, in declaration order, and forwards the holder's
 * selection to the supplied Listener. The adapter keeps no list of its own: count and binding both
 * read the enum directly, so a new constant adds a row.
 */
package com.talviren.radio.franceinter.android.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.contact.enums.ContactType
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.ContactViewHolder

class ContactAdapter(val listener: Listener) : RecyclerView.Adapter<ContactViewHolder>() {

    /**
     * The custom getter calls values() on each access, which returns a fresh array copy; row
     * position equals the constant's declaration index.
     */
    private val contactTypeArray: Array<ContactType>
        get() = ContactType.values()

    override fun getItemCount(): Int {
        return contactTypeArray.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_contact, parent, false)
        return ContactViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        holder.bindView(contactTypeArray[position])
    }

    interface Listener {
        fun onSelectContact(contactType: ContactType)
    }
}
