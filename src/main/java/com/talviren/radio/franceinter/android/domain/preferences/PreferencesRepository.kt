/*
 * Contract pairing a query and a setter for onboarding and for the alarm permission dialog.
 */
package com.talviren.radio.franceinter.android.domain.preferences

interface PreferencesRepository {
    fun needOnBoardingToBeShown(): Boolean
    fun setOnBoardingHasBeenShown()
    fun needAlarmDialogPermissionToBeShow(): Boolean
    fun setAlarmDialogPermissionToBeShow()
}
