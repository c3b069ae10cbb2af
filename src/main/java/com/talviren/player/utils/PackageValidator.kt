/*
 * Decides whether a calling package and uid may browse, using a set of package names read once
 * from an XML resource at construction. isKnownCaller first accepts this process's uid, the system
 * uid and this app's own package, then checks the set. Every rejection is logged. If reading the
 * resource fails, the set keeps whatever was parsed before the error.
 */
package com.talviren.player.utils

import android.content.Context
import android.os.Process
import com.talviren.player.R
import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import org.xmlpull.v1.XmlPullParser

/**
 * Tells whether a media browser caller may browse: this app itself, the system, or a package
 * listed (package attribute of a caller element) in the given XML resource.
 */
class PackageValidator(
    private val context: Context,
    resourceId: Int,
    private val logger: Logger
) {
    /**
     * Initialized after context and logger, which readAllowedPackages needs. A change to the
     * resource only takes effect in a new instance.
     */
    private val allowedPackages: Set<String> = readAllowedPackages(resourceId)

    fun isKnownCaller(callingPackage: String, callingUid: Int): Boolean {
        if (callingUid == Process.myUid() || callingUid == Process.SYSTEM_UID ||
            callingPackage == context.packageName || callingPackage in allowedPackages
        ) {
            return true
        }
        logger.i(TAG, context.getString(R.string.allowed_caller_log, callingPackage, callingUid))
        return false
    }

    private fun readAllowedPackages(resourceId: Int): Set<String> {
        val packages = mutableSetOf<String>()
        try {
            val parser = context.resources.getXml(resourceId)
            var eventType = parser.next()
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    // Any start tag with a package attribute adds it, whatever the element's name.
                    // Tags without the attribute give null and are skipped, and duplicates
                    // collapse in the set.
                    parser.getAttributeValue(null, "package")?.let { packages.add(it) }
                }
                eventType = parser.next()
            }
            parser.close()
        } catch (e: Exception) {
            logger.w(TAG, e, "Could not read the allowed callers")
        }
        return packages
    }

    companion object {
        private val TAG = LogHelper.makeLogTag(PackageValidator::class.java)
    }
}
