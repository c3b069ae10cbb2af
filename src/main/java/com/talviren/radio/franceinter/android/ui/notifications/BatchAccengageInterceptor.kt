/*
 * Decides for each Batch push whether a notification builder is returned. The decision rests on
 * one check of the push extras, and every other push gets Batch's own default builder back
 * unchanged.
 */
package com.talviren.radio.franceinter.android.ui.notifications

import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.batch.android.BatchNotificationInterceptor

class BatchAccengageInterceptor : BatchNotificationInterceptor() {
    // Pushes carrying Accengage content get no notification builder
    override fun getPushNotificationCompatBuilder(
        context: Context,
        defaultBuilder: NotificationCompat.Builder,
        pushIntentExtras: Bundle,
        notificationId: Int,
    ): NotificationCompat.Builder? {
        // getString yields null both when the key is absent and when it holds a value that is not
        // a string, so both cases fall through to the default builder.
        return if (pushIntentExtras.getString("a4scontent") != null) {
            null
        } else {
            defaultBuilder
        }
    }
}
