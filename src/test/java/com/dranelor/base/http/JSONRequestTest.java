/*
 * Runs JSONRequest against StubServer, started once for the class, and checks the final
 * RequestState and parsed document for three cases: a known feed, an unknown address and a body
 * that is not JSON. Each state is asserted right after start returns on the test thread, so the
 * tests rely on start completing the request before it returns.
 */
package com.dranelor.base.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import stubs.webapi.StubServer;

/**
 * The library's HTTP request against the stand-in web service (the JVM needs StubServer's -D
 * flags).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class JSONRequestTest {

    /**
     * BeforeClass starts the server once, before any test, and every test shares it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void answeredRequestHoldsTheParsedDocument() throws Exception {
        JSONRequest request = new JSONRequest("https://api.broadcaster.example/app2/programs", RequestType.GET);
        request.start();
        assertEquals(RequestState.FINISHED_NORMALY, request.getState());
        // The stubbed programs feed is expected to hold exactly two entries.
        assertEquals(2, request.getResponseObject().getJSONArray("programs").length());
    }

    @Test
    public void refusedRequestEndsInErrorWithoutDocument() {
        JSONRequest request = new JSONRequest("https://api.broadcaster.example/app2/unknown", RequestType.GET);
        request.start();
        assertEquals(RequestState.FINISHED_BY_ERROR, request.getState());
        // A failed request leaves no parsed document, so getResponseObject is null.
        assertNull(request.getResponseObject());
    }

    @Test
    public void bodyThatIsNotJsonEndsInError() {
        // An image path: the body cannot be parsed as JSON, so the request must end in the error
        // state.
        JSONRequest request = new JSONRequest("https://api.broadcaster.example/app2/images/small/journal.jpg", RequestType.GET);
        request.start();
        assertEquals(RequestState.FINISHED_BY_ERROR, request.getState());
    }
}
