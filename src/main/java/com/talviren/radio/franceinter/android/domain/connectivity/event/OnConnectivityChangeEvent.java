/*
 * Immutable bus event carrying a single network-availability flag, which is fixed at construction
 * and read through isNetworkAvailable.
 */
package com.talviren.radio.franceinter.android.domain.connectivity.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public final class OnConnectivityChangeEvent extends AbstractBaseEvent {
    private final boolean isNetworkAvailable;

    public OnConnectivityChangeEvent(final boolean isNetworkAvailable) {
        this.isNetworkAvailable = isNetworkAvailable;
    }

    public boolean isNetworkAvailable() {
        return isNetworkAvailable;
    }
}
