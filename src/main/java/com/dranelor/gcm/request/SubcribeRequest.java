/*
 * Posts to the service URL plus "subscribe"; CpsRequest.prepare builds the body.
 */
package com.dranelor.gcm.request;

/**
 * The push server's "subscribe" call.
 */
public class SubcribeRequest extends CpsRequest {

    public SubcribeRequest(String webServiceURL) {
        super(webServiceURL, "subscribe");
    }
}
