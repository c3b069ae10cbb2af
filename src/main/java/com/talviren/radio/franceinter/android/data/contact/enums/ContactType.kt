/*
 * Describes each contact option as one enum constant. Each constant bundles the string resource
 * ids for its card text, email body and email address, a drawable icon, whether technical details
 * are wanted, and which click-tracking config fires. Callers read these properties; the enum runs
 * no logic of its own.
 */
package com.talviren.radio.franceinter.android.data.contact.enums

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig

enum class ContactType(
    var contentStringId: Int,
    var emailBodyStringId: Int,
    var emailStringId: Int,
    var iconResId: Int,
    var showTechnicalDetails: Boolean,
    var trackingClickConfig: TrackingClickConfig
) {
    /**
     * Shares its email string resource with MEDIATOR_CONTACT, so both options go to the same
     * address. Only APP_FEEDBACK sets showTechnicalDetails to true.
     */
    SHOW_REACTION(
        R.string.contact_card_show_reaction,
        R.string.contact_body_reaction,
        R.string.contact_email_mediator_contact,
        R.drawable.ic_chat_bubble,
        false,
        TrackingClickConfig.ContactReactEmission
    ),
    MEDIATOR_CONTACT(
        R.string.contact_card_mediator_contact,
        R.string.contact_body_mediator,
        R.string.contact_email_mediator_contact,
        R.drawable.ic_email,
        false,
        TrackingClickConfig.ContactMediator
    ),
    APP_FEEDBACK(
        R.string.contact_card_app_feedback,
        R.string.contact_body_help_us,
        R.string.contact_email_app_feedback,
        R.drawable.ic_build,
        true,
        TrackingClickConfig.ContactHelpUs
    )
}
