/*
 * Drives ProgressCircleButton as a plain view built from the application context, through its
 * public setters and performClick, and reads its child image views by id. The click listener
 * reports the type last passed to setImageType, so each click is preceded by the type it should
 * report. The loading state is checked both through isLoading and through whether the spinner view
 * holds a drawable.
 */
package com.talviren.progresscirclebutton

import android.content.Context
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.talviren.progresscirclebutton.easyanimatedvectordrawable.EasyAnimatedVectorDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The play/pause/stop button: a click reports the state it shows, loading swaps in the spinner
 * and out again, and out-of-range progress values are brought back into range.
 */
@RunWith(RobolectricTestRunner::class)
class ProgressCircleButtonTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun clickReportsTheShownState() {
        val button = ProgressCircleButton(context)
        // Records each reported type in click order, so the list comparison also checks the order.
        val clicked = mutableListOf<Enum<EasyAnimatedVectorDrawable.Type>>()
        button.setOnClickListener(object : ProgressButton.OnClickListener {
            override fun onClick(view: ProgressButton<*>, type: Enum<EasyAnimatedVectorDrawable.Type>) {
                clicked += type
            }
        })

        button.setImageType(ProgressCircleButton.TYPE_PAUSE)
        button.performClick()
        button.setImageType(ProgressCircleButton.TYPE_STOP)
        button.performClick()

        // The types were set with ProgressCircleButton's constants but are compared with
        // ProgressButton's, so the two sets must compare equal.
        assertEquals(listOf(ProgressButton.TYPE_PAUSE, ProgressButton.TYPE_STOP), clicked)
        val icon = button.findViewById<ImageView>(R.id.pcb_view_progress_circle_button_circle)
        assertNotNull(icon.drawable)
    }

    @Test
    fun loadingShowsTheSpinnerUntilStopped() {
        val button = ProgressCircleButton(context)
        val spinner = button.findViewById<ImageView>(R.id.pcb_view_progress_circle_button_loading)

        button.startLoading()
        assertTrue(button.isLoading())
        assertNotNull(spinner.drawable)

        button.stopLoading()
        assertFalse(button.isLoading())
        // After stopLoading, the spinner's drawable is removed, not just hidden.
        assertNull(spinner.drawable)
    }

    @Test
    fun progressOutOfRangeIsClamped() {
        val button = ProgressCircleButton(context)

        // A progress of -5 is raised to 0, and a maximum of -1 falls back to DEFAULT_PROGRESS_MAX
        // rather than being clamped to 0.
        button.setProgress(-5)
        button.setProgressMax(-1)

        assertEquals(0, button.getProgress())
        assertEquals(ProgressButton.DEFAULT_PROGRESS_MAX, button.getProgressMax())
    }
}
