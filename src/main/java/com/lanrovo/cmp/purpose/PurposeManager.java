/*
 * Loads the purpose-list JSON for the consent tool and hands the raw text to a listener. refresh()
 * tries an app-specific URL first when an app id is set, and falls back to the generic URL if that
 * request fails. Only a failure of the generic request reaches the listener as an error, so a
 * caller sees at most one callback for each refresh.
 */
package com.lanrovo.cmp.purpose;

import androidx.annotation.NonNull;

import com.lanrovo.cmp.tasks.JsonFetch;

public class PurposeManager {

    private static final String TAG = "PurposeManager";

    private PurposeManagerListener mListener;
    private final int mAppId;

    public PurposeManager(@NonNull PurposeManagerListener listener, int appId) throws IllegalArgumentException {
        this.mListener = listener;
        this.mAppId = appId;
    }

    public void refresh() {
        // -1 means no app id is set; any other value, for example 42, first requests the
        // "purpose-42" URL.
        if (mAppId != -1) {
            load(mAppId);
        }
        else {
            load();
        }
    }

    private void load(int appId) {
        JsonFetch jsonFetch = new JsonFetch(new JsonFetch.JsonFetcherListener() {
            @Override
            public void onSuccess(String jsonString) {
                if (mListener != null)
                    mListener.onPurposesSuccess(jsonString);
            }

            @Override
            public void onFailure(String error) {
                // Fall back to the generic purpose list
                load();
            }
        });
        jsonFetch.fetch(PurposeUrl.getAppIdURL(String.valueOf(appId)));
    }

    private void load() {
        JsonFetch jsonFetch = new JsonFetch(new JsonFetch.JsonFetcherListener() {
            @Override
            public void onSuccess(String jsonString) {
                if (mListener != null)
                    mListener.onPurposesSuccess(jsonString);
            }

            @Override
            public void onFailure(String error) {
                if (mListener != null)
                    mListener.onPurposesFail(new Exception(error));
            }
        });
        jsonFetch.fetch(PurposeUrl.getURL());
    }
}
