/*
 * Wraps an Int title as a Suggestion that can be passed in a Parcel as a single int.
 */
package com.talviren.radio.franceinter.android.data.search.model

import android.os.Parcel
import android.os.Parcelable

class SuggestionTitle(val title: Int) : Suggestion(), Parcelable {
    companion object CREATOR : Parcelable.Creator<SuggestionTitle> {
        override fun createFromParcel(parcel: Parcel): SuggestionTitle {
            // Reads back the one int that writeToParcel wrote, so the write and read order cannot
            // drift apart.
            return SuggestionTitle(parcel.readInt())
        }

        override fun newArray(size: Int): Array<SuggestionTitle?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(title)
    }
}
