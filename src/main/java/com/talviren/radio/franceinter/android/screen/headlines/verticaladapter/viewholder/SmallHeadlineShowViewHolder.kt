/*
 * A headline-show view holder that passes false as its parent's second argument and forwards the
 * root view and action listener unchanged.
 */
package com.talviren.radio.franceinter.android.screen.headlines.verticaladapter.viewholder

import android.view.View
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment

class SmallHeadlineShowViewHolder(rootView: View, onActionListener: HeadlinesFragment.OnActionListener) : HeadlineShowViewHolder(rootView, false, onActionListener)
