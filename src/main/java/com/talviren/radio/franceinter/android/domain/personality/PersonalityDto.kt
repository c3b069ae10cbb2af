/*
 * Carries a personality's name as a Parcelable value; Mapper builds it from the API Personality
 * model, and writeToParcel and CREATOR write and read that single string in matching order.
 */
package com.talviren.radio.franceinter.android.domain.personality

import android.os.Parcel
import android.os.Parcelable

import com.talviren.android.cruiserapi.publicapi.model.Personality

import javax.inject.Inject

data class PersonalityDto(val name: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Mapper @Inject constructor() {
        fun fromPersonality(personality: Personality) = PersonalityDto(personality.name)
    }

    companion object CREATOR : Parcelable.Creator<PersonalityDto> {

        override fun createFromParcel(parcel: Parcel): PersonalityDto {
            // The !! throws if the string read back is null.
            return PersonalityDto(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PersonalityDto?> {
            return arrayOfNulls(size)
        }
    }
}
