/*
 * Keeps two one-time flags in their own preferences file through PersistentDatastore. Each read
 * defaults to true, meaning the prompt is still due. Each setter stores false with
 * storeBooleanAsync, and nothing in this class stores true again, so a prompt stays due until its
 * setter has run once.
 */
package com.talviren.radio.franceinter.android.data.preferences

import android.content.Context
import com.talviren.radio.franceinter.android.domain.preferences.PreferencesRepository
import com.talviren.radio.franceinter.android.service.player.PersistentDatastore
import javax.inject.Inject

/**
 * Keeps in the preferences whether the one-time prompts (onboarding, alarm permission dialog)
 * were shown; each is due until its "set" method is called.
 */
class PreferencesDataRepository @Inject constructor(
    context: Context
) : PersistentDatastore(context, PREFS_NAME), PreferencesRepository {

    companion object {
        /**
         * Name of the preferences file, separate from the app's other preferences; changing it
         * would lose the stored flags.
         */
        private const val PREFS_NAME = "com.talviren.franceinter.preferences.prompts"
        private const val NEED_DISPLAY_ONBOARDING_KEY = "NEED_DISPLAY_ONBOARDING_KEY"
        private const val NEED_DISPLAY_ALARM_DIALOG_PERMISSION_KEY = "NEED_DISPLAY_ALARM_DIALOG_PERMISSION_KEY"
    }

    override fun needOnBoardingToBeShown(): Boolean = getBoolean(NEED_DISPLAY_ONBOARDING_KEY, true)

    override fun setOnBoardingHasBeenShown() {
        // Stored with storeBooleanAsync rather than a blocking write.
        storeBooleanAsync(NEED_DISPLAY_ONBOARDING_KEY, false)
    }

    override fun needAlarmDialogPermissionToBeShow(): Boolean =
        getBoolean(NEED_DISPLAY_ALARM_DIALOG_PERMISSION_KEY, true)

    override fun setAlarmDialogPermissionToBeShow() {
        // Stores false, after which needAlarmDialogPermissionToBeShow returns false.
        storeBooleanAsync(NEED_DISPLAY_ALARM_DIALOG_PERMISSION_KEY, false)
    }
}
