/*
 * Holds a purpose that carries a layout string beside its id, name and description. The JSON
 * constructor takes the description from descriptionLegal and throws JSONException if any of the
 * four keys is missing.
 */
package com.lanrovo.cmp.models

import org.json.JSONObject

open class PurposeExternal(
    var id: Int,
    var name: String,
    var description: String,
    var layout: String
) {

    constructor(purposeObject: JSONObject) : this(purposeObject.getInt("id"), purposeObject.getString("name"), purposeObject.getString("descriptionLegal"), purposeObject.getString("layout"))

    override fun toString(): String {
        // Uses the Purpose label, so only the layout part tells the two apart.
        return "Purpose{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
            ", layout='" + layout + '\'' +
                '}'
    }
}
