/*
 * Builds a Consent record from the chosen external vendors and purposes and hands it to
 * CacheManager to store. The single ConsentHandler keeps the application context, so it holds no
 * activity that asked for it. Each save reads the device language and the cache's vendor list
 * version at that moment.
 */
package com.lanrovo.cmp.utils.consent

import android.content.Context
import com.lanrovo.cmp.consent.consentUtils.Consent
import com.lanrovo.cmp.consent.consentUtils.Language
import com.lanrovo.cmp.manager.CacheManager
import com.lanrovo.cmp.models.PurposeExternal
import com.lanrovo.cmp.models.VendorFake
import java.util.Date
import java.util.Locale

/**
 * Saves the publisher's own consent string (its purposes and external vendors) beside the TC
 * string.
 */
internal class ConsentHandler private constructor(private val mContext: Context) {

    companion object {
        private var instance: ConsentHandler? = null

        /**
         * Created on the first call and reused afterwards; the context passed on later calls is
         * ignored.
         */
        fun getInstance(context: Context): ConsentHandler? {
            if (instance == null) {
                instance = ConsentHandler(context.applicationContext)
            }
            return instance
        }
    }

    fun saveMAdvertiseConsent(consentScreen: Int, vendors: List<VendorFake>, purposes: List<PurposeExternal>) {
        // A language code that the Language class rejects with IllegalArgumentException falls back
        // to Language's default language.
        val language = try {
            Language(Locale.getDefault().language)
        } catch (e: IllegalArgumentException) {
            Language.getDefaultLanguage()
        }
        // One Date fills both date fields, so a new record's two times are equal.
        val now = Date()
        val cache = CacheManager.getInstance(mContext)
        // The last argument is the highest vendor id, or 0 when there are no vendors: ids 3, 9 and
        // 5 give 9.
        cache.saveMadvertiseConsent(
            Consent(
                1, now, now, consentScreen, language, 44, 55, cache.mVendorListVersion,
                purposes.map { it.id }, vendors.map { it.id }, vendors.maxOfOrNull { it.id } ?: 0
            )
        )
    }
}
