package com.talviren.radio.franceinter.android.utils

/**
 * Same as [exhaustive], for callers that read it under its getter name.
 */
val <T> T.getExhaustive: T
    get() = this
