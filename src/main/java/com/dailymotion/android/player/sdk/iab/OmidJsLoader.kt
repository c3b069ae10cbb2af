package com.dailymotion.android.player.sdk.iab

import android.content.Context

import com.dailymotion.android.R

import java.io.IOException

internal object OmidJsLoader {

    fun getOmidJs(context: Context): String {
        try {
            // use closes the stream even though the return happens inside the block. The bytes are
            // decoded with the platform default charset.
            context.resources.openRawResource(R.raw.omsdk_v1).use {
                val bytes = it.readBytes()
                return String(bytes)
            }
        } catch (ioException: IOException) {
            // we basically will never get this exception as we provide the omid js in the sdk, but you never know...
            throw UnsupportedOperationException("Hum, omid resource not found", ioException)
        }
    }
}
