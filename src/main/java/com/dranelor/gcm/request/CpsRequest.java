/*
 * The base of the push server's POST calls. The URL is the service URL with the method name
 * appended, setupWithParameter takes the parameter map, and prepare turns it into a UTF-8 JSON
 * body with a JSON content type. prepare must follow setupWithParameter, and it returns false
 * while no parameters are set.
 */
package com.dranelor.gcm.request;

import com.dranelor.base.http.JSONRequest;
import com.dranelor.base.http.RequestType;
import com.dranelor.gcm.Parameter;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.json.JSONObject;

/**
 * A call of the push server: the device's parameters are posted as a JSON object to the
 * server's URL followed by the method name, and the answer is read as JSON.
 */
public abstract class CpsRequest extends JSONRequest {

    private final String method;
    private Map<String, Object> params;

    protected CpsRequest(String webServiceURL, String method) {
        // Plain concatenation, so webServiceURL must already end with its separator, for example
        // "/" followed by "subscribe".
        super(webServiceURL + method, RequestType.POST);
        this.method = method;
    }

    public String getMethod() {
        return method;
    }

    public void setupWithParameter(Parameter parameter) {
        params = parameter.getJsonParams();
    }

    /** Builds the body; false when there is nothing to send (no application or device id). */
    public boolean prepare() {
        if (params == null) {
            return false;
        }
        try {
            setBufferToPost(new JSONObject(params).toString().getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return false;
        }
        setHeaders(new Header[] { new BasicHeader("Content-Type", "application/json") });
        return true;
    }
}
