/*
 * The tests call onAnswer directly on the main thread with hand-made AdInfo objects, so the
 * listener and scheduling checks need no network. Only fetch is exercised against a local
 * HttpServer. The controller helper wires both listeners into the errors and loaded lists, which
 * each test reads back. Auto update is checked through the next scheduled task time of
 * Robolectric's main looper, where the test expects the scheduled run to appear. The remaining
 * tests cover requestUrl, a space taken out of its layout and put back, and the limits of
 * AdQueueHandler.
 */
package com.bellemex.adspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.bellemex.AdInfo;
import com.bellemex.AdSpace;
import com.bellemex.adspace.handlers.AdQueueHandler;
import com.bellemex.adspace.models.AdState;
import com.bellemex.exception.ExceptionTypes;
import com.bellemex.exception.NetworkException;
import com.bellemex.exception.QueueOverflowException;
import com.bellemex.interfaces.AdErrorEventListener;
import com.bellemex.interfaces.AdEventListener;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad spaces of the second program: the engine's answers and what the listeners are told. */
@RunWith(RobolectricTestRunner.class)
public class AdSpaceControllerTest {

    private final AdSpace adSpace = new AdSpace(RuntimeEnvironment.getApplication());
    private final List<ExceptionTypes> errors = new ArrayList<ExceptionTypes>();
    private final List<AdInfo.AdType> loaded = new ArrayList<AdInfo.AdType>();

    private AdSpaceController controller(boolean autoUpdate) {
        // autoStart is false, so construction sends no request; autoUpdate is the only setting
        // each test chooses.
        AdSpaceController controller = new AdSpaceController(adSpace, "info_banner", false, autoUpdate);
        controller.setAdErrorEventListener(new AdErrorEventListener() {
            @Override
            public void onFailedWithError(Object creator, ExceptionTypes errorType, String errorMessage, Exception exception) {
                errors.add(errorType);
            }
        });
        controller.setAdEventListener(new AdEventListener() {
            @Override
            public void onAdLoading(AdSpace space) {
            }

            @Override
            public void onAdLoaded(AdSpace space, AdInfo.AdType type) {
                loaded.add(type);
            }
        });
        return controller;
    }

    @Test
    public void noAdAnswerReachesTheErrorListenerAndAutoUpdateAsksAgainOnePeriodLater() {
        AdSpaceController controller = controller(true);
        AdInfo noAd = new AdInfo();
        noAd.setStatus(AdInfo.AdStatus.NO_AD);
        noAd.setErrorText("No ad for this ad space");

        // This is the same call that runAd posts to the main looper, made here without any
        // request.
        controller.onAnswer(noAd, null);

        assertEquals(1, errors.size());
        assertEquals(ExceptionTypes.NO_AD, errors.get(0));
        assertSame(noAd, controller.model().getCurrentAdInfo());
        assertEquals(AdState.UNDEFINED, controller.getProvidedAdState());
        // Even with no ad, the next run is expected exactly UPDATE_PERIOD_MS after now, that is
        // 60000 ms past SystemClock.uptimeMillis().
        long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
        assertEquals(SystemClock.uptimeMillis() + AdSpaceController.UPDATE_PERIOD_MS, next);
    }

    @Test
    public void anAdIsQueuedAndAnnouncedAndAPausedSpaceIsUpdatedOnlyOnceResumed() {
        AdSpaceController controller = controller(true);
        // The space is paused before the answer arrives, so onAnswer schedules the update and then
        // pauses it.
        controller.pause();
        AdInfo ad = new AdInfo();
        ad.setStatus(AdInfo.AdStatus.OK);

        controller.onAnswer(ad, null);

        assertEquals(1, loaded.size());
        assertSame(ad, controller.getNextAdInfo());
        assertTrue(errors.isEmpty());
        assertEquals(AdState.LOADED, controller.getProvidedAdState());
        // The test reads Duration.ZERO as nothing waiting on the main looper while the space is
        // paused.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        controller.resume();
        // After resume, the update is expected back on the looper at a time later than now.
        assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > SystemClock.uptimeMillis());
    }

    @Test
    public void unreachableEngineIsANetworkErrorAndNothingIsAskedWithoutSiteId() {
        AdSpaceController controller = controller(false);
        // A failed request carries no AdInfo, only the error.
        controller.onAnswer(null, new NetworkException("refused"));
        assertEquals(ExceptionTypes.NETWORK_ERROR, errors.get(0));

        AdSpaceController noSid = new AdSpaceController(adSpace, "", false, false);
        // An empty sid returns before LOADING is set, so the state stays at its initial UNDEFINED.
        noSid.runAd();
        assertEquals(AdState.UNDEFINED, noSid.getProvidedAdState());
        assertFalse(noSid.setExtraParameter("key", null));
    }

    @Test
    public void engineAnswersAreReadAsNoAdAdOrError() throws Exception {
        // Port 0 lets the system pick a free port, which is read back to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            if (query.contains("sid=none")) {
                // A length of -1 sends no body, so the 204 reaches fetch's no-ad branch without
                // any read.
                exchange.sendResponseHeaders(204, -1);
            } else if (query.contains("sid=down")) {
                exchange.sendResponseHeaders(503, -1);
            } else {
                byte[] body = "<div>ad</div>".getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/map/engine/sdk?sid=";
        try {
            assertEquals(AdInfo.AdStatus.NO_AD, AdSpaceController.fetch(base + "none").getStatus());
            assertEquals(AdInfo.AdStatus.OK, AdSpaceController.fetch(base + "info_banner").getStatus());
            try {
                // The 503 is expected to leave fetch as an IOException whose message names the
                // code.
                AdSpaceController.fetch(base + "down");
                fail("an HTTP error is a failure");
            } catch (IOException expected) {
                assertTrue(expected.getMessage().contains("503"));
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void requestCarriesSiteIdVersionAndExtraParameters() {
        AdSpaceController controller = controller(false);
        controller.setExtraParameter("rubrique", "la une");
        // With a single extra pair, the order in the URL is fixed; the space in the value comes
        // out as +.
        assertEquals(AdSpaceController.AD_ENGINE_URL + "?sid=info_banner&ver=4&rubrique=la+une", controller.requestUrl());
    }

    @Test
    public void spaceTakenOutOfItsScreenAndPutBackStillAnswers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        activity.setContentView(page);
        AdSpace space = new AdSpace(activity);
        page.addView(space);

        // Removing an attached view detaches it from the window and adding it back attaches it
        // again; the sid is set after that round trip.
        page.removeView(space);
        page.addView(space);
        space.setSID("info_banner");

        assertEquals("info_banner", space.getSID());
        assertFalse(space.isPaused());
    }

    @Test
    public void queueRefusesOverflowAndKeepsItsAds() throws Exception {
        AdQueueHandler handler = new AdQueueHandler();
        AdInfo first = new AdInfo();
        handler.addElement(first);
        try {
            // An array one longer than the queue size is expected to throw QueueOverflowException
            // and leave the earlier ad first in line.
            handler.setQueue(new AdInfo[handler.getQueueSize() + 1]);
            fail("more ads than the queue holds");
        } catch (QueueOverflowException expected) {
            assertSame(first, handler.getNextElement());
        }
        // A queue size of zero is expected to be refused.
        assertFalse(handler.setQueueSize(0));
        handler.clearQueue();
        assertNull(handler.getNextElement());
    }
}
