/*
 * Decides whether to refresh cached CMP data and, when a refresh is due, starts a network fetch
 * whose result is saved into CacheManager and reported to an optional VendorUpdateListener.
 * startRefresh measures the time elapsed since the cached last-update date and compares it with
 * CacheManager thresholds. When a decoded TCString exists but holds no vendor or purpose consents
 * and the askAgain interval has passed, it shows the location consent tool instead of fetching, if
 * showCmp is set. mIsDone lets each instance start at most one fetch.
 */
package com.lanrovo.cmp.manager

import com.lanrovo.cmp.listener.NetworkManagerListener
import com.lanrovo.cmp.listener.VendorUpdateListener
import com.lanrovo.cmp.utils.GlobalUtils
import com.lanrovo.cmp.utils.tcf.TCString

internal class NetworkingManager(private val mCacheManager: CacheManager,
                                 updateListener: VendorUpdateListener?,
                                 language: String,
                                 appId: Int) {

    private val mUpdateListener: VendorUpdateListener? = updateListener
    private val mVendorManager: NetworkingDataManager = NetworkingDataManager(getVendorListener(), language, appId)

    /**
     * Read once at construction, so elapsed times are always measured against the value cached at
     * that point.
     */
    private val mLastUpdateDate: Long = mCacheManager.lastUpdateDateCMP

    var mIsDone:Boolean = false

    fun startRefresh(tcStringData: TCString?, showCmp:Boolean) {

        val hasStateBeenSet = (tcStringData != null && (!tcStringData.vendorConsent.isEmpty() || !tcStringData.purposesConsent.isEmpty()))
        // Despite the name, this is the number of milliseconds elapsed since the last update, not
        // the current time.
        val now = System.currentTimeMillis() - mLastUpdateDate

        if (tcStringData != null && !hasStateBeenSet && now >= mCacheManager.askAgain) {

            if (!showCmp) {
                callWebManager(now)
            } else {
                ConsentManager.sharedInstance.showLocationConsentTool()
            }

        } else {
            callWebManager(now)
        }

    }

    private fun callWebManager(dateDiff: Long) {

        GlobalUtils.printLog("Cache Update = " + (dateDiff >= mCacheManager.cache))
        GlobalUtils.printLog("Refresh Update= " + (dateDiff >= 6*3600000)) //6 hours

        // Fetches when either the cache lifetime or 6 hours (21,600,000 ms) has elapsed; for
        // example, a 7-hour gap always qualifies.
        val updateRequested = (dateDiff >= mCacheManager.cache || dateDiff >= 6*3600000)

        if (updateRequested && !mIsDone) {

            mIsDone=true
            mVendorManager.getVendorList()

        }

    }

    private fun getVendorListener(): NetworkManagerListener {

        return object : NetworkManagerListener {

            override fun onNetworkManagerUpdateSuccess(dataNetwork: String) {

                GlobalUtils.printLog("Call CMP WS Success!")

                mCacheManager.saveData(dataNetwork)

                mUpdateListener?.onSuccess()

            }

            override fun onNetworkManagerUpdateFail(e: Exception) {
                GlobalUtils.printLog("Call CMP WS Failure!")

                mUpdateListener?.onFailure(e)
            }

        }

    }

}
