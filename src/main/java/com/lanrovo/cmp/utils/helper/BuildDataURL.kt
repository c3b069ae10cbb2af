/*
 * Formats the data address from the app id and a lower-case language code.
 */
package com.lanrovo.cmp.utils.helper

import java.util.Locale

/**
 * Address of the consent tool's data (configuration texts, purposes, vendors) for an app and a
 * language; an empty language means the device's.
 */
internal class BuildDataURL(language: String, private val appId: Int) {

    /**
     * Lower-casing with Locale.ROOT behaves the same on every device, so "FR" gives "fr" even
     * where the default locale has its own case rules.
     */
    private val mLanguage: String = language.ifEmpty { Locale.getDefault().language }.lowercase(Locale.ROOT)

    fun geURL(): String = "https://api.cmp-service.example/v2/data?appId=$appId&lang=$mLanguage"
}
