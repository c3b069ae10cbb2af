/*
 * Supplies a base DidomiEventListener whose overrides for the consent SDK's notice, preferences,
 * language, sync, error and ready callbacks all do nothing. A subclass overrides just the
 * callbacks it needs and gets silent handling for the rest. Every body here is empty, so the order
 * in which the SDK fires events puts no constraint on this class.
 */
package com.talviren.radio.franceinter.android.screen.settings

import io.didomi.sdk.events.ErrorEvent
import io.didomi.sdk.events.HideNoticeEvent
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
import io.didomi.sdk.events.ShowNoticeEvent
import io.didomi.sdk.events.ShowPreferencesEvent
import io.didomi.sdk.events.SyncDoneEvent
import io.didomi.sdk.events.SyncErrorEvent
import io.didomi.sdk.functionalinterfaces.DidomiEventListener

/**
 * The class is abstract though it has no abstract members, so it can't be created directly and is
 * used through a subclass or an anonymous object. An instance that overrides nothing ignores each
 * event delivered through these callbacks.
 */
abstract class SettingsDidomiEventListener : DidomiEventListener {

    /**
     * Errors reported by the SDK are dropped by default, so a subclass that must show or log
     * failures has to override this.
     */
    override fun error(event: ErrorEvent) {
        // no-op
    }

    /**
     * Both hide callbacks ignore the event, so closing the notice or the preferences screen
     * triggers nothing unless a subclass overrides them.
     */
    override fun hideNotice(event: HideNoticeEvent) {
        // no-op
    }

    override fun hidePreferences(event: HidePreferencesEvent) {
        // no-op
    }

    /**
     * The outcome of a language change, success or failure, is ignored here, and nothing is
     * retried or reverted.
     */
    override fun languageUpdateFailed(event: LanguageUpdateFailedEvent) {
        // no-op
    }

    override fun languageUpdated(event: LanguageUpdatedEvent) {
        // no-op
    }

    /**
     * The notice click callbacks that follow cover agree, disagree, more info, privacy policy, SPI
     * purposes and vendors, and each one discards its event.
     */
    override fun noticeClickAgree(event: NoticeClickAgreeEvent) {
        // no-op
    }

    override fun noticeClickDisagree(event: NoticeClickDisagreeEvent) {
        // no-op
    }

    override fun noticeClickMoreInfo(event: NoticeClickMoreInfoEvent) {
        // no-op
    }

    override fun noticeClickPrivacyPolicy(event: NoticeClickPrivacyPolicyEvent) {
        // no-op
    }

    override fun noticeClickViewSPIPurposes(event: NoticeClickViewSPIPurposesEvent) {
        // no-op
    }

    override fun noticeClickViewVendors(event: NoticeClickViewVendorsEvent) {
        // no-op
    }

    /**
     * The preferences click callbacks start here. The all-at-once variants (agree or disagree to
     * all, to all purposes, to all vendors) are ignored just like the single-item ones below.
     */
    override fun preferencesClickAgreeToAll(event: PreferencesClickAgreeToAllEvent) {
        // no-op
    }

    override fun preferencesClickAgreeToAllPurposes(event: PreferencesClickAgreeToAllPurposesEvent) {
        // no-op
    }

    override fun preferencesClickAgreeToAllVendors(event: PreferencesClickAgreeToAllVendorsEvent) {
        // no-op
    }

    /**
     * Category, purpose and vendor choices arrive as separate events. A subclass that reacts to
     * one specific choice must override the matching method, since none of them falls back to
     * another.
     */
    override fun preferencesClickCategoryAgree(event: PreferencesClickCategoryAgreeEvent) {
        // no-op
    }

    override fun preferencesClickCategoryDisagree(event: PreferencesClickCategoryDisagreeEvent) {
        // no-op
    }

    override fun preferencesClickDisagreeToAll(event: PreferencesClickDisagreeToAllEvent) {
        // no-op
    }

    override fun preferencesClickDisagreeToAllPurposes(event: PreferencesClickDisagreeToAllPurposesEvent) {
        // no-op
    }

    override fun preferencesClickDisagreeToAllVendors(event: PreferencesClickDisagreeToAllVendorsEvent) {
        // no-op
    }

    override fun preferencesClickPurposeAgree(event: PreferencesClickPurposeAgreeEvent) {
        // no-op
    }

    override fun preferencesClickPurposeDisagree(event: PreferencesClickPurposeDisagreeEvent) {
        // no-op
    }

    /**
     * Resetting all purposes is also ignored, so this base class does nothing when the user
     * resets.
     */
    override fun preferencesClickResetAllPurposes(event: PreferencesClickResetAllPurposesEvent) {
        // no-op
    }

    /**
     * The SPI variants mirror the category and purpose callbacks but are separate methods, so
     * overriding preferencesClickPurposeAgree does not catch SPI purpose clicks.
     */
    override fun preferencesClickSPICategoryAgree(event: PreferencesClickSPICategoryAgreeEvent) {
        // no-op
    }

    override fun preferencesClickSPICategoryDisagree(event: PreferencesClickSPICategoryDisagreeEvent) {
        // no-op
    }

    override fun preferencesClickSPIPurposeAgree(event: PreferencesClickSPIPurposeAgreeEvent) {
        // no-op
    }

    override fun preferencesClickSPIPurposeDisagree(event: PreferencesClickSPIPurposeDisagreeEvent) {
        // no-op
    }

    /**
     * There are three separate save-choices callbacks (SPI purposes, general and vendors). A
     * subclass that reacts to a save must override each one it cares about.
     */
    override fun preferencesClickSPIPurposeSaveChoices(event: PreferencesClickSPIPurposeSaveChoicesEvent) {
        // no-op
    }

    override fun preferencesClickSaveChoices(event: PreferencesClickSaveChoicesEvent) {
        // no-op
    }

    override fun preferencesClickVendorAgree(event: PreferencesClickVendorAgreeEvent) {
        // no-op
    }

    override fun preferencesClickVendorDisagree(event: PreferencesClickVendorDisagreeEvent) {
        // no-op
    }

    override fun preferencesClickVendorSaveChoices(event: PreferencesClickVendorSaveChoicesEvent) {
        // no-op
    }

    /**
     * The callbacks for viewing purposes, SPI purposes and vendors are ignored here.
     */
    override fun preferencesClickViewPurposes(event: PreferencesClickViewPurposesEvent) {
        // no-op
    }

    override fun preferencesClickViewSPIPurposes(event: PreferencesClickViewSPIPurposesEvent) {
        // no-op
    }

    override fun preferencesClickViewVendors(event: PreferencesClickViewVendorsEvent) {
        // no-op
    }

    /**
     * The ready notification is dropped, so any work that must wait for the SDK to be ready
     * belongs in a subclass override.
     */
    override fun ready(event: ReadyEvent) {
        // no-op
    }

    /**
     * Showing the notice or the preferences is ignored, just as hiding them is.
     */
    override fun showNotice(event: ShowNoticeEvent) {
        // no-op
    }

    override fun showPreferences(event: ShowPreferencesEvent) {
        // no-op
    }

    /**
     * Sync completion and sync failure are both ignored, so a failed sync has no visible effect
     * through this base class.
     */
    override fun syncDone(event: SyncDoneEvent) {
        // no-op
    }

    override fun syncError(event: SyncErrorEvent) {
        // no-op
    }
}
