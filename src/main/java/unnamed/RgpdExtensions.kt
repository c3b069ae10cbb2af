@file:JvmName("RgpdExtensions")

package unnamed

/**
 * The consent-string check of [RgpdExtensionsKt], as an extension for Kotlin callers.
 */
fun String?.isValidConsentString(): Boolean = RgpdExtensionsKt.isValidConsentString(this)
