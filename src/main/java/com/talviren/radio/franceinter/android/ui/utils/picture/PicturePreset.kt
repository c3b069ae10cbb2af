/*
 * Maps each place the app shows an image to a string resource that holds a preset name.
 * PictureUtils puts the resolved value into the preset query parameter of the image URL. Many
 * constants share a resource, so editing one resource string changes every screen that uses it.
 * Pointing a single constant at another resource affects only that screen.
 */
package com.talviren.radio.franceinter.android.ui.utils.picture

import android.content.Context
import androidx.annotation.StringRes
import com.talviren.radio.franceinter.android.R

/**
 * valueResId must name a string resource; it is resolved only when getValue is called.
 */
enum class PicturePreset(@StringRes val valueResId: Int) {
    NAVIGATION_VIEW_COVER(R.string.alpha_square_large),
    SHOW_LINK_VIEW_COVER(R.string.alpha_scale_small),
    COMMUNICATION_VIEW_COVER(R.string.alpha_square_small),
    PODCAST_VIEW_COVER(R.string.alpha_square_small),
    /**
     * PictureUtils also uses this preset whenever a caller passes no preset, so changing its
     * resource alters those URLs too.
     */
    BODY_MARKDOWN_EMBED_IMAGE(R.string.opaque_scale_large),
    HOME_COVER(R.string.alpha_portrait_high),
    PROGRAMS_STEP_COVER(R.string.alpha_scale_small),
    PROGRAMS_SHOW_COVER(R.string.alpha_scale_small),
    DIFFUSION_COVER(R.string.opaque_landscape_large),
    DIFFUSION_SHOW_COVER(R.string.alpha_square_large),
    MARKDOWN_PHOTO(R.string.opaque_scale_x_large),
    DIFFUSION_LAST_COVER(R.string.opaque_landscape_x_small),
    DIFFUSION_OTHER_SHOW_COVER(R.string.alpha_square_small),
    FAVOURITE_SHOW_COVER(R.string.alpha_square_small),
    DIFFUSION_OTHER_COVER(R.string.opaque_landscape_medium),
    SHOW_COVER(R.string.alpha_square_large),
    SHOW_FAVORITE(R.string.opaque_square_large),

    ACTUALITY_DIFFUSION_BIG_COVER(R.string.alpha_square_large),
    ACTUALITY_DIFFUSION_SMALL_COVER(R.string.opaque_landscape_x_small),
    ACTUALITY_DIFFUSION_SHOW_SMALL_COVER(R.string.alpha_scale_small),

    ACTUALITY_ARTICLE_BIG_COVER(R.string.opaque_landscape_large),
    ACTUALITY_ARTICLE_SMALL_COVER(R.string.opaque_landscape_x_small),

    SHOW_ARTICLE_COVER(R.string.opaque_landscape_large),

    DYNAMIC_BLOCK_DIFFUSION_BIG_COVER(R.string.opaque_landscape_large),
    DYNAMIC_BLOCK_DIFFUSION_SMALL_COVER(R.string.opaque_landscape_small),
    DYNAMIC_BLOCK_DIFFUSION_SHOW_BIG_COVER(R.string.alpha_square_large),
    DYNAMIC_BLOCK_DIFFUSION_SHOW_SMALL_COVER(R.string.alpha_scale_small),
    DYNAMIC_BLOCK_ARTICLE_BIG_COVER(R.string.opaque_landscape_large),
    DYNAMIC_BLOCK_ARTICLE_SMALL_COVER(R.string.opaque_landscape_small),

    PLAYER_COLLAPSED_COVER(R.string.alpha_square_small),
    PLAYER_EXPANDED_COVER(R.string.alpha_square_large),
    PLAYER_EXPANDED_COVER_LANDSCAPE(R.string.alpha_portrait_large),
    PLAYER_NOTIF_COVER(R.string.alpha_square_large),
    PLAYER_NOTIF_COVER_NO_ALPHA(R.string.opaque_square_large),

    DIFFUSION_VIDEO_THUMBNAIL(R.string.opaque_landscape_large),
    CHROMECAST(R.string.opaque_chromecast),
    BLOCK_ITEM_SMALL_DIFFUSION_SHOW(R.string.alpha_square_large_diffusion),
    HEADLINE_INTERACTION_COVER(R.string.alpha_scale_small),
    INTERACTION_NATIVE_VIEW_COVER(R.string.alpha_square_small),
    /**
     * The semicolon ends the constant list; it is required because the enum declares a member
     * after it.
     */
    ;

    /**
     * Resolves through the given context on each call and is not cached, so the value follows that
     * context's resource configuration.
     */
    fun getValue(context: Context): String = context.getString(valueResId)
}
