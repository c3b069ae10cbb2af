package com.talviren.radio.franceinter.android.domain.rgpd;

import kotlinx.coroutines.flow.Flow;

/**
 * Consent handling: whether the consent screen is due, refreshing consents and reading the stored
 * consent string.
 */
public interface RgpdRepository {
    /**
     * Raw Flow, so its element type is not fixed here.
     */
    Flow shouldShowRgpd();

    void updateConsents();

    String getConsentString();
}
