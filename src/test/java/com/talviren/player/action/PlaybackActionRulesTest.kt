/*
 * Checks which actions two playback action providers write into a PlaybackStateCompat.Builder for
 * a given PlaybackActionCondition, with no player or session involved. condition() fixes a playing
 * state at normal speed, with next/previous enabled and no car connection, so each case varies
 * only the media type, queue position, ad flag and loop. Transport actions are read as a bit mask
 * from the built state, and custom actions by their action strings.
 */
package com.talviren.player.action

import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PAUSE
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_NEXT
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
import android.support.v4.media.session.PlaybackStateCompat.ACTION_STOP
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which transport and custom actions the action providers expose for live, episodes and ads. */
@RunWith(RobolectricTestRunner::class)
class PlaybackActionRulesTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * The defaults describe an item in the middle of a queue: neither first nor last, not an ad,
     * and without loop. Each check changes only the arguments it names.
     */
    private fun condition(
        mediaType: Int,
        isFirst: Boolean = false,
        isLast: Boolean = false,
        isAd: Boolean = false,
        loop: Boolean = false,
    ) = PlaybackActionCondition(
        nextPrevActionEnable = true,
        loopEnable = loop,
        isConnectedToCarAppAuto = false,
        isCarAutomotiveEnable = true,
        state = PlaybackStateCompat.STATE_PLAYING,
        speedParam = 1f,
        isAd = isAd,
        mediaType = mediaType,
        isLiveTimeShiftDelayed = false,
        isFirst = isFirst,
        isLast = isLast,
        mediaCustomActions = mutableListOf(),
    )

    private fun actions(provider: AbstractPlaybackActionProvider, condition: PlaybackActionCondition) =
        PlaybackStateCompat.Builder().also { provider.setPlaybackStateActions(it, condition) }.build()

    /**
     * Tests whether every bit of action is set in the mask. For example, a mask of 3 holds STOP
     * (1) and PAUSE (2): 3 and 2 is 2, so has(ACTION_PAUSE) is true, while 3 and 32 is 0, so
     * has(ACTION_SKIP_TO_NEXT) is false.
     */
    private fun Long.has(action: Long) = this and action == action

    @Test
    fun automotiveLiveStopsAndEpisodesSkipWithinTheQueue() {
        val provider = DefaultAutomotiveActionProvider(context)

        val live = actions(provider, condition(mediaType = 16)).actions
        assertTrue(live.has(ACTION_STOP))
        // Comparing the or of both checks with false asserts that neither pause nor skip to next
        // is present for the live condition.
        assertEquals(false, live.has(ACTION_PAUSE) || live.has(ACTION_SKIP_TO_NEXT))

        val firstEpisode = actions(provider, condition(mediaType = 256, isFirst = true)).actions
        assertTrue(firstEpisode.has(ACTION_PAUSE) && firstEpisode.has(ACTION_SKIP_TO_NEXT))
        // With loop off, the first episode offers skip to next but not skip to previous.
        assertEquals(false, firstEpisode.has(ACTION_SKIP_TO_PREVIOUS))

        // With loop on, the last episode keeps skip to next as well as skip to previous.
        val lastEpisodeLooping = actions(provider, condition(mediaType = 256, isLast = true, loop = true)).actions
        assertTrue(lastEpisodeLooping.has(ACTION_SKIP_TO_NEXT) && lastEpisodeLooping.has(ACTION_SKIP_TO_PREVIOUS))

        val duringAd = actions(provider, condition(mediaType = 256, isAd = true)).actions
        // The ad flag removes both skips, whatever the queue position.
        assertEquals(false, duringAd.has(ACTION_SKIP_TO_NEXT) || duringAd.has(ACTION_SKIP_TO_PREVIOUS))
    }

    @Test
    fun phoneEpisodeOffersSeekAndSkipButtonsDisabledDuringAnAd() {
        val provider = DefaultActionProvider(context)

        val episode = actions(provider, condition(mediaType = 256)).customActions.map { it.action }
        // The phone provider exposes skips as custom actions. During an ad it swaps them for
        // separate disabled action ids instead of dropping them, and those ids are matched exactly
        // as written.
        assertTrue(episode.toString(), "player.action.action_previous" in episode && "player.action.action_next" in episode)

        val duringAd = actions(provider, condition(mediaType = 256, isAd = true)).customActions.map { it.action }
        assertTrue(duringAd.toString(), "player.action.action_previous_disabled" in duringAd && "player.action.next_disabled" in duringAd)
    }
}
