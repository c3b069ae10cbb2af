/*
 * Serves the migration screen's texts, image, link and visibility flag straight from remote
 * config. Only the button title also depends on the device, through PackageInfoDomain.
 */
package com.talviren.radio.franceinter.android.domain.migrationrf

import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore
import com.talviren.radio.franceinter.android.domain.packageinfo.PackageInfoDomain

import javax.inject.Inject

class MigrationRFUseCase @Inject constructor(
    private val remoteConfigDatastore: RemoteConfigDatastore,
    private val packageInfoDomain: PackageInfoDomain
) {
    fun screenAvailable(): Boolean = remoteConfigDatastore.migrationScreenAvailable

    fun imageUrl(): String = remoteConfigDatastore.migrationImageUrl

    fun screenTitle(): String = remoteConfigDatastore.migrationScreenTitle

    fun screenSubtitle(): String = remoteConfigDatastore.migrationScreenSubtitle

    /**
     * The choice is made on every call, so the title follows the install state at the moment it is
     * asked for.
     */
    fun rfInstalledRedirectButtonTitle(): String {
        return if (packageInfoDomain.isRFInstalled()) {
            remoteConfigDatastore.migrationRFInstalledRedirectButtonTitle
        } else {
            remoteConfigDatastore.migrationRFNotInstalledRedirectButtonTitle
        }
    }

    fun rfRedirectionUrl(): String = remoteConfigDatastore.migrationRFRedirectionUrl
}
