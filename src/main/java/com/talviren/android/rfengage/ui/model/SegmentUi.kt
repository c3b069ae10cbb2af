/*
 * Parcelable UI model of a segment; the creator reads the fields back in exactly the order
 * writeToParcel writes them, nested choices included.
 */
package com.talviren.android.rfengage.ui.model

import android.os.Parcel
import android.os.Parcelable

internal data class SegmentUi(
    val id: Int,
    val title: String?,
    val type: Type,
    val choices: List<ChoiceUi>
) : Parcelable {
    enum class Type { Audio, Poll, Combined }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        // Type is written by name; on read, valueOf throws IllegalArgumentException if the name
        // matches no constant.
        out.writeString(type.name)
        // The count comes before the choices so the creator knows how many to read, e.g. two
        // choices write 2, then two (int, string) pairs.
        out.writeInt(choices.size)
        choices.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<SegmentUi> {
        override fun createFromParcel(parcel: Parcel): SegmentUi {
            val id = parcel.readInt()
            val title = parcel.readString()
            val type = Type.valueOf(parcel.readString()!!)
            val choiceSize = parcel.readInt()
            val choices = ArrayList<ChoiceUi>(choiceSize)
            repeat(choiceSize) {
                choices.add(ChoiceUi.CREATOR.createFromParcel(parcel))
            }
            return SegmentUi(id, title, type, choices)
        }

        override fun newArray(size: Int): Array<SegmentUi?> = arrayOfNulls(size)
    }
}
