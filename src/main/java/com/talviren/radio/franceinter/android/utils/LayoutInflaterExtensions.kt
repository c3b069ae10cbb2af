/*
 * Inflates a layout with the root's context; the root supplies the layout params and the view is
 * attached only on request.
 */
package com.talviren.radio.franceinter.android.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun inflateView(
    layoutId: Int,
    root: ViewGroup,
    attachToRoot: Boolean = false
): View = LayoutInflater.from(root.context).inflate(layoutId, root, attachToRoot)
