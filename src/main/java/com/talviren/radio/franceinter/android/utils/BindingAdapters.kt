/*
 * Data binding adapters for XML attributes: image_url loads an image into an ImageView with Glide,
 * with a placeholder and rounded corners whose radius is the size_4dp dimension cut to whole
 * pixels, and track_text_view sets a TextView's text.
 */
package com.talviren.radio.franceinter.android.utils

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talviren.radio.franceinter.android.R

@BindingAdapter("image_url")
fun loadImage(imageView: ImageView, url: String?) {
    url.let {
        Glide
            .with(imageView.context)
            .load(url)
            .apply(RequestOptions().placeholder(R.drawable.placeholder_tracklist))
            .apply(RequestOptions().transform(RoundedCorners(imageView.context.resources.getDimension(R.dimen.size_4dp).toInt())))
            .into(imageView)
    }
}

@BindingAdapter("track_text_view")
fun addTextView(textView: TextView, text: String?) {
    // Null or empty text leaves the TextView's previous text in place.
    text?.let {
        if (it.isNotEmpty()) {
            textView.text = it
        }
    }
}
