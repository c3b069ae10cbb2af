/*
 * Reads a special feature's id, name and description from a JSON object when constructed; a
 * missing key throws JSONException.
 */
package com.lanrovo.cmp.models

import org.json.JSONObject

class SpecialFeature(`object`: JSONObject) {
    var id:Int = `object`.getInt("id")
    var name:String = `object`.getString("name")
    /**
     * Read from descriptionLegal, not a description key.
     */
    var description:String = `object`.getString("descriptionLegal")
    override fun toString(): String {
        return "Special Feature{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                '}'
    }
}
