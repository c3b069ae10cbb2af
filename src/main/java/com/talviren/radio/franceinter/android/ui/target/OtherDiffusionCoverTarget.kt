/*
 * Glide target for a cover view that becomes visible only when an image arrives and is hidden
 * again on failure. isLoadingShowCover picks fit-center for a show cover and center-crop
 * otherwise. The view is held weakly, and each callback stops once it is gone.
 */
package com.talviren.radio.franceinter.android.ui.target

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference

class OtherDiffusionCoverTarget(
    coverImageView: ImageView,
    private val isLoadingShowCover: Boolean
) : CustomTarget<Drawable>() {

    private val coverImageViewRef = WeakReference(coverImageView)

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val coverImageView = coverImageViewRef.get() ?: return
        coverImageView.scaleType = if (isLoadingShowCover) {
            ImageView.ScaleType.FIT_CENTER
        } else {
            ImageView.ScaleType.CENTER_CROP
        }

        coverImageView.visibility = View.VISIBLE
        coverImageView.setImageDrawable(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onLoadFailed(errorDrawable: Drawable?) {
        val coverImageView = coverImageViewRef.get() ?: return
        // INVISIBLE keeps the view's space in the layout, so surrounding views do not shift when a
        // cover fails.
        coverImageView.visibility = View.INVISIBLE
        coverImageView.setImageDrawable(errorDrawable)
    }
}
