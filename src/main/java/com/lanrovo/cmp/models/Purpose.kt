package com.lanrovo.cmp.models

import org.json.JSONArray
import org.json.JSONObject

open class Purpose(
    var id: Int,
    var name: String,
    var description: String
) {

    /**
     * The description comes from "descriptionLegal", not "description"; a missing key throws
     * JSONException.
     */
    constructor(purposeObject: JSONObject) : this(purposeObject.getInt("id"), purposeObject.getString("name"), purposeObject.getString("descriptionLegal"))

    /**
     * A purpose of the older vendor list ("id", "name", "description"); the localized list, when
     * given, supplies the name and description of the same id.
     */
    constructor(purposeObject: JSONObject, others: JSONArray?) : this(
        purposeObject.getInt("id"),
        localized(purposeObject, others).optString("name", purposeObject.getString("name")),
        localized(purposeObject, others).optString("description", purposeObject.optString("description"))
    )

    companion object {
        /** The entry of [others] with the same id as [item], or [item] itself. */
        @JvmStatic
        fun localized(item: JSONObject, others: JSONArray?): JSONObject {
            val id = item.optInt("id")
            for (i in 0 until (others?.length() ?: 0)) {
                val other = others!!.optJSONObject(i)
                if (other != null && other.optInt("id") == id) return other
            }
            return item
        }
    }

    override fun toString(): String {
        return "Purpose{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                '}'
    }
}
