/*
 * Actions the user-information screen sends to its view: show a toast, or fill the form fields and
 * consent checkbox with given values, any of which may be null.
 */
package com.talviren.android.rfengage.ui.screens.userinformation

import com.talviren.android.rfengage.ui.base.RFEngageMVIActionEvent

internal sealed class UserInformationViewAction : RFEngageMVIActionEvent {
    data class DisplayToast(val message: String?) : UserInformationViewAction()
    data class DisplayFields(
        val firstName: String?,
        val name: String?,
        val phone: String?,
        val city: String?,
        val mail: String?,
        val age: String?,
        val consentIsChecked: Boolean?
    ) : UserInformationViewAction()
}
