/*
 * Builds the subject, recipient address and body of a contact email from string resources, picking
 * the address and body text by ContactType. When the type's showTechnicalDetails flag is set, the
 * body is prefixed with a block of operator, device, OS, station and app version lines.
 */
package com.talviren.radio.franceinter.android.domain.contact

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.contact.enums.ContactType
import javax.inject.Inject

class ContactUseCase @Inject constructor(
    val context: Context,
) {
    fun getEmailContactSubject() = context.getString(R.string.contact_subject)

    fun getEmailContactEmail(contactType: ContactType) = context.getString(contactType.emailStringId)

    fun getEmailContactBody(contactType: ContactType): String {
        // The cast is nullable, so a missing telephony service and an empty operator name both
        // fall back to DEFAULT_OPERATOR_VALUE.
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val operator = telephonyManager?.networkOperatorName?.takeIf { it.isNotEmpty() } ?: DEFAULT_OPERATOR_VALUE

        // Technical details are only added when the contact type asks for them.
        val technicalInfo: String =
            if (contactType.showTechnicalDetails) {
                """
                ${context.getString(R.string.contact_tech_detail_app_info)}
                ${context.getString(R.string.contact_tech_detail_app_operator, operator)}
                ${context.getString(R.string.contact_tech_detail_app_device, Build.MANUFACTURER, Build.MODEL)}
                ${context.getString(R.string.contact_tech_detail_app_os, Build.VERSION.RELEASE)}
                ${context.getString(R.string.contact_tech_detail_app_station)}${context.getString(R.string.app_name)}
                ${context.getString(R.string.contact_tech_detail_app_version, "7.39.1", 233)}
                ________________________________________
                
                """.trimIndent()
            } else {
                ""
            }

        // The technical block ends with a separator line and a newline, so the type-specific body
        // starts on its own line below it; with no block, only the body is trimmed.
        return (
            technicalInfo +
                context.getString(contactType.emailBodyStringId)
        ).trimIndent()
    }

    companion object {
        private const val DEFAULT_OPERATOR_VALUE = "Non défini"
    }
}
