package com.lanrovo.cmp.models

import org.json.JSONObject

/**
 * Unlike the other models, the description comes from the plain "description" key.
 */
class Stacks(jsonObject: JSONObject) {


    var id : Int = jsonObject.getInt("id")
    var name: String = jsonObject.getString("name")
    var description: String = jsonObject.getString("description")
    private val mPurposeIds: MutableList<Int> = ArrayList()
    private val mExternalPurposesIds: MutableList<Int> = ArrayList()
    private val mFeatureSpecialIds: MutableList<Int> = ArrayList()

    /**
     * All three arrays are required; a missing one or a non-integer element throws JSONException,
     * and an empty array gives an empty list.
     */
    init {
        val jsonArray = jsonObject.getJSONArray("purposes")
        var i = 0
        val len = jsonArray.length()
        while (i < len) {
            mPurposeIds.add(jsonArray.getInt(i))
            i++
        }
        val jsonArray1 = jsonObject.getJSONArray("externalPurposes")
        var i1 = 0
        val len1 = jsonArray1.length()
        while (i1 < len1) {
            mExternalPurposesIds.add(jsonArray1.getInt(i1))
            i1++
        }
        val jsonArray2 = jsonObject.getJSONArray("specialFeatures")
        var i2 = 0
        val len2 = jsonArray2.length()
        while (i2 < len2) {
            mFeatureSpecialIds.add(jsonArray2.getInt(i2))
            i2++
        }
    }

    /**
     * These getters expose the backing mutable lists as read-only views, not copies.
     */
    val purposeIds: List<Int>
        get() = mPurposeIds

    val externalPurposesIds: List<Int>
        get() = mExternalPurposesIds

    val featureSpIds: List<Int>
        get() = mFeatureSpecialIds

    /**
     * The id lists are left out of the string form.
     */
    override fun toString(): String {
        return "Stacks{" +
                "id=" + id +
                ", name='" + name + '\''.toString() +
                ", description='" + description + '\''.toString() +
                '}'.toString()
    }



}
