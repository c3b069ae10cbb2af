/*
 * Models the outcome of an ad load: a banner or native ad either succeeds or fails, and only
 * native success carries data.
 */
package com.talviren.radio.franceinter.android.screen.home.live

/**
 * Because T is declared out, the payload-free objects built on AdResult<Nothing> can stand in for
 * an AdResult of any type.
 */
sealed class AdResult<out T : Any?> {
    object BannerSuccess : AdResult<Nothing>()
    data class NativeAdSuccess<T>(val data: T) : AdResult<T>()
    object BannerError : AdResult<Nothing>()
    object NativeAdError : AdResult<Nothing>()
}
