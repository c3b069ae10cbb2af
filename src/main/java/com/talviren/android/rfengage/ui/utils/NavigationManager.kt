/*
 * Opens the consent notice screen from any given Context by starting the intent
 * ConsentNoticeActivity builds.
 */
package com.talviren.android.rfengage.ui.utils

import android.content.Context

import com.talviren.android.rfengage.ui.screens.consentnotice.ConsentNoticeActivity

import javax.inject.Inject

class NavigationManager @Inject constructor() {

    fun goToRFEngageConsentNoticeActivity(context: Context) {
        context.startActivity(ConsentNoticeActivity.intent(context))
    }
}
