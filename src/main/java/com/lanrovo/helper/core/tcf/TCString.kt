/*
 * Wraps the IAB decoder's TCString so callers get a consent string's TCF version through one
 * static decode call; decoder exceptions are not caught and reach the caller.
 */
package com.lanrovo.helper.core.tcf

/**
 * A decoded IAB TCF consent string. Decoding hands on to the IAB's own decoder
 * (com.iabtcf:iabtcf-decoder), which throws on a string that is not a valid TC string.
 */
class TCString private constructor(private val decoded: com.iabtcf.decoder.TCString) {

    fun getVersion(): Int = decoded.version

    companion object {
        @JvmStatic
        fun decode(consentString: String): TCString = TCString(com.iabtcf.decoder.TCString.decode(consentString))
    }
}
