/*
 * Runs a PlayerService subclass under Robolectric with a three-item catalog and steers it through
 * the session callback that the player manager holds. It reads the outcome from the session's
 * playback state, the posted notifications and Robolectric's service shadow. TestPlayerService
 * creates its provider in onCreate before handing it to the base class, so every test must call
 * startService before touching service or provider. Playback work reaches the main looper partly
 * from other threads, so each command is followed by idle(), which alternates looper drains with
 * short real-time sleeps.
 */
package com.talviren.player

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.configuration.ServiceConfiguration
import com.talviren.player.provider.MediaProvider
import com.talviren.player.provider.implementation.StandardMediaProvider
import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.player.provider.implementation.model.PlayableSource
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * The player service through its media session: browse tree, play from media id (PlayerManager,
 * QueueCacheRepository, RfExoPlayer on ExoPlayer 2), pause, next, stop, the notification and its
 * actions, and the delayed stop.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerServiceTest {

    /** One live station and two on-demand episodes, streams served by stubs/webapi. */
    class CatalogProvider(resources: android.content.res.Resources) : StandardMediaProvider(resources) {
        /**
         * This list is the catalog the browse tree is built from. mediaIdOf looks items up by
         * these titles, so renaming one breaks every test that plays it.
         */
        override suspend fun onLoadItems(): List<PlayableItem> = listOf(
            item("station-1", "Le direct", PlayableSource.Builder().live("https://api.broadcaster.example/media/live/1-128.mp3")),
            item("episode-1", "Épisode 1", PlayableSource.Builder().aod("https://api.broadcaster.example/media/aod/101.mp3", 1800, 0)),
            item("episode-2", "Épisode 2", PlayableSource.Builder().aod("https://api.broadcaster.example/media/aod/102.mp3", 1800, 0)),
        )

        private fun item(mediaId: String, title: String, source: PlayableSource) =
            PlayableItem.Builder().setMediaId(mediaId).setTitle(title).setSource(source).build()
    }

    class TestPlayerService : PlayerService() {
        lateinit var provider: MediaProvider

        /**
         * provider must be assigned before super.onCreate, which receives it. The configuration
         * turns on next/previous actions and automatic advance within the playlist, which the
         * skip-to-next step expects.
         */
        override fun onCreate() {
            provider = CatalogProvider(resources)
            super.onCreate(
                ServiceConfiguration.Builder()
                    .setNextPrevActionEnable(true)
                    .setAutoNextInPlaylistEnabled(true)
                    .build(),
                provider
            )
        }

        override val startServiceIntent: Intent
            get() = Intent(this, TestPlayerService::class.java)

        /**
         * No activity is opened from the notification or the session in these tests, so both
         * pending intents are null.
         */
        override fun getNotificationPendingIntent(mediaId: String?): PendingIntent? = null

        override val sessionActivityPendingIntent: PendingIntent? = null
    }

    private lateinit var controller: ServiceController<TestPlayerService>
    private lateinit var service: TestPlayerService

    private fun startService() {
        // create() runs only onCreate. onStartCommand is sent separately through
        // controller.startCommand, and only the delayed-stop test does that.
        controller = Robolectric.buildService(TestPlayerService::class.java).create()
        service = controller.get()
    }

    /**
     * The callback that PlayerManager hands to the media session. Robolectric's platform media
     * controller does not forward transport controls to the session, so the test calls it as the
     * session would.
     */
    private fun sessionCallback(): MediaSessionCompat.Callback {
        // Both fields are private and are read by name through reflection. Renaming playerManager
        // or mediaSessionCallback makes every test here fail with NoSuchFieldException.
        val manager = PlayerService::class.java.getDeclaredField("playerManager")
            .apply { isAccessible = true }.get(service)!!
        return manager.javaClass.getDeclaredField("mediaSessionCallback")
            .apply { isAccessible = true }.get(manager) as MediaSessionCompat.Callback
    }

    private fun idle() {
        // Fifteen rounds of draining the looper and then sleeping 20 ms give about 300 ms of real
        // time. That lets work posted from other threads reach the main looper; a single idle()
        // could return before that work is posted.
        repeat(15) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun state(): PlaybackStateCompat = service.mediaSession!!.controller.playbackState

    private fun playableChildren(): List<MediaBrowserCompat.MediaItem> {
        // onGetRoot must accept a caller with this package's own name and uid and return the root.
        // Its id is checked here and then used to load the children.
        val root = service.onGetRoot(service.packageName, android.os.Process.myUid(), null)!!
        assertEquals("rfplayer://player.tree.rf/", root.rootId)
        // onLoadChildren is a suspend function, so it runs under runBlocking. Only playable
        // entries are kept, and the first test expects all three catalog items among them.
        return runBlocking { service.provider.onLoadChildren(root.rootId, null) }.filter { it.isPlayable }
    }

    private fun mediaIdOf(title: String) = playableChildren().first { it.description.title == title }.mediaId

    @Test
    fun playsAnEpisodeThenPausesSkipsToNextAndStops() {
        startService()
        assertEquals(3, playableChildren().size)
        val callback = sessionCallback()

        callback.onPlayFromMediaId(mediaIdOf("Épisode 1"), null)
        idle()
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state().state)
        // The playing item's id is read from the state extras under this key. The skip check below
        // reads it the same way.
        assertEquals("episode-1", state().extras?.getString("playback.state.extra.media.id"))

        callback.onPause()
        idle()
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state().state)

        // Skip to next moves from the paused first episode to the second, in catalog order.
        callback.onSkipToNext()
        idle()
        assertEquals("episode-2", state().extras?.getString("playback.state.extra.media.id"))

        callback.onStop()
        idle()
        // After stop, either STOPPED or NONE is accepted, since the test only requires that
        // nothing is playing.
        assertTrue(state().state == PlaybackStateCompat.STATE_STOPPED || state().state == PlaybackStateCompat.STATE_NONE)
    }

    @Test
    fun liveStationNotificationOffersStopInsteadOfPause() {
        startService()
        val notifications = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        sessionCallback().onPlayFromMediaId(mediaIdOf("Le direct"), null)
        idle()
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state().state)
        // Only the last posted notification is checked, because it reflects the live item now
        // playing. Actions are matched by their displayed titles, so changing those resource
        // strings breaks these checks.
        val liveActions = shadowOf(notifications).allNotifications.last().actions.map { it.title.toString() }
        assertTrue(liveActions.toString(), "Arrêter" in liveActions)
        assertFalse(liveActions.toString(), "Pause" in liveActions)
    }

    @Test
    fun swipingTheNotificationAwayStopsTheService() {
        startService()
        sessionCallback().onPlayFromMediaId(mediaIdOf("Épisode 1"), null)
        idle()
        sessionCallback().onPause()
        idle()

        // setPackage limits the broadcast to this app. It is sent while playback is paused, and
        // the service must then have called stopSelf.
        service.sendBroadcast(Intent("com.talviren.player.notif.action.delete").setPackage(service.packageName))
        idle()
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun delayedStopEndsAnIdleServiceButNotAPlayingOne() {
        startService()
        // Nothing has been played before this start command, and 31 seconds of looper clock, with
        // no real sleep, must be enough for the service to stop itself.
        controller.startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(shadowOf(service).isStoppedBySelf)

        // A fresh service is built for the second half. With an episode playing, the same start
        // command and the same wait must leave it running.
        startService()
        sessionCallback().onPlayFromMediaId(mediaIdOf("Épisode 1"), null)
        idle()
        controller.startCommand(0, 2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertFalse(shadowOf(service).isStoppedBySelf)
    }
}
