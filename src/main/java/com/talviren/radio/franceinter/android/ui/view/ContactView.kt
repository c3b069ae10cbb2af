/*
 * A rounded card shows one contact type as an icon and a line of text. The init block inflates
 * view_contact into the card itself and keeps the two child views, which setContactType then fills
 * from the type's resource ids.
 */
package com.talviren.radio.franceinter.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.contact.enums.ContactType

/**
 * View to display a contact type.
 */
class ContactView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val imageViewIcon: ImageView
    private val textViewContent: TextView

    init {
        // Define card radius
        radius = resources.getDimension(R.dimen.common_card_radius)
        // Inflate view
        val rootView = View.inflate(context, R.layout.view_contact, this)
        // Retrieve views
        imageViewIcon = rootView.findViewById(R.id.image_view_icon)
        textViewContent = rootView.findViewById(R.id.text_view_contact)
    }

    /**
     * Each call replaces both the icon and the text, so one view can be rebound to another type.
     */
    fun setContactType(contactType: ContactType) {
        imageViewIcon.setImageResource(contactType.iconResId)
        textViewContent.setText(contactType.contentStringId)
    }

}
