/*
 * Maps LiveMetadataDto values through LiveMetadataUi.Mapper and checks the home card's fields. The
 * tests cover a full program, a first line that is null, empty or equal to the placeholder string
 * (all giving the default live card), and times with a missing end or a start of 0. Times are
 * built as epoch seconds on one fixed day at 07:00 and 08:30 local time, which the mapper renders
 * as 07h00 - 08h30.
 */
package com.talviren.radio.franceinter.android.ui.model

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.livemetadata.model.LiveMetadataDto
import com.talviren.radio.franceinter.android.screen.extension.UiDateFormatBuilder
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The live card of the home screen, built from the live metadata. */
@RunWith(RobolectricTestRunner::class)
class LiveMetadataUiTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val mapper = LiveMetadataUi.Mapper(context, UiDateFormatBuilder())

    /**
     * Calendar.getInstance keeps the current milliseconds, but dividing by 1000 drops them, so the
     * value is a whole number of epoch seconds.
     */
    private fun seconds(hour: Int, minute: Int): Long =
        Calendar.getInstance().apply { set(2026, Calendar.MARCH, 5, hour, minute, 0) }.timeInMillis / 1000

    /**
     * Only the first line and the times vary; every other field is fixed, so cover-1, show-1 and
     * the diffusion ids appear in the expected values.
     */
    private fun metadata(firstLine: String?, start: Long?, end: Long?) = LiveMetadataDto(
        cover = "cover-1",
        endTime = end,
        firstLine = firstLine,
        firstLineUuid = "show-1",
        secondLine = "Les invités du matin",
        secondLineUuid = "diffusion-1",
        secondLineUuids = listOf("diffusion-0", "diffusion-2"),
        showId = "show-1",
        startTime = start,
        hasLiveVideo = true,
        communications = emptyList(),
    )

    @Test
    fun liveProgramIsShownOnTheHomeCard() {
        // The third argument turns on abtestBigReactButton in the result; the fallback cases below
        // pass true and still expect false.
        val ui = mapper.map(metadata("La matinale", seconds(7, 0), seconds(8, 30)), BASE_URL, true)

        assertEquals("La matinale", ui.title)
        assertEquals("Les invités du matin", ui.description)
        assertEquals("07h00 - 08h30", ui.startAndEndTime)
        // The image URL is the base URL, the embed image path, the cover id and a 600x900 preset.
        assertEquals("${BASE_URL}services/embed/image/cover-1?preset=600x900", ui.imageUrl)
        assertEquals("Réagir à La matinale du 05/03/2026", ui.titleAndDate)
        assertEquals("La matinale - Le 05 mars 2026 à 07h00", ui.titleAndDatetime)
        assertEquals("show-1", ui.showId)
        // The last of the second line's uuids is the one the card opens.
        assertEquals("diffusion-2", ui.navigationDiffusionId)
        assertTrue(ui.abtestBigReactButton)
    }

    @Test
    fun missingOrPlaceholderTitleGivesTheDefaultLiveCard() {
        val placeholder = context.getString(R.string.live_title_to_replace_by_default_title)
        // null, the empty string and the placeholder text must all give the same default card:
        // empty times and show id, no image or date title, and the live video flag kept.
        for (firstLine in listOf(null, "", placeholder)) {
            val ui = mapper.map(metadata(firstLine, seconds(7, 0), seconds(8, 30)), BASE_URL, true)

            assertEquals(context.getString(R.string.default_live_title), ui.title)
            assertEquals("", ui.startAndEndTime)
            assertEquals("", ui.showId)
            assertNull(ui.imageUrl)
            assertNull(ui.titleAndDate)
            assertTrue(ui.hasLiveVideo)
            assertFalse(ui.abtestBigReactButton)
        }
    }

    @Test
    fun timesNeedBothBoundsAndAPositiveStart() {
        // With no end time the start and end text is empty, but the date-time title still uses the
        // start.
        val noEnd = mapper.map(metadata("La matinale", seconds(7, 0), null), BASE_URL, false)
        assertEquals("", noEnd.startAndEndTime)
        assertEquals("La matinale - Le 05 mars 2026 à 07h00", noEnd.titleAndDatetime)

        // A start of 0 is treated as missing: both times are dropped and the titles fall back to
        // the bare program name.
        val noStart = mapper.map(metadata("La matinale", 0, seconds(8, 30)), BASE_URL, false)
        assertEquals("", noStart.startAndEndTime)
        assertEquals("Réagir à La matinale", noStart.titleAndDate)
        assertEquals("La matinale", noStart.titleAndDatetime)
    }

    private companion object {
        const val BASE_URL = "https://api.radio.example/v1/"
    }
}
