/*
 * Every declaration is a one-line delegate to ExtensionsKt or to a same-named top-level function.
 * The result for any Int, including values outside the known flags and states, is whatever that
 * function returns. The JvmName annotations give each form its own JVM name. The property getter,
 * the extension and the plain function all compile to a static method taking one int, and without
 * the annotations they would clash. Java callers reach these as static methods of
 * PlaybackIntExtensions.
 */
@file:JvmName("PlaybackIntExtensions")

package com.talviren.player.playback

/*
 * Kotlin forms of the checks held by ExtensionsKt (media type flags and playback states): the
 * callers use them as a property (mediaType.isAod), as an extension function (state.isPaused())
 * and as a plain function (isPaused(state)); all three read ExtensionsKt.
 */

@get:JvmName("isLiveProperty")
val Int.isLive: Boolean
    get() = ExtensionsKt.isLive(this)

/**
 * On the JVM this is isLiveOf, and the getter above is isLiveProperty. Kotlin callers still write
 * value.isLive() and value.isLive, and every group below follows the same pattern.
 */
@JvmName("isLiveOf")
fun Int.isLive(): Boolean = ExtensionsKt.isLive(this)

/**
 * Keeps the plain JVM name isLive, since neither of the two forms above uses it.
 */
fun isLive(value: Int): Boolean = ExtensionsKt.isLive(value)

@get:JvmName("isTimeShiftProperty")
val Int.isTimeShift: Boolean
    get() = ExtensionsKt.isTimeShift(this)

@JvmName("isTimeShiftOf")
fun Int.isTimeShift(): Boolean = ExtensionsKt.isTimeShift(this)

fun isTimeShift(value: Int): Boolean = ExtensionsKt.isTimeShift(value)

@get:JvmName("isLiveTimeShiftProperty")
val Int.isLiveTimeShift: Boolean
    get() = ExtensionsKt.isLiveTimeShift(this)

@JvmName("isLiveTimeShiftOf")
fun Int.isLiveTimeShift(): Boolean = ExtensionsKt.isLiveTimeShift(this)

fun isLiveTimeShift(value: Int): Boolean = ExtensionsKt.isLiveTimeShift(value)

@get:JvmName("isAodProperty")
val Int.isAod: Boolean
    get() = ExtensionsKt.isAod(this)

@JvmName("isAodOf")
fun Int.isAod(): Boolean = ExtensionsKt.isAod(this)

fun isAod(value: Int): Boolean = ExtensionsKt.isAod(value)

@get:JvmName("isAodTimeShiftProperty")
val Int.isAodTimeShift: Boolean
    get() = ExtensionsKt.isAodTimeShift(this)

@JvmName("isAodTimeShiftOf")
fun Int.isAodTimeShift(): Boolean = ExtensionsKt.isAodTimeShift(this)

fun isAodTimeShift(value: Int): Boolean = ExtensionsKt.isAodTimeShift(value)

@get:JvmName("isPlayingProperty")
val Int.isPlaying: Boolean
    get() = ExtensionsKt.isPlaying(this)

@JvmName("isPlayingOf")
fun Int.isPlaying(): Boolean = ExtensionsKt.isPlaying(this)

fun isPlaying(value: Int): Boolean = ExtensionsKt.isPlaying(value)

@get:JvmName("isPausedProperty")
val Int.isPaused: Boolean
    get() = ExtensionsKt.isPaused(this)

@JvmName("isPausedOf")
fun Int.isPaused(): Boolean = ExtensionsKt.isPaused(this)

fun isPaused(value: Int): Boolean = ExtensionsKt.isPaused(value)

@get:JvmName("isStoppedProperty")
val Int.isStopped: Boolean
    get() = ExtensionsKt.isStopped(this)

@JvmName("isStoppedOf")
fun Int.isStopped(): Boolean = ExtensionsKt.isStopped(this)

fun isStopped(value: Int): Boolean = ExtensionsKt.isStopped(value)

@get:JvmName("isRewindingProperty")
val Int.isRewinding: Boolean
    get() = ExtensionsKt.isRewinding(this)

@JvmName("isRewindingOf")
fun Int.isRewinding(): Boolean = ExtensionsKt.isRewinding(this)

fun isRewinding(value: Int): Boolean = ExtensionsKt.isRewinding(value)

@get:JvmName("isFastForwardingProperty")
val Int.isFastForwarding: Boolean
    get() = ExtensionsKt.isFastForwarding(this)

@JvmName("isFastForwardingOf")
fun Int.isFastForwarding(): Boolean = ExtensionsKt.isFastForwarding(this)

fun isFastForwarding(value: Int): Boolean = ExtensionsKt.isFastForwarding(value)

@get:JvmName("isBufferingProperty")
val Int.isBuffering: Boolean
    get() = ExtensionsKt.isBuffering(this)

@JvmName("isBufferingOf")
fun Int.isBuffering(): Boolean = ExtensionsKt.isBuffering(this)

fun isBuffering(value: Int): Boolean = ExtensionsKt.isBuffering(value)

@get:JvmName("isErrorProperty")
val Int.isError: Boolean
    get() = ExtensionsKt.isError(this)

@JvmName("isErrorOf")
fun Int.isError(): Boolean = ExtensionsKt.isError(this)

fun isError(value: Int): Boolean = ExtensionsKt.isError(value)

@get:JvmName("isNoneProperty")
val Int.isNone: Boolean
    get() = ExtensionsKt.isNone(this)

@JvmName("isNoneOf")
fun Int.isNone(): Boolean = ExtensionsKt.isNone(this)

fun isNone(value: Int): Boolean = ExtensionsKt.isNone(value)

@get:JvmName("isConnectingProperty")
val Int.isConnecting: Boolean
    get() = ExtensionsKt.isConnecting(this)

@JvmName("isConnectingOf")
fun Int.isConnecting(): Boolean = ExtensionsKt.isConnecting(this)

fun isConnecting(value: Int): Boolean = ExtensionsKt.isConnecting(value)

@get:JvmName("isSkippingToPreviousProperty")
val Int.isSkippingToPrevious: Boolean
    get() = ExtensionsKt.isSkippingToPrevious(this)

@JvmName("isSkippingToPreviousOf")
fun Int.isSkippingToPrevious(): Boolean = ExtensionsKt.isSkippingToPrevious(this)

fun isSkippingToPrevious(value: Int): Boolean = ExtensionsKt.isSkippingToPrevious(value)

@get:JvmName("isSkippingToNextProperty")
val Int.isSkippingToNext: Boolean
    get() = ExtensionsKt.isSkippingToNext(this)

@JvmName("isSkippingToNextOf")
fun Int.isSkippingToNext(): Boolean = ExtensionsKt.isSkippingToNext(this)

fun isSkippingToNext(value: Int): Boolean = ExtensionsKt.isSkippingToNext(value)

@get:JvmName("isSkippingToQueueItemProperty")
val Int.isSkippingToQueueItem: Boolean
    get() = ExtensionsKt.isSkippingToQueueItem(this)

@JvmName("isSkippingToQueueItemOf")
fun Int.isSkippingToQueueItem(): Boolean = ExtensionsKt.isSkippingToQueueItem(this)

fun isSkippingToQueueItem(value: Int): Boolean = ExtensionsKt.isSkippingToQueueItem(value)

fun Int.asLabel(): String = ExtensionsKt.asLabel(this)

/**
 * Calls the same ExtensionsKt.asLabel as asLabel, so both give identical text for a given value.
 */
fun Int.asMediaTypeLabel(): String = ExtensionsKt.asLabel(this)

fun Int.asExoPlayerStateLabel(): String = ExtensionsKt.asExoPlayerStateLabel(this)

fun Int.asPlayBackStateLabel(): String = ExtensionsKt.asPlayBackStateLabel(this)

/**
 * Renamed to withImmutableFlag on the JVM so it does not clash with the plain getWithImmutableFlag
 * below, which has the same int-to-int signature.
 */
@JvmName("withImmutableFlag")
fun Int.getWithImmutableFlag(): Int = ExtensionsKt.getWithImmutableFlag(this)

fun getWithImmutableFlag(flags: Int): Int = ExtensionsKt.getWithImmutableFlag(flags)

/**
 * Calls a one-parameter function of the same name with the receiver, not this extension again. A
 * null receiver is passed on as it is.
 */
internal fun android.os.Bundle?.getAodTimeShiftCurrentDeltaMillis(): Long =
    getAodTimeShiftCurrentDeltaMillis(this)

internal fun android.os.Bundle?.getLiveTimeShiftCurrentDeltaMillis(): Long =
    getLiveTimeShiftCurrentDeltaMillis(this)

internal fun android.os.Bundle?.getLiveTimeShiftCurrentPausePositionMillis(): Long =
    getLiveTimeShiftCurrentPausePositionMillis(this)

/**
 * The getter calls a receiver-style getMediaType on the playback state, not the one-parameter
 * function below.
 */
internal val android.support.v4.media.session.PlaybackStateCompat.mediaType: Int
    get() = getMediaType()

/**
 * Renamed to mediaTypeOf on the JVM because the mediaType getter above already compiles to a
 * static getMediaType taking a PlaybackStateCompat.
 */
@JvmName("mediaTypeOf")
internal fun getMediaType(playbackState: android.support.v4.media.session.PlaybackStateCompat): Int =
    playbackState.getMediaType()
