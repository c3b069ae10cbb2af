/*
 * Checks under Robolectric that the standby and alarm clock broadcast receivers do their work
 * through use cases that post to a bus owned by the test. ComponentHolderApplication gives the
 * receivers' entry point lookup whatever object the test stores in component. Each test builds
 * that object with components(), using real use cases on its own bus. PostedEvents is registered
 * on that bus and records the stop, live launch and click events, which the tests count after
 * idling the main looper to deliver the broadcasts. Other tests read the bus's subscriber table to
 * see whether a receiver is still waiting on the player.
 */
package com.talviren.radio.franceinter.android.broadcastreceiver

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import androidx.test.core.app.ApplicationProvider
import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager
import com.talviren.radio.franceinter.android.data.standby.StandbyRepository
import com.talviren.android.markdown.MarkdownRenderer
import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore
import com.talviren.radio.franceinter.android.data.localembed.LocalEmbedDatastore
import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository
import com.talviren.radio.franceinter.android.domain.analytic.event.TrackClickEvent
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionUseCase
import com.talviren.radio.franceinter.android.domain.player.event.OnPlayerInitializedEvent
import com.talviren.radio.franceinter.android.domain.player.event.PlayerLaunchLiveEvent
import com.talviren.radio.franceinter.android.domain.player.event.PlayerPlaybackStateChangedEvent
import com.talviren.radio.franceinter.android.domain.player.event.PlayerStopEvent
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchLiveUseCase
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerStopUseCase
import com.talviren.radio.franceinter.android.domain.standby.StandbyUseCase
import com.talviren.radio.franceinter.android.domain.standby.StandbyUtils
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import fr.talviren.alarm.broadcast.AlarmIntentBuilder
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.model.AlarmTrackEvent
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An application holding the singleton component the receivers reach through EntryPoints. */
class ComponentHolderApplication : Application(), GeneratedComponentManager<Any> {
    /**
     * Each test must set this before its first broadcast; a receiver reaching it earlier gets
     * Kotlin's UninitializedPropertyAccessException.
     */
    lateinit var component: Any
    override fun generatedComponent(): Any = component
}

/** Records what the receivers post on the bus. */
class PostedEvents {
    val events = mutableListOf<Any>()

    @Subscribe fun on(event: PlayerStopEvent) { events += event }

    @Subscribe fun on(event: PlayerLaunchLiveEvent) { events += event }

    @Subscribe fun on(event: TrackClickEvent) { events += event }
}

/**
 * The standby timer's alarm and the alarm clock's callbacks, delivered to the manifest's receivers,
 * which reach their use cases (built as the Hilt graph builds them) through the entry points.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentHolderApplication::class)
class ReceiversTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own bus and recorder.
     */
    private val app = ApplicationProvider.getApplicationContext<ComponentHolderApplication>()
    /**
     * A bus built here rather than EventBus.getDefault(), so only what these use cases post is
     * recorded.
     */
    private val bus = EventBus.builder().build()
    /**
     * Registered while the test object is built, before any broadcast is sent.
     */
    private val posted = PostedEvents().also { bus.register(it) }

    /**
     * One object implements both receivers' entry point interfaces together with the
     * GeneratedComponent marker. Each use case posts to the test's bus. A DiffusionUseCase is
     * given only by the test that needs one.
     */
    private fun components(standby: StandbyUseCase, diffusions: DiffusionUseCase? = null) = object :
        GeneratedComponent,
        StandbyReceiver.StandbyReceiverComponents,
        AppAlarmCallbackReceiver.AppAlarmCallbackReceiverComponents {
        override val standbyUseCase = standby
        override val playerStopUseCase = PlayerStopUseCase(bus)
        // A getter, so the AssertionError is thrown only if a receiver reads the use case without
        // the test supplying one.
        override val diffusionUseCase: DiffusionUseCase get() = diffusions ?: throw AssertionError("not on the live path")
        override val playerLaunchLiveUseCase = PlayerLaunchLiveUseCase(bus)
        override val playerLaunchAodUseCase = PlayerLaunchAodUseCase(bus)
        override val eventBus = bus
        override val trackClickUseCase = TrackClickUseCase(bus)
    }

    @Test
    fun theStandbyAlarmReachesTheReceiverWhichTurnsStandbyOffAndStopsThePlayer() {
        // The use case runs on the real shared preferences store, so the receiver's change can be
        // read back.
        val standby = StandbyUseCase(StandbyRepository(SharedPreferencesManager(app)))
        standby.standbyActivated = true
        app.component = components(standby)

        // The alarm is set a minute ahead; the shadow AlarmManager only records it, and the test
        // fires it itself below.
        StandbyUtils.startStandbyAlarm(app, System.currentTimeMillis() + 60_000)
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm
        // send delivers the intent the alarm holds, so the receiver sees the action exactly as the
        // scheduler set it.
        alarm!!.operation!!.send()
        // Idling delivers the broadcast to the receiver on the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(standby.standbyActivated)
        // Exactly one stop, so the receiver stopped the player once.
        assertEquals(1, posted.events.filterIsInstance<PlayerStopEvent>().size)

        // another action is ignored
        standby.standbyActivated = true
        // The intent targets the receiver's class but carries another action; standby staying on
        // shows the receiver acts only on its own action.
        app.sendBroadcast(Intent("OTHER").setClass(app, StandbyReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(standby.standbyActivated)
    }

    @Test
    fun aRingingLiveAlarmSetsTheVolumeStartsTheLiveAndLetsGoOnceItPlays() {
        app.component = components(StandbyUseCase(StandbyRepository(SharedPreferencesManager(app))))
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val alarm = Alarm(id = 1, volume = 7, customValue = "")

        app.sendBroadcast(AlarmIntentBuilder.buildCallbackOnRangAction(app, Alarm.Mapper().toBundle(alarm)))
        // The broadcast is only delivered once the looper idles.
        shadowOf(Looper.getMainLooper()).idle()

        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // The expected volume is seven tenths of the music stream's maximum, rounded up. With a
        // maximum of 15, 15 × 7 / 10.0 = 10.5 gives 11.
        assertEquals(Math.ceil(max * 7 / 10.0).toInt(), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(1, posted.events.filterIsInstance<PlayerLaunchLiveEvent>().size)
        // After starting the live stream the receiver stays subscribed to playback state changes.
        assertTrue(bus.hasSubscriberForEvent(PlayerPlaybackStateChangedEvent::class.java))

        // The state is posted straight on the test's bus; after this one event the receiver has
        // unregistered, so no subscriber for that type is left.
        bus.post(PlayerPlaybackStateChangedEvent(3, 0, PlaybackStateCompat.Builder().build(), 0, null, null, null, false, false))
        assertFalse(bus.hasSubscriberForEvent(PlayerPlaybackStateChangedEvent::class.java))
    }

    @Test
    fun anActualitiesAlarmWithNoActualityLetsGoOfTheBus() {
        // A repository that finds no diffusion at all, once the test lets its lookup answer.
        val answer = CountDownLatch(1)
        // A JDK dynamic proxy implements every DiffusionRepository method the same way: it blocks
        // up to 5 s on the latch and then returns null. The lookup's answer is therefore held back
        // until countDown below.
        val noDiffusions = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DiffusionRepository::class.java)) { _, _, _ -> answer.await(5, TimeUnit.SECONDS); null } as DiffusionRepository
        val endPoint = object : BuildConfigRepository {
            override fun isAtDebuggerEnabled() = false
            override fun isLogDebuggerEnabled() = false
            override fun getExternalApiEndPoint() = "https://api.radio.example"
        }
        val preferences = SharedPreferencesManager(app)
        // The use case is built from real datastores over the app's preferences, in the order its
        // constructor takes them.
        val diffusions = DiffusionUseCase(
            app, noDiffusions, endPoint, FavouriteShowDatastore(preferences), ServerClockDatastore(preferences),
            MarkdownRenderer(), LocalEmbedDatastore(preferences),
        )
        app.component = components(StandbyUseCase(StandbyRepository(preferences)), diffusions)

        app.sendBroadcast(AlarmIntentBuilder.buildCallbackOnRangAction(app, Alarm.Mapper().toBundle(Alarm(id = 1, customValue = "ACTUALITIES"))))
        shadowOf(Looper.getMainLooper()).idle()
        // While the lookup is blocked, the receiver stays subscribed to OnPlayerInitializedEvent.
        assertTrue(bus.hasSubscriberForEvent(OnPlayerInitializedEvent::class.java))
        answer.countDown()
        // The lookup runs on the IO dispatcher and its answer comes back on the main looper.
        val end = System.currentTimeMillis() + 5_000
        // Polls for up to 5 s of real time, idling the main looper every 20 ms so the answer
        // posted back from the IO dispatcher runs. The loop ends as soon as the subscription is
        // gone.
        while (bus.hasSubscriberForEvent(OnPlayerInitializedEvent::class.java) && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // A later start of the player no longer relaunches the alarm's stream.
        assertFalse(bus.hasSubscriberForEvent(OnPlayerInitializedEvent::class.java))
    }

    @Test
    fun stoppingTheAlarmStopsThePlayerAndTheUserChoiceIsTracked() {
        app.component = components(StandbyUseCase(StandbyRepository(SharedPreferencesManager(app))))

        // Both broadcasts are queued before one idle and are delivered in the order they were
        // sent.
        app.sendBroadcast(AlarmIntentBuilder.buildCallbackOnStopAction(app, Alarm.Mapper().toBundle(Alarm(id = 1))))
        app.sendBroadcast(
            AlarmIntentBuilder.buildCallbackOnTrackEventAction(
                app, AlarmTrackEvent.Mapper().toBundle(AlarmTrackEvent(eventKey = AlarmTrackEvent.TRACK_KEY_ON_USER_STOP))
            )
        )
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, posted.events.filterIsInstance<PlayerStopEvent>().size)
        // Exactly one click event, AlarmStop, comes from the user-stop track key.
        assertEquals(
            listOf(TrackingClickConfig.AlarmStop),
            posted.events.filterIsInstance<TrackClickEvent>().map { it.trackingClickConfig },
        )
    }
}
