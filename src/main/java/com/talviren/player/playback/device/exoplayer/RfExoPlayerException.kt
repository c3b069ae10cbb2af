/*
 * Exception raised by the ExoPlayer error handler, carrying a message and an optional cause.
 */
package com.talviren.player.playback.device.exoplayer

import com.talviren.player.playback.device.PlayerException

internal open class RfExoPlayerException : PlayerException {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
