/*
 * Checked exception for an unspecified SDK failure, carrying a fixed message.
 */
package com.talviren.android.rfengage.sdk;

public final class RFEngageUnknownSdkException extends Exception {

    public RFEngageUnknownSdkException() {
        super("Error with RFEngage SDK is occured");
    }
}
