/*
 * Copies the id, name and policyUrl of one JSON entry into mutable fields when constructed; a
 * missing or mistyped key makes getInt or getString throw JSONException.
 */
package com.lanrovo.cmp.models

import org.json.JSONObject

class GoogleATP(jsonObject: JSONObject) {

    var id: Int = jsonObject.getInt("id")
    var name : String = jsonObject.getString("name")
    var policyUrl : String = jsonObject.getString("policyUrl")

    /**
     * The text is labelled Vendor.
     */
    override fun toString(): String {
        return "Vendor{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", policyUrl='" + policyUrl + '\'' +
                '}'
    }
}
