/*
 * onFailure receives the Exception itself, keeping its type and cause.
 */
package com.lanrovo.cmp.listener

/**
 * Told when the refresh of the vendor list and configuration ended, well or not.
 */
interface VendorUpdateListener {
    fun onSuccess()
    fun onFailure(e: Exception)
}
