/*
 * Collects a user's email and three yes/no data-request choices, then posts them together with the
 * app id and device id as one JSON object to a fixed endpoint. The setters store each boolean as 1
 * or 0. sendCurrent takes whatever values are set at call time, defaulting to an empty email and 0
 * flags, and hands the result to the given JsonPostListener.
 */
package com.lanrovo.cmp.manager

import com.lanrovo.cmp.tasks.JsonPost.JsonPostListener
import com.lanrovo.cmp.tasks.JsonPost

import org.json.JSONException
import org.json.JSONObject

class PersonalDataManager(private val mAppId: Int, private val mDeviceId: String) {

    private var mEmail: String = ""
    private var mAccessData: Int = 0
    private var mRectifyData: Int = 0
    private var mOptOut: Int = 0

    fun setEmail(email: String) {
        this.mEmail = email
    }

    fun setAccessData(accessData: Boolean) {
        this.mAccessData = if (accessData) 1 else 0
    }

    fun setRectifyData(rectifyData: Boolean) {
        if (rectifyData)
            this.mRectifyData = 1
        else
            this.mRectifyData = 0
    }

    fun setOptOut(optout: Boolean) {
        this.mOptOut = if (optout) 1 else 0
    }

    @Throws(JSONException::class)
    fun sendCurrent(listener: JsonPostListener?) {
        val json = JSONObject()

        json.put("email", mEmail)
        json.put("appId", mAppId)
        json.put("deviceId", mDeviceId)
        json.put("accessData", mAccessData)
        json.put("rectifyData", mRectifyData)
        json.put("optout", mOptOut)

        val data = json.toString()

        JsonPost(listener)
            .post("https://api.cmp-service.example/gdpr-data", data)
    }
}
