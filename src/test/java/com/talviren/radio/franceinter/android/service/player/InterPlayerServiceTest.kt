package com.talviren.radio.franceinter.android.service.player

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import com.talviren.player.PlayerService
import com.talviren.player.provider.implementation.model.PlayableSource
import com.talviren.radio.franceinter.android.StartMainProgram
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchLiveUseCase
import com.talviren.radio.franceinter.android.ui.application.InterApplication
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.webapi.StubServer

/**
 * The app's player service as the program joins it: InterApplication's graph hands the service its
 * CustomMediaProvider, the player domain connects to the service's media browser, and launching the
 * live builds the live item from the station that the stand-in web service serves, then plays it.
 */
@RunWith(StartMainProgram.Runner::class)
@Config(application = InterApplication::class)
class InterPlayerServiceTest {

    private fun idleUntil(condition: () -> Boolean) {
        repeat(300) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The callback that the service's PlayerManager hands to its media session. Robolectric's
     * platform media controller drops transport controls, so the test hands the session the
     * request that the domain's controller sent, as the session would.
     */
    private fun sessionCallback(service: PlayerService): MediaSessionCompat.Callback {
        val manager = PlayerService::class.java.getDeclaredField("playerManager")
            .apply { isAccessible = true }.get(service)!!
        return manager.javaClass.getDeclaredField("mediaSessionCallback")
            .apply { isAccessible = true }.get(manager) as MediaSessionCompat.Callback
    }

    @Test
    fun launchingTheLivePlaysTheStationStreamOfTheWebService() {
        StubServer.start()
        val application = RuntimeEnvironment.getApplication() as InterApplication
        // The test creates the service itself, to reach its session, and hands its binder to the
        // bind of the player connection that the Application posted (not run yet).
        val service = Robolectric.buildService(InterPlayerService::class.java).get()
        service.onCreate()
        shadowOf(application).setComponentNameAndServiceForBindService(
            ComponentName(application, InterPlayerService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        )
        val domain = application.playerInitializeUseCase.playerDomain
        idleUntil { domain.mediaController != null }
        assertTrue("not connected to the player service", domain.playerConnector.isConnected())

        PlayerLaunchLiveUseCase(EventBus.getDefault()).exec()
        idleUntil { domain.mediaProvider.isLiveInit }
        val live = runBlocking { domain.mediaProvider.getPlayableItemByMediaid(MediaIdHelper.liveMediaIdFrom()) }!!
        val source = live.source as PlayableSource.LiveTimeshiftableMediaSource
        assertTrue(source.path, source.path.matches(Regex("https://[^/]+/media/live/1-(64|128)\\.mp3")))

        sessionCallback(service).onPlayFromMediaId(MediaIdHelper.livePlayableIdFrom(), null)
        idleUntil { domain.mediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING }
        val state = domain.mediaController!!.playbackState
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state.state)
        assertEquals(MediaIdHelper.liveMediaIdFrom(), state.extras?.getString("playback.state.extra.media.id"))
    }
}
