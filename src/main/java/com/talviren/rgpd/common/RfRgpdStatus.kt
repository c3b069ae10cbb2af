/*
 * Models a three-state consent value and converts it to and from Boolean.
 */
package com.talviren.rgpd.common

enum class RfRgpdStatus {
    ACCEPTED {
        override fun getBooleanStatus() = true
    },
    DENIED {
        override fun getBooleanStatus() = false
    },
    UNDEFINED {
        // UNDEFINED reads as true, the same as ACCEPTED.
        override fun getBooleanStatus() = true
    };

    abstract fun getBooleanStatus(): Boolean

    companion object {
        fun getStatusFromBoolean(value: Boolean?): RfRgpdStatus {
            // Both null and false give DENIED.
            return if (value == true) ACCEPTED else DENIED
        }
    }
}
