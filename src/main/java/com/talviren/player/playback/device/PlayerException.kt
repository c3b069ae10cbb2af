package com.talviren.player.playback.device

/**
 * The base class for RadioPlayer exceptions.
 */
open class PlayerException : Exception {

    /**
     * Message-only form for errors raised without an underlying throwable.
     */
    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)
}
