/*
 * Groups navigation event types under one type; it requires no methods.
 */
package com.talviren.android.rfengage.ui.base;

public interface RFEngageMVINavigationEvent {
    // marker interface
}
