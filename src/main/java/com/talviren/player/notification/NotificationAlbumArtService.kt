/*
 * Loads an image URI through Glide at a fixed square size and reports the bitmap to caller-set
 * callbacks. load stores the URI and makes this object the target, so Glide later calls
 * onResourceReady or onLoadFailed, which pass that stored URI along.
 */
package com.talviren.player.notification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.talviren.player.R

/**
 * Loads album art and converts it into a notification icon
 */
class NotificationAlbumArtService(context: Context, private val albumArtDefaultResId:Int): CustomTarget<Bitmap>() {

    /**
     * Width and height the image is resized to, read from a dimension resource.
     */
    private val albumArtSizePx: Int = context.resources.getDimensionPixelSize(R.dimen.rfplayer_notif_image_size)

    private var artUri: String? = null

    var defaultPlaceHolder: Bitmap? = null

    var onAlbumArtLoaded: ((artUri: String?, bitmap: Bitmap?) -> Unit)? = null
    var onAlbumArtLoadFail: ((artUri: String?, icon: Bitmap?) -> Unit)? = null

    fun load(context: Context, artUri: String?) {
        this.artUri = artUri

        Glide.with(context)
            .asBitmap()
            .load(artUri)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(albumArtDefaultResId)
            .error(albumArtDefaultResId)
            .apply(
                RequestOptions().override(albumArtSizePx, albumArtSizePx)
            )
            .into(this)
    }

    override fun onResourceReady(
        bitmap: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        // The bitmap is kept even with a null URI, but the success callback runs only for a
        // non-null one.
        defaultPlaceHolder = bitmap
        artUri?.let {
            onAlbumArtLoaded?.invoke(it, bitmap)
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The error fallback's bitmap is passed on, or null when Glide gives no drawable.
        onAlbumArtLoadFail?.invoke(artUri, (errorDrawable as BitmapDrawable?)?.bitmap)
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
