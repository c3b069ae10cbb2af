/*
 * Drives RfRating's prompt through its view builder. show() starts RatingActivity only once the
 * recorded launches reach atLeastLaunchCount, and the opt-out button on that screen must stop any
 * later show() from starting it. The steps share one app context and the state RfRating keeps
 * between calls, so their order matters.
 */
package com.talviren.rating

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.talviren.rating.data.RfRating
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The rating prompt opens once the app was launched often enough, and never again after the
 * user opted out on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RatingPromptTest {

    @Test
    fun promptOpensAfterLaunchesAndNotAfterOptOut() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val rating = RfRating.with(app)

        rating.getViewBuilder().atLeastLaunchCount(2).show()
        // No launch is recorded yet, so with a threshold of 2 nothing starts.
        assertNull(shadowOf(app).nextStartedActivity)

        rating.hitAppLaunch()
        rating.hitAppLaunch()
        rating.getViewBuilder().atLeastLaunchCount(2).show()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(RatingActivity::class.java.name, intent.component?.className)

        // Built from the started intent, so the screen gets whatever show() put into it.
        val activity = Robolectric.buildActivity(RatingActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.rating_optout_button).performClick()
        assertTrue(activity.isFinishing)

        // A third launch is past the threshold, so only the opt-out can explain why nothing
        // starts.
        rating.hitAppLaunch()
        rating.getViewBuilder().atLeastLaunchCount(2).show()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
