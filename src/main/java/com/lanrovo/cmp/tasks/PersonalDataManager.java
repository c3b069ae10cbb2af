/*
 * Collects a personal-data request and posts it as JSON to a fixed endpoint through JsonPost. The
 * caller sets the email and three yes/no choices, which are kept as 1 or 0, and then calls
 * sendCurrent, whose listener receives the post's result. Until their setters run, the email is an
 * empty string and each flag is 0.
 */
package com.lanrovo.cmp.tasks;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalDataManager {

    private static final String URL = "https://mobile.adserver.example/gdpr-data";

    private String mEmail = "";
    private int mAppId;
    private String mDeviceId;
    private int mAccessData;
    private int mRectifyData;
    private int mOptOut;

    public PersonalDataManager(int appId, @NonNull String deviceId) {
        mAppId = appId;
        mDeviceId = deviceId;
    }

    public void setEmail(@NonNull String email) {
        mEmail = email;
    }

    public void setAccessData(boolean accessData) {
        if (accessData)
            mAccessData = 1;
        else
            mAccessData = 0;
    }

    public void setRectifyData(boolean rectifyData) {
        if (rectifyData)
            mRectifyData = 1;
        else
            mRectifyData = 0;
    }

    public void setOptOut(boolean optOut) {
        if (optOut)
            mOptOut = 1;
        else
            mOptOut = 0;
    }

    /**
     * Reads the fields at call time, so setters must run before this call. The body holds six
     * keys; for example, with only setOptOut(true) called, it carries "email":"" and "optout":1,
     * and "accessData" and "rectifyData" stay 0.
     */
    public void sendCurrent(JsonPost.JsonPostListener listener) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("email", mEmail);
        body.put("appId", mAppId);
        body.put("deviceId", mDeviceId);
        body.put("accessData", mAccessData);
        body.put("rectifyData", mRectifyData);
        body.put("optout", mOptOut);
        JsonPost jsonPost = new JsonPost(listener);
        jsonPost.post(URL, body.toString());
    }
}
