/*
 * Open subclass of PlaybackException that passes each of its four constructors straight to the
 * superclass.
 */
package com.talviren.player

import com.talviren.player.playback.exception.PlaybackException

open class PlayerConnectorException : PlaybackException {
    constructor() : super()

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)

    constructor(cause: Throwable) : super(cause)
}
