package com.talviren.player.notification

import com.talviren.player.configuration.ServiceConfiguration

/**
 * State of the notification. Contains instance variables needed to manage the notification.
 */
data class NotificationState(
    val notificationColor: Int,
    val notificationIconResId: Int,
    val notificationColorize: Boolean,

    /** True if the player service is started. */
    var isStarted: Boolean = false,
    /** Indicate if the player state is linked to the service. */
    var isLinkedToService: Boolean = false,
    /** True if the user has dismissed the notification. */
    var isDismissed: Boolean = false,
    var metadata: NotificationMetadata? = null,

    /** Timestamp of the last notify call. */
    var lastNotifyCallTimestamp: Long = 0
) {
    companion object {
        /**
         * Only the appearance fields come from the configuration; the started, linked, dismissed,
         * metadata and timestamp fields start at their defaults.
         */
        fun fromServiceConfiguration(serviceConfiguration: ServiceConfiguration): NotificationState {
            return NotificationState(
                serviceConfiguration.notificationColor,
                serviceConfiguration.notificationIconResId,
                serviceConfiguration.notificationColorize
            )
        }
    }
}
