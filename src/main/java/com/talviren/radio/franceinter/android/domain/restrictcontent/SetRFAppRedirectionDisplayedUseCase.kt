/*
 * Records in preferences that the exit dialog has been shown, by calling the datastore setter on
 * each exec.
 */
package com.talviren.radio.franceinter.android.domain.restrictcontent

import com.talviren.radio.franceinter.android.domain.preferences.PreferencesDatastore
import javax.inject.Inject

class SetRFAppRedirectionDisplayedUseCase @Inject constructor(
    private val preferencesDatastore: PreferencesDatastore,
) {
    fun exec() {
        preferencesDatastore.setExitDialogDisplayed()
    }
}
