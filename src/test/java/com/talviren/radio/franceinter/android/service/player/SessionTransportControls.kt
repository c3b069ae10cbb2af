/*
 * Replaces the platform MediaController.TransportControls methods under Robolectric with ones that
 * call the player service's session callback. connect creates and binds a service, records its
 * session token and callback in the companion, and waits for the domain's controller. Each control
 * then checks that its controller belongs to that session before it posts the call to the main
 * looper. Posted calls only run while idleUntil runs the looper, so every test sends a control and
 * then polls with idleUntil. The callback in session can be swapped after connect to wrap or
 * observe the real one.
 */
package com.talviren.radio.franceinter.android.service.player

import android.content.ComponentName
import android.content.Intent
import android.media.session.MediaController
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.time.Duration
import android.support.v4.media.session.MediaSessionCompat
import androidx.media.MediaBrowserServiceCompat
import com.talviren.player.PlayerService
import com.talviren.radio.franceinter.android.domain.player.PlayerDomain
import com.talviren.radio.franceinter.android.ui.application.InterApplication
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import stubs.webapi.StubServer

/**
 * Robolectric's platform media controller reaches no session: this shadow hands each transport
 * control that a controller of the app sends (the player domain's, the notification's) to the
 * session callback of the player service under test, on the main thread, as the session would.
 */
@Implements(MediaController.TransportControls::class)
class ShadowSessionTransportControls {

    /**
     * Robolectric injects the TransportControls instance that this shadow stands for, which is how
     * send finds its controller.
     */
    @RealObject
    private lateinit var realControls: MediaController.TransportControls

    /** Only a controller of the service's session reaches it (an earlier test's controllers don't). */
    private fun send(call: MediaSessionCompat.Callback.() -> Unit) {
        // Reads the enclosing MediaController held by the inner TransportControls instance, to
        // learn which session token the control targets.
        val controller = realControls.javaClass.getDeclaredField("this$0").apply { isAccessible = true }
            .get(realControls) as MediaController
        // Controls from a controller of an earlier service carry another token and are dropped, so
        // they cannot reach the current service.
        if (controller.sessionToken != token) return
        // Posting keeps the callback on the main thread, where the session would run it; with no
        // session set the control is dropped.
        session?.let { callback -> Handler(Looper.getMainLooper()).post { callback.call() } }
    }

    /**
     * Each method replaces the platform one and maps it to the callback method of the same
     * meaning.
     */
    @Implementation fun play() = send { onPlay() }
    @Implementation fun pause() = send { onPause() }
    @Implementation fun stop() = send { onStop() }
    @Implementation fun seekTo(pos: Long) = send { onSeekTo(pos) }
    @Implementation fun skipToNext() = send { onSkipToNext() }
    @Implementation fun skipToPrevious() = send { onSkipToPrevious() }
    @Implementation fun playFromMediaId(mediaId: String, extras: Bundle?) = send { onPlayFromMediaId(mediaId, extras) }
    @Implementation fun prepareFromMediaId(mediaId: String, extras: Bundle?) = send { onPrepareFromMediaId(mediaId, extras) }
    @Implementation fun sendCustomAction(action: String, args: Bundle?) = send { onCustomAction(action, args) }

    companion object {
        /**
         * Companion state lasts across tests in the same process; connect overwrites it, and a
         * test may replace it with a wrapper after connecting.
         */
        @JvmStatic var session: MediaSessionCompat.Callback? = null
        /**
         * Holds the platform token of the current service's session; send compares each controller
         * against it.
         */
        private var token: Any? = null

        /**
         * Starts the stand-in web service, creates the app's player service, hands its binder to
         * the player connection that InterApplication posted, routes transport controls to its
         * session, and waits until the player domain is connected.
         */
        fun connect(application: InterApplication): Pair<InterPlayerService, PlayerDomain> {
            StubServer.start()
            val service = Robolectric.buildService(InterPlayerService::class.java).get()
            service.onCreate()
            shadowOf(application).setComponentNameAndServiceForBindService(
                ComponentName(application, InterPlayerService::class.java),
                service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
            )
            // The token is recorded before the callback and the domain wait, so controls sent
            // during the connection already match.
            token = service.sessionToken!!.token
            val manager = PlayerService::class.java.getDeclaredField("playerManager")
                .apply { isAccessible = true }.get(service)!!
            // Reflection on the private playerManager and mediaSessionCallback fields; renaming
            // either breaks every test that connects.
            session = manager.javaClass.getDeclaredField("mediaSessionCallback")
                .apply { isAccessible = true }.get(manager) as MediaSessionCompat.Callback
            val domain = application.playerInitializeUseCase.playerDomain
            // The result is ignored, so a connection that never comes shows up later as a null
            // controller.
            idleUntil { domain.mediaController != null }
            return service to domain
        }

        /** Runs the main looper and moves Robolectric's clock with real time (the player's thread schedules its work on that clock) until the condition holds. */
        fun idleUntil(times: Int = 1500, condition: () -> Boolean): Boolean {
            repeat(times) {
                if (condition()) return true
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
            }
            return condition()
        }
    }
}
