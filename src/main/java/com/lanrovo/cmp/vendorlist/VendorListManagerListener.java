/*
 * Callback contract for a vendor list update: success gives the main JSON plus an optional
 * localized JSON, failure gives the exception.
 */
package com.lanrovo.cmp.vendorlist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface VendorListManagerListener {

    void onVendorListUpdateSuccess(@NonNull String newVendorListJSON, @Nullable String newLocalizedVendorListJSON);

    void onVendorListUpdateFail(@NonNull Exception e);

}
