package com.lanrovo.cmp.models

import org.json.JSONArray
import org.json.JSONObject

/**
 * The defaults (0, "" and empty lists) hold only until a constructor assigns every field.
 */
class Vendor {
    var id: Int = 0
    var name: String = ""
    var policyUrl : String = ""

    var legIntPurposeIds: List<Int> = listOf()
    var purposeIds: List<Int> = listOf()
    var purposeSpecialIds:List<Int> = listOf()
    var featureIds: List<Int> = listOf()
    var featureSpecialIds:List<Int> = listOf()

    var externalpurpose: List<Int> = listOf()

    /** Set in the older vendor list for a vendor that left it. */
    var deletedDate: String? = null

    /**
     * Every key read here is required; a missing key or a non-integer array element throws
     * JSONException, so a vendor is never half built.
     */
    constructor(jsonObject: JSONObject) {
        id = jsonObject.getInt("id")
        name     = jsonObject.getString("name")
        policyUrl = jsonObject.getString("policyUrl")

        val jsonArray = jsonObject.getJSONArray("purposes") //  get all of specific vendor's purposeIds

        val specificPurposeIds: MutableList<Int> = ArrayList() //  new Array List to store purposesIds
        var i = 0
        val len = jsonArray.length()
        while (i < len) {
            specificPurposeIds.add(jsonArray.getInt(i))
            i++
        }
        purposeIds = specificPurposeIds

        //  get all of specific vendor's specialPurposesIds
        val jsonArraySP = jsonObject.getJSONArray("specialPurposes")
        val specificSpIds: MutableList<Int> = ArrayList() //  new Array List to store specialPurposesIds
        var j = 0
        val lenJ = jsonArraySP.length()
        while (j < lenJ) {
            specificSpIds.add(jsonArraySP.getInt(j))
            j++
        }
        purposeSpecialIds = specificSpIds

        // Legitimate interest purposes are kept apart from the consent purposes read above.
        val jsonArraylegInt = jsonObject.getJSONArray("legIntPurposes") //  get all of specific vendor's legitimate interest purposeIds

        val specificLegIntPurposeIds: MutableList<Int> = ArrayList() //  new Array List to store legitimate interest purposesIds
        var k = 0
        val lenK = jsonArraylegInt.length()
        while (k < lenK) {
            specificLegIntPurposeIds.add(jsonArraylegInt.getInt(k))
            k++
        }
        legIntPurposeIds = specificLegIntPurposeIds

        val jsonArrayF = jsonObject.getJSONArray("features") //  get all of specific vendor's featureIds

        val specificFeatureIds: MutableList<Int> = ArrayList() //  new Array List to store featureIds
        var l = 0
        val lenL = jsonArrayF.length()
        while (l < lenL) {
            specificFeatureIds.add(jsonArrayF.getInt(l))
            l++
        }
        featureIds = specificFeatureIds

        //  get all of specific vendor's special featuresIds
        val jsonArraySpf = jsonObject.getJSONArray("specialFeatures")
        val specificSpfIds: MutableList<Int> = ArrayList() //  new Array List to store special featuresIds
        var m = 0
        val lenM = jsonArraySpf.length()
        while (m < lenM) {
            specificSpfIds.add(jsonArraySpf.getInt(m))
            m++
        }
        featureSpecialIds = specificSpfIds

        // The key is the lowercase "externalpurpose", matching the property name, unlike the
        // camelCase keys above.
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
     * The parameter order differs from the field order, and featureSpIds and purposeSpIds are easy
     * to swap because both are List<Int>. The lists are stored as passed, not copied.
     */
    /**
     * A vendor of the older vendor list ("purposeIds", "legIntPurposeIds", "featureIds",
     * "deletedDate"); the localized list, when given, supplies the name of the same id.
     */
    constructor(jsonObject: JSONObject, others: JSONArray?) {
        id = jsonObject.getInt("id")
        name = Purpose.localized(jsonObject, others).optString("name", jsonObject.getString("name"))
        policyUrl = jsonObject.optString("policyUrl")
        purposeIds = ids(jsonObject.optJSONArray("purposeIds"))
        legIntPurposeIds = ids(jsonObject.optJSONArray("legIntPurposeIds"))
        featureIds = ids(jsonObject.optJSONArray("featureIds"))
        deletedDate = if (jsonObject.isNull("deletedDate")) null else jsonObject.optString("deletedDate", null)
    }

    private fun ids(array: JSONArray?): List<Int> = (0 until (array?.length() ?: 0)).map { array!!.getInt(it) }

    constructor(id : Int, name : String, policyUrl : String,
                purposeIds : List<Int>,
                legIntPurposeIds : List<Int>,
                featureIds : List<Int>,
                featureSpIds : List<Int>,
                purposeSpIds : List<Int>,
                externalpurpose : List<Int>) {
        this.id = id
        this.name = name
        this.policyUrl = policyUrl

        this.legIntPurposeIds = legIntPurposeIds
        this.purposeIds = purposeIds
        this.purposeSpecialIds = purposeSpIds
        this.featureIds = featureIds
        this.featureSpecialIds = featureSpIds
        this.externalpurpose = externalpurpose
    }

    /**
     * purposeSpecialIds is not included in the string form.
     */
    override fun toString(): String {
        return "Vendor{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", policyUrl='" + policyUrl + '\'' +
                ", purposeIds=" + purposeIds +
                ", featureSpecialIds=" + featureSpecialIds +
                ", legIntPurposeIds=" + legIntPurposeIds +
                ", featureIds=" + featureIds +
                ", externalpurpose=" + externalpurpose +
                '}'
    }
}
