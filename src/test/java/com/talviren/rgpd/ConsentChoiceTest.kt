/*
 * Walks the consent flow: RfRgpd gets a default personalization config, RgpdActivity opens, the
 * advertising switch is turned off and the validate button pressed. The result intent must carry
 * an RgpdResponse with advertising off and tracking on. A new view builder must then report that
 * the screen need not open, and give the same per-SDK statuses.
 */
package com.talviren.rgpd

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import com.talviren.rgpd.app.main.RgpdActivity
import com.talviren.rgpd.common.ExtraRgpdConstants
import com.talviren.rgpd.common.SdkType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The consent screen's choices are stored, handed back as the screen's result, and read back by
 * the app through RfRgpd, which then no longer asks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentChoiceTest {

    /**
     * Collects every descendant of the given type depth first, nested groups included, so switches
     * and buttons can be found by their text rather than by id.
     */
    private fun <T : View> ViewGroup.find(type: Class<T>): List<T> = (0 until childCount).flatMap {
        val child = getChildAt(it)
        (if (type.isInstance(child)) listOf(type.cast(child)) else emptyList()) +
            (if (child is ViewGroup) child.find(type) else emptyList())
    }

    @Test
    fun choicesAreStoredAndReadBack() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Set before the first check; with no choice stored yet, the builder must say the screen
        // should open.
        val rgpd = RfRgpd.getInstance(app).apply { personalizationConfig = RfRgpd.RgpdPersonalizationConfig() }
        assertTrue(rgpd.getViewBuilder().shouldOpenRgpd())

        val activity = Robolectric.buildActivity(RgpdActivity::class.java).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        // single fails unless exactly one switch shows this text. The other switches stay as the
        // screen set them, which is how tracking ends up true.
        root.find(SwitchCompat::class.java).single { it.text == "Publicité" }.isChecked = false
        root.find(Button::class.java).single { it.text == "Valider" }.performClick()

        val response = shadowOf(activity).resultIntent
            .getParcelableExtra<RfRgpd.RgpdResponse>(ExtraRgpdConstants.EXTRA_RESULT_RGPD)!!
        assertEquals(false, response.advertising)
        assertEquals(true, response.tracking)

        // A fresh builder, so the assertions read what was stored rather than state held by the
        // earlier builder.
        val builder = rgpd.getViewBuilder()
        assertFalse(builder.shouldOpenRgpd())
        assertFalse(builder.getSdkStatus(SdkType.ADVERTISING).getBooleanStatus())
        assertTrue(builder.getSdkStatus(SdkType.TRACKING).getBooleanStatus())
    }
}
