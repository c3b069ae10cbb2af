/*
 * Stand-in for Firebase Remote Config (not served by the registry): only the members the app
 * calls. The config server is the stand-in web service (stubs/webapi), reached by the real
 * service's host name: a fetch activates the values it answers over the in-app defaults
 * (setDefaultsAsync, or those set by a test), and a failed fetch keeps the values in use.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0D;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static FirebaseRemoteConfig instance;

    private static final String FETCH_URL = "https://firebaseremoteconfig.googleapis.com/v1/projects/%s/namespaces/firebase:fetch";

    /** Fetches run one at a time, off the caller's thread. */
    private static final Executor FETCHES = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "remote-config-fetch");
        t.setDaemon(true);
        return t;
    });

    private final Map<String, String> values = new ConcurrentHashMap<>();

    /** The last fetched values, read before the defaults. */
    private volatile Map<String, String> activated = Collections.emptyMap();

    private static Context applicationContext;

    /** Lets getInstance() read XML defaults: the app's context, set once at start. */
    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Reads the XML defaults with the context set here, else the default FirebaseApp's. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Context context = applicationContext != null ? applicationContext : FirebaseApp.getInstance().getApplicationContext();
        values.putAll(DefaultsXmlParser.getDefaultsFromXml(context, resourceId));
        return Tasks.forResult(null);
    }

    /**
     * Fetches the server's values and activates them: the task gives true when they differ from
     * those in use, false when nothing is new, and fails (the values in use stay) when the fetch
     * does.
     */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> result = new TaskCompletionSource<>();
        FETCHES.execute(() -> {
            try {
                Map<String, String> fetched = fetch();
                boolean changed = !fetched.equals(activated);
                activated = fetched;
                result.setResult(changed);
            } catch (Exception e) {
                result.setException(e);
            }
        });
        return result.getTask();
    }

    private static Map<String, String> fetch() throws Exception {
        String project = FirebaseApp.getInstance().getOptions().getProjectId();
        HttpURLConnection connection = (HttpURLConnection) new URL(String.format(FETCH_URL, project)).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write("{}".getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("remote config fetch answered " + connection.getResponseCode());
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JSONObject entries = new JSONObject(body).getJSONObject("entries");
            Map<String, String> fetched = new HashMap<>();
            for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fetched.put(key, entries.getString(key));
            }
            return Collections.unmodifiableMap(fetched);
        } finally {
            connection.disconnect();
        }
    }

    private String value(String key) {
        String value = activated.get(key);
        return value != null ? value : values.get(key);
    }

    public String getString(String key) {
        String value = value(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        return value != null ? "true".equalsIgnoreCase(value.trim()) || "1".equals(value.trim()) : DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public long getLong(String key) {
        try {
            String value = value(key);
            return value != null ? Long.parseLong(value.trim()) : DEFAULT_VALUE_FOR_LONG;
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    public double getDouble(String key) {
        try {
            String value = value(key);
            return value != null ? Double.parseDouble(value.trim()) : DEFAULT_VALUE_FOR_DOUBLE;
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
    }
}
