/*
 * Chooses a diffusion's image in a fixed order. Its own image id comes with false. Otherwise the
 * banner id comes with true, and failing that the show's image id, which may be null, also comes
 * with true.
 */
package com.talviren.radio.franceinter.android.screen.extension

import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto

fun DiffusionDto.getBestImageIdAndTransparency(): Pair<String?, Boolean> = when {
    imageId != null -> imageId to false
    bannerImageId != null -> bannerImageId to true
    else -> show?.imageId to true
}
