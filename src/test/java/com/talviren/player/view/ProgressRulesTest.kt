/*
 * Calls the two progress builders directly, with no views or Android runtime. Each test sets the
 * inputs inside the builder block and reads back the DTO the builder computes.
 */
package com.talviren.player.view

import com.talviren.player.view.binder.model.progressAod
import com.talviren.player.view.binder.model.progressLiveTimeshiftable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The players' progress scale (0..700): an on-demand item by its position in its duration, a
 * timeshiftable live by the listening time inside its window, kept inside the scale.
 */
class ProgressRulesTest {

    @Test
    fun onDemandProgressFollowsPositionInDuration() {
        val dto = progressAod {
            durationInMillis = 60_000L
            positionInMillis = 15_000L
            secondaryInMillis = 45_000L
        }
        // 15 000 of 60 000 ms is a quarter, so 700 / 4 = 175. The secondary 45 000 ms is three
        // quarters, so 525.
        assertEquals(175, dto.progress)
        assertEquals(525, dto.secondaryProgress)
        assertTrue(dto.isDraggable)
        // Nothing known about the duration: no progress at all.
        assertEquals(0, progressAod { positionInMillis = 15_000L }.progress)
    }

    @Test
    fun timeshiftProgressStaysInsideItsWindow() {
        fun at(currentMillis: Long) = progressLiveTimeshiftable {
            startTimeInSec = 1_000L
            endTimeInSec = 1_600L
            currentTimeInMillis = currentMillis
        }
        // The window runs from 1 000 s to 1 600 s. 1 300 000 ms is 1 300 s, halfway through, which
        // gives 350. 900 000 ms falls before the window and 1 900 000 ms after it.
        assertEquals(350, at(1_300_000L).progress)
        // Before the window's start and past its end, the progress is held at the scale's ends.
        assertEquals(0, at(900_000L).progress)
        assertEquals(700, at(1_900_000L).progress)
        assertFalse(at(1_300_000L).isSkipButtonEnable)
    }
}
