/*
 * Reads one purpose from JSON at construction: a missing or non-numeric "id" throws JSONException,
 * while a missing name or description becomes an empty string.
 */
package com.lanrovo.cmp.models

import org.json.JSONObject

/**
 * A purpose of the app's own purpose list ("id", "name", "description").
 */
class MAdvertisePurpose(purposeObject: JSONObject) {
    val id: Int = purposeObject.getInt("id")
    val name: String = purposeObject.optString("name")
    val description: String = purposeObject.optString("description")
}
