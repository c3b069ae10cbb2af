/*
 * Each fetch starts its own thread. That thread opens the connection, reads the answer through
 * readAnswer, always disconnects, and then posts exactly one callback to the main looper. A
 * non-null body, even an empty one, counts as success, while any exception, a bad status included,
 * becomes the failure text. JsonPost reads its answers through the same readAnswer.
 */
package com.lanrovo.cmp.tasks;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a JSON document over HTTP on a worker thread and hands the text (or the error) to the
 * listener on the main thread.
 */
public class JsonFetch {
    private static final int TIMEOUT_MS = 15000;

    private final JsonFetcherListener mListener;

    public JsonFetch(JsonFetcherListener listener) {
        this.mListener = listener;
    }

    public void fetch(final String url) {
        // Bound to the main looper rather than the caller's, so callbacks run on the main thread
        // whichever thread calls fetch.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                String error = null;
                try {
                    // A null URL goes down the same failure path as any other error instead of
                    // throwing to the caller.
                    if (url == null) {
                        throw new IllegalArgumentException("No URL to fetch");
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Connecting and reading each give up after 15 s, so a stalled server ends in
                    // onFailure instead of a thread that never finishes.
                    connection.setConnectTimeout(TIMEOUT_MS);
                    connection.setReadTimeout(TIMEOUT_MS);
                    try {
                        body = readAnswer(connection, url);
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    // Some exceptions have no message; toString then gives at least the class
                    // name, so the failure text is never null.
                    error = e.getMessage() != null ? e.getMessage() : e.toString();
                }
                final String result = body;
                final String failure = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Without a listener the result is dropped.
                        if (mListener == null) {
                            return;
                        }
                        if (result != null) {
                            mListener.onSuccess(result);
                        } else {
                            mListener.onFailure(failure);
                        }
                    }
                });
            }
        }).start();
    }

    /** The answer's text once its status is a success; an answer without content (204) is empty. */
    static String readAnswer(HttpURLConnection connection, String url) throws IOException {
        int code = connection.getResponseCode();
        // Any status outside 200 to 299, for example 404, becomes an IllegalStateException that
        // names the code and the URL.
        if (code < 200 || code >= 300) {
            throw new IllegalStateException("HTTP " + code + " for " + url);
        }
        StringBuilder builder = new StringBuilder();
        // A 204 answer has no body to read, so the empty builder is returned.
        if (code != HttpURLConnection.HTTP_NO_CONTENT) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine drops line endings and each line gets '\n' back, so "\r\n" becomes
                    // "\n" and a non-empty answer always ends with '\n'.
                    builder.append(line).append('\n');
                }
            } finally {
                reader.close();
            }
        }
        return builder.toString();
    }

    public interface JsonFetcherListener {
        void onSuccess(String jsonString);

        void onFailure(String error);
    }
}
