/*
 * Shows a native ad. The layout view_native_ads is inflated into this LinearLayout at
 * construction, and setNativeObject fills it from an MNGNativeObject.
 */
package com.talviren.radio.franceinter.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.soltebex.MNGNativeObject
import com.soltebex.views.MAdvertiseNativeContainer
import com.talviren.radio.franceinter.android.R

class NativeAdView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_native_ads, this, true)
    }

    /**
     * A null object is ignored and leaves the view as it was. Otherwise the title and body fall
     * back to empty text, the container and image view are passed to registerViewForInteraction,
     * and the view is made visible.
     */
    fun setNativeObject(obj: MNGNativeObject?) {
        if (obj != null) {
            val titleTxtView = findViewById<AppCompatTextView>(R.id.ads_title)
            val textTxtView = findViewById<AppCompatTextView>(R.id.ads_body)
            val imgView = findViewById<AppCompatImageView>(R.id.ads_image)
            val adContainer = findViewById<MAdvertiseNativeContainer>(R.id.container)
            titleTxtView.text = obj.title ?: ""
            textTxtView.text = obj.body ?: ""
            obj.registerViewForInteraction(adContainer, null, imgView, adContainer)
            this.visibility = VISIBLE
        }
    }
}
