/*
 * Exposes one flag read from RemoteConfigDatastore on every call, so the answer follows whatever
 * that datastore currently holds; nothing is cached here.
 */
package com.talviren.radio.franceinter.android.data.ligatus;

import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;

public class LigatusDatastore {
    private static final String LOG_TAG = "LigatusDatastore";
    private final RemoteConfigDatastore remoteConfigDatastore;

    public LigatusDatastore(RemoteConfigDatastore remoteConfigDatastore)
    {
        this.remoteConfigDatastore = remoteConfigDatastore;
    }

    public boolean isLugatusEnable()
    {
       return this.remoteConfigDatastore.isLigatusEnable();
    }
}
