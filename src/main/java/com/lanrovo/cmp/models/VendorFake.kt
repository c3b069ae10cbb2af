/*
 * Reads a vendor's id, name, policyUrl and externalpurpose id list from a JSON object in the
 * constructor. The SerializedName annotations name the same keys for when Gson serializes or
 * deserializes this class. Property initializers run before init, so externalpurpose is assigned
 * after the other three fields.
 */
package com.lanrovo.cmp.models

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class VendorFake(jsonObject: JSONObject) {

    @SerializedName("id")
    var id: Int = jsonObject.getInt("id")

    @SerializedName("name")
    var name : String = jsonObject.getString("name")
    @SerializedName("policyUrl")
    var policyUrl : String = jsonObject.getString("policyUrl")



    /**
     * Has no initializer; the init block below must assign it.
     */
    @SerializedName("externalpurpose")
    var externalpurpose: List<Int>

    init {
        val jsonArrayE = jsonObject.getJSONArray("externalpurpose")
        val specificEPIds: MutableList<Int> = ArrayList()
        var n = 0
        val lenN = jsonArrayE.length()
        while (n < lenN) {
            specificEPIds.add(jsonArrayE.getInt(n))
            n++
        }
        externalpurpose = specificEPIds
    }

    /**
     * Omits externalpurpose.
     */
    override fun toString(): String {
        return "Vendor{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", policyUrl='" + policyUrl + '\'' +
                '}'
    }
}
