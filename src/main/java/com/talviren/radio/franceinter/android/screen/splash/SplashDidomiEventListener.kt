/*
 * Gives the Didomi consent SDK an event listener whose callbacks all do nothing, so a subclass
 * only has to write the few reactions it cares about. The SDK calls one method per consent event,
 * passing the matching event object. Each override here has an empty body and keeps no state, so
 * an event the subclass does not override has no effect. No order of calls is assumed.
 */
package com.talviren.radio.franceinter.android.screen.splash

import io.didomi.sdk.events.ErrorEvent
import io.didomi.sdk.events.HidePreferencesEvent
import io.didomi.sdk.events.LanguageUpdateFailedEvent
import io.didomi.sdk.events.LanguageUpdatedEvent
import io.didomi.sdk.events.NoticeClickAgreeEvent
import io.didomi.sdk.events.NoticeClickDisagreeEvent
import io.didomi.sdk.events.NoticeClickMoreInfoEvent
import io.didomi.sdk.events.NoticeClickPrivacyPolicyEvent
import io.didomi.sdk.events.NoticeClickViewSPIPurposesEvent
import io.didomi.sdk.events.NoticeClickViewVendorsEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllVendorsEvent
import io.didomi.sdk.events.PreferencesClickCategoryAgreeEvent
import io.didomi.sdk.events.PreferencesClickCategoryDisagreeEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllVendorsEvent
import io.didomi.sdk.events.PreferencesClickPurposeAgreeEvent
import io.didomi.sdk.events.PreferencesClickPurposeDisagreeEvent
import io.didomi.sdk.events.PreferencesClickResetAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickSPICategoryAgreeEvent
import io.didomi.sdk.events.PreferencesClickSPICategoryDisagreeEvent
import io.didomi.sdk.events.PreferencesClickSPIPurposeAgreeEvent
import io.didomi.sdk.events.PreferencesClickSPIPurposeDisagreeEvent
import io.didomi.sdk.events.PreferencesClickSPIPurposeSaveChoicesEvent
import io.didomi.sdk.events.PreferencesClickSaveChoicesEvent
import io.didomi.sdk.events.PreferencesClickVendorAgreeEvent
import io.didomi.sdk.events.PreferencesClickVendorDisagreeEvent
import io.didomi.sdk.events.PreferencesClickVendorSaveChoicesEvent
import io.didomi.sdk.events.PreferencesClickViewPurposesEvent
import io.didomi.sdk.events.PreferencesClickViewSPIPurposesEvent
import io.didomi.sdk.events.PreferencesClickViewVendorsEvent
import io.didomi.sdk.events.ReadyEvent
import io.didomi.sdk.events.ShowPreferencesEvent
import io.didomi.sdk.events.SyncDoneEvent
import io.didomi.sdk.events.SyncErrorEvent
import io.didomi.sdk.functionalinterfaces.DidomiEventListener

/**
 * Being abstract, this class cannot be built directly; code must subclass it, for example with an
 * anonymous object. Kotlin leaves override members open unless they are marked final, so each of
 * these methods can be overridden again. Overriding one callback leaves every other callback here
 * as a no-op.
 */
abstract class SplashDidomiEventListener: DidomiEventListener {
    /**
     * An SDK error reaches this empty body unless a subclass overrides it, so no error is logged
     * or shown by this class.
     */
    override fun error(event: ErrorEvent) {}
    override fun hidePreferences(event: HidePreferencesEvent) {}
    override fun languageUpdateFailed(event: LanguageUpdateFailedEvent) {}
    override fun languageUpdated(event: LanguageUpdatedEvent) {}
    /**
     * The notice callbacks from here through noticeClickViewVendors report clicks on the consent
     * notice; none of them records the user's choice in this class.
     */
    override fun noticeClickAgree(event: NoticeClickAgreeEvent) {}
    override fun noticeClickDisagree(event: NoticeClickDisagreeEvent) {}
    override fun noticeClickMoreInfo(event: NoticeClickMoreInfoEvent) {}
    override fun noticeClickPrivacyPolicy(event: NoticeClickPrivacyPolicyEvent) {}
    override fun noticeClickViewSPIPurposes(event: NoticeClickViewSPIPurposesEvent) {}
    override fun noticeClickViewVendors(event: NoticeClickViewVendorsEvent) {}
    /**
     * The preferences callbacks from here through preferencesClickViewVendors report clicks inside
     * the preferences screen. Purpose, vendor, category and SPI agree, disagree and save events
     * all reach empty bodies unless overridden.
     */
    override fun preferencesClickAgreeToAll(event: PreferencesClickAgreeToAllEvent) {}
    override fun preferencesClickAgreeToAllPurposes(event: PreferencesClickAgreeToAllPurposesEvent) {}
    override fun preferencesClickAgreeToAllVendors(event: PreferencesClickAgreeToAllVendorsEvent) {}
    override fun preferencesClickCategoryAgree(event: PreferencesClickCategoryAgreeEvent) {}
    override fun preferencesClickCategoryDisagree(event: PreferencesClickCategoryDisagreeEvent) {}
    override fun preferencesClickDisagreeToAll(event: PreferencesClickDisagreeToAllEvent) {}
    override fun preferencesClickDisagreeToAllPurposes(event: PreferencesClickDisagreeToAllPurposesEvent) {}
    override fun preferencesClickDisagreeToAllVendors(event: PreferencesClickDisagreeToAllVendorsEvent) {}
    override fun preferencesClickPurposeAgree(event: PreferencesClickPurposeAgreeEvent) {}
    override fun preferencesClickPurposeDisagree(event: PreferencesClickPurposeDisagreeEvent) {}
    override fun preferencesClickResetAllPurposes(event: PreferencesClickResetAllPurposesEvent) {}
    override fun preferencesClickSPICategoryAgree(event: PreferencesClickSPICategoryAgreeEvent) {}
    override fun preferencesClickSPICategoryDisagree(event: PreferencesClickSPICategoryDisagreeEvent) {}
    override fun preferencesClickSPIPurposeAgree(event: PreferencesClickSPIPurposeAgreeEvent) {}
    override fun preferencesClickSPIPurposeDisagree(event: PreferencesClickSPIPurposeDisagreeEvent) {}
    override fun preferencesClickSPIPurposeSaveChoices(event: PreferencesClickSPIPurposeSaveChoicesEvent) {}
    override fun preferencesClickSaveChoices(event: PreferencesClickSaveChoicesEvent) {}
    override fun preferencesClickVendorAgree(event: PreferencesClickVendorAgreeEvent) {}
    override fun preferencesClickVendorDisagree(event: PreferencesClickVendorDisagreeEvent) {}
    override fun preferencesClickVendorSaveChoices(event: PreferencesClickVendorSaveChoicesEvent) {}
    override fun preferencesClickViewPurposes(event: PreferencesClickViewPurposesEvent) {}
    override fun preferencesClickViewSPIPurposes(event: PreferencesClickViewSPIPurposesEvent) {}
    override fun preferencesClickViewVendors(event: PreferencesClickViewVendorsEvent) {}
    /**
     * A subclass that must wait until the SDK has finished starting up should override this
     * callback, because the default body does nothing.
     */
    override fun ready(event: ReadyEvent) {}
    override fun showPreferences(event: ShowPreferencesEvent) {}
    /**
     * syncDone and syncError form a success and failure pair; a subclass that overrides only one
     * of them leaves the other outcome with no effect.
     */
    override fun syncDone(event: SyncDoneEvent) {}
    override fun syncError(event: SyncErrorEvent) {}
}
