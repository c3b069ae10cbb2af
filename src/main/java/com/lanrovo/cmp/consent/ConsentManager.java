package com.lanrovo.cmp.consent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.lanrovo.cmp.activities.ConsentToolActivity;
import com.lanrovo.cmp.activities.ConsentToolLocationActivity;
import com.lanrovo.cmp.consent.consentUtils.Consent;
import com.lanrovo.cmp.consent.consentUtils.ConsentDecoder;
import com.lanrovo.cmp.consent.consentUtils.ConsentHandler;
import com.lanrovo.cmp.consent.consentUtils.OnConsentProvidedListener;
import com.lanrovo.cmp.consent.consentUtils.OnPrivacyPolicyRequestedListener;
import com.lanrovo.cmp.models.MAdvertisePurpose;
import com.lanrovo.cmp.models.Purpose;
import com.lanrovo.cmp.models.Vendor;
import com.lanrovo.cmp.utils.CacheManager;
import com.lanrovo.cmp.utils.DebugLog;
import com.lanrovo.cmp.utils.Utils;
import com.lanrovo.cmp.vendorlist.VendorNetworkingManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConsentManager {
    //Pop-up types, stored in the cache to remember which consent tool to show.
    private static final int STATUS_LOCATION_CONSENT_TOOL = 1;
    private static final int STATUS_CONSENT_TOOL = 2;
    /**
     * Number of months after the last update before the consent tool is shown again.
     */
    public static final int MONTH_REFRESH_DISPLAY = 13;
    public static final int APP_ID_UNAVAILABLE = -1;



    /**
     * Your logcat TAG name.
     */
    private static final String TAG = ConsentManager.class.getSimpleName();


    /**
     * Singleton Instance.
     */
    @SuppressLint("StaticFieldLeak")
    private static final ConsentManager sharedInstance = new ConsentManager();





    //-- OTHER --
    private Context application;
    private com.lanrovo.cmp.consent.ConsentToolConfiguration consentToolConfiguration;
    private boolean isConfigured;
    private boolean showConsentToolIfLAT;
    private ConsentManagerListener listener;
    private boolean mShowCmp = true;
    /**
     * 60 * 1000 = 60000 ms, that is one minute.
     */
    private static final long DEFAULT_RETRY_INTERVAL = 60 * 1000;
    /**
     * 24 * 60 * 60 * 1000 = 86400000 ms, that is one day. This still fits in an int before the
     * value is widened to long.
     */
    private static final long DEFAULT_REFRESH_INTERVAL = 24 * 60 * 60 * 1000;
    private static final boolean DEFAULT_LAT_VALUE = true;
    private static final boolean DEFAULT_SHOW_CMP = true;
    //--- Consent Tool Related ----
    private boolean consentToolIsShown;
    private boolean mConsentToolIsClosed = false;

    private String mAdvertisingId;
    /**
     * Stays -1 unless an overload that takes an app id is called before configure.
     */
    private int mAppId = APP_ID_UNAVAILABLE;

    private VendorNetworkingManager vendorNetworkingManager;

    private OnPrivacyPolicyRequestedListener mOnPrivacyPolicyRequestedListener;
    private OnConsentProvidedListener mConsentProvidedListener;


    /**
     * Application Lifecycle Manager, to set background.
     */
    private int mStartedActivities;
    private boolean mPendingShow;
    private boolean activityWasPaused = false;

    /**
     * Private Constructor to prevent instantiation.
     */
    private ConsentManager() { }

    /**
     * Returns ConsentManager Singleton Instance.
     * @return the shared instance; configure it using a configure method.
     */
    public static ConsentManager getSharedInstance() {
        return sharedInstance;
    }

    /**
     * Configure the ConsentManager with showing the dialog.
     * @param context application context
     * @param locale device locale
     * @param consentToolConfiguration consent tool custom configuration
     */
    public void configure(@NonNull Application context,
                          @NonNull Locale locale,
                          @NonNull ConsentToolConfiguration consentToolConfiguration) {
        configure(context, locale, consentToolConfiguration,
                DEFAULT_LAT_VALUE,
                DEFAULT_REFRESH_INTERVAL,
                DEFAULT_SHOW_CMP);
    }

    /**
     * Configure the ConsentManager without showing the dialog.
     * @param context application context
     * @param appId the App Id, that you provide for mAdverise. -1 if not available.
     * @param locale device locale
     * @param consentToolConfiguration consent tool custom configuration
     */
    public void configureWithoutShowCmp(@NonNull Application context, int appId,
                                        @NonNull Locale locale,
                                        @NonNull ConsentToolConfiguration consentToolConfiguration) {
        this.mAppId = appId;
        configure(context, locale, consentToolConfiguration,
                DEFAULT_LAT_VALUE,
                DEFAULT_REFRESH_INTERVAL,
                false);
    }

    /**
     * Configure the ConsentManager with showing the dialog.
     * @param context application context
     * @param appId the App Id, that you provide for mAdverise. -1 if not available.
     * @param locale device locale
     * @param consentToolConfiguration consent tool custom configuration
     */
    public void configure(@NonNull Application context, int appId,
                          @NonNull Locale locale,
                          @NonNull ConsentToolConfiguration consentToolConfiguration) {
        this.mAppId = appId;
        configure(context, locale, consentToolConfiguration,
                DEFAULT_LAT_VALUE,
                DEFAULT_REFRESH_INTERVAL,
                DEFAULT_SHOW_CMP);
    }

    /**
     * Configure and initiate the CMP.
     *
     * @param context                 application context.
     * @param locale                  {@link Locale} of the device. If you have more than one languages in the
     *                                application,
     *                                you should always pass device locale.
     * @param consentToolConfiguration {@link com.lanrovo.cmp.consent.ConsentToolConfiguration} CMP
     *                                configuration.
     * @param showConsentToolIfLAT    whether the CMP may be shown when limit ad tracking is on.
     *                                Suggested Values - true
     * @param mShowCmp                whether the CMP should be displayed
     */
    public void configure(@NonNull Application context,
                          @NonNull Locale locale,
                          @NonNull com.lanrovo.cmp.consent.ConsentToolConfiguration
                                  consentToolConfiguration,
                          boolean showConsentToolIfLAT,
                          long refreshInterval,
                          Boolean mShowCmp) {


        //DO NOT MOVE THIS METHOD TO OTHERWHERE
        saveConfiguration(context, consentToolConfiguration);

        // --- Check if SDK is already initialised ---
        if (isConfigured) {
            logErrorMessage("ConsentManager is already configured for this " +
                    "session. You cannot reconfigure.");
            return;
        }
        //Set the application has initialised.
        this.isConfigured = true;
        //Flag the CMP as present.
        CacheManager.getInstance(context).setCMPPresent();

        // Default the user to subject to GDPR.
        ConsentManager.getSharedInstance().setSubjectToGDPR(true);

        // --- Update SDK params ---
        this.application = context.getApplicationContext();
        // A new lifecycle listener is registered only on the first successful configure, so the
        // started-activity counter and background tracking are never counted twice.
        context.registerActivityLifecycleCallbacks(new ApplicationLifecycleListener());
        this.consentToolConfiguration = consentToolConfiguration;
        this.showConsentToolIfLAT = showConsentToolIfLAT;
        this.mShowCmp = mShowCmp;




        // --- Start vendors list refreshing ---
        vendorNetworkingManager = new VendorNetworkingManager(
                CacheManager.getInstance(context),
                getUpdateListener(),
                locale, -1, mAppId);

        // The refresh is told whether the merged vendor configuration differs from the saved one;
        // any error while comparing counts as a new configuration.
        vendorNetworkingManager.startRefresh(isNewVendorsConfig());

    }

    /**
     * Shows the last used consent tool again, but only when the stored consent refuses every
     * purpose and every vendor and that refusal is older than the ask-again delay.
     */
    private void refusedConsentTool() {
        try {
            // -- Check if user refused all on the last consentTool ---
            if (CacheManager.getInstance(application).getConsentString() != null) {
                Consent c = ConsentDecoder.decodeConsent(
                        CacheManager.getInstance(application).getConsentString()
                );

                if (c != null && c.getAllowedPurposes() != null && c.getAllowedVendors() != null
                        && c.getAllowedPurposes().size() == 0
                        && c.getAllowedVendors().size() == 0) {

                    // An ask-again value of 0 turns re-asking off. Otherwise it is compared in
                    // milliseconds with the consent's last update time; with 86400000, a refusal
                    // is asked again more than one day later.
                    if (CacheManager.getInstance(application).getAskAgain() !=0 &&
                                    System.currentTimeMillis() - c.getLastUpdated().getTime() >
                                    CacheManager.getInstance(application).getAskAgain()) {
                        // --- Counter reached ---
                        switch (CacheManager.getInstance(application).getTypePop()) {
                            case STATUS_LOCATION_CONSENT_TOOL:
                                showLocationConsentTool();
                                break;
                            case STATUS_CONSENT_TOOL:
                                showConsentTool();
                                break;
                            default:
                                break;
                        }
                    }

                }
            }
        } catch (Exception e) {
            DebugLog.e(TAG, "Consent string not found");
        }
    }




    /**
     * Internal listener for the vendor list refreshing.
     *
     * @return {@link com.lanrovo.cmp.vendorlist.VendorNetworkingManager.OnUpdateListener}
     */
    private VendorNetworkingManager.OnUpdateListener getUpdateListener() {
        return new VendorNetworkingManager.OnUpdateListener() {
            @Override
            public void onSuccess() {
                handleSuccess();
            }

            @Override
            public void onFailure(Exception e) {
                // A failed refresh still continues as a success when a vendor list was cached
                // earlier, so the user can be asked for consent from the cached list.
                logErrorMessage(e.getMessage());
                if(CacheManager.getInstance(application).contains("cache_manager_vendor_list")){
                    handleSuccess();
                }
            }
        };
    }

    private void handleSuccess(){
        boolean isConsentStringPresent = CacheManager.getInstance(application).contains("IABConsent_ConsentString");
        boolean afterAMonthLastUpdate = Utils.didReachMonthDifference(MONTH_REFRESH_DISPLAY, CacheManager.getInstance(application).getLastUpdateDate(), System.currentTimeMillis());
        // The consent tool is requested when there is no stored consent string, when the stored
        // one is at least MONTH_REFRESH_DISPLAY (13) months old, or when the vendor configuration
        // has changed. The single '|' evaluates both sides, which gives the same result as '||'
        // here.
        if (((isConsentStringPresent && afterAMonthLastUpdate) | !isConsentStringPresent) ||
                isNewVendorsConfig()) {
            //Call show tool.
            handleVendorListChanged();
        }
    }

    /**
     * Get the configuration of consent tool.
     *
     * @return null if the consent tool is not configurated - {@link
     * com.lanrovo.cmp.consent.ConsentToolConfiguration}
     */
    public ConsentToolConfiguration getConsentToolConfiguration() {
        return consentToolConfiguration;
    }

    /**
     * Set {@link ConsentManagerListener} that can help you to show the CMP UI in your own way.
     *
     * @param listener the listener to set.
     * @see ConsentManagerListener for details.
     */
    public void setConsentManagerListener(ConsentManagerListener listener) {
        this.listener = listener;
    }

    /**
     * Is the user needs to see the CMP or else?
     *
     * @return true the user needs to see the CMP and give his consent. Otherwise, false.
     */
    public boolean isSubjectToGDPR() {
        return CacheManager.getInstance(application).isSubjectToGdpr();
    }

    //Returns the stored subject-to-GDPR value as a string.
    public String getSubjectToGdpr() {
        return CacheManager.getInstance(application).getSubjectToGdpr();
    }

    /**
     * If you know the user don't need to see the CMP, you can call this method. It will set the
     * <code>IABConsent_SubjectToGDPR</code>, each SDK will use this to decide the target Ads.
     *
     * @param subjectToGDPR whether the user is subject to GDPR.
     */
    public void setSubjectToGDPR(boolean subjectToGDPR) {
        CacheManager.getInstance(application).saveSubjectToGdpr(subjectToGDPR);
    }

    /**
     * Get {@code Consent Object} of the previous consent.
     * {@code null} - if no previous consent.
     *
     * @return previous consent.
     */
    public Consent getConsent() {
        return ConsentHandler.getInstance(application).getPreviousConsent();
    }

    /**
     * Set the consent string directly. Be careful to use it.
     *
     * @param consentString consent string to set.
     *                      This string should follow RFC for the consent string implementation.
     */
    public void setConsent(@NonNull String consentString) {
        Consent consent = null;
        try {
            consent = ConsentDecoder.decodeConsent(consentString);
            setConsentString(consent);
        } catch (Exception e) {
        }
    }

    /**
     * Set the consent object directly. Be careful to use it.
     *
     * @param consent the consent to set.
     */
    private void setConsentString(Consent consent) {
        // --- Global null check ---
        if (consent == null) {
            return;
        }
        // Directly save all param to cache
        CacheManager.getInstance(application).saveConsent(consent);

    }

    /**
     * Restart the Vendor List refreshing.
     *
     * @see ConsentManagerListener
     */
    public void refreshVendorList() {
        if (!isConfigured) {
            logErrorMessage("ConsentManager is not configured for this session. " +
                    "Please call ConsentManager.getSharedInstance().configure() first.");
            return;
        }
        vendorNetworkingManager.startRefresh(isNewVendorsConfig());
    }

    /**
     * To show the full consent tool.
     * Do this only if you have to ask user to reconsent, update accept consent vendor list.
     *
     * @return true - dialog is going to show, false - otherwise.
     */
    public boolean showConsentTool() {
        // Nothing is shown while the app is in the background, except on first install. The first
        // install flag is then cleared, so the exception applies only once.
        if (!CacheManager.getInstance(application).isBackground() ||
                CacheManager.getInstance(application).isFirstInstall()){
            //In case it is not background or first install, now show whatever consent tool.
            // set is first install, to false, to manage show the cmp from the user
            CacheManager.getInstance(application).setConfigIsFirstInstall(false);
            // The chosen tool type is remembered so that later automatic shows reopen the same
            // kind of tool.
            CacheManager.getInstance(application).setConfigIsTypePop(STATUS_CONSENT_TOOL);
            return showTool(ConsentToolActivity.class);
        }else {
            return false;
        }

    }

    /**
     * To show the location consent tool.
     * Do this only if you have to ask user to reconsent, update accept consent vendor list.
     *
     * @return true - dialog is going to show, false - otherwise.
     */
    public boolean showLocationConsentTool() {
        if (!CacheManager.getInstance(application).isBackground() ||
                CacheManager.getInstance(application).isFirstInstall()){
            // set is first install, to false, to manage show the cmp from the user
            CacheManager.getInstance(application).setConfigIsFirstInstall(false);
            // Saves the location tool as the type to reopen, in the same way as showConsentTool
            // does for the full tool.
            CacheManager.getInstance(application).setConfigIsTypePop(STATUS_LOCATION_CONSENT_TOOL);
            return showTool(ConsentToolLocationActivity.class);
        }else {
            return false;
        }

    }

    /**
     * Internally show the given consent tool activity.
     * <p>
     * Will execute only if following condition is fulfilled,
     * 1. The app is not paused without started activities (otherwise the show is postponed).
     * 2. Consent manager is configured.
     * 3. Consent tool is not currently shown.
     * 4. A cached vendor list with vendors and purposes is available.
     *
     * @param activityToShow activity class of the consent tool to show.
     * @return true - the activity will show. false - otherwise.
     */
    private boolean showTool(Class activityToShow) {
        // With no started activity after a pause the app is treated as not visible. The show is
        // marked pending and is replayed by onActivityResumed when an activity resumes again.
        if (mStartedActivities == 0 && activityWasPaused) {
            mPendingShow = true;
            return false;
        }

        // -- Check if the Cm isConfigured. ---
        if (!isConfigured) {
            logErrorMessage("ConsentManager is not configured for this session. " +
                    "Please call ConsentManager.getSharedInstance().configure() first.");
            return false;
        }
        // -- check if the Consent Tool is showing, to prevent double showing
        if (consentToolIsShown) {
            logErrorMessage("ConsentManager is already showing the consent tool UI.");
            return false;
        }

        // -- Get the Advertising ID ---
        if (mAdvertisingId == null) {
            // The advertising id is read on a worker thread because the call blocks. The tool is
            // started without waiting, so getAdvertisingId can still return null while the tool is
            // open.
            new Thread() {
                public void run() {
                    try {
                        final AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(application);
                        if(info != null){
                            mAdvertisingId = info.getId();
                        }
                    } catch (Exception e) {
                        logErrorMessage("Could not get advertising id: " + e);
                    }
                }
            }.start();
        }

        // -- Check if cached vendor list is available ---
        if (!CacheManager.getInstance(application).contains("cache_manager_vendor_list")) {
            logErrorMessage("ConsentManager cannot show consent tool as no vendor list is " +
                    "available. Please wait.");
            return false;
        }


        try {
            // An empty vendor or purpose list would show a tool with nothing to choose from. A
            // failure while reading either list also stops the show.
            if(CacheManager.getInstance(application).getAllVendors().size() == 0 ||
                    CacheManager.getInstance(application).getAllPurposes().size() == 0){
                logErrorMessage("ConsentManager cannot show consent tool as no vendor and purposes " +
                        "list is" +
                        " available.");
                return false;
            }
        }catch (Exception e){
            return false;
        }


        // -- It's OK to show the consent tool from now on ---

        // -- Invoke the activity ---
        consentToolIsShown = true;
        if (mShowCmp) {
            Intent intent = new Intent(application, activityToShow);
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            application.startActivity(intent);
        }



        return true;
    }

    /**
     * Helper method for the consent tool: To accept all purposes
     * and vendors.
     */
    public void acceptAllConsentTool() {
        // Set up all params to consent
        ConsentManager.getSharedInstance().consentToolClosed(1,
                getAllIabPurposes(), getAllVendorsIds(), getAllFakeVendors(),
                null);
    }

    /**
     * Helper method for the consent tool: To refuse consent and delete all purposes and
     * vendors.
     */
    public void refuseAllConsentTool() {
        // No vendors and purposes to be selected
        ConsentManager.getSharedInstance().consentToolClosed(1,
                new ArrayList<Integer>(), new ArrayList<Integer>(),
                new ArrayList<Integer>(),
                new ArrayList<Integer>()
                );
    }

    /**
     * Helper method for the consent tool: To accept all purposes
     * and vendors.
     */
    public void acceptMadvertiseConsent() {
        // Set up all params to consent
        ConsentManager.getSharedInstance().consentToolAdvertiseConsentClosed(1,
                getAllVendorsIds(), getAllFakeVendors(),
                getAllMAdvertisePurposes());
    }

    /**
     * Helper method for the consent tool: To refuse consent and delete all purposes and
     * vendors.
     */
    public void refuseMadvertiseConsent() {
        // No vendors and purposes to be selected
        ConsentManager.getSharedInstance().consentToolAdvertiseConsentClosed(1,
                new ArrayList<Integer>(), new ArrayList<Integer>(),
        new ArrayList<Integer>());
    }

    /**
     * To set the consent of the user. You get this function call from the
     * consent tool selection.
     *
     * @param applyFor       scope of the consent to apply.
     * @param purposeIds     {@link com.lanrovo.cmp.models.Purpose} IDs that you agreed with
     *                       ticking the box or not.
     * @param vendorIds      {@link Vendor} IDs that you agreed to accept with ticking box.
     * @param fakeVendorsIds {@link Vendor} IDs that you agreed to accept with ticking box.
     */
    public void consentToolClosed(int applyFor,
                                  List<Integer> purposeIds,
                                  List<Integer> vendorIds,
                                  List<Integer> fakeVendorsIds,
                                  List<Integer> advertisePurposeIds) {
        // The shown flag is cleared first, so the tool can be opened again even if saving the
        // consent fails.
        consentToolIsShown = false;

        // Deal with null values.
        if (purposeIds == null) {
            purposeIds = new ArrayList<>();
        }
        if (vendorIds == null) {
            vendorIds = new ArrayList<>();
        }

        if (fakeVendorsIds == null) {
            fakeVendorsIds = new ArrayList<>();
        }

        // Save current consent.
        ConsentHandler.getInstance(application).saveCurrentConsent(
                applyFor, purposeIds, vendorIds, fakeVendorsIds, advertisePurposeIds);

        //Make a call back
        if(mConsentProvidedListener != null){
            mConsentProvidedListener.consentProvided();
        }

    }

    public void consentToolAdvertiseConsentClosed(int applyFor,
                                  List<Integer> vendorIds,
                                  List<Integer> fakeVendorsIds,
                                  List<Integer> advertisePurposeIds) {
        // Same as consentToolClosed but saves only vendors, fake vendors and advertise purposes.
        // Only the vendor lists are turned from null into empty lists.
        consentToolIsShown = false;

        // Deal with null values.
        if (vendorIds == null) {
            vendorIds = new ArrayList<>();
        }

        if (fakeVendorsIds == null) {
            fakeVendorsIds = new ArrayList<>();
        }

        // Save current consent.
        ConsentHandler.getInstance(application).saveAdvertiseConsentConsent(applyFor, vendorIds, fakeVendorsIds, advertisePurposeIds);

        //Make a call back
        if(mConsentProvidedListener != null){
            mConsentProvidedListener.consentProvided();
        }

    }

    /**
     * To check if the consent tool is open or not.
     *
     * @return true - the consent tool is shown. Otherwise, false.
     */
    public boolean isConsentToolShown() {
        return this.consentToolIsShown;
    }

    /**
     * To check if the consent tool is closed or not.
     *
     * @return true - the consent tool is closed. Otherwise, false.
     */
    public boolean isConsentToolClosed() {
        return this.mConsentToolIsClosed;
    }

    /**
     * To set the boolean value of the consent tool status.
     *
     * @param shown is consent tool shown.
     */
    public void setConsentToolShown(boolean shown) {
        this.consentToolIsShown = shown;
    }

    /**
     * To set the boolean value of the consent tool status.
     *
     * @param closed is consent tool close.
     */
    public void setConsentToolClosed(boolean closed) {
        this.mConsentToolIsClosed = closed;
    }

    /**
     * What to do if the Vendor List Changes.
     * If a listener is set, it is asked to show the consent tool; otherwise the last used
     * consent tool is shown.
     */
    private void handleVendorListChanged() {
        // Runs on a new thread, so the listener callback and the show methods are called off the
        // main thread.
        new Thread(new Runnable(){
            @Override
            public void run() {
                // Check for the listener.
                if (listener != null) {
                    // When a listener is set, it replaces the default show and receives the
                    // previous consent, which may be null.
                    listener.onShowConsentToolRequest(
                            ConsentHandler.getInstance(application).getPreviousConsent());
                } else {
                    // Default: Show the consent tool
                    switch (CacheManager.getInstance(application).getTypePop()) {
                        case STATUS_LOCATION_CONSENT_TOOL:
                            showLocationConsentTool();
                            break;
                        case STATUS_CONSENT_TOOL:
                            showConsentTool();
                            break;
                        default:
                            break;
                    }
                }
            }
        }).start();
    }

    public String getAdvertisingId() {
        return mAdvertisingId;
    }

    public int getAppId() {
        return mAppId;
    }



    /**
     * Log TAG for the ConsetManager.
     *
     * @param message logcat message.
     */
    public static void logErrorMessage(String message) {
        // Null messages are dropped, for example from an exception that has no message.
        if (message != null)
            Log.e("MAdvertiseCmp", message);
    }

    /**
     * Read a String value from the Shared Preferences. If there is no value associated with the
     * key, defaultValue will be returned.
     *
     * @param key          key
     * @param defaultValue defaultValue
     * @return A value for the given key, or defaultValue if there is none.
     */
    private String readStringFromSharedPreferences(@NonNull String key,
                                                   String defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(application);
        return prefs.getString(key, defaultValue);

    }


    /**
     * Saves a String value in the Shared Preferences. Any existing value is overwritten.
     *
     * @param key   Key to store the value under
     * @param value String value to store
     */
    private void saveStringInSharedPreferences(@NonNull String key, @NonNull String value) {
        SharedPreferences sharedPref =
                PreferenceManager.getDefaultSharedPreferences(application);
        SharedPreferences.Editor editor = sharedPref.edit();

        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Verify id the vendor list is the same or not comparing to the last downloaded vendor list.
     *
     * @return this is a new or not
     */
    private boolean isNewVendorsConfig() {
        // Starts as true, so any failure to read or compare counts as a changed configuration, and
        // the tool can be shown rather than skipped.
        boolean response = true;
        try {

            List<Integer> savedConfigVendors = CacheManager.getInstance(application).getMergedVendorConfig();

            // The configuration is unchanged only when the saved vendors and the merged vendor
            // configuration compare equal.
            if(Utils.compareIntArrays(CacheManager.getInstance(application).getSavedConfigVendors(),savedConfigVendors))
                response = false;

        }catch (Exception e){
            response = true;
        }
        return response;

    }

    private void saveConfiguration(@NonNull Context application,
                                   @NonNull ConsentToolConfiguration consentToolConfiguration) {
        CacheManager.getInstance(application).saveConfig(
                Utils.getConfigString(application, consentToolConfiguration));
        CacheManager.getInstance(application).saveConfigBgResId(consentToolConfiguration.getHomeBackgroundRes());
        CacheManager.getInstance(application).saveConfigConsentToolWidth(consentToolConfiguration.getConsentToolWidth());
        CacheManager.getInstance(application).saveConfigConsentToolHeight(consentToolConfiguration.getConsentToolHeight());
    }

    //Set a callback for request consent given

    public void setOnConsentProvidedListener(OnConsentProvidedListener listener){
        this.mConsentProvidedListener = listener;
    }

    public void setOnPrivacyPolicyRequestedListener(OnPrivacyPolicyRequestedListener listener) {
        this.mOnPrivacyPolicyRequestedListener = listener;
    }

    public void notifyPrivacyPolicyRequested() {
        if (mOnPrivacyPolicyRequestedListener != null) {
            mOnPrivacyPolicyRequestedListener.onPrivacyPolicyRequested();
        }
    }

    /****
     * Private utils
     */

    private List<Integer> getAllIabPurposes(){
        List<Integer> allIabPurposes = new ArrayList<>();
        List<Purpose> allPurposes;
        try{
            // A cache read failure gives an empty list, so accepting all then grants no purposes.
            allPurposes = CacheManager.getInstance(application).getAllPurposes();
        }catch (Exception e){
            return new ArrayList<Integer>();
        }
        for (int i = 0 ; i<allPurposes.size(); i++){
            allIabPurposes.add(allPurposes.get(i).getId());
        }
        return allIabPurposes;

    }

    private List<Integer> getAllVendorsIds(){
        List<Integer> allVendors = new ArrayList<>();
        List<Vendor> vendors;
        try{
            vendors = CacheManager.getInstance(application).getAllVendors();
        }catch (Exception e){
            return allVendors;
        }
        for(int i=0; i<vendors.size(); i++){
            allVendors.add(vendors.get(i).getId());
        }
        return allVendors;
    }

    private List<Integer> getAllFakeVendors(){
        List<Integer> allFakeVendors = new ArrayList<>();
        List<Vendor> fakeVendors;
        try{
            fakeVendors = CacheManager.getInstance(application).getFakeVendors();
        }catch (Exception e){
            return allFakeVendors;
        }
        for (int i = 0 ; i<fakeVendors.size(); i++){
            allFakeVendors.add(fakeVendors.get(i).getId());
        }
        return allFakeVendors;
    }

    private List<Integer> getAllMAdvertisePurposes() {
        List<Integer> allMAdvertisePurposes = new ArrayList<>();
        List<MAdvertisePurpose> mAdvertisePurposes;
        try{
            mAdvertisePurposes = CacheManager.getInstance(application).getMAdvertisePurposes();
        }catch (Exception e){
            return new ArrayList<Integer>();
        }
        for (int i = 0 ; i<mAdvertisePurposes.size(); i++){
            allMAdvertisePurposes.add(mAdvertisePurposes.get(i).getId());
        }
        return allMAdvertisePurposes;

    }


    /**
     * Application Life Cycle Listener.
     */
    private class ApplicationLifecycleListener implements Application.ActivityLifecycleCallbacks {

        /**
         * Pauses are treated as going to the background only after this 1000 ms delay, so moving
         * from one activity to the next within a second does not count as background.
         */
        public static final long BACKGROUND_DETECTION_DELAY = 1000;
        private Handler handler;
        private Runnable checkIfBackgroundRunnable = null;

        public ApplicationLifecycleListener() {
            //Create a Handler.
            handler = new Handler();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            activityWasPaused = false;
            boolean wasBackground = CacheManager.getInstance(application).isBackground();
            // App is now in forground.
            CacheManager.getInstance(application).setConfigIsBackground(false);

            // A resume within the delay cancels the pending background check.
            if (checkIfBackgroundRunnable != null) {
                handler.removeCallbacks(checkIfBackgroundRunnable);
            }

            // if app is in background start again the timer for auto refresh.
            if (wasBackground && vendorNetworkingManager != null) {
                vendorNetworkingManager.startRefresh(isNewVendorsConfig());
            }

            // A postponed show is replayed once the app is in the foreground again.
            if (mPendingShow) {
                mPendingShow = false;
                switch (CacheManager.getInstance(application).getTypePop()) {
                    case STATUS_LOCATION_CONSENT_TOOL:
                        showLocationConsentTool();
                        break;
                    case STATUS_CONSENT_TOOL:
                        showConsentTool();
                        break;
                    default:
                        break;
                }
            }

            // -- Show the consent tool again if a full refusal is older than the ask-again delay --
            refusedConsentTool();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // App moved to background?
            activityWasPaused = true;
            if (checkIfBackgroundRunnable != null) {
                handler.removeCallbacks(checkIfBackgroundRunnable);
            }

            checkIfBackgroundRunnable = new Runnable() {
                @Override
                public void run() {
                    // The background state is set only if no resume has happened since the pause,
                    // and it is set only once. The vendor refresh timer is then stopped.
                    if (!CacheManager.getInstance(application).isBackground() && activityWasPaused) {
                        // Application is now in background and we need to stop timer!
                        CacheManager.getInstance(application).setConfigIsBackground(true);
                        if (vendorNetworkingManager != null) vendorNetworkingManager.stopTimer();
                    }
                }
            };
            handler.postDelayed(checkIfBackgroundRunnable, BACKGROUND_DETECTION_DELAY);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            mStartedActivities++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Kept together with onActivityStarted: showTool reads this count to decide whether to
            // postpone a show.
            mStartedActivities--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        @Override
        public void onActivityDestroyed(Activity activity) {}
    }
}
