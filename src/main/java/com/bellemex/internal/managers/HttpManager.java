package com.bellemex.internal.managers;

import android.os.Build;

import com.bellemex.exception.NetworkException;
import com.bellemex.internal.util.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * This class is dedicated to handle all HTTP requests.
 */
public class HttpManager {

    /**
     * Used for both connect and read timeouts, in milliseconds.
     */
    private static final int SOCKET_TIMEOUT = 10 * 1000;
    private static final int ERROR_STATUS_CODE = 400;

    /**
     * Holds only the latest connection, so disconnect affects the most recent request of this
     * instance.
     */
    private HttpURLConnection urlConnection = null;

    /**
     * Sends GET request to the given url with parameters contained in params
     * Map.
     * 
     * @param url
     *            The url of the request.
     * @param userAgent
     *            The User-Agent header value.
     * @param params
     *            The parameters required by the request.
     * @return The content of the request
     * @throws IOException
     * @throws NetworkException
     */
    public byte[] getResponseFromHttpRequest(String url, String userAgent, Map<?, ?> params) throws IOException,
            NetworkException {
        StringBuilder paramsBuilder = new StringBuilder();
        // The first parameter starts with '?' unless the URL already has a query, in which case
        // '&' joins it; keys and values must be Strings.
        for (Map.Entry<?, ?> e : params.entrySet()) {
            if (paramsBuilder.length() != 0) {
                paramsBuilder.append('&');
            } else if (!url.contains("?")) {
                paramsBuilder.append('?');
            } else {
                paramsBuilder.append('&');
            }
            paramsBuilder.append(URLEncoder.encode((String) e.getKey(),
                    "UTF-8"));
            paramsBuilder.append('=');
            paramsBuilder.append(URLEncoder.encode((String) e.getValue(), "UTF-8"));
        }
        return getResponseFromHttpRequest(url + paramsBuilder.toString(), userAgent);
    }

    /**
     * Sends GET request to the given url.
     * 
     * @param inUrl
     *            The url of the request.
     * @param userAgent
     *            The User-Agent header value.
     * @return The content of the request
     * @throws IOException
     * @throws NetworkException
     */
    public byte[] getResponseFromHttpRequest(String inUrl, String userAgent) throws IOException, NetworkException {
        URL url = new URL(inUrl);
        urlConnection = getConnection(url, userAgent);
        checkNetworkStatus(urlConnection);
        return IOUtils.convertInputStreamToByteArray(urlConnection.getInputStream());

    }

    public InputStream getResponseStream(String url, String userAgent) throws IOException, NetworkException {
        urlConnection = getConnection(new URL(url), userAgent);
        checkNetworkStatus(urlConnection);
        return urlConnection.getInputStream();
    }

    public void disconnect() {
        if (urlConnection != null && urlConnection.getURL() != null)
            urlConnection.disconnect();
    }

    /**
     * Get HttpURLConnection connection for the given URL.
     * 
     * @param url
     *            URL to prepare connection for
     * @param userAgent
     *            The User-Agent header value.
     * @return The prepared connection for the given URL.
     * @throws IOException
     */
    private HttpURLConnection getConnection(URL url, String userAgent) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestProperty("User-Agent", userAgent);
        connection.setConnectTimeout(SOCKET_TIMEOUT);
        connection.setReadTimeout(SOCKET_TIMEOUT);
        // Keeps-alive is turned off above API level 13, so each request uses a fresh connection.
        if (Build.VERSION.SDK != null && Build.VERSION.SDK_INT > 13) {
            connection.setRequestProperty("Connection", "close");
        }
        return connection;
    }

    private void checkNetworkStatus(HttpURLConnection connection) throws NetworkException, IOException {
        int responseStatusCode = connection.getResponseCode();
        // Only 403, 501, 502 and 504 throw; any other status of 400 or more falls through and the
        // body read is attempted.
        if (responseStatusCode < ERROR_STATUS_CODE) {
            return;
        } else {
            if (responseStatusCode == 502)
                throw new NetworkException("HTTP Bad Gateway", responseStatusCode);
            if (responseStatusCode == 504)
                throw new NetworkException("HTTP Gateway Timeout.", responseStatusCode);
            if (responseStatusCode == 501)
                throw new NetworkException("HTTP Not Implemented.", responseStatusCode);
            if (responseStatusCode == 403)
                throw new NetworkException("HTTP Forbidden.", responseStatusCode);
        }
    }

    /**
     * Sends a HEAD request so only headers are fetched; the connection is not disconnected here.
     */
    public String getContentType(String inUrl) throws Exception {
        URL url = new URL(inUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // set 'HEAD' as request method
        connection.setRequestMethod("HEAD");
        connection.connect();
        String contentType = connection.getContentType();
        return contentType;
    }

}
