/*
 * Declares one callback; as a single-method Java interface it can be given as a lambda from Java 8
 * or Kotlin.
 */
package com.lanrovo.cmp.consent;

import com.lanrovo.cmp.consent.consentUtils.Consent;

/**
 * Lets the app show the consent tool its own way when the vendor list changed; receives the
 * previous consent, which may be null.
 */
public interface ConsentManagerListener {
    void onShowConsentToolRequest(Consent previousConsent);
}
