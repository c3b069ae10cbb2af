package com.talviren.radio.franceinter.android.screen.search.adapter

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * Thin line between the rows of the search results.
 */
class SearchDividerItemDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)
