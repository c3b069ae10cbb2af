/*
 * Not declared as a fun interface, so Kotlin callers implement it with an object expression.
 */
package com.lanrovo.cmp.listener

/**
 * Told which item of a consent tool list was tapped.
 */
interface AdapterClickListener<T> {
    fun onClick(item: T)
}
