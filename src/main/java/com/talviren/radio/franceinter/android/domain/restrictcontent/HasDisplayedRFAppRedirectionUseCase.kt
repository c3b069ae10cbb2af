/*
 * Tells whether the other app is installed and the exit dialog has already been shown. It combines
 * a package manager check with a flag stored in preferences.
 */
package com.talviren.radio.franceinter.android.domain.restrictcontent

import android.content.pm.PackageManager
import com.talviren.radio.franceinter.android.domain.preferences.PreferencesDatastore
import com.talviren.radio.franceinter.android.utils.isTalviRenAppInstalled
import javax.inject.Inject

class HasDisplayedRFAppRedirectionUseCase @Inject constructor(
    private val preferencesDatastore: PreferencesDatastore,
    private val packageManager: PackageManager,
) {

    fun isRFInstalledAndRedirectionDisplayed(): Boolean {
        // Because && short-circuits, the preference is read only when the app is installed.
        return packageManager.isTalviRenAppInstalled() &&
            preferencesDatastore.hasDisplayedExitDialog()
    }
}
