package com.talviren.radio.franceinter.android.screen

import javax.inject.Qualifier

/**
 * Qualifies the CoroutineDispatcher that view models use for I/O work.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
