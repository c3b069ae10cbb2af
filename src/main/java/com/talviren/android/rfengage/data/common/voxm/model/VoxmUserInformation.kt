/*
 * Parcelable copy of a user's contact details and consent flag, every field optional, so it can be
 * passed in a Bundle or Intent. The nested Mapper copies the same seven values between this class
 * and the domain UserInformation, in both directions.
 */
package com.talviren.android.rfengage.data.common.voxm.model

import android.os.Parcelable
import com.talviren.android.rfengage.domain.models.UserInformation
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoxmUserInformation(
    val firstName: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val city: String? = null,
    val mail: String? = null,
    val age: String? = null,
    val consentIsChecked: Boolean? = null,
) : Parcelable {
    class Mapper {
        /**
         * Arguments are positional, so they rely on UserInformation declaring its fields in this
         * exact order; swapping two String parameters would still compile but mix up the values.
         */
        fun fromUserInformation(userInformation: UserInformation): VoxmUserInformation {
            with(userInformation) {
                return VoxmUserInformation(
                    firstName,
                    name,
                    phone,
                    city,
                    mail,
                    age,
                    consentIsChecked,
                )
            }
        }

        fun fromVoxmUserInformation(voxmUserInformation: VoxmUserInformation): UserInformation {
            with(voxmUserInformation) {
                return UserInformation(
                    firstName,
                    name,
                    phone,
                    city,
                    mail,
                    age,
                    consentIsChecked,
                )
            }
        }
    }
}
