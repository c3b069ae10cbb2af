/*
 * Fixes the article holder to the small layout, so its cover always loads from smallImageUrl.
 */
package com.talviren.radio.franceinter.android.screen.headlines.verticaladapter.viewholder

import android.view.View
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment

class SmallHeadlineArticleViewHolder(rootView: View, onActionListener: HeadlinesFragment.OnActionListener) : HeadlineArticleViewHolder(rootView, false, onActionListener)
