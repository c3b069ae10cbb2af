/*
 * Adds a check that a Result is a Success holding non-null data.
 */
@file:JvmName("ResultKt")

package com.talviren.radio.franceinter.android.screen

val Result<*>.succeeded
    get() = this is Result.Success && data != null
