/*
 * Carries an optional taxonomy name as a Parcelable value. Mapper builds it from a Taxonomy that
 * may be null, and Creator rebuilds it from a Parcel.
 */
package com.talviren.radio.franceinter.android.domain.taxonomy.model

import android.os.Parcel
import android.os.Parcelable
import com.talviren.android.cruiserapi.publicapi.model.Taxonomy
import javax.inject.Inject

data class TaxonomyDto(
    val name: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaxonomyDto> = Creator()
    }

    class Creator : Parcelable.Creator<TaxonomyDto> {
        /**
         * Reads back the single string that writeToParcel wrote, so any new field must be written
         * and read in the same order in both places.
         */
        override fun createFromParcel(parcel: Parcel): TaxonomyDto = TaxonomyDto(
            parcel.readString()
        )

        override fun newArray(size: Int): Array<TaxonomyDto?> = arrayOfNulls(size)
    }

    class Mapper @Inject constructor() {

        fun fromEntity(taxonomy: Taxonomy?): TaxonomyDto {
            return TaxonomyDto(
                taxonomy?.name
            )
        }
    }
}
