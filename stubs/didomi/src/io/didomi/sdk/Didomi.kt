/*
 * Stand-in for the consent SDK's entry point (io.didomi.sdk.Didomi), which no registry serves and
 * whose consent cloud is not rebuilt. It keeps the user's choices on the device (private shared
 * preferences), answers the consent queries from them, and shows a plain agree / disagree dialog
 * as its notice and preferences screen, firing the listener events the app reacts to.
 */
package io.didomi.sdk

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.HideNoticeEvent
import io.didomi.sdk.events.HidePreferencesEvent
import io.didomi.sdk.events.NoticeClickAgreeEvent
import io.didomi.sdk.events.NoticeClickDisagreeEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllEvent
import io.didomi.sdk.events.ReadyEvent
import io.didomi.sdk.events.ShowNoticeEvent
import io.didomi.sdk.events.ShowPreferencesEvent
import io.didomi.sdk.exceptions.DidomiNotReadyException
import io.didomi.sdk.functionalinterfaces.DidomiCallable
import io.didomi.sdk.functionalinterfaces.DidomiEventListener
import java.util.concurrent.CopyOnWriteArrayList

class Didomi private constructor() {

    companion object {
        private const val PREFS_NAME = "io.didomi.standin"
        private const val KEY_GLOBAL = "global_choice"
        private val KEYS = listOf(
            "purposes_consent_enabled", "purposes_consent_disabled",
            "purposes_li_enabled", "purposes_li_disabled",
            "vendors_consent_enabled", "vendors_consent_disabled",
            "vendors_li_enabled", "vendors_li_disabled",
        )

        private val instance = Didomi()

        @JvmStatic
        fun getInstance(): Didomi = instance
    }

    private var preferences: SharedPreferences? = null
    private val listeners = CopyOnWriteArrayList<DidomiEventListener>()
    private val readyCallbacks = ArrayList<DidomiCallable>()

    val isReady: Boolean
        get() = preferences != null

    /** Loads the stored choices; the SDK is ready once this returns. */
    fun initialize(application: Application, apiKey: String?) {
        // The apiKey is ignored and readiness is reached before this returns, so queued onReady
        // callbacks and ready events run here, on the calling thread. The real SDK uses the key to
        // load its remote configuration and becomes ready later, asynchronously.
        preferences = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val callbacks = synchronized(readyCallbacks) { readyCallbacks.toList().also { readyCallbacks.clear() } }
        callbacks.forEach { it.call() }
        listeners.forEach { it.ready(ReadyEvent()) }
    }

    /** Runs [callback] now if ready, else once [initialize] has run. */
    fun onReady(callback: DidomiCallable) {
        if (isReady) callback.call() else synchronized(readyCallbacks) { readyCallbacks.add(callback) }
    }

    /** Errors come only from a failed remote configuration, which this stand-in never loads. */
    @Suppress("UNUSED_PARAMETER")
    fun onError(callback: DidomiCallable) {
    }

    fun addEventListener(listener: DidomiEventListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeEventListener(listener: DidomiEventListener) {
        listeners.remove(listener)
    }

    private fun prefs(): SharedPreferences = preferences ?: throw DidomiNotReadyException()

    /** True while the user has made no choice yet. */
    fun shouldConsentBeCollected(): Boolean = !prefs().contains(KEY_GLOBAL)

    /**
     * true or false for a vendor the user chose for or against (one by one, or all at once), null
     * while no choice covers it.
     */
    fun getUserConsentStatusForVendorAndRequiredPurposes(vendorId: String): Boolean? {
        // Purpose choices are never checked here. A vendor enabled on its own counts as consented
        // even when its purposes are disabled, whereas the real SDK also needs consent to the
        // vendor's required purposes.
        val status = userStatus
        return when {
            vendorId in status.vendors.consent.enabled -> true
            vendorId in status.vendors.consent.disabled -> false
            prefs().contains(KEY_GLOBAL) -> prefs().getBoolean(KEY_GLOBAL, false)
            else -> null
        }
    }

    /** The vendor named [vendorId]; no vendor list is loaded, so it declares no purpose. */
    fun getVendor(vendorId: String): Vendor? = vendorId.takeIf { it.isNotBlank() }?.let { Vendor(it, emptyList()) }

    val userStatus: UserStatus
        get() {
            val p = prefs()
            val sets = KEYS.map { p.getStringSet(it, emptySet())!!.toSet() }
            return UserStatus(
                UserStatus.Purposes(UserStatus.Ids(sets[0], sets[1]), UserStatus.Ids(sets[2], sets[3])),
                UserStatus.Vendors(UserStatus.Ids(sets[4], sets[5]), UserStatus.Ids(sets[6], sets[7])),
            )
        }

    /** Stores the given choices; returns true when they differ from the stored ones. */
    fun setUserStatus(
        enabledConsentPurposeIds: Set<String>,
        disabledConsentPurposeIds: Set<String>,
        enabledLIPurposeIds: Set<String>,
        disabledLIPurposeIds: Set<String>,
        enabledConsentVendorIds: Set<String>,
        disabledConsentVendorIds: Set<String>,
        enabledLIVendorIds: Set<String>,
        disabledLIVendorIds: Set<String>,
    ): Boolean {
        val values = listOf(
            enabledConsentPurposeIds, disabledConsentPurposeIds, enabledLIPurposeIds, disabledLIPurposeIds,
            enabledConsentVendorIds, disabledConsentVendorIds, enabledLIVendorIds, disabledLIVendorIds,
        )
        val p = prefs()
        val changed = KEYS.indices.any { p.getStringSet(KEYS[it], emptySet()) != values[it] }
        if (!changed) return false
        p.edit().apply { KEYS.indices.forEach { putStringSet(KEYS[it], values[it]) } }.commit()
        listeners.forEach { it.consentChanged(ConsentChangedEvent()) }
        return true
    }

    /** Script that gives a web view the stored choices as window.didomiUserStatus. */
    fun getJavaScriptForWebView(): String {
        val s = userStatus
        fun js(ids: Set<String>) = ids.joinToString(",", "[", "]") { "\"" + it.replace("\"", "") + "\"" }
        return "window.didomiUserStatus={vendors:{enabled:${js(s.vendors.consent.enabled)}," +
            "disabled:${js(s.vendors.consent.disabled)}},purposes:{enabled:${js(s.purposes.consent.enabled)}," +
            "disabled:${js(s.purposes.consent.disabled)}}};"
    }

    /** Shows the consent notice when no choice is stored yet. */
    fun setupUI(activity: Activity?) {
        if (activity == null || !isReady || !shouldConsentBeCollected()) return
        listeners.forEach { it.showNotice(ShowNoticeEvent()) }
        AlertDialog.Builder(activity)
            .setTitle("Vos choix de confidentialité")
            .setMessage("Nous et nos partenaires utilisons des traceurs pour la mesure d'audience et la publicité. Acceptez-vous ?")
            .setCancelable(false)
            .setPositiveButton("Accepter") { _, _ ->
                listeners.forEach { it.noticeClickAgree(NoticeClickAgreeEvent()) }
                storeGlobalChoice(true)
                listeners.forEach { it.hideNotice(HideNoticeEvent()) }
            }
            .setNegativeButton("Refuser") { _, _ ->
                listeners.forEach { it.noticeClickDisagree(NoticeClickDisagreeEvent()) }
                storeGlobalChoice(false)
                listeners.forEach { it.hideNotice(HideNoticeEvent()) }
            }
            .show()
    }

    /** Shows the preferences screen, where the user agrees or disagrees to all. */
    fun showPreferences(activity: Activity?) {
        if (!isReady) throw DidomiNotReadyException()
        if (activity == null) return
        listeners.forEach { it.showPreferences(ShowPreferencesEvent()) }
        AlertDialog.Builder(activity)
            .setTitle("Paramètres de confidentialité")
            .setMessage("Autoriser la mesure d'audience et la publicité personnalisée ?")
            .setPositiveButton("Tout accepter") { _, _ ->
                listeners.forEach { it.preferencesClickAgreeToAll(PreferencesClickAgreeToAllEvent()) }
                storeGlobalChoice(true)
            }
            .setNegativeButton("Tout refuser") { _, _ ->
                listeners.forEach { it.preferencesClickDisagreeToAll(PreferencesClickDisagreeToAllEvent()) }
                storeGlobalChoice(false)
            }
            .setOnDismissListener { listeners.forEach { it.hidePreferences(HidePreferencesEvent()) } }
            .show()
    }

    /** An all-or-nothing choice replaces every per-vendor and per-purpose one. */
    private fun storeGlobalChoice(agree: Boolean) {
        val p = prefs()
        p.edit().apply { KEYS.forEach { remove(it) } }.putBoolean(KEY_GLOBAL, agree).commit()
        listeners.forEach { it.consentChanged(ConsentChangedEvent()) }
    }
}
