/*
 * Reuses HeadlineDiffusionViewHolder as it is, passing true as its second constructor argument;
 * all binding and clicks come from that parent.
 */
package com.talviren.radio.franceinter.android.screen.headlines.verticaladapter.viewholder

import android.view.View

import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment

class BigHeadlineDiffusionViewHolder(rootView: View,
                                     onActionListener: HeadlinesFragment.OnActionListener
) : HeadlineDiffusionViewHolder(rootView, true, onActionListener)
