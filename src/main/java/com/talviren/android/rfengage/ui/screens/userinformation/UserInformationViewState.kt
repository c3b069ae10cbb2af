/*
 * Holds the user-information form state: one FieldData per input field, plus flags for consent
 * checked, consent error shown and persistence checked, all starting false.
 */
package com.talviren.android.rfengage.ui.screens.userinformation

import com.talviren.android.rfengage.ui.base.RFEngageMVIViewState
import com.talviren.android.rfengage.ui.model.FieldData

internal data class UserInformationViewState(
    val firstName: FieldData,
    val name: FieldData,
    val phone: FieldData,
    val city: FieldData,
    val mail: FieldData,
    val age: FieldData,
    val consentIsChecked: Boolean = false,
    val consentError: Boolean = false,
    val persistIsChecked: Boolean = false
) : RFEngageMVIViewState
