/*
 * Checks how the app's player service joins the program. The first test creates InterPlayerService
 * by hand, registers its binder for the bind that InterApplication posted, and waits until the
 * player domain's controller connects. It then launches the live and checks that the live item's
 * stream path comes from the station that StubServer serves. It plays the live by calling the
 * session callback, which it reads by reflection, and reads the playing state back through the
 * domain. The second test uses a shadow that reports Play services present, so that the service
 * goes through Cast setup, and checks the options provider that the manifest names.
 */
package com.talviren.radio.franceinter.android.service.player

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.talviren.player.PlayerService
import com.talviren.player.provider.implementation.model.PlayableSource
import com.talviren.radio.franceinter.android.StartMainProgram
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchLiveUseCase
import com.talviren.radio.franceinter.android.ui.application.InterApplication
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubs.webapi.StubServer

/**
 * The app's player service as the program joins it: InterApplication's graph hands the service its
 * CustomMediaProvider, the player domain connects to the service's media browser, and launching the
 * live builds the live item from the station that the stand-in web service serves, then plays it.
 */
@RunWith(StartMainProgram.Runner::class)
@Config(application = InterApplication::class)
class InterPlayerServiceTest {

    /**
     * Polls at most 300 rounds, about 6 s, and returns nothing, so callers must assert the
     * condition afterwards. idle() runs only the tasks that are due, without moving Robolectric's
     * clock, unlike ShadowSessionTransportControls.idleUntil.
     */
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
        // Both fields are private and reached by reflection, so renaming playerManager or
        // mediaSessionCallback breaks this helper; the !! fails if the service has not built its
        // manager yet.
        val manager = PlayerService::class.java.getDeclaredField("playerManager")
            .apply { isAccessible = true }.get(service)!!
        return manager.javaClass.getDeclaredField("mediaSessionCallback")
            .apply { isAccessible = true }.get(manager) as MediaSessionCompat.Callback
    }

    @Test
    fun launchingTheLivePlaysTheStationStreamOfTheWebService() {
        // The web service is started before the service exists, so the live station request made
        // during launch reaches it.
        StubServer.start()
        val application = RuntimeEnvironment.getApplication() as InterApplication
        // The test creates the service itself, to reach its session, and hands its binder to the
        // bind of the player connection that the Application posted (not run yet).
        val service = Robolectric.buildService(InterPlayerService::class.java).get()
        service.onCreate()
        // Registers the service's browser binder under its component, so the bind that the
        // Application posted resolves to this instance once the looper runs.
        shadowOf(application).setComponentNameAndServiceForBindService(
            ComponentName(application, InterPlayerService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        )
        val domain = application.playerInitializeUseCase.playerDomain
        idleUntil { domain.mediaController != null }
        // idleUntil does not fail by itself, so this assertion is what reports a connection that
        // never came.
        assertTrue("not connected to the player service", domain.playerConnector.isConnected())

        PlayerLaunchLiveUseCase(EventBus.getDefault()).exec()
        idleUntil { domain.mediaProvider.isLiveInit }
        // getPlayableItemByMediaid is suspending, so it runs under runBlocking; the !! fails if
        // the provider has no live item.
        val live = runBlocking { domain.mediaProvider.getPlayableItemByMediaid(MediaIdHelper.liveMediaIdFrom()) }!!
        val source = live.source as PlayableSource.LiveTimeshiftableMediaSource
        // Accepts any host but requires the path /media/live/1-64.mp3 or 1-128.mp3; the actual
        // path is the failure message.
        assertTrue(source.path, source.path.matches(Regex("https://[^/]+/media/live/1-(64|128)\\.mp3")))

        // No transport-control shadow is installed in this class, so play is sent straight to the
        // session callback.
        sessionCallback(service).onPlayFromMediaId(MediaIdHelper.livePlayableIdFrom(), null)
        idleUntil { domain.mediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING }
        val state = domain.mediaController!!.playbackState
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state.state)
        // The playing media id is read from the state extras under this key and must be the live
        // media id.
        assertEquals(MediaIdHelper.liveMediaIdFrom(), state.extras?.getString("playback.state.extra.media.id"))
    }

    @Test
    @Config(shadows = [ShadowPlayServicesPresent::class])
    fun withPlayServicesTheCastFrameworkTakesItsOptionsFromTheManifest() {
        val application = RuntimeEnvironment.getApplication() as InterApplication
        // The service asks the Cast framework for its context: the framework builds it from the
        // options provider that the manifest names, then fails to load its module from Play
        // services, which this host lacks, and the service goes on with its local player.
        val service = Robolectric.buildService(InterPlayerService::class.java).get()
        service.onCreate()
        // The accessor is kept so the field can be polled until the manager is set.
        val manager = PlayerService::class.java.getDeclaredField("playerManager").apply { isAccessible = true }
        idleUntil { manager.get(service) != null }
        assertNotNull(manager.get(service))

        val metaData = application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA).metaData
        // The provider class name comes from the manifest meta-data under the Cast options key and
        // is built with its no-argument constructor; a missing entry fails on the !!.
        val provider = Class.forName(metaData.getString(CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY)!!)
            .getDeclaredConstructor().newInstance() as OptionsProvider
        // The receiver application id must be the player library's cast_application_id string.
        assertEquals(
            application.getString(com.talviren.player.R.string.cast_application_id),
            provider.getCastOptions(application).receiverApplicationId
        )
    }
}

/** Play services reported present, as on a device that has them. */
@Implements(GoogleApiAvailability::class)
class ShadowPlayServicesPresent {
    /**
     * Reports SUCCESS for any context, so every availability check in the test sees Play services
     * present.
     */
    @Implementation fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}
