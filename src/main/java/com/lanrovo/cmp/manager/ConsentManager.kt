/*
 * Keeps one shared consent manager that stores the app's configuration, starts a vendor-list
 * refresh through NetworkingManager and, when that refresh reports back, decides whether to open
 * CMPActivity. The activity is shown when no TC string is stored, when the last update has reached
 * the month limit, or when the checksum flag is set. Results come back through saveEdit, saveAll
 * and refuseAll, which encode a TC string with TCFManager, store the additional consent string and
 * notify listeners; acceptIABConsent and refuseIABConsent do the same encoding without any UI. All
 * of these read the context stored by configure, so configure must run before any of them, on API
 * 24 or later. Selections are shared through static lists on CMPActivity.
 */
package com.lanrovo.cmp.manager

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.preference.PreferenceManager

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.lanrovo.cmp.consent.ConsentToolConfiguration
import com.lanrovo.cmp.global.Constants
import com.lanrovo.cmp.listener.ConsentManagerListener
import com.lanrovo.cmp.listener.OnConsentProvidedListener
import com.lanrovo.cmp.listener.OnPrivacyPolicyRequestedListener
import com.lanrovo.cmp.listener.OnTCFConsentStringDidChange
import com.lanrovo.cmp.listener.VendorUpdateListener
import com.lanrovo.cmp.models.Purpose
import com.lanrovo.cmp.ui.activities.CMPActivity
import com.lanrovo.cmp.utils.GlobalUtils
import com.lanrovo.cmp.utils.SimpleUtils
import com.lanrovo.cmp.utils.consent.ConsentHandler
import com.lanrovo.cmp.utils.tcf.TCString

/**
 * The constructor is private, so the only instance is sharedInstance. All state below is plain
 * fields, read and written from the caller's thread and from the background threads started in
 * this class, with no locking.
 */
class ConsentManager private constructor() {

    /**
     * Filled in asynchronously by getUserAdvertisingId, so it reads null until that thread has
     * finished, and stays null if the lookup fails.
     */
    var advertisingId: String? = null

    private var mConsentToolConfiguration: ConsentToolConfiguration? = null
    private var mOnPrivacyPolicyRequestedListener: OnPrivacyPolicyRequestedListener? = null
    private var mConsentManagerListener: ConsentManagerListener? = null
    private var mNetworkingManager: NetworkingManager? = null
    /**
     * Holds the application context set in initData. Nearly every later method returns early or
     * does nothing while this is null.
     */
    private var mApplication: Context? = null
    private var mConsentProvidedListener: OnConsentProvidedListener? = null
    private var mTCFConsentStringDidChange: OnTCFConsentStringDidChange? = null
    private var mShowCloseBtn = false
    private var mIsConsentToolClosed = false
    private var mDebugMode = false
    private var mIsConsentToolShown = false
    private var mIsConfigured = false
    /**
     * Replaced by every public configure overload before the private configure runs, because
     * initData saves it to the cache and NetworkingManager is built with it.
     */
    private var mAppId = Constants.Default.APP_ID_UNAVAILABLE
    /**
     * Passed as the publisher country code to every TCFManager.TCFEncoded call, so "FR" applies
     * until a configure call supplies another value.
     */
    private var mPublisherCC = "FR"
    /**
     * When false, showCmp only marks the tool as shown without starting an activity. The flag also
     * decides which listener gets the stored state replayed: OnConsentProvidedListener when true,
     * OnTCFConsentStringDidChange when false.
     */
    private var mShowCmp = true;
    companion object {
        /**
         * A public, mutable static field. Assigning a new ConsentManager here would drop all
         * configured state, because every field lives on the instance.
         */
        @JvmField
        var sharedInstance = ConsentManager()
    }

    /**
     * Set true by showCmp and false by saveEdit, saveAll and refuseAll. While it is true, showTool
     * refuses to show the tool again.
     */
    var isConsentToolShown: Boolean
        get() = mIsConsentToolShown
        set(aux) {
            mIsConsentToolShown = aux
        }

    var isDebugModeEnable: Boolean
        get() = mDebugMode
        set(aux) {
            mDebugMode = aux
        }

    /**
     * When true, showLocationConsentTool skips the tool on launches other than the first install.
     * showManuallyCMP clears it.
     */
    var isConsentToolClosed: Boolean
        get() = mIsConsentToolClosed
        set(aux) {
            mIsConsentToolClosed = aux
        }

    internal var isShowCloseBtn: Boolean
        get() = mShowCloseBtn
        /**
         * The setter is private, and within this class only showManuallyCMP sets it, always to
         * true.
         */
        private set(aux) {
            mShowCloseBtn = aux
        }

    /**
     * Passes no configuration and showCmp false, so the missing configuration is not reported. The
     * refresh still runs, but showCmp never starts the activity.
     */
    fun configureWithoutShowCmp(application: Application, appId: Int, publisherCC: String) {
        mAppId = appId
        configure(application, "", null, false, publisherCC)
    }

    fun configureWithoutShowCmp(
        application: Application,
        appId: Int,
        language: String,
        consentToolConfiguration: ConsentToolConfiguration,
        publisherCC: String
    ) {
        mAppId = appId
        configure(application, language, consentToolConfiguration, false, publisherCC)
    }

    fun configure(
        application: Application,
        appId: Int,
        language: String,
        consentToolConfiguration: ConsentToolConfiguration,
        publisherCC: String
    ) {
        // The app id is assigned first so that initData and initNetworkingManager, both reached
        // through the private configure, use this value.
        mAppId = appId
        configure(application, language, consentToolConfiguration, true, publisherCC)
    }

    /**
     * Must call this method at the Application file onCreate function
     *
     * @param application              The `Application` the use to show the consent tool (mandatory).
     * @param consentToolConfiguration It contains the configuration to show the consent tool is user defined.
     */
    fun configure(
        application: Application,
        appId: Int,
        consentToolConfiguration: ConsentToolConfiguration,
        publisherCC: String
    ) {
        // The language is passed as an empty string to NetworkingManager.
        mAppId = appId
        configure(application, "", consentToolConfiguration, true, publisherCC)
    }

    private fun configure(
        application: Application,
        language: String,
        consentToolConfiguration: ConsentToolConfiguration?,
        showCmp: Boolean = true,
        publisherCC: String
    ) {
        // Below API 24 nothing is stored and mIsConfigured stays false, so later showTool calls
        // fail with "not configured".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The order matters. initData must set mApplication and mShowCmp before
            // initNetworkingManager starts the refresh, because the refresh callback in
            // handleSuccess reads both.
            initConfiguration(consentToolConfiguration, application, showCmp)
            initData(application, showCmp, publisherCC)
            initNetworkingManager(application, language)
        } else {
            if (mConsentProvidedListener != null) {
                mConsentProvidedListener!!.consentFailed("CMP are only available from API 24.")
            }
            GlobalUtils.logErrorMessage("CMP are only available from API 24.")
        }
    }


    private fun initConfiguration(
        configuration: ConsentToolConfiguration?,
        app: Application,
        showCmp: Boolean
    ) {
        // A null configuration is reported as a failure only when the UI is meant to show. The
        // previously held configuration, if any, is kept in that case.
        if (configuration != null) {
            saveConfiguration(app, configuration)
            mConsentToolConfiguration = configuration
        } else {
            if (showCmp) {
                if (mConsentProvidedListener != null) {
                    mConsentProvidedListener!!.consentFailed("Missing Server Config file, please ask Madvertise publisher team.")
                }
                GlobalUtils.logErrorMessage("Missing Server Config file, please ask Madvertise publisher team.")
            }
        }
    }

    private fun saveConfiguration(
        app: Application,
        configuration: ConsentToolConfiguration
    ) {
        // Each value is written in its own cache call, and each write is skipped if
        // CacheManager.getInstance returns null.
        if (CacheManager.getInstance(app) != null) {
            CacheManager.getInstance(app)!!.saveConfig(
                GlobalUtils.getConfigString(
                    app,
                    configuration
                )
            )
        }

        if (CacheManager.getInstance(app) != null) {
            CacheManager.getInstance(app)!!.saveConfigBgResId(configuration.homeBackgroundRes)
        }

        if (CacheManager.getInstance(app) != null) {
            CacheManager.getInstance(app)!!.saveConfigConsentToolWidth(configuration.consentToolWidth)
        }

        if (CacheManager.getInstance(app) != null) {
            CacheManager.getInstance(app)!!.saveConfigConsentToolHeight(configuration.consentToolHeight)
        }
    }

    private fun initData(app: Application, showCmp: Boolean, publisherCC: String) {
        if (CacheManager.getInstance(app) != null) {
            CacheManager.getInstance(app)!!.saveAppId(mAppId)
        }

        // The id lookup is started before mApplication is assigned on the next line.
        getUserAdvertisingId()
        mApplication = app.applicationContext
        mShowCmp = showCmp
        mPublisherCC = publisherCC
        // This is the only place that sets mIsConfigured; showTool checks it before anything else.
        mIsConfigured = true
    }


    private fun initNetworkingManager(app: Application, language: String) {
        // mNetworkingManager becomes null when no CacheManager is available for the application.
        mNetworkingManager = if (CacheManager.getInstance(app) != null) {
            NetworkingManager(
                CacheManager.getInstance(app)!!, updateNetworkingListener,
                language, mAppId
            )
        } else {
            null
        }
        // Starts the refresh with the currently stored TC string, if any, and with the showCmp
        // flag. Its result arrives through updateNetworkingListener.
        mNetworkingManager!!.startRefresh(getTCString(app), mShowCmp)
    }

    private fun getTCString(context: Context): TCString? {
        // IABTCF_TCString is the IAB TCF key for the TC string in the app's default
        // SharedPreferences.
        val iabTCString =
            PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_TCString", null)

        // Returns null both when nothing is stored and when TCFManager.TCFDecoded returns null for
        // the stored text.
        return if (iabTCString != null) {
            TCFManager.TCFDecoded(iabTCString) ?: return null
        } else {
            null
        }
    }

    /**
     * A getter, so each access builds a new listener object.
     */
    private val updateNetworkingListener: VendorUpdateListener
        get() = object : VendorUpdateListener {
            override fun onSuccess() {
                handleSuccess()
            }

            // A failed refresh runs the same decision as a successful one, so the decision rests
            // on whatever data the cache already holds.
            override fun onFailure(e: Exception) {
                handleSuccess()
            }
        }

    private fun handleSuccess() {
        // Each of the three inputs is null when mApplication or the cache is unavailable.
        val checkUpdate =
            if (mApplication != null) CacheManager.getInstance(mApplication!!)?.checksumUpdate else null
        val oldConsentState = if (mApplication != null) CacheManager.getInstance(
            mApplication!!
        )?.contains("IABTCF_TCString") else null
        val reachedDate = if (mApplication != null) {
            val lastUpdateMillis =
                CacheManager.getInstance(mApplication!!)?.lastUpdateDateCMP
            // Calls GlobalUtils.didReachMonthDifference with 13, the stored last-update time and
            // the current time. The result is null when no last-update time is stored.
            if (lastUpdateMillis != null) GlobalUtils.didReachMonthDifference(
                13,
                lastUpdateMillis,
                System.currentTimeMillis()
            ) else null
        } else {
            null
        }
        GlobalUtils.printLog("Check Update = $checkUpdate")
        GlobalUtils.printLog("Old Consent Present = $oldConsentState")
        GlobalUtils.printLog("Did Reach Month = $reachedDate")
        // Trace: with no stored TC string, execution skips to the end and the tool is requested.
        // With a stored string and reachedDate true, the tool is requested. With a stored string,
        // reachedDate false and checkUpdate null or false, the method returns without showing
        // anything. Only a checkUpdate of true falls through to handleVendorListChanged.
        if (oldConsentState!!) {
            if (oldConsentState) {
                if (reachedDate!!) {
                    handleVendorListChanged()
                    return
                }
            }
            if (!(checkUpdate != null && checkUpdate)) {
                GlobalUtils.printLog("CMP Did Show Done!")
                return
            }
        }
        handleVendorListChanged()
    }

    private fun handleVendorListChanged() {
        // Runs on a new background thread. If a ConsentManagerListener is registered, the app is
        // asked to show the tool itself; otherwise showLocationConsentTool is called directly.
        Thread(object : Runnable {
            override fun run() {
                if (mConsentManagerListener != null) {
                    mConsentManagerListener!!.onShowConsentToolRequest()
                } else {
                    showLocationConsentTool()
                }
            }
        }).start()
    }

    fun showLocationConsentTool(): Boolean {
        if (mApplication != null) {
            // Evaluates to null when no CacheManager exists.
            val isFirstInstall =
                if (CacheManager.getInstance(mApplication!!) != null) CacheManager.getInstance(
                    mApplication!!
                )!!.isFirstInstall() else null
            // On first install the tool is attempted regardless of mIsConsentToolClosed. The
            // first-install flag is then cleared even if showTool returned false, so the next
            // attempt takes the closed-flag path.
            if (isFirstInstall!!) {
                GlobalUtils.printLog("First Install CMP!")
                val shown = showTool(CMPActivity::class.java)
                if (CacheManager.getInstance(mApplication!!) != null) {
                    CacheManager.getInstance(mApplication!!)!!.setFirstInstall(false)
                }
                return shown
            } else {
                GlobalUtils.printLog("CMP is closed = $mIsConsentToolClosed")
                // After the first install, the tool is shown only while it has not been marked
                // closed. Returns false when mApplication is null or the tool is closed.
                if (!mIsConsentToolClosed) {
                    return showTool(CMPActivity::class.java)
                }
            }
        }
        return false
    }

    /**
     * Checks, in order, that the manager is configured, that no tool is already showing, and that
     * the purposes and the vendors lists in the cache are non-empty. The first check that fails
     * returns false, and every check except the already-showing one also calls consentFailed.
     */
    private fun showTool(tool: Class<*>): Boolean {
        if (!mIsConfigured) {
            GlobalUtils.logErrorMessage("ConsentManager is not configured.")
            if (mConsentProvidedListener != null) {
                mConsentProvidedListener!!.consentFailed("ConsentManager is not configured.")
            }
            return false
        }
        if (mIsConsentToolShown) {
            GlobalUtils.logErrorMessage("ConsentManager is already showing the consent tool UI.")
            return false
        }
        try {
            // A missing cache or a null list makes the !! below throw. The catch turns that into
            // the same "no purposes" failure as an empty list; the vendors block below works the
            // same way.
            val purposes = CacheManager.getInstance(mApplication!!)?.mIABPurposes
            if (purposes!!.size == 0) {
                GlobalUtils.logErrorMessage("ConsentManager cannot show consent tool as no purposes list is available.")
                if (mConsentProvidedListener != null) {
                    mConsentProvidedListener!!.consentFailed("ConsentManager cannot show consent tool as no purposes list is available.")
                }
                return false
            }
        } catch (e: Exception) {
            GlobalUtils.logErrorMessage("ConsentManager cannot show consent tool as no purposes list is available.")
            if (mConsentProvidedListener != null) {
                mConsentProvidedListener!!.consentFailed("ConsentManager cannot show consent tool as no purposes list is available.")
            }
            return false
        }
        try {
            val vendors = CacheManager.getInstance(mApplication!!)?.mIABVendors
            if (vendors!!.size == 0) {
                if (mConsentProvidedListener != null) {
                    mConsentProvidedListener!!.consentFailed("ConsentManager cannot show consent tool as no vendor list is available.")
                }
                GlobalUtils.logErrorMessage("ConsentManager cannot show consent tool as no vendor list is available.")
                return false
            }
        } catch (e: Exception) {
            if (mConsentProvidedListener != null) {
                mConsentProvidedListener!!.consentFailed("ConsentManager cannot show consent tool as no vendor list is available.")
            }
            GlobalUtils.logErrorMessage("ConsentManager cannot show consent tool as no vendor list is available.")
            return false
        }
        // The return value is true whenever all checks pass, even if mShowCmp later keeps the
        // activity from starting.
        showCmp(tool)
        return true
    }

    private fun showCmp(tool: Class<*>) {
        // Set before the mShowCmp check, so with the UI disabled the tool still counts as shown
        // until one of the save methods resets it.
        mIsConsentToolShown = true
        if (mShowCmp) {
            GlobalUtils.printLog("Show CMP UI Done!")
            val intent = Intent(mApplication, tool)
            // NEW_TASK is required because the activity is started from the application context
            // rather than from an activity. REORDER_TO_FRONT brings an existing instance forward.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            mApplication!!.startActivity(intent)
        }

    }


    private fun getUserAdvertisingId() {
        // Does nothing once an id is known. AdvertisingIdClient.getAdvertisingIdInfo blocks, so it
        // runs on its own thread, and any exception is only logged.
        if (advertisingId == null) {
            object : Thread() {
                override fun run() {
                    var adInfo: AdvertisingIdClient.Info?
                    try {
                        if (mApplication != null) {
                            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mApplication!!)
                            if (adInfo != null) {
                                advertisingId = adInfo.id
                            }
                        }
                    } catch (e: Exception) {
                        GlobalUtils.logErrorMessage("Could not get advertising id or app id")
                    }
                }
            }.start()
        }
    }

    fun setConsentManagerListener(listener: ConsentManagerListener?) {
        mConsentManagerListener = listener
    }

    fun setOnConsentProvidedListener(listener: OnConsentProvidedListener?) {
        mConsentProvidedListener = listener
        // Replays a decision already stored in the cache right away, but only when the UI is
        // enabled. Cached state 3 reports the accept button, 1 the refuse button and 2 the
        // settings button; any other state reports nothing.
        if (mApplication != null && mShowCmp) {
            if (CacheManager.getInstance(mApplication!!) != null && CacheManager.getInstance(
                    mApplication!!
                )!!.getStateCmp() == 3
            ) {
                if (mConsentProvidedListener != null) {
                    mConsentProvidedListener!!.consentProvided("ConsentToolAcceptButton")
                }
            } else if (CacheManager.getInstance(mApplication!!) != null && CacheManager.getInstance(
                    mApplication!!
                )!!.getStateCmp() == 1
            ) {
                if (mConsentProvidedListener != null) {
                    mConsentProvidedListener!!.consentProvided("ConsentToolRefuseButton")
                }
            } else if (CacheManager.getInstance(mApplication!!) != null && CacheManager.getInstance(
                    mApplication!!
                )!!.getStateCmp() == 2
            ) {
                if (mConsentProvidedListener != null) {
                    mConsentProvidedListener!!.consentProvided("ConsentToolSettingsButton")
                }
            }
        }
    }

    fun setOnTCFConsentStringDidChange(listener: OnTCFConsentStringDidChange?) {
        mTCFConsentStringDidChange = listener
        // Replays only when the UI is disabled. Cached state 3 calls didAcceptAllTcfConsentString
        // and 1 calls didRefuseAllTcfConsentString; state 2 and others trigger no call.
        if (mApplication != null && !mShowCmp) {
            if (CacheManager.getInstance(mApplication!!) != null && CacheManager.getInstance(
                    mApplication!!
                )!!.getStateCmp() == 3
            ) {
                mTCFConsentStringDidChange?.let { it.didAcceptAllTcfConsentString() }
            } else if (CacheManager.getInstance(mApplication!!) != null && CacheManager.getInstance(
                    mApplication!!
                )!!.getStateCmp() == 1
            ) {
                mTCFConsentStringDidChange?.let { it.didRefuseAllTcfConsentString() }
            }
        }
    }


    fun setOnPrivacyPolicyRequestedListener(onPrivacyPolicyRequestedListener: OnPrivacyPolicyRequestedListener?) {
        mOnPrivacyPolicyRequestedListener = onPrivacyPolicyRequestedListener
    }

    fun notifyPrivacyPolicyRequested() {
        if (mOnPrivacyPolicyRequestedListener != null) {
            mOnPrivacyPolicyRequestedListener!!.onPrivacyPolicyRequested()
        }
    }

    // CMP State
    internal fun saveEdit() {
        // Clearing the shown flag first lets showTool open the tool again, even if no context or
        // cache is available.
        mIsConsentToolShown = false
        if (mApplication != null) {
            val cacheManager = CacheManager.getInstance(
                mApplication!!
            )
            if (cacheManager != null) {
                saveConsentEdit(cacheManager)
                // State 0 takes the else branch in saveAddtlConsent, so the additional consent
                // string is built from the user's edited selection.
                saveAddtlConsent(cacheManager, 0)
                // Stores the vendor list selected in CMPActivity, whereas saveAll stores the
                // cache's full list and refuseAll stores null.
                cacheManager.saveExternalVendors(CMPActivity.mAllowedFakeVendors)
                cacheManager.saveChecksumUpdate()
                if (mConsentProvidedListener != null) {
                    mConsentProvidedListener!!.consentProvided("ConsentToolSettingsButton")
                }
            }

            // Runs whenever mApplication is set, even when CacheManager was unavailable above. A
            // null selection list from CMPActivity is saved as an empty list.
            val consentHandler =
                ConsentHandler.getInstance(mApplication!!)
            if (consentHandler != null) {
                val grantedVendorMNG = CMPActivity.mAllowedFakeVendors ?: ArrayList()
                val grantedPurposeMNG = CMPActivity.mAllowedPurposeMNG ?: ArrayList()
                consentHandler.saveMAdvertiseConsent(
                    1,
                    grantedVendorMNG,
                    grantedPurposeMNG
                )
            }
        }
        GlobalUtils.printLog("Edit CMP Done!")
    }

    /**
     * Encodes the user's choices collected in CMPActivity's static lists, with a null list
     * replaced by an empty one, except mAllowedPurposeMNG, which is passed as it is. The stored TC
     * string is passed as the previous value.
     */
    private fun saveConsentEdit(cacheManager: CacheManager) {
        TCFManager.TCFEncoded(
            cacheManager,
            1,
            sharedInstance.mPublisherCC,
            cacheManager.mVendorListVersion,
            CMPActivity.mAllowedPurposesIAB?: ArrayList(),
            CMPActivity.mAllowedVendors?: ArrayList(),
            CMPActivity.mAllowedSpecialFeature?: ArrayList(),
            CMPActivity.mAllowedPurposeExternal?: ArrayList(),
            CMPActivity.mAllowedPurposeLG?: ArrayList(),
            CMPActivity.mAllowedVendorsLG ?: ArrayList(),
            CMPActivity.mAllowedFakeVendors?: ArrayList(),
            2,
            CMPActivity.mAllowedPurposeMNG,
            getTCString(mApplication!!)
        )
    }

    internal fun saveAll() {
        // Accept-all from the UI: every purpose, vendor and special feature in the cache is
        // granted, and the listener hears the accept button.
        mIsConsentToolShown = false
        if (mApplication != null) {
            val cacheManager = CacheManager.getInstance(
                mApplication!!
            )
            if (cacheManager != null) {
                // Declared to throw, and not wrapped here, so an exception from the encoding
                // leaves the remaining saves in this block unrun.
                saveConsentAccepte(cacheManager,mApplication!!)
                saveAddtlConsent(cacheManager, 1)
                cacheManager.saveExternalVendors(cacheManager.mFakeVendors)
                cacheManager.saveChecksumUpdate()
                if (mConsentProvidedListener != null) {
                    mConsentProvidedListener!!.consentProvided("ConsentToolAcceptButton")
                }
            }
        }
        GlobalUtils.printLog("Accepte ALL CMP Done!")
    }

    @Throws(Exception::class)
    private fun saveConsentAccepte(cacheManager: CacheManager, context: Context) {
        // Grants everything the cache holds. The two LG lists come from CMPActivity's value
        // fields, not from the cache, so they reflect what the activity prepared.
        TCFManager.TCFEncoded(
            cacheManager,
            1,
            sharedInstance.mPublisherCC,
            cacheManager.mVendorListVersion,
            cacheManager.mIABPurposes,
            cacheManager.mIABVendors,
            cacheManager.mSpecialFeatures,
            SimpleUtils.getListMFPurposes(cacheManager.mExternalPurposes),
            CMPActivity.mAllowedPurposeLGValue as List<Purpose>?,
            CMPActivity.mAllowedVendorsLGValue,
            cacheManager.mFakeVendors,
            3,
            SimpleUtils.getListMNGPurposes(
                cacheManager.mExternalPurposes
            ),
            getTCString(mApplication!!)
        )
        // Uses the context passed in, while the TCString lookup above uses mApplication.
        val consentHandler = ConsentHandler.getInstance(context)
        consentHandler?.saveMAdvertiseConsent(
            1,
            cacheManager.mFakeVendors,
            SimpleUtils.getListMNGPurposes(cacheManager.mExternalPurposes)
        )
    }

    internal fun refuseAll() {
        // Refuse-all from the UI: the TC string is encoded with empty lists, external vendors are
        // saved as null, and the additional consent string is cleared.
        mIsConsentToolShown = false
        if (mApplication != null) {
            val cacheManager = CacheManager.getInstance(
                mApplication!!
            )
            if (cacheManager != null) {
                saveConsentRefuse(cacheManager)
                cacheManager.saveChecksumUpdate()
                cacheManager.saveExternalVendors(null)
                saveAddtlConsent(cacheManager, 3)
                if (mConsentProvidedListener != null) {
                    mConsentProvidedListener!!.consentProvided("ConsentToolRefuseButton")
                }
            }
            val consentHandler =
                ConsentHandler.getInstance(mApplication!!)
            // Saves an empty vendor list and an empty purpose list through ConsentHandler.
            consentHandler?.saveMAdvertiseConsent(
                1,
                ArrayList(),
                ArrayList()
            )
        }
        GlobalUtils.printLog("Refuse ALL CMP Done!")
    }

    private fun saveConsentRefuse(cacheManager: CacheManager) {
        // Only the cache, version 1, the country code and the vendor list version carry data here;
        // every consent list is empty.
        TCFManager.TCFEncoded(
            cacheManager,
            1,
            sharedInstance.mPublisherCC,
            cacheManager.mVendorListVersion,
            ArrayList(),
            ArrayList(),
            ArrayList(),
            ArrayList(),
            ArrayList(),
            ArrayList(),
            ArrayList(),
            1,
            ArrayList(),
            getTCString(mApplication!!)
        )
    }

    // type 1: accept all, 3: refuse all, anything else: edited selection
    private fun saveAddtlConsent(cacheManager: CacheManager, stateCmp: Int) {
        // Example for the accept case: cached ids 12 and 89 give "12.89.", which is then saved as
        // "1~12.89" after the trailing dot is dropped. The refuse case saves an empty string here
        // and then saves an empty string again below.
        val stringBuilder: String = when (stateCmp) {
            1 -> {
                saveAddtlConsentYes(cacheManager)
            }
            3 -> {
                cacheManager.saveAddtlConsent("")
                ""
            }
            else -> {
                saveAddtlConsentEdit()
            }
        }
        // A single character cannot occur, since every id adds at least a digit and a dot. An
        // empty string clears the stored value.
        if (stringBuilder.length > 1) {
            val addtlStringToSave =
                "1~" + stringBuilder.substring(0, stringBuilder.length - 1)
            cacheManager.saveAddtlConsent(addtlStringToSave)
        } else {
            cacheManager.saveAddtlConsent("")
        }
        GlobalUtils.printLog("Save Google ADDTL Done!")
    }

    private fun saveAddtlConsentEdit(): String {
        var stringAllowedGoogleATP = ""
        // Google ATP ids are included only if vendor 755 is among the allowed vendors. Without it
        // the edited string is empty, and the stored string is cleared for an edit.
        if (CMPActivity.mAllowedVendors != null && SimpleUtils.containsVendorWithID(
                CMPActivity.mAllowedVendors!!,
                755
            )
        ) {
            var i = 0
            while (i < (CMPActivity.mAllowedGoogleATP?.size
                    ?: 0)
            ) {
                // Each id is followed by a dot, so the caller removes the final character before
                // saving.
                stringAllowedGoogleATP = stringAllowedGoogleATP + CMPActivity.mAllowedGoogleATP!![i].id.toString() + "."
                i++
            }
        }
        return stringAllowedGoogleATP
    }

    private fun saveAddtlConsentYes(cacheManager: CacheManager): String {
        // Clears the current list and then replaces it with the cache's list, so after an
        // accept-all CMPActivity.mAllowedGoogleATP and cacheManager.mGoogleATP hold the same list
        // object.
        CMPActivity.mAllowedGoogleATP?.clear()
        CMPActivity.mAllowedGoogleATP = cacheManager.mGoogleATP
        var stringAllowedGoogleATP = ""
        var i = 0
        // A null cache list gives a size of 0 and an empty result, which saveAddtlConsent stores
        // as an empty string.
        while (i < (CMPActivity.mAllowedGoogleATP?.size
                ?: 0)
        ) {
            stringAllowedGoogleATP = stringAllowedGoogleATP +  CMPActivity.mAllowedGoogleATP!![i].id.toString() + "."
            i++
        }
        return stringAllowedGoogleATP
    }

    /**
     * Accepts everything without showing the UI. Any exception from the encoding is logged and
     * passed to consentFailed as its toString text.
     */
    fun acceptIABConsent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                acceptIABConsentAction()
            } catch (e: Exception) {
                GlobalUtils.logErrorMessage(e.toString())
                if (mConsentProvidedListener != null) {
                    mConsentProvidedListener!!.consentFailed(e.toString())
                }
            }
        } else {
            GlobalUtils.logErrorMessage("CMP are only available from API 24.")
            if (mConsentProvidedListener != null) {
                mConsentProvidedListener!!.consentFailed("CMP are only available from API 24.")
            }
        }
    }

    @Throws(Exception::class)
    private fun acceptIABConsentAction() {
        // Nothing is encoded until configure has stored a context. Unlike saveAll, this path does
        // not reset the shown flag, save external vendors, save the checksum or call
        // consentProvided.
        if (mApplication != null && mApplication!!.applicationContext != null) {
            val cacheManager =
                CacheManager.getInstance(mApplication!!.applicationContext)
            if (cacheManager != null) {
                TCFManager.TCFEncoded(
                    cacheManager,
                    1,
                    sharedInstance.mPublisherCC,
                    cacheManager.mVendorListVersion,
                    cacheManager.mIABPurposes,
                    cacheManager.mIABVendors,
                    cacheManager.mSpecialFeatures,
                    SimpleUtils.getListMFPurposes(cacheManager.mExternalPurposes),
                    SimpleUtils.getListPurposeLG(
                        cacheManager.mIABPurposes,
                        cacheManager.mIABVendors
                    ),
                    SimpleUtils.getListVendorsLG(cacheManager.mIABVendors),
                    cacheManager.mFakeVendors,
                    3,
                    SimpleUtils.getListMNGPurposes(
                        cacheManager.mExternalPurposes
                    ),
                    getTCString(mApplication!!)
                )
                saveAddtlConsent(
                    cacheManager,
                    1
                )
            }
        }
        // The listener is notified after the block, whether or not a cache was available and a
        // string was encoded.
        if (mTCFConsentStringDidChange != null) {
            mTCFConsentStringDidChange?.let { it.didAcceptAllTcfConsentString() }
        }
    }

    /**
     * Refuses everything without showing the UI. Any exception is reported through consentFailed
     * with its toString text.
     */
    fun refuseIABConsent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                refuseIABConsentAction()
            } catch (ee: Exception) {
                GlobalUtils.logErrorMessage("Network is not available.")
                if (mConsentProvidedListener != null) {
                    mConsentProvidedListener!!.consentFailed(ee.toString())
                }
            }
        } else {
            if (mConsentProvidedListener != null) {
                mConsentProvidedListener!!.consentFailed("CMP are only available from API 24.")
            }
            GlobalUtils.logErrorMessage("CMP are only available from API 24.")
        }
    }

    private fun refuseIABConsentAction() {
        if (mApplication != null && mApplication!!.applicationContext != null) {
            val cacheManager =
                CacheManager.getInstance(mApplication!!.applicationContext)
            if (cacheManager != null) {
                // Encodes the same empty-list refusal as saveConsentRefuse, but through the
                // context's application context.
                TCFManager.TCFEncoded(
                    cacheManager,
                    1,
                    sharedInstance.mPublisherCC,
                    cacheManager.mVendorListVersion,
                    ArrayList(),
                    ArrayList(),
                    ArrayList(),
                    ArrayList(),
                    ArrayList(),
                    ArrayList(),
                    ArrayList(),
                    1,
                    ArrayList(),
                    getTCString(mApplication!!)
                )
                // State 3 clears the stored additional consent string.
                saveAddtlConsent(cacheManager, 3)
            }
        }
        // As with accept, the listener is notified even when nothing was encoded.
        if (mTCFConsentStringDidChange != null) {
            mTCFConsentStringDidChange?.let { it.didRefuseAllTcfConsentString() }
        }
    }

    @Throws(Exception::class)
    fun getExternalPurposesIDs(context: Context): Set<Int> {
        // A LinkedHashSet keeps the cache's list order and drops duplicate ids.
        val purposes: MutableSet<Int> = LinkedHashSet()
        val cacheManager = CacheManager.getInstance(context)
        // The first two entries, indexes 0 and 1, are never considered, so lists of two or fewer
        // entries give an empty set. Example: ids [3, 4, 7, 9] check only 7 and 9. Each id is
        // added only if a preference named "IABTCF_PublisherRestrictions" followed by the id
        // exists.
        if (cacheManager != null && cacheManager.mExternalPurposes.size > 2) {
            for (i in 2..cacheManager.mExternalPurposes.size - 1) {
                if (getPublisherRestrictions(context, cacheManager.mExternalPurposes[i].id) != null
                ) {
                    purposes.add(cacheManager.mExternalPurposes[i].id)
                }
            }
        }
        return purposes
    }

    fun getPurposesIDs(context: Context): Set<Int> {
        val purposes: MutableSet<Int> = LinkedHashSet()
        val iabTCString =
            PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_TCString", null)

        // Returns the decoded purposesConsent as a set. With no stored string, or a string that
        // does not decode, the empty set is returned.
        iabTCString?.let { string ->
            TCFManager.TCFDecoded(string)?.let { return it.purposesConsent.toSet() }
        }

        return purposes
    }

    private fun getPublisherRestrictions(context: Context, id: Int): String? {
        // SharedPreferences.getString throws ClassCastException when the key holds a non-String
        // value. That case is logged and treated like a missing key, with null.
        return try {
            PreferenceManager.getDefaultSharedPreferences(context)
                .getString("IABTCF_PublisherRestrictions" + id, null)
        } catch (exception: Exception) {
            GlobalUtils.printLog(exception.toString())
            null
        }
    }

    fun showManuallyCMP(): Boolean {
        // Marks the close button for display and clears the closed flag, so a user-requested open
        // is not skipped by the closed check. It still goes through the first-install and showTool
        // checks.
        isShowCloseBtn = true
        isConsentToolClosed = false
        return showLocationConsentTool()
    }
}
