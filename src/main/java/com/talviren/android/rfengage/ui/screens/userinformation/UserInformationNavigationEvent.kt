/*
 * Navigation events for the user-information screen, whose only event carries the collected user
 * information back to the parent fragment.
 */
package com.talviren.android.rfengage.ui.screens.userinformation

import com.talviren.android.rfengage.domain.models.UserInformation
import com.talviren.android.rfengage.ui.base.RFEngageMVINavigationEvent

internal sealed class UserInformationNavigationEvent : RFEngageMVINavigationEvent {
    data class ToParentFragment(val userInformation: UserInformation) : UserInformationNavigationEvent()
}
