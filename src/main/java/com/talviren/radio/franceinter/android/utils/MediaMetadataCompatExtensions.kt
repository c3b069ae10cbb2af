/*
 * Treats a media item as an advertisement when its advertisement metadata value is non-zero.
 */
package com.talviren.radio.franceinter.android.utils

import android.support.v4.media.MediaMetadataCompat

val MediaMetadataCompat.isAdvertisement: Boolean
    get() = getLong(MediaMetadataCompat.METADATA_KEY_ADVERTISEMENT) != 0L
