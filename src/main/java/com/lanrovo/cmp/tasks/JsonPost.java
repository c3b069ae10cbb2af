/*
 * Each post starts its own thread. That thread sends the JSON as UTF-8, reads the answer through
 * JsonFetch.readAnswer, disconnects, and posts exactly one callback to the main looper. Any
 * non-null answer text counts as success and any exception becomes the failure text, as in
 * JsonFetch.
 */
package com.lanrovo.cmp.tasks;

import android.os.Handler;
import android.os.Looper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a JSON document over HTTP on a worker thread and hands the answer's text (or the error) to
 * the listener on the main thread.
 */
public class JsonPost {
    private static final int TIMEOUT_MS = 15000;

    private final JsonPostListener mListener;

    public JsonPost(JsonPostListener listener) {
        this.mListener = listener;
    }

    public void post(final String url, final String json) {
        // Created on the calling thread but bound to the main looper, so callbacks always run on
        // the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                String error = null;
                try {
                    // A null url or json throws inside the try and so reaches onFailure instead of
                    // the caller.
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(TIMEOUT_MS);
                    connection.setReadTimeout(TIMEOUT_MS);
                    connection.setRequestMethod("POST");
                    // setDoOutput must come before getOutputStream, which otherwise throws a
                    // ProtocolException instead of opening a body.
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try {
                        OutputStream out = connection.getOutputStream();
                        try {
                            out.write(json.getBytes("UTF-8"));
                        } finally {
                            // The body is fully written and the stream closed before readAnswer
                            // asks for the status.
                            out.close();
                        }
                        body = JsonFetch.readAnswer(connection, url);
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    // toString is used when the message is null, so onFailure always gets text.
                    error = e.getMessage() != null ? e.getMessage() : e.toString();
                }
                final String result = body;
                final String failure = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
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

    public interface JsonPostListener {
        void onSuccess(String response);

        void onFailure(String error);
    }
}
