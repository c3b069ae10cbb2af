/*
 * Fixes the diffusion holder to the small layout: the cover comes from smallImageUrl, with
 * rectBigResId as the error image.
 */
package com.talviren.radio.franceinter.android.screen.headlines.verticaladapter.viewholder

import android.view.View
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment

class SmallHeadlineDiffusionViewHolder(rootView: View, onActionListener: HeadlinesFragment.OnActionListener) : HeadlineDiffusionViewHolder(rootView, false, onActionListener)
