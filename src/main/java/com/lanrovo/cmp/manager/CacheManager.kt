/*
 * Persists consent-management data for an Android app in two SharedPreferences stores. The app's
 * default preferences receive the IABTCF_-prefixed consent keys and the encoded consent string. A
 * private file holds server configuration, UI sizes, cached JSON lists and bookkeeping flags. A
 * single instance is created through getInstance and holds both stores until resetManager clears
 * them. Server data enters through saveData, which splits one JSON document into separately stored
 * text fragments that the list getters re-parse into model objects on every access; consent
 * results are written by saveTCFKeys and the publisher-restriction methods, which turn integer
 * sets into character strings.
 */
package com.lanrovo.cmp.manager

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.lanrovo.cmp.models.Feature
import com.lanrovo.cmp.models.GoogleATP
import com.lanrovo.cmp.models.Purpose
import com.lanrovo.cmp.models.PurposeExternal
import com.lanrovo.cmp.models.SpecialFeature
import com.lanrovo.cmp.models.Stacks
import com.lanrovo.cmp.models.Vendor
import com.lanrovo.cmp.models.VendorFake
import com.lanrovo.cmp.utils.GlobalUtils
import com.lanrovo.cmp.consent.consentUtils.Consent
import com.lanrovo.cmp.consent.consentUtils.ConsentEncoder
import com.lanrovo.cmp.utils.tcf.helper.BitSetIntIterable
import java.text.SimpleDateFormat
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor is private, so getInstance is the only way to obtain an instance; the Context is
 * used only in init to open the two stores.
 */
internal class CacheManager private constructor(context: Context) {
    companion object {
        /**
         * Only the first Context passed to getInstance decides which preferences are opened; later
         * calls ignore their argument until resetManager clears this field.
         */
        private var instance: CacheManager? = null

        fun getInstance(context: Context): CacheManager {
            if (instance == null) {
                instance = CacheManager(context)
            }
            return instance!!
        }
    }

    /**
     * Holds every IABTCF_ key and the consent string, while mAppPreferences holds everything else.
     * Both fields are nullable only so resetManager can drop them, and every access goes through
     * !!.
     */
    private var preferences: SharedPreferences? = null
    private var mAppPreferences: SharedPreferences? = null

    // Checks if the preferences contains the given key

    fun contains(key: String?): Boolean {
        // A key found in either store counts as present.
        return preferences!!.contains(key) || mAppPreferences!!.contains(key)
    }

    // handle singleton

    fun resetManager() {
        // After this, calls on the old reference throw NullPointerException at their !! accesses.
        // Callers must fetch a fresh instance with getInstance, which reopens both stores.
        preferences = null
        mAppPreferences = null
        instance = null
    }

    // TCFv2 Logic // APP Logic // TCFv2 Logic // APP Logic // TCFv2 Logic // APP Logic //

    fun saveExternalVendors(externalVendors: java.util.ArrayList<VendorFake>?) {
        // A null list and an empty list both store an empty string rather than removing the key. A
        // non-empty list is serialized with Gson and passed through JSONArray, so the stored text
        // is the array as org.json renders it. mFakeVendors does not read this key.
        if (externalVendors != null) {
            val gson = Gson()
            if (externalVendors.size > 0) {
                val jsonArray = JSONArray(gson.toJson(externalVendors))
                preferences!!.edit().putString("IABTCF_Madvertise_ExternalVendors", jsonArray.toString()).apply()
            } else {
                preferences!!.edit().putString("IABTCF_Madvertise_ExternalVendors", "").apply()
            }
        } else {
            preferences!!.edit().putString("IABTCF_Madvertise_ExternalVendors", "").apply()
        }
    }

    fun saveAddtlConsent(addtlConsent: String) {
        preferences!!.edit().putString("IABTCF_AddtlConsent", addtlConsent).apply()
    }

    fun savePublisherRestrictions(tag: String, listIABVendors: BitSetIntIterable) {
        // Each vendor id in the iterable adds a run of underscores followed by "1", and elementAt
        // walks the iterable from its start on every call. Example: if it yields 2 then 5, the
        // first id adds three underscores (0..2) and "1", and the second adds three more (2..4)
        // and "1", giving "___1___1". An empty iterable stores an empty string under the tagged
        // key.
        var consent = ""
        for (i in 0 until listIABVendors.count()) {
            if (i == 0) {
                for (f in 0..listIABVendors.elementAt(i)) {
                    consent += "_"
                }
            } else {
                for (f in listIABVendors.elementAt(i - 1)..listIABVendors.elementAt(i) - 1) {
                    consent += "_"
                }
            }
            consent += "1"
        }
        preferences!!.edit().putString("IABTCF_PublisherRestrictions" + tag, consent).apply()
    }

    fun savePublisherRestrictionsMF(tag: String) {
        // Stores the fixed value "1" under the tagged key, with no per-vendor data.
        preferences!!.edit().putString("IABTCF_PublisherRestrictions" + tag, "1").apply()
    }

    fun cleanAllPublisherRestrictionsMF() {
        // Putting null is the same as removing the key, so tags 4 and 5 both disappear; each
        // removal is applied in its own edit.
        preferences!!.edit().putString("IABTCF_PublisherRestrictions4", null).apply()
        preferences!!.edit().putString("IABTCF_PublisherRestrictions5", null).apply()
    }

    fun cleanAllPublisherRestrictionsMNG() {
        // Same removal as cleanAllPublisherRestrictionsMF, for tags 1 and 2.
        preferences!!.edit().putString("IABTCF_PublisherRestrictions1", null).apply()
        preferences!!.edit().putString("IABTCF_PublisherRestrictions2", null).apply()
    }

    fun saveTCFKeys(publisherCC: String, listIABVendors: BitSetIntIterable, listIABPurpose: BitSetIntIterable, listSpecialFeatures: BitSetIntIterable,
                    listIABLegInt: BitSetIntIterable, listMFPurposes: BitSetIntIterable, encodeTC: String,
                    purposeLegitimateInterests: BitSetIntIterable, stateCmp: Int, auxMFPurpose: List<PurposeExternal>?) {
        // These six values are constants written on every call, whatever the arguments are. Each
        // put here uses its own edit and apply, so every key is committed separately: apply
        // updates the in-memory map at once and writes to disk in the background.
        preferences!!.edit().putInt("IABTCF_PolicyVersion", 2).apply()
        preferences!!.edit().putInt("IABTCF_CmpSdkID", 44).apply()
        preferences!!.edit().putInt("IABTCF_CmpSdkVersion", 55).apply()
        preferences!!.edit().putInt("IABTCF_UseNonStandardStacks", 0).apply()
        preferences!!.edit().putInt("IABTCF_PurposeOneTreatment", 0).apply()
        preferences!!.edit().putInt("IABTCF_gdprApplies", 1).apply()

        // Set saved data
        preferences!!.edit().putString("IABTCF_PublisherCC", publisherCC).apply()
        // Each integer set becomes a 0/1 string through parsedConsents, in which character k
        // (counting from 0) stands for id k+1.
        preferences!!.edit().putString("IABTCF_VendorConsents", parsedConsents(listIABVendors)).apply()
        preferences!!.edit().putString("IABTCF_PurposeConsents", parsedConsents(listIABPurpose)).apply()
        preferences!!.edit().putString("IABTCF_SpecialFeaturesOptIns", parsedConsents(listSpecialFeatures)).apply()
        preferences!!.edit().putString("IABTCF_VendorLegitimateInterests", parsedConsents(listIABLegInt)).apply()
        preferences!!.edit().putString("IABTCF_PurposeLegitimateInterests", parsedConsents(purposeLegitimateInterests)).apply()
        preferences!!.edit().putString("IABTCF_TCString", encodeTC).apply()

        // CMP state
        mAppPreferences!!.edit().putInt("cache_state_cmp", stateCmp).apply()

        // Last Updated CMP
        mAppPreferences!!.edit().putLong("cache_manager_last_updated_cmp", System.currentTimeMillis()).apply()

        // External Purposes
        if (auxMFPurpose != null) {
            // This key is written only when auxMFPurpose is non-null; with null, an earlier
            // IABTCF_PublisherConsent value stays in place. The purposes are first reduced to an
            // id set by fromPurposeExternalWithoutLocation.
            preferences!!.edit().putString("IABTCF_PublisherConsent",
                    parsedConsents(BitSetIntIterable.fromPurposeExternalWithoutLocation(auxMFPurpose))).apply()
        }
    }

    /**
     * Emits one character per id from 1 up to the largest id: "1" when the id is in the set and
     * "0" otherwise, so id 0 and negative ids get no character. Example: {1, 3} gives "101" and
     * {4} gives "0001". An empty set returns "" before maxOrNull()!! can see a null.
     */
    fun parsedConsents(listIABVendors: BitSetIntIterable): String? {
        var consent = ""
        if (listIABVendors.isEmpty()) {
            return consent
        }
        val maxElement = listIABVendors.maxOrNull()!!
        for (i in 1..maxElement) {
            consent += if (listIABVendors.contains(i)) "1" else "0"
        }
        return consent
    }

    // APP Logic // TCFv2 Logic // APP Logic // TCFv2 Logic // APP Logic // TCFv2 Logic //

    fun saveConfigConsentToolHeight(height: Int) {
        // The height and width keys are ordered differently; each saver must keep matching the key
        // read by consentToolHeight or consentToolWidth exactly.
        mAppPreferences!!.edit().putInt("cache_manager_consent_configurations_tool_height", height).apply()
    }

    fun saveConfigConsentToolWidth(width: Int) {
        mAppPreferences!!.edit().putInt("cache_manager_configurations_consent_tool_width", width).apply()
    }

    fun saveConfigBgResId(resId: Int) {
        mAppPreferences!!.edit().putInt("cache_manager_configuration_bg_res_id", resId).apply()
    }

    fun saveAppId(aux: Int) {
        mAppPreferences!!.edit().putInt("cache_manager_data_app_id", aux).apply()
    }

    // AppId / API ID

    fun getAppId(): Int? {
        // Returns -1, not null, when no id has been saved, even though the return type is
        // nullable.
        return mAppPreferences!!.getInt("cache_manager_data_app_id", -1)
    }

    // Config

    fun saveConfig(jsonConfig: String?) {
        // The raw JSON text is stored unchanged and is parsed only when getConfigByName reads it.
        mAppPreferences!!.edit().putString("cache_manager_configurations", jsonConfig).apply()
    }

    @get:Throws(Exception::class)
    val configBgResourceId: Int get() {
        // -1 doubles as the "not saved" marker, so a saved -1 is also reported through the
        // exception.
        val res = mAppPreferences!!.getInt("cache_manager_configuration_bg_res_id", -1)
        if (res == -1) {
            throw Exception("Resource id not available.")
        }
        return res
    }

    @Throws(IllegalAccessException::class)
    fun getConfig(): String {
        // Throws IllegalAccessException when saveConfig has never stored text; a stored null has
        // the same effect.
        return mAppPreferences!!.getString("cache_manager_configurations", null)
                ?: throw IllegalAccessException("No configuration was found")
    }

    @Throws(Exception::class, IllegalAccessException::class)
    fun getConfigByName(name: String?): Any {
        // Parses the whole configuration on every call. A name absent from the top level makes
        // JSONObject.get throw JSONException. The value is returned as org.json typed it, so it
        // may be a String, Number, Boolean, JSONObject or JSONArray.
        val jsonObject = JSONObject(getConfig()).get(name)
        return jsonObject
    }

    @get:Throws(Exception::class)
    val consentToolWidth: Int get() {
        // -100 is the "not saved" marker, so a stored width of -100 reads back as missing;
        // consentToolHeight follows the same rule.
        val res = mAppPreferences!!.getInt("cache_manager_configurations_consent_tool_width", -100)
        if (res == -100) {
            throw Exception("Resource id not available.")
        }
        return res
    }

    @get:Throws(Exception::class)
    val consentToolHeight: Int get() {
        val res = mAppPreferences!!.getInt("cache_manager_consent_configurations_tool_height", -100)
        if (res == -100) {
            throw Exception("Resource id not available.")
        }
        return res
    }

    fun setConfigIsBackground(isBackground: Boolean) {
        mAppPreferences!!.edit().putBoolean("cache_is_background", isBackground).apply()
    }

    fun isFirstInstall(): Boolean {
        // Stays true until setFirstInstall writes false.
        return mAppPreferences!!.getBoolean("cache_is_first_install", true)
    }

    fun getStateCmp(): Int {
        // Returns 0 until saveTCFKeys has stored a state.
        return mAppPreferences!!.getInt("cache_state_cmp", 0)
    }

    fun setFirstInstall(isFirstInstall: Boolean) {
        mAppPreferences!!.edit().putBoolean("cache_is_first_install", isFirstInstall).apply()
    }

    fun saveData(data: String?) {
        // Null input and malformed JSON only log, and nothing is written. All steps share one try.
        // Steps that read a required key with getString throw JSONException when that key is
        // absent, which ends the sequence there. Those keys are the consent tool texts,
        // lastUpdated, and every list and button entry. The values of earlier steps stay written
        // and later ones keep their old values. Only askAgain, checksum, cache, vendorListVersion
        // and closeButton fall back to defaults on their own.
        if (data != null) {
            try {
                val jsonObject = JSONObject(data)
                saveAskAgain(jsonObject)
                saveConsentTool(jsonObject)
                saveChecksum(jsonObject)
                saveCache(jsonObject)
                saveLastUpdate(jsonObject)
                saveVendorListVersion(jsonObject)
                saveExPurpose(jsonObject)
                saveExVendor(jsonObject)
                savePurpose(jsonObject)
                saveSpecialPurpose(jsonObject)
                saveVendor(jsonObject)
                saveFeatures(jsonObject)
                saveSpecialFeatures(jsonObject)
                saveStacks(jsonObject)
                saveButtons(jsonObject)
                saveGoogleATP(jsonObject)
                // This step runs last, so the close-button value is refreshed only when every
                // earlier step succeeded.
                saveCloseButton(jsonObject)
            } catch (e: JSONException) {
                GlobalUtils.logErrorMessage("Missing Server Config file, please ask Madvertise publisher team.")
            }
        } else {
            GlobalUtils.logErrorMessage("Missing Server Config file, please ask Madvertise publisher team.")
        }
    }

    private fun saveAskAgain(jsonObject: JSONObject) {
        try {
            // getLong also accepts a numeric string; a missing or non-numeric value falls through
            // to the catch.
            mAppPreferences!!.edit().putLong("cache_manager_ask_again", jsonObject.getLong("askAgain")).apply()
        } catch (e: Exception) {
            // Defaults to one week in milliseconds
            mAppPreferences!!.edit().putLong("cache_manager_ask_again", 604800000L).apply()
        }
    }

    private fun saveConsentTool(jsonObject: JSONObject) {
        mAppPreferences!!.edit().putString("cache_consent_tool_title", jsonObject.getString("ConsentToolTitle")).apply()
        mAppPreferences!!.edit().putString("cache_consent_tool_text", jsonObject.getString("ConsentToolText")).apply()
    }

    private fun saveChecksum(jsonObject: JSONObject) {
        val data: String
        // A missing checksum becomes "", which never raises the update flag.
        data = try {
            jsonObject.getString("checksum")
        } catch (e: JSONException) {
            ""
        }
        // A non-empty checksum that differs from the stored one raises the update flag and
        // replaces the stored value, and the flag stays true until saveChecksumUpdate clears it.
        // Example: with "a1" stored, an incoming "a2" sets the flag, while "a1" or no checksum
        // only refreshes the CMP last-updated timestamp.
        if (data != getChecksum() && data.isNotEmpty()) {
            mAppPreferences!!.edit().putBoolean("cache_manager_checksum_update", true).apply()
            mAppPreferences!!.edit().putString("cache_manager_checksum", data).apply()
        } else {
            mAppPreferences!!.edit().putLong("cache_manager_last_updated_cmp", System.currentTimeMillis()).apply()
        }
    }

    private fun saveCloseButton(jsonObject: JSONObject) {
        try {
            // A missing or non-integer closeButton stores 0, the same value the closeButton getter
            // returns when nothing was stored.
            mAppPreferences!!.edit().putInt("cache_manager_close_btn", jsonObject.getInt("closeButton")).apply()
        } catch (e: JSONException) {
            mAppPreferences!!.edit().putInt("cache_manager_close_btn", 0).apply()
        }
    }

    private fun saveCache(jsonObject: JSONObject) {
        try {
            // Falls back to 0, which matches the default of the cache getter.
            mAppPreferences!!.edit().putLong("cache_manager_cache", jsonObject.getLong("cache")).apply()
        } catch (e: Exception) {
            mAppPreferences!!.edit().putLong("cache_manager_cache", 0L).apply()
        }
    }

    private fun saveVendorListVersion(jsonObject: JSONObject) {
        try {
            // Falls back to 0, which matches the default of mVendorListVersion.
            mAppPreferences!!.edit().putInt("cache_manager_list_vendor", jsonObject.getInt("vendorListVersion")).apply()
        } catch (e: JSONException) {
            mAppPreferences!!.edit().putInt("cache_manager_list_vendor", 0).apply()
        }
    }

    private fun saveLastUpdate(jsonObject: JSONObject) {
        // This read is outside the try, so a missing lastUpdated throws JSONException to saveData
        // and stops the remaining steps.
        val dateString = jsonObject.getString("lastUpdated").toString()
        // The quoted 'Z' is a literal, so no zone is parsed and the device's default time zone is
        // applied. Text that does not match the pattern stores 0.
        @SuppressLint("SimpleDateFormat") val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        try {
            val date = format.parse(dateString)
            mAppPreferences!!.edit().putLong("cache_manager_last_updated", date.time).apply()
        } catch (e: Exception) {
            mAppPreferences!!.edit().putLong("cache_manager_last_updated", 0L).apply()
        }
    }

    fun saveButtons(jsonObject: JSONObject) {
        // getString renders a nested object as its JSON text, so the buttons entry is stored as a
        // string that getAllButtonTitleJSON parses again later.
        mAppPreferences!!.edit().putString("buttons", jsonObject.getString("buttons")).apply()
    }

    fun saveExPurpose(jsonObject: JSONObject) {
        // Like every list saver below, this throws JSONException when its key is missing, which
        // saveData catches.
        mAppPreferences!!.edit().putString("cache_manager_purpose_ex", jsonObject.getString("externalPurposes")).apply()
    }

    fun savePurpose(jsonObject: JSONObject) {
        mAppPreferences!!.edit().putString("cache_manager_purpose", jsonObject.getString("purposes")).apply()
    }

    fun saveSpecialPurpose(jsonObject: JSONObject) {
        mAppPreferences!!.edit().putString("cache_manager_purpose_sp", jsonObject.getString("specialPurposes")).apply()
    }

    fun saveStacks(jsonObject: JSONObject) {
        mAppPreferences!!.edit().putString("cache_manager_stacks", jsonObject.getString("stacks")).apply()
    }

    fun saveExVendor(jsonObject: JSONObject) {
        mAppPreferences!!.edit().putString("cache_manager_vendor_list_ex", jsonObject.getString("externalVendors")).apply()
    }

    fun saveVendor(jsonObject: JSONObject) {
        mAppPreferences!!.edit().putString("cache_manager_vendor_list", jsonObject.getString("vendors")).apply()
    }

    fun saveFeatures(jsonObject: JSONObject) {
        mAppPreferences!!.edit().putString("cache_manager_features", jsonObject.getString("features")).apply()
    }

    fun saveSpecialFeatures(jsonObject: JSONObject) {
        mAppPreferences!!.edit().putString("cache_manager_features_sp", jsonObject.getString("specialFeatures")).apply()
    }

    fun saveGoogleATP(jsonObject: JSONObject) {
        mAppPreferences!!.edit().putString("cache_manager_google_atp_vendors", jsonObject.getString("googleATPVendors")).apply()
    }

    fun saveChecksumUpdate() {
        // Clears the flag that saveChecksum raises when a new checksum arrives.
        mAppPreferences!!.edit().putBoolean("cache_manager_checksum_update", false).apply()
    }

    val cache: Long get() {
        return mAppPreferences!!.getLong("cache_manager_cache", 0L)
    }

    fun getChecksum(): String {
        // Returns "" when no checksum was stored; toString turns the platform-typed result into a
        // non-null String.
        return mAppPreferences!!.getString("cache_manager_checksum", "").toString()
    }

    val consentToolTitle: String get() {
        return mAppPreferences!!.getString("cache_consent_tool_title", "").toString()
    }

    val consentToolText: String get() {
        return mAppPreferences!!.getString("cache_consent_tool_text", "").toString()
    }

    val checksumUpdate: Boolean get() {
        return mAppPreferences!!.getBoolean("cache_manager_checksum_update", false)
    }

    val askAgain: Long get() {
        return try {
            // getLong throws ClassCastException if the key holds another type, and both that case
            // and a missing key yield the fallback.
            mAppPreferences!!.getLong("cache_manager_ask_again", 604800000L)
        } catch (e: Exception) {
            604800000L
        }
    }

    val mVendorListVersion: Int get() {
        return mAppPreferences!!.getInt("cache_manager_list_vendor", 0)
    }

    fun getLastUpdateDate(): Long {
        // Milliseconds parsed from lastUpdated by saveLastUpdate, or 0 when the value was
        // unparseable or never stored.
        return mAppPreferences!!.getLong("cache_manager_last_updated", 0L)
    }

    val lastUpdateDateCMP: Long get() {
        // Refreshed by saveTCFKeys, and by saveChecksum when the checksum is unchanged or absent.
        return mAppPreferences!!.getLong("cache_manager_last_updated_cmp", 0L)
    }

    val closeButton: Int get() {
        return mAppPreferences!!.getInt("cache_manager_close_btn", 0)
    }

    // Help functions

    @get:Throws(IllegalAccessException::class)
    val acceptButtonTitle: String get() {
        // Every button getter re-reads and re-parses the whole buttons entry and then its nested
        // entry, with nothing cached between calls. A missing field raises JSONException from
        // getString.
        return getAcceptButtonTitleJSON().getString("name")
    }

    @get:Throws(IllegalAccessException::class)
    val refuseButtonTitle: String get() {
        return getRefuseButtonTitleJSON().getString("name")
    }

    @get:Throws(IllegalAccessException::class)
    val settingsButtonTitle: String get() {
        return getSettingsButtonTitleJSON().getString("name")
    }

    @Throws(IllegalAccessException::class)
    fun getAcceptButtonId(): String {
        return getAcceptButtonTitleJSON().getString("id")
    }

    @Throws(IllegalAccessException::class)
    fun getRefuseButtonId(): String {
        return getRefuseButtonTitleJSON().getString("id")
    }

    @Throws(IllegalAccessException::class)
    fun getSettingsButtonId(): String {
        return getSettingsButtonTitleJSON().getString("id")
    }

    @Throws(IllegalAccessException::class)
    fun getAcceptButtonOpacity(): String {
        return getAcceptButtonTitleJSON().getString("opacity")
    }

    @Throws(IllegalAccessException::class)
    fun getRefuseButtonOpacity(): String {
        return getRefuseButtonTitleJSON().getString("opacity")
    }

    @Throws(IllegalAccessException::class)
    fun getSettingsButtonOpacity(): String {
        return getSettingsButtonTitleJSON().getString("opacity")
    }

    @Throws(IllegalAccessException::class)
    fun getAcceptButtonTop(): String {
        return getAcceptButtonTitleJSON().getString("margin-top")
    }

    /**
     * Reads margin-bottom from the accept-button JSON.
     */
    @Throws(IllegalAccessException::class)
    fun getAcceptButtonBottom(): String {
        return getAcceptButtonTitleJSON().getString("margin-bottom")
    }

    /**
     * Reads margin-top from the refuse-button JSON.
     */
    @Throws(IllegalAccessException::class)
    fun getRefuseButtonTop(): String {
        return getRefuseButtonTitleJSON().getString("margin-top")
    }

    @Throws(IllegalAccessException::class)
    fun getRefuseButtonBottom(): String {
        return getRefuseButtonTitleJSON().getString("margin-bottom")
    }

    @Throws(IllegalAccessException::class)
    fun getSettingsButtonTop(): String {
        return getSettingsButtonTitleJSON().getString("margin-top")
    }

    @Throws(IllegalAccessException::class)
    fun getSettingsButtonBottom(): String {
        return getSettingsButtonTitleJSON().getString("margin-bottom")
    }

    @Throws(IllegalAccessException::class)
    private fun getAllButtonTitleJSON(): JSONObject {
        // Throws IllegalAccessException only when saveButtons has never stored a value.
        val response = mAppPreferences!!.getString("buttons", null)
                ?: throw IllegalAccessException("buttons title is not available.")
        return JSONObject(response)
    }

    @Throws(IllegalAccessException::class)
    private fun getAcceptButtonTitleJSON(): JSONObject {
        // The nested entry is JSON text, or an object that getString renders as text, and is
        // parsed a second time into its own object.
        val response = getAllButtonTitleJSON().getString("ConsentToolAcceptButtonTitle")
                ?: throw IllegalAccessException("buttons title is not available.")
        return JSONObject(response)
    }

    @Throws(IllegalAccessException::class)
    private fun getRefuseButtonTitleJSON(): JSONObject {
        val response = getAllButtonTitleJSON().getString("ConsentToolRefuseButtonTitle")
                ?: throw IllegalAccessException("buttons title is not available.")
        return JSONObject(response)
    }

    @Throws(IllegalAccessException::class)
    private fun getSettingsButtonTitleJSON(): JSONObject {
        val response = getAllButtonTitleJSON().getString("ConsentToolSettingsButtonTitle")
                ?: throw IllegalAccessException("buttons title is not available.")
        return JSONObject(response)
    }

    @Throws(IllegalAccessException::class)
    private fun getJsonPurposes(): JSONObject {
        // Shared pattern of the list readers: missing stored text throws IllegalAccessException,
        // and stored text that is not a JSON object throws JSONException.
        val response = mAppPreferences!!.getString("cache_manager_purpose", null)
                ?: throw IllegalAccessException("list is not available.")
        return JSONObject(response)
    }

    fun getJsonExternalPurposes(): JSONObject? {
        // Unlike the other list readers, this returns null instead of throwing when nothing is
        // stored, and mExternalPurposes turns that into an empty list.
        val response = mAppPreferences!!.getString("cache_manager_purpose_ex", null)
        return if (response != null) JSONObject(response) else null
    }

    @Throws(IllegalAccessException::class)
    fun getJsonSpecialPurposes(): JSONObject {
        val response = mAppPreferences!!.getString("cache_manager_purpose_sp", null)
                ?: throw IllegalAccessException("list is not available.")
        return JSONObject(response)
    }

    @Throws(IllegalAccessException::class)
    private fun getJsonFeaturesList(): JSONObject {
        val response = mAppPreferences!!.getString("cache_manager_features", null)
                ?: throw IllegalAccessException("list is not available.")
        return JSONObject(response)
    }

    @Throws(IllegalAccessException::class)
    private fun getJsonSpecialFeatures(): JSONObject {
        val response = mAppPreferences!!.getString("cache_manager_features_sp", null)
                ?: throw IllegalAccessException("list is not available.")
        return JSONObject(response)
    }

    @Throws(IllegalAccessException::class)
    private fun getJsonGoogleATP(): JSONObject {
        val response = mAppPreferences!!.getString("cache_manager_google_atp_vendors", null)
                ?: throw IllegalAccessException("list is not available.")
        return JSONObject(response)
    }

    @Throws(IllegalAccessException::class)
    private fun getJsonStacksList(): JSONObject {
        val response = mAppPreferences!!.getString("cache_manager_stacks", null)
                ?: throw IllegalAccessException("list is not available.")
        return JSONObject(response)
    }

    @Throws(IllegalAccessException::class)
    private fun getJsonVendorsList(): JSONObject {
        val response = mAppPreferences!!.getString("cache_manager_vendor_list", null)
                ?: throw IllegalAccessException("list is not available.")
        return JSONObject(response)
    }

    @Throws(IllegalAccessException::class)
    private fun getJsonExternalVendorsList(): JSONObject {
        val response = mAppPreferences!!.getString("cache_manager_vendor_list_ex", null)
                ?: throw IllegalAccessException("list is not available.")
        return JSONObject(response)
    }

    @get:Throws(IllegalAccessException::class)
    val mIABPurposes: ArrayList<Purpose>
        get() {
            // Builds a new list on each access from the values of the stored object, in the order
            // keys() yields them. Values that are not JSON objects are skipped, and the keys
            // themselves are discarded.
            val jsonObject: JSONObject = getJsonPurposes()
            val pool = ArrayList<Purpose>()
            for (key in jsonObject.keys()) {
                val aux = jsonObject.optJSONObject(key)
                if (aux != null) {
                    pool.add(Purpose(aux))
                }
            }
            return pool
        }

    val mExternalPurposes: ArrayList<PurposeExternal> get() {
        // Never throws for missing data; the result is an empty list until saveExPurpose has
        // stored text.
        val jsonObject = getJsonExternalPurposes()
        val pool = ArrayList<PurposeExternal>()
        if (jsonObject != null) {
            for (key in jsonObject.keys()) {
                val aux = jsonObject.optJSONObject(key)
                if (aux != null) {
                    pool.add(PurposeExternal(aux))
                }
            }
        }
        return pool
    }

    @get:Throws(IllegalAccessException::class)
    val mSpecialPurposes: List<Purpose>
        get() {
            // Special purposes are built with the same Purpose model as regular purposes.
            val jsonObject: JSONObject = getJsonSpecialPurposes()
            val pool = ArrayList<Purpose>()
            for (key in jsonObject.keys()) {
                val aux = jsonObject.optJSONObject(key)
                if (aux != null) {
                    pool.add(Purpose(aux))
                }
            }
            return pool
        }

    @get:Throws(IllegalAccessException::class)
    val mAllFeatures: List<Feature>
        get() {
            val jsonObject: JSONObject = getJsonFeaturesList()
            val pool = ArrayList<Feature>()
            for (key in jsonObject.keys()) {
                val aux = jsonObject.optJSONObject(key)
                if (aux != null) {
                    pool.add(Feature(aux))
                }
            }
            return pool
        }

    @get:Throws(IllegalAccessException::class)
    val mSpecialFeatures: ArrayList<SpecialFeature>
        get() {
            val jsonObject: JSONObject = getJsonSpecialFeatures()
            val pool = ArrayList<SpecialFeature>()
            for (key in jsonObject.keys()) {
                val aux = jsonObject.optJSONObject(key)
                if (aux != null) {
                    pool.add(SpecialFeature(aux))
                }
            }
            return pool
        }

    @get:Throws(IllegalAccessException::class)
    val mAllStacks: List<Stacks>
        get() {
            val jsonObject: JSONObject = getJsonStacksList()
            val pool = ArrayList<Stacks>()
            for (key in jsonObject.keys()) {
                val aux = jsonObject.optJSONObject(key)
                if (aux != null) {
                    pool.add(Stacks(aux))
                }
            }
            return pool
        }

    @get:Throws(IllegalAccessException::class)
    val mGoogleATP: ArrayList<GoogleATP>
        get() {
            val jsonObject: JSONObject = getJsonGoogleATP()
            val pool = ArrayList<GoogleATP>()
            for (key in jsonObject.keys()) {
                val aux = jsonObject.optJSONObject(key)
                if (aux != null) {
                    pool.add(GoogleATP(aux))
                }
            }
            return pool
        }

    @get:Throws(IllegalAccessException::class)
    val mIABVendors: ArrayList<Vendor>
        get() {
            val jsonObject: JSONObject = getJsonVendorsList()
            val pool = ArrayList<Vendor>()
            for (key in jsonObject.keys()) {
                val aux = jsonObject.optJSONObject(key)
                if (aux != null) {
                    pool.add(Vendor(aux))
                }
            }
            return pool
        }

    @get:Throws(IllegalAccessException::class)
    val mFakeVendors: ArrayList<VendorFake>
        get() {
            // Reads the text saved by saveExVendor, not the array written by saveExternalVendors.
            val jsonObject: JSONObject = getJsonExternalVendorsList()
            val pool = ArrayList<VendorFake>()
            for (key in jsonObject.keys()) {
                val aux = jsonObject.optJSONObject(key)
                if (aux != null) {
                    pool.add(VendorFake(aux))
                }
            }
            return pool
        }

    @get:Throws(IllegalAccessException::class)
    var mAdevrtiseConsentString: String?
        get() {
            // Throws IllegalAccessException when no string is stored. Setting null removes the
            // key, because putString treats null as removal.
            return preferences!!.getString("MadvertiseConsent_ConsentString", null)
                    ?: throw IllegalAccessException("No consent string is available.")
        }
        set(consentString) {
            preferences!!.edit().putString("MadvertiseConsent_ConsentString", consentString).apply()
        }

    fun saveMadvertiseConsent(consent: Consent?) {
        // Encodes the Consent and stores it through the property setter; a null argument throws
        // NullPointerException at !!.
        mAdevrtiseConsentString = ConsentEncoder.encodeConsent(consent!!)
    }

    // Initialiser

    init {
        // Kotlin runs property initializers and init blocks in textual order. The null
        // initializers of both fields therefore run first and are replaced here. Moving this block
        // above those declarations would leave both stores null.
        preferences = PreferenceManager.getDefaultSharedPreferences(context)
        mAppPreferences = context.getSharedPreferences("com.lanrovo.cmp.pref", Context.MODE_PRIVATE)
    }
}
