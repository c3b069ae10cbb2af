/*
 * Builds log tags by prefixing a class's simple name or a string, shortening long names first.
 */
package com.talviren.player.logger

object LogHelper {
    private const val LOG_PREFIX: String = "RFPlayer"
    private const val LOG_PREFIX_LENGTH: Int = 8
    private const val MAX_LOG_TAG_LENGTH: Int = 23

    fun makeLogTag(cls: Class<*>): String =
        makeLogTag(cls.simpleName)

    fun makeLogTag(str: String): String {

        // Keep prefix + name within the maximum log tag length
        val processedString = when {
            // Names longer than 15 characters keep only their first 14, so a 20-character name
            // gives a 22-character tag.
            str.length > MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH -> {
                str.substring(0, MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH - 1)
            }
            else -> str
        }

        return "$LOG_PREFIX$processedString"

    }

}
