/*
 * Reuses HeadlineShowViewHolder as it is, passing true as its second constructor argument; all
 * binding and clicks come from that parent.
 */
package com.talviren.radio.franceinter.android.screen.headlines.verticaladapter.viewholder

import android.view.View

import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment

class BigHeadlineShowViewHolder(rootView: View,
                                onActionListener: HeadlinesFragment.OnActionListener
) : HeadlineShowViewHolder(rootView, true, onActionListener)
