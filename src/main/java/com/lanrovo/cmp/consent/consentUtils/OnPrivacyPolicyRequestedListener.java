/*
 * A single-method Java interface, so callers can supply the callback as a lambda.
 */
package com.lanrovo.cmp.consent.consentUtils;

/**
 * Told when the user asks for the privacy policy from the consent tool.
 */
public interface OnPrivacyPolicyRequestedListener {
    void onPrivacyPolicyRequested();
}
