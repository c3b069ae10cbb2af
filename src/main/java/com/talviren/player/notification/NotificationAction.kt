/*
 * Base for notification buttons, each tied to a broadcast action string built from its name and
 * able to wrap it in a PendingIntent aimed at one package.
 */
package com.talviren.player.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.talviren.player.playback.getWithImmutableFlag

sealed class NotificationAction(action: String) {

    val intentAction: String = "com.talviren.player.notif.action.$action"

    abstract fun init(context: Context, packageName: String)

    /**
     * Cancel-current replaces an earlier intent with the same action.
     */
    protected fun getIntent(context: Context, packageName: String): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            NotificationActionProvider.REQUEST_CODE,
            Intent(intentAction).setPackage(packageName),
            PendingIntent.FLAG_CANCEL_CURRENT.getWithImmutableFlag()
        )
}
