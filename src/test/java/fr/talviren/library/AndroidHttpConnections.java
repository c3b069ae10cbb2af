/*
 * install swaps http-request's process-wide connection factory for one that wraps each JDK
 * connection in BodyChunking, so it must run before the requests it should affect. The wrapper
 * forwards nearly every call to the JDK connection, which holds all the real state. Only
 * setChunkedStreamingMode is held back and applied in getOutputStream, the one point where a body
 * is about to be written.
 */
package fr.talviren.library;

import com.github.kevinsawicki.http.HttpRequest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Host shim for the tests and the start driver: the library's HTTP requests (http-request) open
 * the JVM's URL connections, where Android would give them its own. The feeds client sets a chunk
 * size on every GET (HttpRequest.chunk(0), in each version of http-request). Android's connection
 * uses a chunk size only for a request body, so a GET stays a GET; the JDK's connection instead
 * tries to stream a body and refuses ("cannot write to a URLConnection if doOutput=false"). The
 * connections handed to http-request here keep the chunk size until a body is written, as Android
 * does, and hand everything else to the JDK's connection.
 */
public final class AndroidHttpConnections {

    private AndroidHttpConnections() {
    }

    /**
     * Calling it again just installs an equivalent factory. The cast holds for http and https
     * URLs, whose openConnection returns an HttpURLConnection; any other scheme would fail with
     * ClassCastException.
     */
    public static void install() {
        HttpRequest.setConnectionFactory(new HttpRequest.ConnectionFactory() {
            @Override
            public HttpURLConnection create(URL url) throws IOException {
                return new BodyChunking((HttpURLConnection) url.openConnection());
            }

            @Override
            public HttpURLConnection create(URL url, Proxy proxy) throws IOException {
                return new BodyChunking((HttpURLConnection) url.openConnection(proxy));
            }
        });
    }

    /**
     * super(url) only records the URL for getURL; the overridden calls leave the superclass's own
     * fields unused. Inherited header readers such as getContentType and getContentLength go
     * through getHeaderField, so they too reach the delegate.
     */
    private static final class BodyChunking extends HttpURLConnection {

        private final HttpURLConnection delegate;
        /**
         * -1 means no chunk size was asked for, the same value HttpURLConnection itself uses while
         * chunking is off.
         */
        private int pendingChunkLength = -1;

        BodyChunking(HttpURLConnection delegate) {
            super(delegate.getURL());
            this.delegate = delegate;
        }

        @Override
        public void setChunkedStreamingMode(int chunkLength) {
            // The size is only remembered here and nothing reaches the delegate, so a GET that
            // never asks for an output stream never enters streaming mode.
            pendingChunkLength = chunkLength;
        }

        @Override
        public OutputStream getOutputStream() throws IOException {
            // Example: chunk(0) stores 0; on a body write the delegate gets 0 just before its
            // stream is opened, and the JDK then uses its default chunk size. This must come
            // before delegate.getOutputStream, because the JDK's connection refuses a streaming
            // mode once it is connected.
            if (pendingChunkLength != -1) {
                delegate.setChunkedStreamingMode(pendingChunkLength);
            }
            return delegate.getOutputStream();
        }

        /**
         * From here on, each call passes straight to the delegate, so connection, request and
         * response state belongs to the delegate alone.
         */
        @Override public void connect() throws IOException { delegate.connect(); }
        @Override public void disconnect() { delegate.disconnect(); }
        @Override public boolean usingProxy() { return delegate.usingProxy(); }
        @Override public void setRequestMethod(String method) throws java.net.ProtocolException { delegate.setRequestMethod(method); }
        @Override public String getRequestMethod() { return delegate.getRequestMethod(); }
        @Override public int getResponseCode() throws IOException { return delegate.getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return delegate.getResponseMessage(); }
        @Override public InputStream getInputStream() throws IOException { return delegate.getInputStream(); }
        @Override public InputStream getErrorStream() { return delegate.getErrorStream(); }
        @Override public String getHeaderField(String name) { return delegate.getHeaderField(name); }
        @Override public String getHeaderField(int n) { return delegate.getHeaderField(n); }
        @Override public String getHeaderFieldKey(int n) { return delegate.getHeaderFieldKey(n); }
        @Override public Map<String, List<String>> getHeaderFields() { return delegate.getHeaderFields(); }
        @Override public long getHeaderFieldDate(String name, long defaultValue) { return delegate.getHeaderFieldDate(name, defaultValue); }
        @Override public void setRequestProperty(String key, String value) { delegate.setRequestProperty(key, value); }
        @Override public void addRequestProperty(String key, String value) { delegate.addRequestProperty(key, value); }
        @Override public String getRequestProperty(String key) { return delegate.getRequestProperty(key); }
        @Override public Map<String, List<String>> getRequestProperties() { return delegate.getRequestProperties(); }
        @Override public void setDoOutput(boolean doOutput) { delegate.setDoOutput(doOutput); }
        @Override public boolean getDoOutput() { return delegate.getDoOutput(); }
        @Override public void setDoInput(boolean doInput) { delegate.setDoInput(doInput); }
        @Override public void setUseCaches(boolean useCaches) { delegate.setUseCaches(useCaches); }
        @Override public void setConnectTimeout(int timeout) { delegate.setConnectTimeout(timeout); }
        @Override public void setReadTimeout(int timeout) { delegate.setReadTimeout(timeout); }
        @Override public void setInstanceFollowRedirects(boolean follow) { delegate.setInstanceFollowRedirects(follow); }
        @Override public void setIfModifiedSince(long ifModifiedSince) { delegate.setIfModifiedSince(ifModifiedSince); }
        /**
         * The fixed length goes straight to the delegate, unlike the chunk size, so a body of
         * known length is set up at once.
         */
        @Override public void setFixedLengthStreamingMode(int length) { delegate.setFixedLengthStreamingMode(length); }
        @Override public void setFixedLengthStreamingMode(long length) { delegate.setFixedLengthStreamingMode(length); }
    }
}
