/*
 * Stateless callback that writes a verbose log entry under the player log tag.
 */
package com.talviren.radio.franceinter.android.domain.player

import android.util.Log

internal object LogInitLiveItemAction : () -> Unit {
    override fun invoke() {
        Log.v(PlayerDomain.LOG_TAG, "initLiveItem")
    }
}
