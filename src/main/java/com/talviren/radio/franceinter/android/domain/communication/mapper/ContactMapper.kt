/*
 * Maps a live API Contact to a CommunicationDto by its type string, or returns null when that
 * string matches no CommunicationType.
 */
package com.talviren.radio.franceinter.android.domain.communication.mapper

import com.talviren.live_api.model.Contact
import com.talviren.radio.franceinter.android.domain.communication.model.CommunicationDto
import com.talviren.radio.franceinter.android.domain.communication.model.CommunicationType
import javax.inject.Inject

class ContactMapper @Inject constructor() {

    fun toCommunicationDto(
        contact: Contact,
    ): CommunicationDto? {
        // Matching is exact, so a type of "Phone" or null yields null, while "phone" yields PHONE
        // with the URL as content.
        return CommunicationType.fromConnectionType(contact.type)?.let {
            CommunicationDto(
                communicationType = it,
                content = contact.url,
            )
        }
    }
}
