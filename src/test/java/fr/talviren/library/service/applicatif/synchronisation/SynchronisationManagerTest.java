/*
 * Runs synchronisation code under Robolectric and checks what it leaves behind. The first test
 * subscribes to the synchronisation bus, which fills the shared states list. It then runs a full
 * sync and drains the main looper, and counts what the read services return. The second test
 * serves a truncated JSON body with a Last-Modified header from a local HTTP server, and checks
 * that the failed fetch stores no date for that feed. StubServer starts once for the class, and
 * each test installs AndroidHttpConnections before making any request.
 */
package fr.talviren.library.service.applicatif.synchronisation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import fr.talviren.library.AndroidHttpConnections;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationStat;
import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.donnee.dto.bus.event.SynchroServiceEventDto;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDto;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSAImpl_;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsUneSAImpl_;
import fr.talviren.library.service.businessdelegate.fluxdonnees.RecupererFluxDonneesBDLImpl_;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

import stubs.webapi.StubServer;
import unnamed.SynchroConfigFactory;

/**
 * A whole synchronisation against the stand-in web services: the feeds end up in the database
 * and the business services read them back (the JVM needs StubServer's -D flags). The JVM's own
 * TLS serves and fetches: Conscrypt, which Robolectric would install first, cannot set up its
 * sessions.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SynchronisationManagerTest {

    /**
     * Holds each reported state in arrival order, and only the last entry is asserted. The
     * synchronized wrapper lets adds and reads happen from different threads without corrupting
     * the list.
     */
    private final List<SynchronisationStat.State> states =
            java.util.Collections.synchronizedList(new ArrayList<SynchronisationStat.State>());

    /**
     * The bus calls this once the test has registered. Events that carry no synchronisation stat
     * are ignored.
     */
    public void onEvent(SynchroServiceEventDto event) {
        if (event.getSynchronisationStat() != null) {
            states.add(event.getSynchronisationStat());
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test, so the sync in the first test can reach its endpoints.
        StubServer.start();
    }

    @Test
    public void syncStoresTheFeedsThatTheServicesReadBack() {
        AndroidHttpConnections.install();
        Context context = ApplicationProvider.getApplicationContext();
        BusContext_.getInstance_(context).getSynchronisationBus().register(this);

        SynchronisationManager_.getInstance_(context)
                .sync(SynchroConfigFactory.create("https://api.broadcaster.example/app2/"));
        // Runs the tasks queued on Robolectric's main looper, so anything the sync posted there
        // has happened before the assertions.
        ShadowLooper.idleMainLooper();

        // If no event with a stat arrived, states.get(-1) throws and the test fails.
        assertEquals(SynchronisationStat.State.SUCCESS, states.get(states.size() - 1));

        List<NewsItemDto> une = RetrieveNewsUneSAImpl_.getInstance_(context).findAll();
        // The expected counts here and below are the number of records the served feeds must
        // produce.
        assertEquals(2, une.size());

        List<ArticleDto> articles = RetrieveArticleSAImpl_.getInstance_(context).findAll();
        List<String> titles = new ArrayList<String>();
        for (ArticleDto article : articles) {
            titles.add(article.getTitle());
        }
        // The message lists every stored title, so a failure shows what was actually saved.
        assertTrue(titles.toString(), titles.contains("Sommet international à Genève"));
        assertEquals(3, articles.size());

        List<BroadcastDto> broadcasts = RetrieveBroadcastSAImpl_.getInstance_(context).findAll();
        assertEquals(3, broadcasts.size());
    }

    @Test
    public void aFeedCutShortKeepsNoLastModifiedDateSoTheNextSyncReadsItAgain() throws Exception {
        AndroidHttpConnections.install();
        Context context = ApplicationProvider.getApplicationContext();
        // Port 0 lets the system choose a free port, which is read back when building the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/news/category", (HttpExchange exchange) -> {
            // The body stops in the middle of an object, so it can never parse as whole JSON.
            byte[] body = "{\"news\": [{\"id\": \"1001\", \"type\"".getBytes(StandardCharsets.UTF_8);
            // A date is sent, so any stored date would show up in the check at the end.
            exchange.getResponseHeaders().set("Last-Modified", "Mon, 15 Dec 2025 08:00:00 GMT");
            // The declared length matches the bytes written, so the client receives the full cut
            // body rather than a broken connection.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            // Parsing must fail with a RuntimeException, and if it returns normally the test
            // fails.
            RecupererFluxDonneesBDLImpl_.getInstance_(context).listerIdentifiantNewsByCategory(
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/news/category", "cut");
            fail("a body that is not whole JSON was read");
        } catch (RuntimeException expected) {
            // the feed is not read
        } finally {
            // Stops at once, in finally, so the server is released whatever the outcome.
            server.stop(0);
        }

        // The key is "NewsByCategory" joined to the category "cut". A value of 0 means no date was
        // kept for this feed.
        assertEquals(0, LastModifiedManager_.getInstance_(context).getDateLong("NewsByCategorycut"));
    }
}
