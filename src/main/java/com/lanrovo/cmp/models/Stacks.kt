/*
 * Builds a stack from JSON: id, name and description, plus three id lists filled in init from the
 * purposes, externalPurposes and specialFeatures arrays. All six keys are required, and a missing
 * key or a non-integer entry throws JSONException. The lists stay private and mutable, and the
 * read-only properties below return them typed as List.
 */
package com.lanrovo.cmp.models

import org.json.JSONObject

class Stacks(jsonObject: JSONObject) {


    var id : Int = jsonObject.getInt("id")
    var name: String = jsonObject.getString("name")
    var description: String = jsonObject.getString("description")
    /**
     * Written only by the init block below.
     */
    private val mPurposeIds: MutableList<Int> = ArrayList()
    private val mExternalPurposesIds: MutableList<Int> = ArrayList()
    private val mFeatureSpecialIds: MutableList<Int> = ArrayList()

    init {
        val jsonArray = jsonObject.getJSONArray("purposes")
        var i = 0
        val len = jsonArray.length()
        // Copies entries in array order and keeps duplicates; an empty array leaves the list
        // empty.
        while (i < len) {
            mPurposeIds.add(jsonArray.getInt(i))
            i++
        }
        val jsonArrayExternal = jsonObject.getJSONArray("externalPurposes")
        var j = 0
        val lenJ = jsonArrayExternal.length()
        while (j < lenJ) {
            mExternalPurposesIds.add(jsonArrayExternal.getInt(j))
            j++
        }
        val jsonArraySpf = jsonObject.getJSONArray("specialFeatures")
        var k = 0
        val lenK = jsonArraySpf.length()
        while (k < lenK) {
            mFeatureSpecialIds.add(jsonArraySpf.getInt(k))
            k++
        }
    }

    val purposeIds: List<Int>
        get() = mPurposeIds

    val externalPurposesIds: List<Int>
        get() = mExternalPurposesIds

    val featureSpIds: List<Int>
        get() = mFeatureSpecialIds

    /**
     * Leaves the three id lists out of the text.
     */
    override fun toString(): String {
        return "Stacks{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                '}'
    }



}
