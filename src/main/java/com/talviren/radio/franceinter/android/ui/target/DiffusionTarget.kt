/*
 * Glide target that shows a diffusion image and sets the scale type for each load state. The
 * placeholder gets center-crop and the error drawable gets fit-center; on success the choice
 * depends on isTransparentImage. Every callback returns early once the weakly held view has been
 * collected.
 */
package com.talviren.radio.franceinter.android.ui.target

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference

class DiffusionTarget(
    private val isTransparentImage: Boolean,
    imageView: ImageView
) : CustomTarget<Drawable>() {

    private val imageViewRef = WeakReference(imageView)

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val imageView = imageViewRef.get() ?: return
        // A transparent image is fitted whole, with its empty areas showing, while an opaque one
        // is cropped to fill the view.
        imageView.scaleType =
            if (isTransparentImage) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
        imageView.setImageDrawable(resource)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        val imageView = imageViewRef.get() ?: return
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageDrawable(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        val imageView = imageViewRef.get() ?: return
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setImageDrawable(errorDrawable)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
