/*
 * Assigns each string id a random placeholder drawable set and caches it, so later lookups for
 * that id reuse the pick; null and empty ids all share one fixed key.
 */
package com.talviren.radio.franceinter.android.domain.utils

import android.text.TextUtils
import com.talviren.radio.franceinter.android.R
import java.util.Random
import java.util.WeakHashMap

enum class PlaceHolderResIds(
    val rectBigResId: Int,
    val rectSmallResId: Int,
    val squareBigResId: Int,
    val squareSmallResId: Int
) {
    Man(
        R.drawable.placeholder_man_rect,
        R.drawable.placeholder_man_rect,
        R.drawable.placeholder_man_square,
        R.drawable.placeholder_man_square
    ),
    Woman(
        R.drawable.placeholder_woman_rect,
        R.drawable.placeholder_woman_rect,
        R.drawable.placeholder_woman_square,
        R.drawable.placeholder_woman_square
    );

    companion object {
        private const val NO_ID_MAP_KEY = "[no-id-key]"
        private val RANDOM = Random()
        private val MAP_VALUES = WeakHashMap<String, PlaceHolderResIds>()

        /**
         * Each read draws anew: nextInt over the two entries returns 0 for Man or 1 for Woman.
         */
        val random: PlaceHolderResIds
            get() = values()[RANDOM.nextInt(values().size)]

        fun withoutId(): PlaceHolderResIds {
            return getPlaceHolderResIds(NO_ID_MAP_KEY)

        }

        fun withId(id: String?): PlaceHolderResIds {
            // An empty id counts as null, so it shares the no-id placeholder rather than getting
            // its own entry.
            return if (id == null || TextUtils.isEmpty(id)) PlaceHolderResIds.withoutId()
            else getPlaceHolderResIds(id)
        }

        // Each id keeps the placeholder it was first given
        @Synchronized
        private fun getPlaceHolderResIds(id: String): PlaceHolderResIds {
            // Checking first keeps an existing pick, and the lock stops two threads drawing
            // different values for one new id.
            if (!MAP_VALUES.containsKey(id)) {
                MAP_VALUES[id] = random
            }
            return MAP_VALUES[id]!!
        }
    }
}
