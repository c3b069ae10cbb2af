package com.talviren.radio.franceinter.android.domain.rgpd;

import kotlinx.coroutines.flow.Flow;

/**
 * Consent handling: whether the consent screen is due, refreshing consents and reading the stored
 * consent string.
 */
public interface RgpdRepository {
    /**
     * Emits whether the consent screen must be shown.
     */
    Flow<Boolean> shouldShowRgpd();

    void updateConsents();

    String getConsentString();
}
