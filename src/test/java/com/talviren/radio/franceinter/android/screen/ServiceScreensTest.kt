package com.talviren.radio.franceinter.android.screen

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.ListPreference
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.StartMainProgram
import com.talviren.radio.franceinter.android.screen.credits.CreditsActivity
import com.talviren.radio.franceinter.android.screen.settings.SettingsActivity
import com.talviren.radio.franceinter.android.screen.settings.SettingsFragment
import com.talviren.radio.franceinter.android.ui.activity.MainActivity
import com.talviren.radio.franceinter.android.ui.application.InterApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.webapi.StubServer

/** The service screens, each followed from where the running program opens it. */
@RunWith(StartMainProgram.Runner::class)
@Config(application = InterApplication::class, qualifiers = "w411dp-h891dp")
class ServiceScreensTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /** The view models work on real threads: waits in real time while the main looper runs. */
    private fun settle(tenths: Int = 20) = repeat(tenths) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also { settle() }

    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(type.name, next?.component?.className)
        return open(type, next)
    }

    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    /** Picks an entry of the live screen's toolbar menu, as the main screen shows it on start. */
    private fun liveMenu(itemId: Int): MainActivity {
        val main = open(MainActivity::class.java)
        val live = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_LIVE")!!
        live.requireView().find(Toolbar::class.java)!!.menu.performIdentifierAction(itemId, 0)
        settle()
        return main
    }

    @Test
    fun settingsOpenFromTheLiveMenuAndKeepTheChosenStreamQuality() {
        val settings = follow(liveMenu(R.id.nav_menu_setting), SettingsActivity::class.java)
        val fragment = settings.supportFragmentManager.fragments.single() as SettingsFragment
        val mobile = fragment.findPreference<ListPreference>(settings.getString(R.string.settings_key_stream_quality_mobile_network))!!
        val qualities = settings.resources.getStringArray(R.array.settings_quality)
        assertEquals(qualities[0], mobile.summary)

        mobile.value = "1"
        settle()
        assertEquals(qualities[1], mobile.summary)
    }
}
