/*
 * Checks how StepUtils.extractDiffusionPlaylistFromSteps turns a day's steps into a playlist from
 * the chosen step, the whole list, a chronics flag and a server clock delta. step() builds steps
 * one hour apart from 6:00 on a fixed day, and the delta from atHalfPastEight() makes the 8:00
 * step the live one. A chosen step before the live gives a playlist that joins the live by
 * timeshift, and one after it gives a playlist without it. Chronics keep every listenable step,
 * and an empty step list gives null.
 */
package com.talviren.radio.franceinter.android.ui.utils

import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.manifestation.model.ManifestationDto
import com.talviren.radio.franceinter.android.domain.step.model.StepDto
import com.talviren.radio.franceinter.android.service.player.Playlist
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The playlist started from a step of the programs day screen. */
@RunWith(RobolectricTestRunner::class)
class StepUtilsTest {
    /**
     * One hour in milliseconds; steps are spaced by it and each diffusion lasts it.
     */
    private val hour = 3_600_000L
    /**
     * 6:00:00.000 on 5 March 2026 in the default time zone. Milliseconds are zeroed because
     * Calendar.getInstance keeps the current ones, and step starts must fall on whole hours.
     */
    private val six = Calendar.getInstance().apply {
        set(2026, Calendar.MARCH, 5, 6, 0, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
    /**
     * The manifestation every listenable step carries; a step built with withAod = false has none.
     */
    private val aod = ManifestationDto(null, "complet", "mp3", null, true, false, "https://media.radio.example/aod.mp3", 3600)

    /**
     * Builds a step whose diffusion shares its id and title and starts at start; with withEnd it
     * ends one hour later. Reusing the id lets the assertions read the playlist order.
     */
    private fun step(id: String, start: Long, withAod: Boolean = true, withEnd: Boolean = true) = StepDto(
        id = id,
        startTimeMs = start,
        depth = 1,
        show = null,
        title = id,
        diffusion = DiffusionDto(
            id = id,
            type = "diffusion",
            title = id,
            startTimeMs = start,
            endTimeMs = if (withEnd) start + hour else null,
            manifestations = if (withAod) listOf(aod) else emptyList(),
            playableStatus = PlayableStatus.AOD,
        ),
        imageId = null,
        embedType = null,
    )

    // Server clock delta that puts "now" at 8:30, during the 8:00 step.
    private fun atHalfPastEight() = six + 2 * hour + hour / 2 - System.currentTimeMillis()

    /**
     * Reads the ids of a Program playlist in order; the cast fails the test if the result is not a
     * Program.
     */
    private fun ids(playlist: Playlist?) = (playlist as Playlist.Program).diffusions.map { it.id }

    @Test
    fun earlierStepPlaysTheDayUpToTheLiveThenJoinsIt() {
        val first = step("6h", six)
        // Listed out of order: the steps are sorted by start time first.
        val steps = mutableListOf(step("8h", six + 2 * hour), step("9h", six + 3 * hour), first, step("7h", six + hour))

        // Now is 8:30, so 8h is live and the chosen 6h step is earlier. The playlist holds 6h and
        // 7h, then joins 8h through the timeshift, and 9h is left out.
        val playlist = StepUtils.extractDiffusionPlaylistFromSteps("slug", "05.03.2026", first, steps, false, atHalfPastEight())

        assertTrue(playlist is Playlist.Program.WithLiveTimeShift)
        assertEquals(listOf("6h", "7h"), ids(playlist))
        assertEquals("8h", (playlist as Playlist.Program.WithLiveTimeShift).timeshiftLiveDiffusion?.id)
        assertEquals("05.03.2026", playlist.originLabel)
    }

    @Test
    fun laterStepPlaysWhatFollowsTheLiveWithoutIt() {
        val next = step("9h", six + 3 * hour)
        val steps = mutableListOf(step("6h", six), step("7h", six + hour), step("8h", six + 2 * hour), next, step("10h", six + 4 * hour))

        // The chosen 9h step starts after the 8h live, so the playlist starts at it and runs to
        // the day's end (9h, 10h) with no live to join; the earlier steps are not included.
        val playlist = StepUtils.extractDiffusionPlaylistFromSteps("slug", "05.03.2026", next, steps, false, atHalfPastEight())

        assertTrue(playlist is Playlist.Program.WithoutLiveTimeShift)
        assertEquals(listOf("9h", "10h"), ids(playlist))
    }

    @Test
    fun onlyDiffusionsThatCanBeListenedToAreKept() {
        val first = step("6h", six)
        // No on-demand audio and no end time (so no timeshift either): left out.
        val steps = mutableListOf(first, step("7h", six + hour, withAod = false, withEnd = false), step("8h", six + 2 * hour))

        // With the chronics flag, the live at 8:30 does not split the list: 6h and 8h both stay,
        // and 7h drops only because it lacks both audio and an end time.
        val chronics = StepUtils.extractDiffusionPlaylistFromSteps("slug", "05.03.2026", first, steps, true, atHalfPastEight())

        // Chronics keep every listenable step whatever the live; without a parent show the day is the title.
        assertTrue(chronics is Playlist.Program.Chronics)
        assertEquals(listOf("6h", "8h"), ids(chronics))
        assertEquals("05.03.2026", (chronics as Playlist.Program).originLabel)
        // An empty step list gives no playlist at all.
        assertEquals(null, StepUtils.extractDiffusionPlaylistFromSteps("slug", "05.03.2026", first, emptyList(), false, 0))
    }
}
