/*
 * Glide target that draws a loaded show cover into one ImageView and, on success, makes it visible
 * while hiding a second cover view. The URL's hash is stamped on the show-cover view as its tag
 * when the target is built. A result is drawn only while that tag still matches, so a view
 * re-tagged by a newer target ignores this older load. Both views are held weakly, so a pending
 * load does not keep them in memory.
 */
package com.talviren.radio.franceinter.android.ui.target

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference

class DiffusionShowCoverTarget(
    coverImageView: ImageView?,
    coverDiffusionShowImageView: ImageView,
    coverDiffusionShowImageUrl: String
) : CustomTarget<Drawable>() {

    private val refCoverImageView = WeakReference(coverImageView)
    private val refCoverDiffusionShowImageView = WeakReference(coverDiffusionShowImageView)
    private val coverDiffusionShowImageHashCode = coverDiffusionShowImageUrl.hashCode()

    init {
        coverDiffusionShowImageView.tag = coverDiffusionShowImageHashCode
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // Each get() may return null once the view is collected; the whole check is then false and
        // nothing changes.
        if (refCoverDiffusionShowImageView.get()?.tag != null && refCoverDiffusionShowImageView.get()?.tag is Int && refCoverDiffusionShowImageView.get()?.tag as Int == coverDiffusionShowImageHashCode) {
            refCoverDiffusionShowImageView.get()?.setImageDrawable(resource)
            refCoverDiffusionShowImageView.get()?.visibility = View.VISIBLE
            refCoverImageView.get()?.visibility = View.INVISIBLE
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Failure hides only the show-cover view and does no tag check; the other cover view keeps
        // its current visibility.
        refCoverDiffusionShowImageView.get()?.visibility = View.INVISIBLE
    }
}
