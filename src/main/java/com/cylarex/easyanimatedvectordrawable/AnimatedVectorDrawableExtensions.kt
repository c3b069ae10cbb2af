/*
 * Adds an ImageView extension that passes the view, an enum type and an optional tint colour to
 * EasyAnimatedVectorDrawable.setImageType.
 */
package com.cylarex.easyanimatedvectordrawable

import android.widget.ImageView
import com.talviren.progresscirclebutton.easyanimatedvectordrawable.EasyAnimatedVectorDrawable

fun ImageView.setImageType(type: Enum<*>, tintColor: Int = 0) = EasyAnimatedVectorDrawable.setImageType(this, type, tintColor)
