/*
 * Downloads the vendor list with JsonFetch and reports to a VendorListManagerListener. The main
 * list is fetched first; only when it succeeds and a localized URL exists is the localized list
 * fetched. A failed localized fetch still reports success with a null localized JSON, so only a
 * failed main fetch reaches onVendorListUpdateFail.
 */
package com.lanrovo.cmp.vendorlist;

import com.lanrovo.cmp.tasks.JsonFetch;

import java.util.Locale;

public class VendorManager {

    private final VendorListManagerListener mListener;
    private final VendorListURL mVendorListUrl;

    public VendorManager(VendorListManagerListener listener, Locale appLocale, int vendorListID) {
        mListener = listener;
        // A vendorListID of -1 selects the VendorListURL constructor that takes no ID.
        mVendorListUrl = vendorListID == -1 ? new VendorListURL(appLocale) : new VendorListURL(vendorListID, appLocale);
    }

    public void getVendorList() {
        getMainList();
    }

    private void getMainList() {
        // The fetch's callbacks drive every later step; nothing in this method waits for the
        // result.
        new JsonFetch(getMainListListener()).fetch(mVendorListUrl.getURL());
    }

    private JsonFetch.JsonFetcherListener getMainListListener() {
        return new JsonFetch.JsonFetcherListener() {
            @Override
            public void onSuccess(String mainListJSON) {
                if (mVendorListUrl.getLocalizedURL() != null) {
                    getLocalizedList(mainListJSON);
                } else {
                    VendorManager.this.onSuccess(mainListJSON, null);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                VendorManager.this.onFailure(errorMessage);
            }
        };
    }

    private void getLocalizedList(String mainListJSON) {
        new JsonFetch(getLocalizedListListener(mainListJSON)).fetch(mVendorListUrl.getLocalizedURL());
    }

    private JsonFetch.JsonFetcherListener getLocalizedListListener(String mainListJSON) {
        return new JsonFetch.JsonFetcherListener() {
            @Override
            public void onSuccess(String localizedListJSON) {
                VendorManager.this.onSuccess(mainListJSON, localizedListJSON);
            }

            @Override
            public void onFailure(String errorMessage) {
                // The main list is already in hand, so a missing translation is not treated as an
                // error.
                VendorManager.this.onSuccess(mainListJSON, null);
            }
        };
    }

    private void onSuccess(String mainListJSON, String localizedListJSON) {
        // Results are dropped when no listener was given.
        if (mListener != null) {
            mListener.onVendorListUpdateSuccess(mainListJSON, localizedListJSON);
        }
    }

    private void onFailure(String errorMessage) {
        if (mListener != null) {
            mListener.onVendorListUpdateFail(new Exception(errorMessage));
        }
    }

}
