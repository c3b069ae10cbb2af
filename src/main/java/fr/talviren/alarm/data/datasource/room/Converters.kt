/*
 * Room type converters that round-trip an integer list through one text column.
 */
package fr.talviren.alarm.data.datasource.room

import androidx.room.TypeConverter

// Stores a list of ints as a single delimiter-separated string
class Converters {

    @TypeConverter
    fun fromArrayList(list: List<Int>): String {
        return list.joinToString(LIST_INT_DELEMITER)
    }

    @TypeConverter
    fun fromString(value: String): List<Int> {
        // Blank pieces are dropped, so an empty string gives an empty list; for example "1; 3;"
        // gives [1, 3], and "2.0" becomes 2 through Float.
        return value.split(LIST_INT_DELEMITER)
            .filter { it.trim().isNotEmpty() }
            .map { it.trim().toFloat().toInt() }
    }

    companion object {
        private const val LIST_INT_DELEMITER = ";"
    }
}
