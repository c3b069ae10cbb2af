/*
 * Lists the contact channel kinds, each with the type string that fromConnectionType matches and a
 * sort position; INTERACTION_WEB and MESSAGE share position 3.
 */
package com.talviren.radio.franceinter.android.domain.communication.model

enum class CommunicationType(val connectionType: String, val sortPosition: Int) {
    INTERACTION_WEB("interaction_web", 3),
    MESSAGE("message", 3),
    PHONE("phone", 1),
    ANSWERING_MACHINE("repondeur", 2),
    MAIL("mail", 4),
    VOCAL_MESSAGE("vocal_message", 5),
    TWITTER("twitter", 6),
    FACEBOOK("facebook", 7),
    ;

    companion object {
        /**
         * Returns the first constant whose string equals type, e.g. "repondeur" gives
         * ANSWERING_MACHINE; null or unknown strings give null.
         */
        fun fromConnectionType(type: String?): CommunicationType? {
            return values().firstOrNull { it.connectionType == type }
        }
    }
}
