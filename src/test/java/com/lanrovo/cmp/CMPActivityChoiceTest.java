/*
 * Each consent test first clears CacheManager, caches the DATA vendor list, configures
 * ConsentManager from it and then builds CMPActivity through Robolectric. Choices are made by
 * toggling switches in the purposes list after forcing a layout. The save button is expected to
 * write the TCF keys into the default shared preferences, and a second CMPActivity to show that
 * choice again. The two recycling tests rebind one view holder to another row, as scrolling does,
 * and check that the allowed lists in CMPActivity's companion object do not change. Because those
 * lists are shared across activities, the vendor test sets them itself.
 */
package com.lanrovo.cmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.Switch;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.lanrovo.cmp.adapters.VendorsIABAdapter;
import com.lanrovo.cmp.adapters.holder.VendorIABViewHolder;
import com.lanrovo.cmp.manager.CacheManager;
import com.lanrovo.cmp.manager.ConsentManager;
import com.lanrovo.cmp.models.Vendor;
import com.lanrovo.cmp.ui.activities.CMPActivity;
import com.lanrovo.cmp.utils.tcf.TCString;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The newer consent tool: a purpose switched on in CMPActivity and saved is stored as a TC
 * string, and the next CMPActivity reads it back (only that purpose on).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CMPActivityChoiceTest {

    /** The consent tool's data as the consent cloud sends it. */
    private static final String DATA = "{\"ConsentToolTitle\": \"Vos choix\", \"ConsentToolText\": \"Nous utilisons des traceurs.\","
            + "\"lastUpdated\": \"2026-01-01T00:00:00Z\", \"vendorListVersion\": 40,"
            + "\"purposes\": {\"1\": {\"id\": 1, \"name\": \"Stocker des informations\", \"descriptionLegal\": \"d\"},"
            + "\"2\": {\"id\": 2, \"name\": \"Publicités\", \"descriptionLegal\": \"d\"}},"
            + "\"specialPurposes\": {}, \"features\": {}, \"specialFeatures\": {},"
            + "\"stacks\": {\"1\": {\"id\": 1, \"name\": \"Publicité\", \"description\": \"d\", \"purposes\": [1, 2],"
            + "\"externalPurposes\": [], \"specialFeatures\": []}},"
            + "\"vendors\": {\"10\": {\"id\": 10, \"name\": \"Régie\", \"policyUrl\": \"https://vendor.example/\", \"purposes\": [1, 2],"
            + "\"specialPurposes\": [], \"legIntPurposes\": [], \"features\": [], \"specialFeatures\": [], \"externalpurpose\": []}},"
            + "\"externalPurposes\": {}, \"externalVendors\": {}, \"googleATPVendors\": {},"
            + "\"buttons\": {\"ConsentToolAcceptButtonTitle\": {\"id\": \"a\", \"name\": \"Accepter\"},"
            + "\"ConsentToolRefuseButtonTitle\": {\"id\": \"r\", \"name\": \"Refuser\"},"
            + "\"ConsentToolSettingsButtonTitle\": {\"id\": \"s\", \"name\": \"Enregistrer\"}}}";

    /**
     * RecyclerView creates its rows only on layout, so the list is measured 1080 pixels wide with
     * an unbounded height and laid out at that height; row must be lower than the number of rows
     * shown, here 0 or 1, or getChildAt returns null.
     */
    private static Switch purposeSwitch(CMPActivity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.cmp_purposes_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(row).findViewById(R.id.cmp_item_switch);
    }

    @Test
    public void choiceIsStoredAndReadBack() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Reset first, so a vendor list or choice left by an earlier test cannot leak in.
        CacheManager.Companion.getInstance(app).resetManager();
        CacheManager.Companion.getInstance(app).saveData(DATA);
        ConsentManager.sharedInstance.configureWithoutShowCmp(app, 1, "FR");

        CMPActivity first = Robolectric.buildActivity(CMPActivity.class).setup().get();
        // Row 0 is purpose 1 of DATA; only it is switched on, and purpose 2 stays off.
        purposeSwitch(first, 0).setChecked(true);
        first.findViewById(R.id.cmp_save_exit_button).performClick();
        assertTrue(first.isFinishing());

        String tcString = PreferenceManager.getDefaultSharedPreferences(app).getString("IABTCF_TCString", null);
        // The stored TC string must decode to purpose 1 alone, and the plain purpose-consent key
        // must read "1".
        assertEquals(Collections.singleton(1), TCString.decode(tcString).getPurposesConsent().toSet());
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(app).getString("IABTCF_PurposeConsents", null));

        CMPActivity second = Robolectric.buildActivity(CMPActivity.class).setup().get();
        // A fresh activity must show the saved choice, with row 0 on and row 1 off.
        assertTrue(purposeSwitch(second, 0).isChecked());
        assertFalse(purposeSwitch(second, 1).isChecked());
    }

    @Test
    public void recycledPurposeRowKeepsTheChoice() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        CacheManager.Companion.getInstance(app).resetManager();
        CacheManager.Companion.getInstance(app).saveData(DATA);
        ConsentManager.sharedInstance.configureWithoutShowCmp(app, 1, "FR");

        CMPActivity activity = Robolectric.buildActivity(CMPActivity.class).setup().get();
        purposeSwitch(activity, 0).setChecked(true);
        // The row of the purpose switched on is scrolled out and bound again to the other purpose
        RecyclerView list = activity.findViewById(R.id.cmp_purposes_list);
        // Rebinding row 0's holder to position 1 sets its switch for purpose 2; this must neither
        // add nor drop purposes in the allowed list.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(list.getChildAt(0)), 1);

        assertEquals(1, CMPActivity.Companion.getMAllowedPurposesIAB().size());
        assertEquals(1, CMPActivity.Companion.getMAllowedPurposesIAB().get(0).getId());
    }

    private static Vendor vendor(int id, String name) throws Exception {
        // The name is put into the JSON unescaped, so it must contain no quote or backslash.
        return new Vendor(new JSONObject("{\"id\": " + id + ", \"name\": \"" + name + "\", \"policyUrl\": \"https://vendor.example/\","
                + "\"purposes\": [1], \"specialPurposes\": [], \"legIntPurposes\": [], \"features\": [], \"specialFeatures\": [],"
                + "\"externalpurpose\": []}"));
    }

    @Test
    public void recycledVendorRowKeepsTheChoice() throws Exception {
        Vendor allowed = vendor(10, "Régie");
        Vendor refused = vendor(11, "Mesure");
        // Only vendor 10 starts as allowed, and the legitimate-interest list starts empty.
        CMPActivity.Companion.setMAllowedVendors(new ArrayList<>(Collections.singletonList(allowed)));
        CMPActivity.Companion.setMAllowedVendorsLG(new ArrayList<Vendor>());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VendorsIABAdapter adapter = new VendorsIABAdapter(new ArrayList<>(Arrays.asList(allowed, refused)), item -> { },
                Collections.emptyList(), "Intérêt légitime", "#0000FF", 1f);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The holder is created against a RecyclerView that has a layout manager, as a real list
        // would give it.
        VendorIABViewHolder holder = adapter.onCreateViewHolder(list, 0);

        // The row of the allowed vendor is scrolled out and bound again to the refused one
        adapter.onBindViewHolder(holder, 0);
        // The holder is bound to the refused vendor after the allowed one; its switch must show
        // off, while vendor 10 stays the only allowed vendor.
        adapter.onBindViewHolder(holder, 1);

        assertFalse(holder.getMStatus().isChecked());
        assertEquals(1, CMPActivity.Companion.getMAllowedVendors().size());
        assertEquals(10, CMPActivity.Companion.getMAllowedVendors().get(0).getId());
    }
}
