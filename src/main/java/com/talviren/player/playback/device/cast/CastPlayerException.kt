/*
 * Exception type for cast playback failures; it only narrows PlayerException to an internal
 * subtype.
 */
package com.talviren.player.playback.device.cast

import com.talviren.player.playback.device.PlayerException

internal open class CastPlayerException : PlayerException {

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)
}
