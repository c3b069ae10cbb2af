package com.talviren.radio.franceinter.android.ui.view

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * Thin line between the rows of a show's diffusions.
 */
class ShowDiffusionsDividerItemDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)
