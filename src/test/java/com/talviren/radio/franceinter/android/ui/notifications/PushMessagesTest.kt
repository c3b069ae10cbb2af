/*
 * Checks two push paths under Robolectric. The messaging service, given a counting remote config
 * in place of its injected one, must fetch the remote config only for a message whose data carries
 * the reload key. The interceptor must hand back the default notification builder for a plain
 * push, and return null for one carrying a4scontent so that it does not build that push's
 * notification.
 */
package com.talviren.radio.franceinter.android.ui.notifications

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talviren.radio.franceinter.android.service.InterFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Push messages: the messaging service's remote config reload, and which pushes Batch shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushMessagesTest {

    /**
     * Shared by both tests; the second one builds its default notification builder on it.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Counts the fetches the service asks for. */
    private class CountingRemoteConfig : FirebaseRemoteConfig() {
        var fetches = 0
        // Returns an already completed task, so the service sees a successful fetch at once and
        // the count alone records that a reload was asked.
        override fun fetchAndActivate(): Task<Boolean> {
            fetches++
            return Tasks.forResult(true)
        }
    }

    @Test
    fun aPushCarryingTheReloadKeyReloadsTheRemoteConfigAndOthersDoNot() {
        val remoteConfig = CountingRemoteConfig()
        // injected as its committed members injector does
        val service = InterFirebaseMessagingService().apply { firebaseRemoteConfig = remoteConfig }

        // The first message carries only a title and must not count. The second carries the reload
        // key with an empty value, which shows that the key's presence, not its value, triggers
        // the fetch.
        service.onMessageReceived(RemoteMessage.Builder("app@push").addData("title", "Nouvel épisode").build())
        service.onMessageReceived(RemoteMessage.Builder("app@push").addData("reload_remote_config", "").build())
        // Runs whatever the service posted to the main looper before counting, so a fetch started
        // from a posted task is counted too.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, remoteConfig.fetches)
    }

    @Test
    fun batchShowsItsOwnPushesAndLeavesThoseWithAccengageContent() {
        val interceptor = BatchAccengageInterceptor()
        val defaultBuilder = NotificationCompat.Builder(app, "push")

        // With empty extras, the interceptor must return the very builder it was given
        // (assertSame), not another one.
        assertSame(defaultBuilder, interceptor.getPushNotificationCompatBuilder(app, defaultBuilder, Bundle(), 1))
        val accengage = Bundle().apply { putString("a4scontent", "{}") }
        assertNull(interceptor.getPushNotificationCompatBuilder(app, defaultBuilder, accengage, 2))
    }
}
