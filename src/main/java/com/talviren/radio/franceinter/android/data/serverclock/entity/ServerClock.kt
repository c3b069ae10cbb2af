package com.talviren.radio.franceinter.android.data.serverclock.entity

/**
 * Simple object to store the server time
 */
class ServerClock constructor() {
    /**
     * serverClockMillis is the server time in Milliseconds
     */
    var serverClockMillis: Long = 0
        set(value) {
            field = value
        }

    /**
     * lastTimeUpdateMillis is the device current time in Milliseconds when asking the server time
     */
    var lastTimeUpdateMillis: Long = 0
        set(value) {
            field = value
        }

    /**
     * Copy constructor: the new clock holds the same two values but later updates to either
     * instance do not affect the other.
     */
    constructor(serverClock: ServerClock) : this() {
        lastTimeUpdateMillis = serverClock.lastTimeUpdateMillis
        serverClockMillis = serverClock.serverClockMillis
    }
}
