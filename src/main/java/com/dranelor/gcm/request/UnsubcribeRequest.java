/*
 * Posts to the service URL plus "unsubscribe"; CpsRequest.prepare builds the body.
 */
package com.dranelor.gcm.request;

/**
 * The push server's "unsubscribe" call.
 */
public class UnsubcribeRequest extends CpsRequest {

    public UnsubcribeRequest(String webServiceURL) {
        super(webServiceURL, "unsubscribe");
    }
}
