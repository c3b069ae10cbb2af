/*
 * Bundles six field-level requirements (first name, name, age, mail, phone, city) into one
 * parcelable value and maps it to and from the domain FieldsRequirement. Parceling is handed to
 * RFEngageRequirement: writeToParcel lets each nested value append its own data, and the secondary
 * constructor reads them back through that class's creator in the same field order. The Mapper
 * holds an injected RFEngageRequirement.Mapper and applies it field by field in both directions.
 */
package com.talviren.android.rfengage.ui.service.model

import android.os.Parcel
import android.os.Parcelable
import com.talviren.android.rfengage.domain.models.FieldsRequirement
import javax.inject.Inject

internal data class RFEngageFieldsRequirement(
    val firstName: RFEngageRequirement,
    val name: RFEngageRequirement,
    val age: RFEngageRequirement,
    val mail: RFEngageRequirement,
    val phone: RFEngageRequirement,
    val city: RFEngageRequirement
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes twelve ints in total, two per requirement, in declaration order. Swapping two writes
     * here without swapping the matching reads misplaces those fields: writing mail before age
     * would load mail's flags into age.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            firstName.writeToParcel(this, flags)
            name.writeToParcel(this, flags)
            age.writeToParcel(this, flags)
            mail.writeToParcel(this, flags)
            phone.writeToParcel(this, flags)
            city.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RFEngageFieldsRequirement> {
        override fun createFromParcel(parcel: Parcel): RFEngageFieldsRequirement {
            return RFEngageFieldsRequirement(parcel)
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator expects for
         * typed arrays.
         */
        override fun newArray(size: Int): Array<RFEngageFieldsRequirement?> {
            return arrayOfNulls(size)
        }
    }

    // Nested requirements are written inline, without class names, so they are read back through the creator
    constructor(parcel: Parcel) : this(
        RFEngageRequirement.CREATOR.createFromParcel(parcel),
        RFEngageRequirement.CREATOR.createFromParcel(parcel),
        RFEngageRequirement.CREATOR.createFromParcel(parcel),
        RFEngageRequirement.CREATOR.createFromParcel(parcel),
        RFEngageRequirement.CREATOR.createFromParcel(parcel),
        RFEngageRequirement.CREATOR.createFromParcel(parcel),
    )

    /**
     * toDto calls toRequirement and toEntity calls toEntity on the injected mapper, so a new field
     * has to be added to both functions, to writeToParcel and to the constructor reads.
     */
    class Mapper @Inject constructor(private val rfEngageRequirementMapper: RFEngageRequirement.Mapper) {
        fun toDto(rfEngageFieldsRequirement: RFEngageFieldsRequirement): FieldsRequirement {
            return FieldsRequirement(
                firstName = rfEngageRequirementMapper.toRequirement(rfEngageFieldsRequirement.firstName),
                name = rfEngageRequirementMapper.toRequirement(rfEngageFieldsRequirement.name),
                age = rfEngageRequirementMapper.toRequirement(rfEngageFieldsRequirement.age),
                mail = rfEngageRequirementMapper.toRequirement(rfEngageFieldsRequirement.mail),
                phone = rfEngageRequirementMapper.toRequirement(rfEngageFieldsRequirement.phone),
                city = rfEngageRequirementMapper.toRequirement(rfEngageFieldsRequirement.city)
            )
        }

        fun toEntity(fieldsRequirement: FieldsRequirement): RFEngageFieldsRequirement {
            return RFEngageFieldsRequirement(
                firstName = rfEngageRequirementMapper.toEntity(fieldsRequirement.firstName),
                name = rfEngageRequirementMapper.toEntity(fieldsRequirement.name),
                age = rfEngageRequirementMapper.toEntity(fieldsRequirement.age),
                mail = rfEngageRequirementMapper.toEntity(fieldsRequirement.mail),
                phone = rfEngageRequirementMapper.toEntity(fieldsRequirement.phone),
                city = rfEngageRequirementMapper.toEntity(fieldsRequirement.city)
            )
        }
    }
}
