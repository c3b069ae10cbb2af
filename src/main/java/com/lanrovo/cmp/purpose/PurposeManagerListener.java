/*
 * Callback pair through which purpose loading delivers either the fetched JSON text or the
 * failure.
 */
package com.lanrovo.cmp.purpose;

import androidx.annotation.NonNull;

public interface PurposeManagerListener {

    void onPurposesSuccess(@NonNull String jsonString);

    void onPurposesFail(@NonNull Exception e);
}
