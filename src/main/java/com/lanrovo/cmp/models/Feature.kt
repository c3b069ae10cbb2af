/*
 * Reads one feature from JSON at construction: getInt throws JSONException when "id" is missing. A
 * missing name or description falls back to the base object's value, or to an empty string when
 * that is missing too.
 */
package com.lanrovo.cmp.models

import org.json.JSONArray
import org.json.JSONObject

/**
 * A feature of the vendor list ("id", "name", "description"); the localized list, when given,
 * supplies the name and description of the same id.
 */
class Feature(featureObject: JSONObject, others: JSONArray? = null) {
    val id: Int = featureObject.getInt("id")
    val name: String = Purpose.localized(featureObject, others).optString("name", featureObject.optString("name"))
    val description: String = Purpose.localized(featureObject, others).optString("description", featureObject.optString("description"))
}
