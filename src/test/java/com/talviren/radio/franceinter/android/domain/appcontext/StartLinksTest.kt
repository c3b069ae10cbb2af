/*
 * Runs start intents through GetAppStartContextUseCase over a private EventBus and collects the
 * success events the app context domain posts back. startWith sends one intent and waits for its
 * answer, so events and intents pair up in order. The test also checks in the manifest that each
 * kind of intent resolves to StarterActivity. It then checks which links come back: the app's own
 * link with its path kept, no link for another host, and a set-alarm link whose query carries the
 * time.
 */
package com.talviren.radio.franceinter.android.domain.appcontext

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.AlarmClock
import androidx.test.core.app.ApplicationProvider
import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager
import com.talviren.radio.franceinter.android.data.appcontext.AppContextDatastore
import com.talviren.radio.franceinter.android.domain.DomainModule
import com.talviren.radio.franceinter.android.domain.appcontext.event.GetAppStartContextSucceedEvent
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.GetAppStartContextUseCase
import com.talviren.radio.franceinter.android.domain.links.LinkDto
import com.talviren.radio.franceinter.android.domain.links.LinksUseCase
import com.talviren.radio.franceinter.android.ui.activity.StarterActivity
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * App links, deep links and the clock's set-alarm request as the start activity receives them:
 * the app context domain (built as the domain module builds it) hands on the link it accepts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartLinksTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val bus = EventBus.builder().build()
    /**
     * on() fills this queue and startWith empties it one event at a time, so each exec must
     * produce exactly one event for the next call to read its own answer.
     */
    private val answers = LinkedBlockingQueue<GetAppStartContextSucceedEvent>()

    @Subscribe
    fun on(event: GetAppStartContextSucceedEvent) {
        answers.put(event)
    }

    /**
     * poll waits up to 5 s. If no event comes, !! throws and the test fails. deeplinkUri is null
     * when the intent's link was not accepted.
     */
    private fun startWith(intent: Intent): Uri? {
        GetAppStartContextUseCase(bus).exec(intent)
        return answers.poll(5, TimeUnit.SECONDS)!!.deeplinkUri
    }

    @Test
    fun theStartActivityReceivesLinksAndHandsOnOnlyTheAppsSchemes() {
        val module = DomainModule()
        // The returned domain is not kept. What matters is that it is built over this bus before
        // any exec, so the use case's request has something to answer it.
        module.provideAppContextDomain(
            app, bus, AppContextDatastore(SharedPreferencesManager(app)), module.provideConnectivityDomain(app, bus)
        )
        // Registering the test makes on() receive the success events on the same bus.
        bus.register(this)

        val appLink = Intent(Intent.ACTION_VIEW, Uri.parse("talviren://app/info?xtor=ES-12"))
        assertEquals(StarterActivity::class.java.name, app.packageManager.resolveActivity(appLink, 0)?.activityInfo?.name)
        // The app's own scheme is accepted and its path comes back as "/info"; the xtor query does
        // not affect the path.
        assertEquals("/info", startWith(appLink)?.path)
        // A link to another host is not handed on, so the event carries no URI.
        assertNull(startWith(Intent(Intent.ACTION_VIEW, Uri.parse("https://elsewhere.example/info"))))

        val setAlarm = Intent(AlarmClock.ACTION_SET_ALARM)
            .putExtra(AlarmClock.EXTRA_HOUR, 7)
            .putExtra(AlarmClock.EXTRA_MINUTES, 30)
        assertEquals(StarterActivity::class.java.name, app.packageManager.resolveActivity(setAlarm, 0)?.activityInfo?.name)
        // The set-alarm intent has no URI of its own. The domain builds a link from its extras,
        // and !! fails if it produced none.
        val alarmLink = LinkDto.Mapper().fromUri(startWith(setAlarm)!!)
        assertEquals("talvirenradio" to "setalarm", alarmLink.scheme to alarmLink.host)
        val links = LinksUseCase()
        // hours and minutes come from the extras 7 and 30. No days extra was given, so days reads
        // as "[]", an empty list.
        assertEquals(listOf("7", "30", "[]"), listOf("hours", "minutes", "days").map { links.getGetValueFromKey(it, alarmLink.query) })
    }
}
