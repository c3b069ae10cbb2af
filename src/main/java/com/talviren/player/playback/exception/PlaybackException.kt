/*
 * Open base exception extending Exception; its four constructors forward message and cause
 * unchanged to Exception.
 */
package com.talviren.player.playback.exception

/**
 * Exception occuring during playback.
 */
open class PlaybackException : Exception {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)
}
