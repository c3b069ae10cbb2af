/*
 * Immutable value holder for a verification script's URL, vendor key and parameters.
 */
package com.dailymotion.android.player.sdk.iab

data class VerificationScriptData(val url: String, val vendorKey: String, val parameters: String)
