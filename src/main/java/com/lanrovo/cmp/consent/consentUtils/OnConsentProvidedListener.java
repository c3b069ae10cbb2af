/*
 * Declares one parameterless callback, which Java 8 or Kotlin callers can supply as a lambda.
 */
package com.lanrovo.cmp.consent.consentUtils;

/**
 * Told when the user's consent has been saved.
 */
public interface OnConsentProvidedListener {
    void consentProvided();
}
