/*
 * Stand-in web service for the broadcaster's web API, which cannot be had (stubs/webapi).
 *
 * It answers, on 127.0.0.1, every host name the program's code calls:
 *   - the public API and its live metadata (CruiserRoutes): api.broadcaster.example (the release
 *     endpoint, /v1/), publicapi-cdnstaging/-cdnpreprod.broadcaster.example, api.service.example,
 *     api.talviren.fr (the client builders' defaults), and the image hosts api.media.example and
 *     api.radio.example (/v1/services/embed/image/{id}); audio under /media/ on the same hosts;
 *   - the listener-engagement backend (VoxmRoutes): api.voxm.live, and storage.googleapis.com for
 *     the recording upload it hands out;
 *   - the tracker (KirbyEnvironment hosts analytics.example, analytics-preprod/-staging
 *     .internal.example): HEAD or GET / with the hit in the query, kept in memory; the older
 *     program's audience panel, /app2/panel (InfoRoutes);
 *   - Remote Config's fetch (the firebase-config stand-in): firebaseremoteconfig.googleapis.com,
 *     POST /v1/projects/{project}/namespaces/firebase:fetch answers {"entries": {key: value}} from
 *     data/remote_config.json, read at each fetch (a value that is not a string is given as its
 *     JSON text), or no entries while that file is absent;
 *   - ad and consent hosts, which are not rebuilt: ad requests get 204 (no ad), consent data posts
 *     get 204, other requests 404;
 *   - the older news program's web services under /app2/ on the API hosts (InfoRoutes, from
 *     data/app2.json);
 *   - over plain http on port 80, the older program's day grid (www.broadcaster.example and
 *     www.station.example, /api/grid) and the ad engine hosts.
 *
 * How a JVM reaches it by the code's host names (the code keeps its fixed https URLs):
 *   1. StubServer.prepare(targetDir) writes, under targetDir/stubs/:
 *        hosts            a jdk.net.hosts.file mapping every host above (and localhost) to 127.0.0.1
 *        server.p12       the server's self-signed key and certificate (SANs: every host above and
 *                         IP 127.0.0.1), made with the JDK's keytool; never committed
 *        truststore.p12   a PKCS12 trust store holding that certificate, password "changeit"
 *      It keeps existing files, so it can run once in an early build phase (exec:java on this
 *      class with the argument "prepare" and the target directory).
 *   2. The JVM that runs the app code is started with
 *        -Djdk.net.hosts.file=target/stubs/hosts
 *        -Djavax.net.ssl.trustStore=target/stubs/truststore.p12
 *        -Djavax.net.ssl.trustStorePassword=changeit
 *      (jvmArgs() gives them; jdk.net.hosts.file is read once when the JVM starts). Every name
 *      lookup in that JVM then goes to the file only, so nothing else on the network is reached.
 *   3. StubServer.start() (idempotent) prepares if needed, then serves HTTPS on 127.0.0.1:443 and
 *      HTTP on 127.0.0.1:80 (system properties stubs.webapi.httpsPort / stubs.webapi.httpPort
 *      change the ports; 443 and 80 need the right to bind low ports). stop() ends it. The target
 *      directory is the system property stubs.webapi.target, else ./target; the data files are
 *      read from stubs.webapi.data, else stubs/webapi/data found from the working directory up.
 *   main(): no argument starts the server and blocks; "prepare [targetDir]" only prepares.
 *   One server a machine: the JVM that serves holds a lock file (java.io.tmpdir/stubs-webapi-PORT.lock);
 *   another JVM's start() (another build's tests, a start driver) waits until it is free
 *   (stubs.webapi.lockWaitSeconds, 600 by default). One server a JVM: Robolectric's sandbox loads its
 *   own copy of this class, so a copy loaded by another class loader than the system one hands on to
 *   the system loader's copy, and every test of the JVM sees the same server and tracker hits.
 *
 * Answers are JSON:API documents ({"data", "included", "links", "meta"}; resources are
 * {"type", "id", "attributes", "relationships": {name: {"data": {"type","id"} | [..] | null}}})
 * computed per request from the data files: see Store and CruiserRoutes.
 */
package stubs.webapi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.lang.reflect.InvocationTargetException;
import java.net.InetSocketAddress;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import stubs.webapi.Req.Reply;

public final class StubServer {
    public static final String STORE_PASSWORD = "changeit";

    static final List<String> API_HOSTS = List.of("api.broadcaster.example",
            "publicapi-cdnstaging.broadcaster.example", "publicapi-cdnpreprod.broadcaster.example",
            "api.service.example", "api.talviren.fr", "api.media.example", "api.radio.example");
    static final List<String> ENGAGE_HOSTS = List.of("api.voxm.live", VoxmRoutes.UPLOAD_HOST);
    static final List<String> TRACKER_HOSTS = List.of("analytics.example",
            "analytics-preprod.internal.example", "analytics-staging.internal.example");
    static final List<String> AD_HOSTS = List.of("preroll.broadcaster.example", "mobile.adserver.example",
            "engine.adserver.example", "engine.mediaserver.example");
    static final List<String> CONSENT_HOSTS = List.of("cmp.consentcloud.example", "api.cmp-service.example");
    static final List<String> GRID_HOSTS = List.of("www.broadcaster.example", "www.station.example");
    static final List<String> CONFIG_HOSTS = List.of("firebaseremoteconfig.googleapis.com");

    /** Every host name served, in the certificate and the hosts file. */
    public static final List<String> HOSTS;

    static {
        List<String> all = new ArrayList<>();
        for (List<String> l : List.of(API_HOSTS, ENGAGE_HOSTS, TRACKER_HOSTS, AD_HOSTS, CONSENT_HOSTS, GRID_HOSTS, CONFIG_HOSTS)) all.addAll(l);
        HOSTS = Collections.unmodifiableList(all);
    }

    private static StubServer instance;

    private final Path dir;
    private final HttpsServer https;
    private final HttpServer http;
    private final ExecutorService pool;
    private final CruiserRoutes cruiser;
    private final VoxmRoutes voxm;
    private final InfoRoutes info;
    private final List<String> trackerHits = new CopyOnWriteArrayList<>();
    /** The system class loader's server that this copy hands on to, or null when this one serves. */
    private final Object primary;
    private final FileChannel portLock;

    private StubServer(Path targetDir, Path dataDir) throws Exception {
        primary = null;
        dir = prepare(targetDir);
        Store store = new Store(dataDir, "https://api.broadcaster.example/");
        cruiser = new CruiserRoutes(store);
        voxm = new VoxmRoutes(store);
        info = new InfoRoutes(dataDir);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(dir.resolve("server.p12"))) {
            ks.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, STORE_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        // The key and certificate come from prepare() and are self-signed. Clients accept them
        // only through the trust store named in jvmArgs(), whereas the real hosts' certificates
        // chain to public authorities.
        ssl.init(kmf.getKeyManagers(), null, null);
        loadTlsClasses(ssl);
        InetAddress local = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-webapi");
            t.setDaemon(true);
            return t;
        });
        portLock = lockPorts(Integer.getInteger("stubs.webapi.httpsPort", 443));
        https = HttpsServer.create(new InetSocketAddress(local, Integer.getInteger("stubs.webapi.httpsPort", 443)), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::exchange);
        https.setExecutor(pool);
        http = HttpServer.create(new InetSocketAddress(local, Integer.getInteger("stubs.webapi.httpPort", 80)), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        https.start();
        http.start();
    }

    private StubServer(Object primary) {
        this.primary = primary;
        dir = prepare(targetDir());
        https = null;
        http = null;
        pool = null;
        cruiser = null;
        voxm = null;
        info = null;
        portLock = null;
    }

    /** Starts the server once; later calls return the running one. */
    public static synchronized StubServer start() {
        if (instance == null) {
            System.setProperty("java.awt.headless", "true");
            try {
                Class<?> main = primaryClass();
                instance = main != null ? new StubServer(main.getMethod("start").invoke(null)) : new StubServer(targetDir(), dataDir());
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                throw new IllegalStateException("stub web service failed to start", e.getCause());
            } catch (Exception e) {
                throw new IllegalStateException("stub web service failed to start", e);
            }
        }
        return instance;
    }

    /**
     * Robolectric puts Conscrypt first among the security providers, and the JDK's TLS classes, if
     * first loaded under it, fail on its EC parameters (ECFieldF2m) when the first client connects.
     * They are loaded here once with the JDK's own providers, which are then put back as they were.
     */
    private static void loadTlsClasses(SSLContext ssl) {
        Provider[] providers = Security.getProviders();
        Map<Integer, Provider> removed = new LinkedHashMap<>();
        for (int i = 0; i < providers.length; i++) {
            if (providers[i].getClass().getName().startsWith("org.conscrypt.")) {
                removed.put(i + 1, providers[i]);
                Security.removeProvider(providers[i].getName());
            }
        }
        try {
            ssl.createSSLEngine();
        } finally {
            removed.forEach((position, provider) -> Security.insertProviderAt(provider, position));
        }
    }

    /** The system class loader's copy of this class, when this one was loaded by another loader. */
    private static Class<?> primaryClass() {
        ClassLoader system = ClassLoader.getSystemClassLoader();
        if (StubServer.class.getClassLoader() == system) return null;
        try {
            Class<?> c = Class.forName(StubServer.class.getName(), true, system);
            return c == StubServer.class ? null : c;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private Object callPrimary(String method) {
        try {
            return primary.getClass().getMethod(method).invoke(primary);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("stub web service: " + method, e);
        }
    }

    /** Waits until no other JVM on this machine serves the stand-in's ports; the lock lasts until stop() or the JVM's end. */
    private static FileChannel lockPorts(int port) throws IOException, InterruptedException {
        Path file = Paths.get(System.getProperty("java.io.tmpdir"), "stubs-webapi-" + port + ".lock");
        FileChannel channel = FileChannel.open(file, StandardOpenOption.CREATE, StandardOpenOption.WRITE);
        long deadline = System.currentTimeMillis() + 1000L * Integer.getInteger("stubs.webapi.lockWaitSeconds", 600);
        boolean told = false;
        while (channel.tryLock() == null) {
            if (System.currentTimeMillis() > deadline) {
                channel.close();
                throw new IOException("127.0.0.1:" + port + " stays served by another JVM (" + file + ")");
            }
            if (!told) System.err.println("stub web service: waiting for another JVM to free 127.0.0.1:" + port + " (" + file + ")");
            told = true;
            Thread.sleep(500);
        }
        return channel;
    }

    public synchronized void stop() {
        if (primary != null) {
            callPrimary("stop");
            synchronized (StubServer.class) {
                if (instance == this) instance = null;
            }
            return;
        }
        https.stop(0);
        http.stop(0);
        pool.shutdownNow();
        try {
            portLock.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        synchronized (StubServer.class) {
            if (instance == this) instance = null;
        }
    }

    public Path hostsFile() {
        return dir.resolve("hosts");
    }

    public Path trustStore() {
        return dir.resolve("truststore.p12");
    }

    public int httpsPort() {
        if (primary != null) return (Integer) callPrimary("httpsPort");
        return https.getAddress().getPort();
    }

    /** The queries of the tracker hits received, oldest first. */
    @SuppressWarnings("unchecked")
    public List<String> trackerHits() {
        if (primary != null) return (List<String>) callPrimary("trackerHits");
        return Collections.unmodifiableList(trackerHits);
    }

    /** The recorded testimonies confirmed to the engagement backend (VoxmRoutes), oldest first. */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> voxmConfirmations() {
        if (primary != null) return (List<Map<String, Object>>) callPrimary("voxmConfirmations");
        return Collections.unmodifiableList(voxm.confirmations);
    }

    /** The -D flags a JVM needs to reach the server by the code's host names. */
    public static List<String> jvmArgs(Path targetDir) {
        Path d = targetDir.resolve("stubs").toAbsolutePath();
        return List.of("-Djdk.net.hosts.file=" + d.resolve("hosts"),
                "-Djavax.net.ssl.trustStore=" + d.resolve("truststore.p12"),
                "-Djavax.net.ssl.trustStorePassword=" + STORE_PASSWORD);
    }

    private static Path targetDir() {
        return Paths.get(System.getProperty("stubs.webapi.target", "target")).toAbsolutePath();
    }

    private static Path dataDir() {
        String p = System.getProperty("stubs.webapi.data");
        if (p != null) return Paths.get(p);
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            Path candidate = d.resolve("stubs/webapi/data");
            if (Files.isDirectory(candidate)) return candidate;
        }
        throw new IllegalStateException("stubs/webapi/data not found; set -Dstubs.webapi.data");
    }

    /**
     * Writes targetDir/stubs/{hosts, server.p12, truststore.p12} unless they are there, and returns
     * targetDir/stubs. The key is made with the running JDK's keytool.
     */
    public static synchronized Path prepare(Path targetDir) {
        Path d = targetDir.resolve("stubs").toAbsolutePath();
        try {
            Files.createDirectories(d);
            StringBuilder hosts = new StringBuilder("127.0.0.1 localhost\n::1 localhost\n");
            for (String h : HOSTS) hosts.append("127.0.0.1 ").append(h).append('\n');
            Path hostsFile = d.resolve("hosts");
            boolean sameHosts = Files.exists(hostsFile) && Files.readString(hostsFile).contentEquals(hosts);
            if (!sameHosts) Files.writeString(hostsFile, hosts);
            Path server = d.resolve("server.p12"), cert = d.resolve("server.crt"), trust = d.resolve("truststore.p12");
            if (sameHosts && Files.exists(server) && Files.exists(trust)) return d;
            for (Path f : List.of(server, cert, trust)) Files.deleteIfExists(f);
            StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1,dns:localhost");
            for (String h : HOSTS) san.append(",dns:").append(h);
            keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=stubs.webapi", "-ext", san.toString(), "-keystore", server.toString(),
                    "-storetype", "PKCS12", "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD);
            keytool("-exportcert", "-rfc", "-alias", "stub", "-keystore", server.toString(),
                    "-storepass", STORE_PASSWORD, "-file", cert.toString());
            keytool("-importcert", "-noprompt", "-alias", "stub", "-file", cert.toString(), "-keystore",
                    trust.toString(), "-storetype", "PKCS12", "-storepass", STORE_PASSWORD);
            return d;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void keytool(String... args) throws IOException {
        List<String> cmd = new ArrayList<>();
        cmd.add(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        Collections.addAll(cmd, args);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try (ex) {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":[0-9]+$", "").toLowerCase(Locale.ROOT);
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
            byte[] body = ex.getRequestBody().readAllBytes();
            Req r = new Req(ex.getRequestMethod(), host, ex.getRequestURI().getRawPath(), ex.getRequestURI().getRawQuery(), body, headers);
            Reply reply;
            try {
                reply = route(r, ex.getLocalAddress().getPort() == http.getAddress().getPort());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Reply.json(500, Map.of("errors", List.of(Map.of("status", "500", "detail", String.valueOf(e)))));
            }
            ex.getResponseHeaders().set("Content-Type", reply.type);
            if (reply.location != null) ex.getResponseHeaders().set("Location", reply.location);
            if (isInfo(r)) ex.getResponseHeaders().set("Last-Modified", info.lastModified());
            boolean noBody = "HEAD".equals(r.method) || reply.status == 204 || reply.body.length == 0;
            ex.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length);
            if (!noBody) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        }
    }

    private Reply route(Req r, boolean plainHttp) {
        Reply none = new Reply(204, "text/plain", new byte[0]);
        if (plainHttp) {
            if (GRID_HOSTS.contains(r.host)) return cruiser.dayGrid(r);
            // Over plain http, ad engine hosts always answer 204 with no body, so the app never
            // gets an ad here, where a real ad server can return one.
            if (AD_HOSTS.contains(r.host)) return none;
            return Reply.notFound("no http service for " + r.host);
        }
        if (isInfo(r)) return info.handle(r);
        if (API_HOSTS.contains(r.host)) return cruiser.handle(r);
        if (ENGAGE_HOSTS.contains(r.host)) return voxm.handle(r);
        if (TRACKER_HOSTS.contains(r.host)) {
            if (r.path.equals(InfoRoutes.PREFIX + "panel")) return info.handle(r);
            if (!r.path.equals("/") || !("HEAD".equals(r.method) || "GET".equals(r.method))) return Reply.notFound(r.path);
            // A hit is only kept in memory as its raw query, in arrival order, and always gets an
            // empty 200 whatever it holds. The real tracker processes the hit, while here
            // trackerHits() is the only way to read it back.
            trackerHits.add(r.rawQuery);
            return new Reply(200, "text/plain", new byte[0]);
        }
        if (AD_HOSTS.contains(r.host)) return none;
        if (CONSENT_HOSTS.contains(r.host)) return "POST".equals(r.method) ? none : Reply.notFound(r.path);
        if (GRID_HOSTS.contains(r.host)) return cruiser.dayGrid(r);
        if (CONFIG_HOSTS.contains(r.host)) return remoteConfig(r);
        return Reply.notFound("unknown host " + r.host);
    }

    /** The remote settings that a tester lists in data/remote_config.json (absent: none). */
    public static Path remoteConfigFile() {
        return dataDir().resolve("remote_config.json");
    }

    @SuppressWarnings("unchecked")
    private static Reply remoteConfig(Req r) {
        // The fetch request body is ignored, so every caller gets every entry in the file. Remote
        // Config itself evaluates its conditions for the app instance that asks.
        if (!"POST".equals(r.method) || !r.path.matches("/v1/projects/[^/]+/namespaces/firebase:fetch")) return Reply.notFound(r.path);
        Map<String, Object> entries = new LinkedHashMap<>();
        try {
            if (Files.exists(remoteConfigFile())) {
                ((Map<String, Object>) Json.parse(Files.readString(remoteConfigFile()))).forEach((k, v) -> entries.put(k, v instanceof String ? v : Json.write(v)));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Reply.json(200, Map.of("entries", entries));
    }

    private static boolean isInfo(Req r) {
        return API_HOSTS.contains(r.host) && r.path.startsWith(InfoRoutes.PREFIX);
    }

    public static void main(String[] args) throws InterruptedException {
        if (args.length > 0 && "prepare".equals(args[0])) {
            Path d = prepare(args.length > 1 ? Paths.get(args[1]) : targetDir());
            System.out.println("stub web service files in " + d);
            return;
        }
        StubServer s = start();
        System.out.println("stub web service on 127.0.0.1:" + s.httpsPort() + " (https) for " + HOSTS);
        System.out.println("JVM flags: " + String.join(" ", jvmArgs(targetDir())));
        Thread.currentThread().join();
    }
}
