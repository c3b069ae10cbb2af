/*
 * Holds a suggestion's text and type and makes it Parcelable by writing the title and then the
 * enum constant's name as strings, which createFromParcel reads back in that same order.
 */
package com.talviren.radio.franceinter.android.data.search.model

import android.os.Parcel
import android.os.Parcelable
import com.talviren.radio.franceinter.android.domain.search.models.SuggestionType

class SuggestionItem(val title: String, val suggestionType: SuggestionType) : Suggestion(), Parcelable {
    companion object CREATOR : Parcelable.Creator<SuggestionItem> {
        override fun createFromParcel(parcel: Parcel): SuggestionItem {
            // valueOf throws if the name read is not a SuggestionType constant, and !! throws if
            // either string read is null.
            return SuggestionItem(parcel.readString()!!, SuggestionType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<SuggestionItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // The enum is written by name so valueOf can restore it on the reading side.
        out.writeString(suggestionType.name)
    }
}
