/*
 * Opens WebViewActivity with a URL extra and checks that the page it loads is exactly that URL.
 */
package com.talviren.radio.franceinter.android.ui.activity

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The in-app page shown when no browser opens links in a custom tab. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @Test
    fun loadsThePageItIsGiven() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebViewActivity::class.java)
            .putExtra("EXTRA_URL", "https://www.radio.example/contact")
        // setup takes the activity through create, start and resume, so the load has already been
        // issued.
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

        // The WebView is expected as the first child of the content frame; any wrapper view around
        // it makes this cast fail.
        val webView = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals("https://www.radio.example/contact", shadowOf(webView).lastLoadedUrl)
    }
}
