/*
 * Singleton that persists consent-tool state in two SharedPreferences stores. The app's default
 * preferences hold the IABConsent_ keys, the custom consent string, the GDPR flag and the
 * authorised custom vendor ids. A private named store holds the cached vendor lists, the purpose
 * JSON, the configuration JSON, layout values and flags. Readers parse the cached JSON into model
 * lists on each call. Many getters throw when their key is absent instead of returning a default.
 * The authorised vendor set combines the configuration's "AuthorizedVendors" with the purpose
 * JSON's "vendors".
 */
package com.lanrovo.cmp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.lanrovo.cmp.consent.consentUtils.Consent;
import com.lanrovo.cmp.consent.consentUtils.ConsentDecoder;
import com.lanrovo.cmp.consent.consentUtils.ConsentEncoder;
import com.lanrovo.cmp.models.Feature;
import com.lanrovo.cmp.models.MAdvertisePurpose;
import com.lanrovo.cmp.models.Purpose;
import com.lanrovo.cmp.models.Vendor;
import com.lanrovo.cmp.vendorlist.VendorsFake;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CacheManager {

    /**
     * Private store named by CmpCacheKeys.PREFERENCES_NAME, used for cached lists, configuration
     * and flags.
     */
    private SharedPreferences mCmpPreferences;

    /**
     * App default preferences, which receive the IABConsent_ keys and the custom consent string
     * rather than the private store.
     */
    private SharedPreferences mDefaultPreferences;

    /**
     * Keys written to the default preferences.
     */
    public class IABConsentKeys {

        public static final String CONSENT_STRING = "IABConsent_ConsentString";

        public static final String PARSED_PURPOSE_CONSENT = "IABConsent_ParsedPurposeConsent";

        public static final String PARSED_VENDOR_CONSENT = "IABConsent_ParsedVendorConsent";

        public static final String SUBJECT_TO_GDPR = "IABConsent_SubjectToGDPR";

        public static final String CMP_PRESENT = "IABConsent_CMPPresent";
    }

    public class MAdvertiseConsentString {

        public static final String MADVERTISE_CONSENT_STRING = "MadvertiseConsent_ConsentString";

        /**
         * A field name inside the cached purpose JSON, not a preference key; savePurpose copies
         * its value to CmpCacheKeys.ASK_AGAIN.
         */
        public static final String MADVERTISE_ASK_AGAIN = "askAgain";
    }

    /**
     * Mostly keys of the private store; CUSTOM_AUTHORISED_VENDORS is the exception and is written
     * to the default preferences.
     */
    public class CmpCacheKeys {

        private static final String UNCHECKED_PURPOSES = "cache_manager_unchecked_purposes";

        private static final String PREFERENCES_NAME = "com.lanrovo.cmp.pref";
        public static final String VENDOR_LIST = "cache_manager_vendor_list";
        private static final String LOCALIZED_VENDOR_LIST = "cache_manager_localized_vendor_list";
        public static final String CUSTOM_AUTHORISED_VENDORS = "madvertise_fake_authorised_vendors";
        public static final String CMP_AUTHORIZED_VENDORS = "cache_manager_authorized_vendors";
        private static final String DISABLED_VENDORS = "cache_manager_disabled_vendors";
        private static final String CONFIGURATION = "cache_manager_configurations";
        public static final String CONFIGURATION_BG_RES_ID =  "cache_manager_configuration_bg_res_id";
        public static final String CONFIGURATION_CONSENT_TOOL_WIDTH = "cache_manager_configurations_consent_tool_width";
        public static final String CONFIGURATION_CONSENT_TOOL_HEIGHT = "cache_manager_consent_configurations_tool_height";
        public static final String PURPOSE_LIST = "cache_manager_purpose";
        public static final String ASK_AGAIN = "cache_manager_ask_again";
        public static final String IS_BACKGROUND = "cache_is_background";
        public static final String IS_FIRST_INSTALL = "cache_is_first_install";
        public static final String IS_TYPE_POP = "cache_type_pop";

    }

    /**
     * Created lazily by getInstance and cleared by resetManager.
     */
    private static CacheManager sInstance;

    private CacheManager(Context context) {
        mDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mCmpPreferences = context.getSharedPreferences(CmpCacheKeys.PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's context is used; later calls return the same instance and ignore their
     * argument until resetManager clears it.
     */
    public static CacheManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CacheManager(context);
        }
        return sInstance;
    }

    /**
     * True if the key exists in either store, so it works for both IAB keys and private cache
     * keys.
     */
    public boolean contains(String id) {
        return mDefaultPreferences.contains(id) || mCmpPreferences.contains(id);
    }

    public void saveVendorList(String json) {
        mCmpPreferences.edit().putString(CmpCacheKeys.VENDOR_LIST, json).apply();
    }


    public void saveAskAgain(long askAgain) {
        mCmpPreferences.edit().putLong(CmpCacheKeys.ASK_AGAIN, askAgain).apply();
    }

    /**
     * 0 when askAgain has never been saved.
     */
    public long getAskAgain() {
        return mCmpPreferences.getLong(CmpCacheKeys.ASK_AGAIN, 0);
    }

    public void saveLocalizedVendorList(String json) {
        mCmpPreferences.edit().putString(CmpCacheKeys.LOCALIZED_VENDOR_LIST, json).apply();
    }

    /**
     * The raw JSON is stored first, so it is kept even if parsing fails. A top-level askAgain
     * number, for example {"askAgain":30,...}, saves 30. If the text is not valid JSON or askAgain
     * is missing or not numeric, the stored value becomes 0.
     */
    public void savePurpose(String json) {
        mCmpPreferences.edit().putString(CmpCacheKeys.PURPOSE_LIST, json).apply();
        try {
            JSONObject object = new JSONObject(json);
            long askAgain = object.getLong(MAdvertiseConsentString.MADVERTISE_ASK_AGAIN);
            saveAskAgain(askAgain);
        } catch (JSONException e) {
            saveAskAgain(0);
            e.printStackTrace();
        }
    }

    @NonNull
    private JSONObject getJsonVendorList() throws IllegalAccessException, JSONException {
        String savedList = mCmpPreferences.getString(CmpCacheKeys.VENDOR_LIST, null);
        if (savedList == null) throw new IllegalAccessException("Vendor list is not available.");
        return new JSONObject(savedList);
    }

    @NonNull
    private JSONObject getJsonLocalizedVendorList() throws IllegalAccessException, JSONException {
        String localizedList = mCmpPreferences.getString(CmpCacheKeys.LOCALIZED_VENDOR_LIST, null);
        if (localizedList == null) throw new IllegalAccessException("Localized vendor list is not available.");
        return new JSONObject(localizedList);
    }

    @NonNull
    public JSONObject getJsonMAdvertisePurpose() throws IllegalAccessException, JSONException {
        String purposeList = mCmpPreferences.getString(CmpCacheKeys.PURPOSE_LIST, null);
        if (purposeList == null) throw new IllegalAccessException("Purpose list is not available.");
        return new JSONObject(purposeList);
    }

    /**
     * Any failure gives an empty list instead of an exception: no purpose list, no "vendors" key,
     * or an element that is not an Integer. Because the list is only returned at the end, one bad
     * element discards every id.
     */
    public List<Integer> getMadvertiseVendorsIds() {
        try {
            JSONArray vendors = getJsonMAdvertisePurpose().getJSONArray("vendors");
            List<Integer> ids = new ArrayList<>();
            for (int i = 0; i < vendors.length(); i++) {
                ids.add((Integer) vendors.get(i));
            }
            return ids;
        }
        catch (Exception e) { }
        return new ArrayList<>();
    }

    /**
     * The base vendor list is required and throws if absent. The localized list is optional: if it
     * or its "purposes" array is missing, others stays null and each Purpose is built from the
     * base object alone.
     */
    public List<Purpose> getAllPurposes() throws Exception {
        JSONObject jsonVendorList = getJsonVendorList();
        JSONArray others = null;
        try {
            others = getJsonLocalizedVendorList().getJSONArray("purposes");
        } catch (Exception e) { }
        JSONArray purposesArray = jsonVendorList.getJSONArray("purposes");
        List<Purpose> purposes = new ArrayList<>();
        for (int i = 0; i < purposesArray.length(); i++) {
            JSONObject purposeObject = purposesArray.getJSONObject(i);
            Purpose purpose = new Purpose(purposeObject, others);
            purposes.add(purpose);
        }
        return purposes;
    }

    public List<MAdvertisePurpose> getMAdvertisePurposes() throws Exception {
        List<MAdvertisePurpose> purposes = new ArrayList<>();
        JSONObject jsonPurposes = getJsonMAdvertisePurpose();
        JSONArray purposesArray;
        try {
            // Localized list keyed by the country part of the locale, e.g. "purposes-fr"
            purposesArray = jsonPurposes.getJSONArray("purposes".concat("-" + Locale.getDefault().toString().substring(3).toLowerCase()));
        } catch (Exception e) {
            // Reached when the locale string is too short for substring(3), such as "fr", or when
            // no array exists for that country; for example, "en_US" first tries "purposes-us".
            purposesArray = jsonPurposes.getJSONArray("purposes");
        }
        for (int i = 0; i < purposesArray.length(); i++) {
            JSONObject purposeObject = purposesArray.getJSONObject(i);
            MAdvertisePurpose purpose = new MAdvertisePurpose(purposeObject);
            purposes.add(purpose);
        }
        return purposes;
    }

    /**
     * Same scheme as getAllPurposes, applied to the "features" arrays.
     */
    public List<Feature> getAllFeatures() throws Exception {
        JSONObject jsonVendorList = getJsonVendorList();
        JSONArray others = null;
        try {
            others = getJsonLocalizedVendorList().getJSONArray("features");
        } catch (Exception e) { }
        JSONArray featuresArray = jsonVendorList.getJSONArray("features");
        List<Feature> features = new ArrayList<>();
        for (int i = 0; i < featuresArray.length(); i++) {
            JSONObject featureObject = featuresArray.getJSONObject(i);
            Feature feature = new Feature(featureObject, others);
            features.add(feature);
        }
        return features;
    }

    /**
     * Keeps only vendors whose id is in the merged authorised set and whose deleted date is null.
     * For example, authorised [1,5] against list entries 1, 2 and 5, with 5 deleted, gives [1]. If
     * the merged set cannot be built or is empty, the result is an empty list. An error partway
     * through the loop returns the vendors collected so far.
     */
    public List<Vendor> getAllVendors() throws Exception {
        JSONObject jsonVendorList = getJsonVendorList();
        JSONArray others = null;
        try {
            others = getJsonLocalizedVendorList().getJSONArray("vendors");
        } catch (Exception e) { }
        JSONArray vendorsArray = jsonVendorList.getJSONArray("vendors");
        List<Vendor> vendors = new ArrayList<>();
        try {
            List<Integer> mergedVendorConfig = getMergedVendorConfig();
            if (mergedVendorConfig.isEmpty()) throw new Exception("No vendors in configuration.");
            for (int i = 0; i < vendorsArray.length(); i++) {
                JSONObject vendorObject = vendorsArray.getJSONObject(i);
                Vendor vendor = new Vendor(vendorObject, others);
                if (mergedVendorConfig.contains(vendor.getId()) && vendor.getDeletedDate() == null) vendors.add(vendor);
            }
        }
        catch (Exception e) { }
        return vendors;
    }

    /**
     * Throws if no vendor list is cached or it lacks "vendorListVersion".
     */
    public int getVendorListVersion() throws Exception {
        JSONObject jsonVendorList = getJsonVendorList();
        return jsonVendorList.getInt("vendorListVersion");
    }

    /**
     * Throws rather than returning null when no IAB consent string has been stored.
     */
    public String getConsentString() throws Exception {
        String consent = mDefaultPreferences.getString(IABConsentKeys.CONSENT_STRING, null);
        if (consent == null) {
            throw new IllegalAccessException("No consent string is available.");
        } else {
            return consent;
        }
    }

    public String getMAdevrtiseConsentString() throws Exception {
        String consent = mDefaultPreferences.getString(MAdvertiseConsentString.MADVERTISE_CONSENT_STRING, null);
        if (consent == null) {
            throw new IllegalAccessException("No consent string is available.");
        } else {
            return consent;
        }
    }

    /**
     * Writes to the default preferences next to the IAB keys and logs the string at info level.
     */
    public void setMAdevrtiseConsentString(String consentString) {
        Log.i("MadvertiseConsent", consentString);
        mDefaultPreferences.edit().putString(MAdvertiseConsentString.MADVERTISE_CONSENT_STRING, consentString).apply();
    }

    /**
     * Encodes once, then writes three keys in separate edits; each apply commits on its own, so
     * the keys are not updated as one unit.
     */
    public void saveConsent(Consent consent) {
        String output = ConsentEncoder.encodeConsent(consent);
        mDefaultPreferences.edit().putString(IABConsentKeys.CONSENT_STRING, output).apply();
        mDefaultPreferences.edit().putString(IABConsentKeys.PARSED_PURPOSE_CONSENT, consent.parsedPurposeConsents()).apply();
        mDefaultPreferences.edit().putString(IABConsentKeys.PARSED_VENDOR_CONSENT, consent.parsedVendorConsents()).apply();
    }

    /**
     * Stores only the custom consent string; the IAB keys are left unchanged.
     */
    public void saveMadvertiseConsent(Consent consent) {
        String output = ConsentEncoder.encodeConsent(consent);
        setMAdevrtiseConsentString(output);
    }

    /**
     * Builds JSON array text by hand. A length of 1 means only "[" has been written, so the first
     * id gets no leading comma: [3,-10] becomes "[3,-10]" and an empty list becomes "[]".
     */
    public void saveAuthorisedFakeVendors(List<Integer> ids) {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        for (Integer id : ids) {
            if (builder.length() == 1) {
                builder.append(id);
            }
            else {
                builder.append(",").append(id);
            }
        }
        builder.append("]");
        mDefaultPreferences.edit().putString(CmpCacheKeys.CUSTOM_AUTHORISED_VENDORS, builder.toString()).apply();
    }

    /**
     * Returns null, not an empty list, when nothing was ever saved, and an empty list when "[]"
     * was saved.
     */
    public List<Integer> getAuthorizedFakeVendors() throws JSONException {
        List<Integer> ids = new ArrayList<>();
        String jsonString = mDefaultPreferences.getString(CmpCacheKeys.CUSTOM_AUTHORISED_VENDORS, null);
        if (jsonString == null) return null;
        JSONArray jsonArray = new JSONArray(jsonString);
        for (int i = 0; i < jsonArray.length(); i++) {
            ids.add(jsonArray.getInt(i));
        }
        return ids;
    }

    /**
     * Stored as the string "1" or "0", not as a boolean.
     */
    public void saveSubjectToGdpr(boolean value) {
        if (value) {
            mDefaultPreferences.edit().putString(IABConsentKeys.SUBJECT_TO_GDPR, "1").apply();
        } else {
            mDefaultPreferences.edit().putString(IABConsentKeys.SUBJECT_TO_GDPR, "0").apply();
        }
    }

    /**
     * Raw stored value, or null when never set; isSubjectToGdpr below treats an unset value as
     * false.
     */
    public String getSubjectToGdpr() {
        return mDefaultPreferences.getString(IABConsentKeys.SUBJECT_TO_GDPR, null);
    }

    public boolean isSubjectToGdpr() {
        return "1".equals(mDefaultPreferences.getString(IABConsentKeys.SUBJECT_TO_GDPR, ""));
    }

    public void saveConfig(String config) {
        mCmpPreferences.edit().putString(CmpCacheKeys.CONFIGURATION, config).apply();
    }

    public String getConfig() throws Exception {
        String config = mCmpPreferences.getString(CmpCacheKeys.CONFIGURATION, null);
        if (config == null) throw new IllegalAccessException("No configuration was found");
        return config;
    }

    /**
     * Parses the whole configuration on each call. Throws if none is cached, the text is not valid
     * JSON, or the name is missing.
     */
    public Object getConfigByName(String name) throws Exception {
        JSONObject jsonObject = new JSONObject(getConfig());
        return jsonObject.get(name);
    }

    /**
     * Entries are added in this fixed id order whatever the order of the set. Throws if the merged
     * set cannot be built.
     */
    public List<Vendor> getFakeVendors() throws Exception {
        List<Integer> authorizedVendors = getMergedVendorConfig();
        List<Vendor> vendors = new ArrayList<>();
        // Negative ids mark vendors that are not in the IAB vendor list
        if (authorizedVendors.contains(-10)) {
            vendors.add(VendorsFake.getMopub());
        }
        if (authorizedVendors.contains(-20)) {
            vendors.add(VendorsFake.getDfp());
        }
        if (authorizedVendors.contains(-30)) {
            vendors.add(VendorsFake.getAdColony());
        }
        if (authorizedVendors.contains(-40)) {
            vendors.add(VendorsFake.getFacebookAudience());
        }
        if (authorizedVendors.contains(-50)) {
            vendors.add(VendorsFake.getAmazon());
        }
        if (authorizedVendors.contains(-60)) {
            vendors.add(VendorsFake.getRetency());
        }
        if (authorizedVendors.contains(-70)) {
            vendors.add(VendorsFake.getAppLovin());
        }
        return vendors;
    }

    /**
     * Requires "AuthorizedVendors" to be a JSON array of integers; a missing key throws
     * JSONException and a value of another type fails the cast.
     */
    @NonNull
    public List<Integer> getConfigFileVendorsIds() throws Exception {
        List<Integer> vendorsList = new ArrayList<>();
        JSONArray vendorsArray = (JSONArray) getConfigByName("AuthorizedVendors");
        for (int i = 0; i < vendorsArray.length(); i++) {
            vendorsList.add(vendorsArray.getInt(i));
        }
        return vendorsList;
    }

    public void saveConfigBgResId(int id) {
        mCmpPreferences.edit().putInt(CmpCacheKeys.CONFIGURATION_BG_RES_ID, id).apply();
    }

    /**
     * -1 marks an absent id, so a stored -1 is also reported as unavailable.
     */
    public int getConfigBgResourceId() throws Exception {
        int resId = mCmpPreferences.getInt(CmpCacheKeys.CONFIGURATION_BG_RES_ID, -1);
        if (resId == -1) throw new Exception("Resource id not available.");
        return resId;
    }

    /**
     * Snapshots the merged ids into the private store. Any failure skips the write and leaves the
     * previous snapshot in place.
     */
    public void saveAllConfigVendors() {
        try {
            List<Integer> ids = getMergedVendorConfig();
            JSONArray jsonArray = new JSONArray(ids);
            mCmpPreferences.edit().putString(CmpCacheKeys.CMP_AUTHORIZED_VENDORS, jsonArray.toString()).apply();
        }
        catch (Exception e) {}
    }

    /**
     * The configuration side throws when its ids are unavailable, while the purpose side quietly
     * yields an empty list, so only a configuration problem makes this method throw.
     */
    public List<Integer> getMergedVendorConfig() throws Exception {
        List<Integer> cmpCacheExternal = getConfigFileVendorsIds();
        List<Integer> cmpCacheInternal = getMadvertiseVendorsIds();
        return Utils.merge(cmpCacheExternal, cmpCacheInternal);
    }

    public List<Integer> getSavedConfigVendors() throws Exception {
        // The "[]" default means a snapshot that was never saved reads as an empty list.
        String jsonString = mCmpPreferences.getString(CmpCacheKeys.CMP_AUTHORIZED_VENDORS, "[]");
        JSONArray jsonArray = new JSONArray(jsonString);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i ++) {
            ids.add(jsonArray.getInt(i));
        }
        return ids;
    }

    public int getConsentToolWidth() throws Exception {
        // -100 marks an absent value, so a stored -100 reads as unavailable; getConsentToolHeight
        // uses the same rule.
        int defaultVal = -100;
        int resId = mCmpPreferences.getInt(CmpCacheKeys.CONFIGURATION_CONSENT_TOOL_WIDTH, defaultVal);
        if (resId == defaultVal) throw new Exception("Resource id not available.");
        return resId;
    }

    public int getConsentToolHeight() throws Exception {
        int defaultVal = -100;
        int resId = mCmpPreferences.getInt(CmpCacheKeys.CONFIGURATION_CONSENT_TOOL_HEIGHT, defaultVal);
        if (resId == defaultVal) throw new Exception("Resource id not available.");
        return resId;
    }

    public void saveConfigConsentToolHeight(int res) {
        mCmpPreferences.edit().putInt(CmpCacheKeys.CONFIGURATION_CONSENT_TOOL_HEIGHT, res).apply();
    }

    public void saveConfigConsentToolWidth(int res) {
        mCmpPreferences.edit().putInt(CmpCacheKeys.CONFIGURATION_CONSENT_TOOL_WIDTH, res).apply();
    }

    public void setCMPPresent() {
        // Writes only when the flag is not already true; the literal is the same key as
        // IABConsentKeys.CMP_PRESENT.
        if (!mDefaultPreferences.getBoolean("IABConsent_CMPPresent", false)) {
            mDefaultPreferences.edit().putBoolean(IABConsentKeys.CMP_PRESENT, true).apply();
        }
    }

    public void setConfigIsBackground(boolean background) {
        mCmpPreferences.edit().putBoolean(CmpCacheKeys.IS_BACKGROUND, background).apply();
    }

    public boolean isBackground() {
        return mCmpPreferences.getBoolean(CmpCacheKeys.IS_BACKGROUND, false);
    }

    public void setConfigIsFirstInstall(boolean background) {
        mCmpPreferences.edit().putBoolean(CmpCacheKeys.IS_FIRST_INSTALL, background).apply();
    }

    public boolean isFirstInstall() {
        // Defaults to true until something saves false.
        return mCmpPreferences.getBoolean(CmpCacheKeys.IS_FIRST_INSTALL, true);
    }

    public void setConfigIsTypePop(int type) {
        mCmpPreferences.edit().putInt(CmpCacheKeys.IS_TYPE_POP, type).apply();
    }

    public int getTypePop() {
        // Defaults to 1 when nothing has been saved.
        return mCmpPreferences.getInt(CmpCacheKeys.IS_TYPE_POP, 1);
    }

    /**
     * Decodes the stored IAB string to get its last-updated time; returns 0 when no string is
     * stored or decoding fails.
     */
    public long getLastUpdateDate() {
        try {
            Consent consent = ConsentDecoder.decodeConsent(getConsentString());
            return consent.getLastUpdated().getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Clears the singleton, so the next getInstance builds a fresh one. This instance's store
     * fields become null, so it must not be used after the call.
     */
    public void resetManager() {
        mCmpPreferences = null;
        mDefaultPreferences = null;
        sInstance = null;
    }
}
