/*
 * Carries an id and provider copied from a MainResource so they can travel through a Parcel. The
 * nested Mapper builds it, and CREATOR rebuilds it from a Parcel written by writeToParcel.
 */
package com.talviren.radio.franceinter.android.domain.article.model

import android.os.Parcel
import android.os.Parcelable
import com.talviren.android.cruiserapi.publicapi.model.MainResource
import javax.inject.Inject

data class MainResourceDto(
    val id: String?,
    val provider: String?
) : Parcelable {

    class Mapper @Inject constructor() {
        fun fromMainResource(mainResource: MainResource) =
            MainResourceDto(
                id = mainResource.id,
                provider = mainResource.provider
            )
    }

    companion object CREATOR : Parcelable.Creator<MainResourceDto> {
        override fun createFromParcel(parcel: Parcel) =
            MainResourceDto(
                id = parcel.readString(),
                provider = parcel.readString()
            )

        override fun newArray(size: Int): Array<MainResourceDto?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * Fields must be written in the same order CREATOR reads them back, id then provider; swapping
     * either side would mix up the two values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(provider)
    }
}
