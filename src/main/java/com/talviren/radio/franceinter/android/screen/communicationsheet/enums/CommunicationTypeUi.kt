/*
 * Maps each domain CommunicationType to the drawable and string resources a row needs, including
 * an optional subtitle. fromCommunicationType is the way in from the domain side, and the
 * adapter's diff compares rows by these constants.
 */
package com.talviren.radio.franceinter.android.screen.communicationsheet.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.communication.model.CommunicationType

/**
 * subtitle is nullable: TWITTER and FACEBOOK pass null, while every other constant supplies a
 * string resource.
 */
enum class CommunicationTypeUi(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val subtitle: Int?
) {
    INTERACTION_WEB(
        icon = R.drawable.ic_communication_message,
        title = R.string.communication_connection_type_interaction_web_label,
        subtitle = R.string.communication_connection_type_interaction_web_subtitle
    ),
    MESSAGE(
        icon = R.drawable.ic_communication_message,
        title = R.string.communication_connection_type_message_label,
        subtitle = R.string.communication_connection_type_message_subtitle
    ),
    PHONE(
        icon = R.drawable.ic_communication_phone,
        title = R.string.communication_connection_type_phone_label,
        subtitle = R.string.communication_connection_type_phone_subtitle
    ),
    /**
     * Uses the same icon, title and subtitle as PHONE, so both rows look identical, yet as
     * separate constants the adapter's diff still treats them as different items.
     */
    ANSWERING_MACHINE(
        icon = R.drawable.ic_communication_phone,
        title = R.string.communication_connection_type_phone_label,
        subtitle = R.string.communication_connection_type_phone_subtitle
    ),
    MAIL(
        icon = R.drawable.ic_communication_mail,
        title = R.string.communication_connection_type_mail_label,
        subtitle = R.string.communication_connection_type_mail_subtitle
    ),
    VOCAL(
        icon = R.drawable.ic_communication_vocal,
        title = R.string.communication_connection_type_vocal_label,
        subtitle = R.string.communication_connection_type_vocal_subtitle
    ),
    TWITTER(
        icon = R.drawable.ic_communication_twitter,
        title = R.string.communication_connection_type_twitter_label,
        subtitle = null
    ),
    FACEBOOK(
        icon = R.drawable.ic_communication_facebook,
        title = R.string.communication_connection_type_facebook_label,
        subtitle = null
    );

    companion object {
        /**
         * As a when expression with no else branch, it must cover every CommunicationType, so a
         * new domain value will not compile until a branch is added here; VOCAL_MESSAGE mapping to
         * VOCAL is the one branch whose names differ.
         */
        fun fromCommunicationType(communicationType: CommunicationType) = when (communicationType) {
            CommunicationType.INTERACTION_WEB -> INTERACTION_WEB
            CommunicationType.MESSAGE -> MESSAGE
            CommunicationType.PHONE -> PHONE
            CommunicationType.MAIL -> MAIL
            CommunicationType.TWITTER -> TWITTER
            CommunicationType.FACEBOOK -> FACEBOOK
            CommunicationType.VOCAL_MESSAGE -> VOCAL
            CommunicationType.ANSWERING_MACHINE -> ANSWERING_MACHINE
        }
    }
}
