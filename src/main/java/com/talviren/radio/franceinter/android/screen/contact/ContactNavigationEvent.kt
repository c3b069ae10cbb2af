/*
 * One-time navigation requests the contact view model emits for the fragment: composing an email
 * with a fallback error message, or launching a battery-optimization intent.
 */
package com.talviren.radio.franceinter.android.screen.contact

import android.content.Intent
import androidx.annotation.StringRes
import com.talviren.radio.franceinter.android.screen.base.event.MVINavigationEvent

sealed class ContactNavigationEvent :
    MVINavigationEvent {
    data class ToShare(
        val email: String,
        val subject: String,
        val body: String,
        @StringRes val errorMessage: Int,
    ) : ContactNavigationEvent()

    data class DisplayBatteryOptimization(val intent: Intent) : ContactNavigationEvent()
}
