/*
 * Each sealed subclass supplies an icon, a title resource and an action string. init builds the
 * matching NotificationCompat.Action once, on first call.
 */
package com.talviren.player.notification

import android.content.Context

import androidx.core.app.NotificationCompat

/**
 * Sub class of [NotificationAction] used by the player notification.
 */
sealed class PlayerNotificationAction(
    private val icon: Int,
    private val title: Int,
    action: String
) : NotificationAction(action = action) {

    lateinit var notificationAction: NotificationCompat.Action

    override fun init(context: Context, packageName: String) {
        // Later init calls do nothing, so the first context and package name decide the action.
        // Reading notificationAction before init throws.
        if (!this::notificationAction.isInitialized) {
            notificationAction = NotificationCompat.Action(
                icon, context.getString(title),
                getIntent(context, packageName)
            )
        }
    }
}
