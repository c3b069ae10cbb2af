/*
 * Plays the show's two-episode playlist and the live through the player domain's media controller,
 * while ShadowSessionTransportControls carries each transport control to the service's session
 * callback on the main thread. Each test first connects a new player service. It then launches the
 * playlist or the live and polls the controller's playback state with idleUntil until the expected
 * state, media id or position shows up. Positions are checked against ranges because playback
 * keeps advancing while the looper and the clock run in 20 ms steps. Launches run on a joined
 * worker thread, so the history and diffusion stores are never reached from the main thread.
 */
package com.talviren.radio.franceinter.android.service.player

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.playback.isLiveTimeShiftDelayed
import com.talviren.player.playback.mediaCurrentPositionMillis
import com.talviren.player.playback.mediaId
import com.talviren.radio.franceinter.android.StartMainProgram
import com.talviren.radio.franceinter.android.broadcastreceiver.AppAlarmCallbackReceiver
import com.talviren.radio.franceinter.android.data.history.HistoryDatastore
import com.talviren.radio.franceinter.android.data.history.entity.DiffusionHistory
import com.talviren.radio.franceinter.android.domain.player.PlayerDomain
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchLiveUseCase
import com.talviren.radio.franceinter.android.domain.player.usecase.ResumePlayerUseCase
import com.talviren.radio.franceinter.android.domain.player.usecase.SavePlayerStateForResumingUseCase
import com.talviren.radio.franceinter.android.service.player.ShadowSessionTransportControls.Companion.idleUntil
import com.talviren.radio.franceinter.android.ui.application.InterApplication
import dagger.hilt.EntryPoints
import kotlin.concurrent.thread
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A show's playlist launched as the screens launch it (PlayerLaunchAodUseCase), played by the app's
 * player service: the listening history's saved position is where an episode starts, a seek moves
 * it, and next and previous walk the show's queue; on the live, a seek back plays its time-shift.
 * The playback notification's actions (NotificationIntentReceiver) drive the episode.
 */
@RunWith(StartMainProgram.Runner::class)
@Config(application = InterApplication::class, shadows = [ShadowSessionTransportControls::class])
class AodQueueTest {

    private val application = RuntimeEnvironment.getApplication() as InterApplication
    /**
     * Replaced on each connect, so it always holds the domain tied to the newest service; reading
     * it before the first connect throws.
     */
    private lateinit var domain: PlayerDomain

    /**
     * Null until the domain's controller is connected, and every caller uses safe calls, so a null
     * state only keeps idleUntil polling.
     */
    private fun state() = domain.mediaController?.playbackState

    /**
     * True only once the state is PLAYING and the diffusion id that
     * MediaIdHelper.parseAodDiffusionId takes from its media id matches; if idleUntil runs out of
     * rounds it returns false and the caller's assertTrue fails.
     */
    private fun playing(diffusionId: String) = idleUntil {
        state()?.state == PlaybackStateCompat.STATE_PLAYING && MediaIdHelper.parseAodDiffusionId(state()?.mediaId) == diffusionId
    }

    /** Connects, then launches the science show's two episodes (off the main thread, as Room wants). */
    private fun launchShow(startIndex: Int, beforeLaunch: (HistoryDatastore) -> Unit = {}) {
        // connect returns the service and the domain; only the domain is kept, since controls and
        // state go through its controller.
        domain = ShadowSessionTransportControls.connect(application).second
        // The datastore is a private field of historyDomain, read by reflection so that
        // beforeLaunch can seed a history entry; renaming that field breaks every test here.
        val history = application.historyDomain.javaClass.getDeclaredField("historyDatastore")
            .apply { isAccessible = true }.get(application.historyDomain) as HistoryDatastore
        // beforeLaunch runs before the use case on the same thread, so a seeded position is stored
        // before the player looks it up; join keeps the caller from polling before the launch is
        // sent.
        thread {
            beforeLaunch(history)
            // The diffusion use case comes from the AppAlarmCallbackReceiver entry point because
            // that component exposes it from the Hilt graph.
            val useCase = EntryPoints.get(application, AppAlarmCallbackReceiver.AppAlarmCallbackReceiverComponents::class.java).diffusionUseCase
            // The order of these ids is the queue order, so index 0 is diff-planetes-1 and
            // skipToNext from it must reach diff-planetes-2.
            val episodes = listOf("diff-planetes-1", "diff-planetes-2").map { useCase.getDiffusion(it) }
            // Both episodes are put under the first episode's show; the !! fails the test if that
            // diffusion has no show.
            val show = episodes.first().show!!
            // The playlist's slug comes from the show and the start episode, so launchShow(1)
            // would build a different slug and start on the second item.
            PlayerLaunchAodUseCase(EventBus.getDefault())
                .exec(Playlist.Show(MediaIdHelper.createShowDiffusionSlug(show, episodes[startIndex]), show.title, episodes), startIndex, true)
        }.join()
    }

    @Test
    fun anEpisodeStartsAtItsSavedPositionAndSeeks() {
        // Seeds a saved position of 20 000 ms for the first episode; playback must resume there,
        // and the range allows up to 5 s of playback before the check.
        launchShow(0) { it.storeDiffusionHistory(DiffusionHistory("diff-planetes-1", 600_000L, 20_000L)) }
        assertTrue(playing("diff-planetes-1"))
        assertTrue(state()!!.mediaCurrentPositionMillis in 20_000L..25_000L)

        // A seek back to 1 000 ms must land below the saved position, which shows that the seek
        // and not the history sets where playback is.
        domain.mediaController!!.transportControls.seekTo(1_000L)
        assertTrue(idleUntil { state()?.mediaCurrentPositionMillis in 1_000L..5_000L })
    }

    @Test
    fun aPausedEpisodeResumesAtItsSavedPositionAfterANewStartOfThePlayerService() {
        // The saved position here is 12 000 ms, so after the restart the position must fall
        // between 12 000 and 17 000 ms.
        launchShow(0) { it.storeDiffusionHistory(DiffusionHistory("diff-planetes-1", 600_000L, 12_000L)) }
        assertTrue(playing("diff-planetes-1"))
        domain.mediaController!!.transportControls.pause()
        assertTrue(idleUntil { state()?.state == PlaybackStateCompat.STATE_PAUSED })
        // The main screen's pause saves the state to resume; the program ends, and its next start
        // binds a new player service, then its main screen resumes the player.
        SavePlayerStateForResumingUseCase(EventBus.getDefault()).exec()
        assertTrue(idleUntil { PlaylistRepository(application).hasAodsToResume })
        // The old controller is dropped before the new service is connected; connect also replaces
        // the session token, so ShadowSessionTransportControls ignores any control that still
        // comes from the old controller.
        domain.playerConnector.disconnect()
        domain = ShadowSessionTransportControls.connect(application).second
        // Keeps the new service's real callback so that the wrapper below can delegate to it.
        val session = ShadowSessionTransportControls.session!!
        var prepared = false
        // The wrapper records that a prepare reached the session; only prepare and play are
        // forwarded, and every other control falls to MediaSessionCompat.Callback's empty
        // defaults.
        ShadowSessionTransportControls.session = object : MediaSessionCompat.Callback() {
            override fun onPrepareFromMediaId(mediaId: String?, extras: Bundle?) =
                session.onPrepareFromMediaId(mediaId, extras).also { prepared = true }
            override fun onPlay() = session.onPlay()
        }
        // Resuming is expected to prepare the saved item, not to play it, so the test waits on the
        // prepare flag and then sends play itself.
        ResumePlayerUseCase(EventBus.getDefault()).exec()
        assertTrue(idleUntil { prepared })

        domain.mediaController!!.transportControls.play()
        assertTrue(playing("diff-planetes-1"))
        assertTrue(state()!!.mediaCurrentPositionMillis in 12_000L..17_000L)
    }

    @Test
    fun nextAndPreviousWalkTheShowQueue() {
        // No history is seeded, so the first episode starts at its beginning.
        launchShow(0)
        assertTrue(playing("diff-planetes-1"))
        val controls = domain.mediaController!!.transportControls
        controls.skipToNext()
        assertTrue(playing("diff-planetes-2"))
        controls.skipToPrevious()
        assertTrue(playing("diff-planetes-1"))
    }

    @Test
    fun seekingBackOnTheLivePlaysItsTimeshift() {
        // The live needs no playlist, so the test connects directly and launches it with
        // PlayerLaunchLiveUseCase.
        domain = ShadowSessionTransportControls.connect(application).second
        PlayerLaunchLiveUseCase(EventBus.getDefault()).exec()
        assertTrue(idleUntil { state()?.state == PlaybackStateCompat.STATE_PLAYING && state()?.mediaId == MediaIdHelper.liveMediaIdFrom() })
        // A freshly launched live plays at the live edge, so it is not reported as time-shift
        // delayed.
        assertFalse(state()!!.isLiveTimeShiftDelayed())

        // The live's seek bar seeks to a time of day: two minutes back plays the time-shifted live.
        domain.mediaController!!.transportControls.seekTo(System.currentTimeMillis() - 120_000L)
        assertTrue(idleUntil { state()?.state == PlaybackStateCompat.STATE_PLAYING && state()!!.isLiveTimeShiftDelayed() })
    }

    @Test
    fun notificationActionsDriveTheEpisode() {
        launchShow(0)
        assertTrue(playing("diff-planetes-1"))
        // The playback notification (and its action receiver) starts once the service has saved
        // the item as the recent one.
        val notifications = application.getSystemService(NotificationManager::class.java)
        // Taps are only sent once a notification is posted, because the action receiver is not
        // listening before then.
        assertTrue(idleUntil(1500) { shadowOf(notifications).allNotifications.isNotEmpty() })
        // Each action is a broadcast limited to the app's own package, with the name appended to
        // the notification action prefix.
        fun tap(action: String) = application.sendBroadcast(
            Intent("com.talviren.player.notif.action.$action").setPackage(application.packageName)
        )
        tap("next")
        assertTrue(playing("diff-planetes-2"))
        tap("previous")
        assertTrue(playing("diff-planetes-1"))
        // Pause is checked on the state alone; play must then resume the same episode,
        // diff-planetes-1, and not move through the queue.
        tap("pause")
        assertTrue(idleUntil { state()?.state == PlaybackStateCompat.STATE_PAUSED })
        tap("play")
        assertTrue(playing("diff-planetes-1"))
        // The forward and backward checks use ranges because playback advances between each tap
        // and the poll that reads the position.
        tap("forward")
        assertTrue(idleUntil { state()?.mediaCurrentPositionMillis in 30_000L..38_000L })
        tap("backward")
        assertTrue(idleUntil { state()?.mediaCurrentPositionMillis in 15_000L..23_000L })
    }
}
