/*
 * Checks the labels TimeFormatUtils gives diffusion lists, read through the app's resources under
 * Robolectric. A duration in seconds becomes whole minutes through a string resource, and a
 * timestamp becomes today, yesterday or a full date.
 */
package com.talviren.radio.franceinter.android.ui.utils

import android.content.Context
import android.text.format.DateUtils
import androidx.test.core.app.ApplicationProvider
import com.talviren.radio.franceinter.android.R
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystem

/** Duration and day labels of the diffusion lists. */
@RunWith(RobolectricTestRunner::class)
class TimeFormatUtilsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Wraps the call with the one resource every duration assertion uses.
     */
    private fun durationLabel(seconds: Long) =
        TimeFormatUtils.getDiffusionDurationTimeLabel(seconds, context, R.string.diffusion_cell_duration_with_space)

    @Test
    fun durationIsRoundedToTheNearestMinuteAndNeverZero() {
        // The resource's trailing space is trimmed by the resource compiler.
        assertEquals("1 min", durationLabel(0))
        // 90 s is 1.5 min and still gives 1, while 91 s gives 2, so an exact half minute rounds
        // down; 0 s gives 1 rather than 0.
        assertEquals("1 min", durationLabel(90))
        assertEquals("2 min", durationLabel(91))
        assertEquals("60 min", durationLabel(3600))
        // A resource id of 0 means no format, and the label is null whatever the duration.
        assertNull(TimeFormatUtils.getDiffusionDurationTimeLabel(600, context, 0))
    }

    @Test
    fun dayLabelSaysTodayYesterdayOrTheFullDate() {
        // The framework's clock, which DateUtils.isToday reads under Robolectric.
        val now = ShadowSystem.currentTimeMillis()
        assertEquals(context.getString(R.string.common_today), TimeFormatUtils.getDiffusionTimeLabel(now, context))
        assertEquals(
            context.getString(R.string.common_yesterday),
            TimeFormatUtils.getDiffusionTimeLabel(now - DateUtils.DAY_IN_MILLIS, context)
        )
        // A date in an earlier year, expected as a two-digit day, the month's name and the year.
        val older = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 12, 0, 0) }.timeInMillis
        assertEquals("05 mars 2024", TimeFormatUtils.getDiffusionTimeLabel(older, context))
    }
}
