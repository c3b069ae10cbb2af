package com.lanrovo.cmp.models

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

    override fun toString(): String {
        return "Purpose{" +
                "id=" + id +
                ", name='" + name + '\''.toString() +
                ", description='" + description + '\''.toString() +
                '}'.toString()
    }
}
