/*
 * Holds optional user profile fields and a nullable consent flag, and flattens them into an
 * Android Parcel and rebuilds them from one. writeToParcel and CREATOR must stay in step: six
 * strings in a fixed order, then the consent encoding.
 */
package com.talviren.android.rfengage.domain.models

import android.os.Parcel
import android.os.Parcelable

data class UserInformation(
    val firstName: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val city: String? = null,
    val mail: String? = null,
    val age: String? = null,
    val consentIsChecked: Boolean? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * writeString accepts null, so absent fields come back as null; createFromParcel reads them in
     * this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstName)
        out.writeString(name)
        out.writeString(phone)
        out.writeString(city)
        out.writeString(mail)
        out.writeString(age)
        // A presence flag (0 for null, 1 otherwise), followed by the value as 1 or 0 when present
        if (consentIsChecked == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (consentIsChecked) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<UserInformation> {
        override fun createFromParcel(parcel: Parcel) = UserInformation(
            firstName = parcel.readString(),
            name = parcel.readString(),
            phone = parcel.readString(),
            city = parcel.readString(),
            mail = parcel.readString(),
            age = parcel.readString(),
            consentIsChecked = parcel.readInt().let { flag ->
                if (flag == 0) {
                    null
                } else {
                    // Any nonzero value reads as true: ints 1 then 0 give false, and a lone 0
                    // gives null.
                    parcel.readInt() != 0
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<UserInformation>(size)
    }
}
