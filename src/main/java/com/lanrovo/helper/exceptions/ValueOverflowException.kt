/*
 * Runtime exception whose toString reports field, max and value, each an Optional set empty at
 * construction.
 */
package com.lanrovo.helper.exceptions

import java.util.Optional

class ValueOverflowException : RuntimeException() {

    private val field: Optional<Any> = Optional.empty()
    private val max: Optional<Any> = Optional.empty()
    private val value: Optional<Any> = Optional.empty()

    /**
     * Optional's own toString renders each field, so empty ones print as Optional.empty.
     */
    override fun toString(): String {
        return "ValueOverflowException [field=" + field + ", max=" + max + ", value=" + value + "]"
    }
}
