/*
 * Calls AppShortcutUtils.refreshShortcuts with a playback state and a media type, then reads the
 * one dynamic shortcut back from the ShortcutManager. Its deep link is parsed by LinkDto.Mapper,
 * and its query is checked with LinksUseCase. The check covers whether the link asks the player to
 * stop or to start the live, and whether the shortcut intent resolves to StarterActivity.
 */
package com.talviren.radio.franceinter.android.domain.appshortcut

import android.app.Application
import android.content.pm.ShortcutManager
import android.support.v4.media.session.PlaybackStateCompat
import androidx.test.core.app.ApplicationProvider
import com.talviren.radio.franceinter.android.domain.appshortcut.utils.AppShortcutUtils
import com.talviren.radio.franceinter.android.domain.links.LinkDto
import com.talviren.radio.franceinter.android.domain.links.LinksUseCase
import com.talviren.radio.franceinter.android.ui.activity.StarterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The live shortcut that the player domain refreshes on each playback state: its deep link opens
 * the start activity (which hands it on to MainActivity), and the link's query tells the player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppShortcutsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val shortcuts = app.getSystemService(ShortcutManager::class.java)

    /** The player's live media type (its live bit, 0x0010). */
    private val live = 0x0010

    /**
     * single() throws unless there is exactly one dynamic shortcut, so each refresh must replace
     * the previous shortcut rather than add another.
     */
    private fun liveShortcutLink() = shortcuts.dynamicShortcuts.single().intent!!.data!!

    @Test
    fun theLiveShortcutOffersStopWhileTheLivePlaysAndPlayOtherwise() {
        // The state is playing and the type has the live bit, so the link should ask the player to
        // stop the live.
        AppShortcutUtils.refreshShortcuts(app, PlaybackStateCompat.STATE_PLAYING, live)
        val stop = LinkDto.Mapper().fromUri(liveShortcutLink())
        assertEquals("player", stop.host)
        assertTrue(LinksUseCase().deeplinkPlayerShouldStopLive(stop.query))
        // Resolving the shortcut's own intent checks that the manifest routes it to
        // StarterActivity.
        val opened = app.packageManager.resolveActivity(shortcuts.dynamicShortcuts.single().intent!!, 0)
        assertEquals(StarterActivity::class.java.name, opened?.activityInfo?.name)

        AppShortcutUtils.refreshShortcuts(app, PlaybackStateCompat.STATE_PAUSED, live)
        val play = LinkDto.Mapper().fromUri(liveShortcutLink())
        assertTrue(LinksUseCase().deeplinkPlayerShouldStartLive(play.query))
        // After pausing, the query asks to start and not to stop, so the two checks exclude each
        // other here.
        assertFalse(LinksUseCase().deeplinkPlayerShouldStopLive(play.query))

        // an on-demand diffusion playing leaves the live shortcut on "play"
        AppShortcutUtils.refreshShortcuts(app, PlaybackStateCompat.STATE_PLAYING, 0)
        // The type is 0, so the live bit is missing and a playing state alone does not turn the
        // shortcut to stop.
        assertTrue(LinksUseCase().deeplinkPlayerShouldStartLive(LinkDto.Mapper().fromUri(liveShortcutLink()).query))
    }
}
