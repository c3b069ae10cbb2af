/*
 * Drives the shared consent manager through an "accept all" then a "refuse all" choice and checks
 * what each choice leaves in the Consent object and in the default shared preferences. The manager
 * is configured first and the vendor list is then saved into the cache, so that
 * acceptAllConsentTool has purposes and vendors to grant. The refuse step runs on the same
 * singleton, so it sees the first consent and can keep its creation time.
 */
package com.lanrovo.cmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import com.lanrovo.cmp.consent.ConsentManager;
import com.lanrovo.cmp.consent.ConsentToolConfiguration;
import com.lanrovo.cmp.consent.consentUtils.Consent;
import com.lanrovo.cmp.utils.CacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

/**
 * The consent tool's "accept all" / "refuse all" choice is saved as a consent string and read
 * back as the same purposes and vendors.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsentToolChoiceTest {

    /**
     * Three purposes and four vendors: vendor 3 carries a deletedDate and vendor 42 has a much
     * higher id, so the accepted vendor list below drops them for two different reasons.
     */
    private static final String VENDOR_LIST = "{\"vendorListVersion\": 7,"
            + "\"purposes\": [{\"id\": 1, \"name\": \"Stockage\", \"description\": \"d\"},"
            + "{\"id\": 2, \"name\": \"Personnalisation\", \"description\": \"d\"},"
            + "{\"id\": 3, \"name\": \"Mesure\", \"description\": \"d\"}],"
            + "\"features\": [],"
            + "\"vendors\": [{\"id\": 1, \"name\": \"V1\", \"policyUrl\": \"\", \"purposeIds\": [1]},"
            + "{\"id\": 2, \"name\": \"V2\", \"policyUrl\": \"\", \"purposeIds\": [2]},"
            + "{\"id\": 3, \"name\": \"V3\", \"policyUrl\": \"\", \"purposeIds\": [1], \"deletedDate\": \"2020-01-01\"},"
            + "{\"id\": 42, \"name\": \"V42\", \"policyUrl\": \"\", \"purposeIds\": [3]}]}";

    @Test
    public void acceptedThenRefusedConsentIsStoredAndReadBack() {
        Application app = ApplicationProvider.getApplicationContext();
        ConsentManager manager = ConsentManager.getSharedInstance();
        manager.configureWithoutShowCmp(app, -1, Locale.FRANCE, new ConsentToolConfiguration(0, 0, 0, -1));
        // Saved after configureWithoutShowCmp and before the accept call, because the accept step
        // reads its purposes, vendors and version from this cached list.
        CacheManager.getInstance(app).saveVendorList(VENDOR_LIST);

        manager.acceptAllConsentTool();

        Consent accepted = manager.getConsent();
        assertEquals(Arrays.asList(1, 2, 3), accepted.getAllowedPurposes());
        // Only vendors the default configuration authorises (1 to 10) and not deleted.
        assertEquals(Arrays.asList(1, 2), accepted.getAllowedVendors());
        // Taken from the vendorListVersion field of the cached list, which is 7.
        assertEquals(7, accepted.getVendorListVersion());
        String parsed = PreferenceManager.getDefaultSharedPreferences(app)
                .getString(CacheManager.IABConsentKeys.PARSED_PURPOSE_CONSENT, "");
        // Only a prefix is checked, so the total length of the stored string does not matter; the
        // three granted purposes appear as 1 and the next position as 0.
        assertTrue(parsed, parsed.startsWith("1110"));

        // Runs on the same singleton as the accept call, so it replaces that consent rather than
        // starting a new one.
        manager.refuseAllConsentTool();

        Consent refused = manager.getConsent();
        // Every purpose is withdrawn, including the three that were granted a moment earlier.
        assertEquals(Collections.emptyList(), refused.getAllowedPurposes());
        assertEquals(Collections.emptyList(), refused.getAllowedVendors());
        // The first consent's creation date is kept.
        assertEquals(accepted.getCreated(), refused.getCreated());
    }
}
