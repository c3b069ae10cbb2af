/*
 * Separate from the Java interface of the same name in consentUtils; this one passes strings for
 * the button and the failure reason.
 */
package com.lanrovo.cmp.listener

/**
 * Told when the user's choice was saved (with the name of the button that saved it), or why the
 * consent tool could not run.
 */
interface OnConsentProvidedListener {
    fun consentProvided(button: String)
    fun consentFailed(message: String)
}
