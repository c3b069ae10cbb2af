/*
 * Groups view state types under one type; it requires no methods.
 */
package com.talviren.android.rfengage.ui.base;

public interface RFEngageMVIViewState {
    //marker interface
}
