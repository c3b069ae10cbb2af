/*
 * Handles Firebase Cloud Messaging callbacks for the app. A data message that contains the reload
 * key starts an asynchronous Remote Config fetch-and-activate, and the result is only logged. A
 * new registration token is logged and then passed to the Adjust SDK.
 */
package com.talviren.radio.franceinter.android.service

import com.adjust.sdk.Adjust
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talviren.radio.franceinter.android.domain.utils.InfoLogAppUtils
import com.talviren.radio.franceinter.android.utils.AppLog
import javax.inject.Inject

class InterFirebaseMessagingService : Hilt_InterFirebaseMessagingService() {

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    private fun reloadRemoteConfig() {
        // fetchAndActivate returns at once, and the listener runs later. On success, the fetched
        // values become the active ones read through firebaseRemoteConfig.
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    AppLog.d(LOG_TAG, "Firebase Fetch Reload Remote Config successful")
                } else {
                    AppLog.w(LOG_TAG, "Firebase Fetch Reload Remote Config failed")
                }
            }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only the presence of the key matters and its value is ignored. Messages without the key
        // do nothing.
        if (remoteMessage.data.containsKey(KEY_RELOAD_REMOTE_CONFIG)) {
            reloadRemoteConfig()
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        InfoLogAppUtils.logInterApplication(baseContext, token)
        Adjust.setPushToken(token, applicationContext)
    }

    companion object {
        private const val KEY_RELOAD_REMOTE_CONFIG = "reload_remote_config"

        const val LOG_TAG = "InterFirebaseMessagingService"
    }
}
