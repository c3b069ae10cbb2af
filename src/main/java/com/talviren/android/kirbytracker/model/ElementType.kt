/*
 * Maps element type strings to constants; unmatched strings return BLOCK_BOUNCE, so getByValue
 * never actually returns null.
 */
package com.talviren.android.kirbytracker.model

enum class ElementType(val value: String) {

    BLOCK_BOUNCE("bounce_block"),
    FOOTER("footer");

    companion object {

        fun getByValue(value: String): ElementType? {
            return values().find { it.value == value } ?: BLOCK_BOUNCE
        }
    }
}
