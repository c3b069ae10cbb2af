/*
 * Shared singleton that decodes a TC string, returning null below API level N or when decoding
 * throws.
 */
package com.lanrovo.helper

import android.os.Build

import com.lanrovo.helper.core.tcf.TCString

class TCFManager private constructor() {
    companion object {
        @JvmField
        var sharedInstance = TCFManager()
    }

    fun decodedTCF(tc: String): TCString? {
        var tCString: TCString? = null
        // On lower API levels decoding is skipped and tCString stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                tCString = TCString.decode(tc)
            } catch (e: Exception) {
                return null
            }
        }
        return tCString
    }
}
