package com.talviren.radio.franceinter.android.screen.extension

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Sets the given key/value pairs as this fragment's arguments and returns the fragment.
 */
fun <T : Fragment> T.withArguments(vararg arguments: Pair<String, Any?>): T =
    apply { this.arguments = bundleOf(*arguments) }
