/*
 * setVideoId loads a URL built from EMBED_URL, the video id and a query whose autoplay value is 0
 * or 1 according to setAutoPlaying. unloadPlayer replaces the page with about:blank. Robolectric's
 * WebView shadow records the last URL loaded, which each step reads.
 */
package fr.talviren.franceinfo.presentation.activities.utils.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The full-screen video's player view: which player page it loads, and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class DMWebVideoViewTest {

    @Test
    public void videoIdLoadsThePlayerPageAndLeavingDropsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DMWebVideoView view = new DMWebVideoView(activity);
        view.setAllowAutomaticNativeFullscreen(true);

        view.setVideoId("x7abc", false);
        assertEquals(DMWebVideoView.EMBED_URL + "x7abc?autoplay=0&fullscreen=1&api=postMessage",
                shadowOf(view).getLastLoadedUrl());

        view.setAutoPlaying(true);
        // The same id is loaded again; only the autoplay value changes, from 0 to 1.
        view.setVideoId("x7abc", false);
        assertEquals(DMWebVideoView.EMBED_URL + "x7abc?autoplay=1&fullscreen=1&api=postMessage",
                shadowOf(view).getLastLoadedUrl());

        view.unloadPlayer(activity);
        assertEquals("about:blank", shadowOf(view).getLastLoadedUrl());
    }
}
