/*
 * Turns a resource id into a URI that names the resource by package, type and entry name.
 */
package com.talviren.player.utils

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri

/**
 * An unknown id makes the name lookups throw Resources.NotFoundException.
 */
object ResourceHelper {
    /**
     * android.resource://package/type/name of a resource, readable by other apps (car UIs).
     */
    @JvmStatic
    fun getResourceUri(resources: Resources, resId: Int): Uri =
        Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(resources.getResourcePackageName(resId))
            .appendPath(resources.getResourceTypeName(resId))
            .appendPath(resources.getResourceEntryName(resId))
            .build()
}
