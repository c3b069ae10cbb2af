/*
 * Reports whether the SIM is ready, and treats a missing telephony service as not ready.
 */
package com.talviren.radio.franceinter.android.ui.utils.extension

import android.content.Context
import android.telephony.TelephonyManager

fun Context.simStateReady(): Boolean = (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.let {
    it.simState == TelephonyManager.SIM_STATE_READY
} ?: false
