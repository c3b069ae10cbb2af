package com.talviren.radio.franceinter.android.domain.migrationrf

import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore
import com.talviren.radio.franceinter.android.domain.packageinfo.PackageInfoDomain

import javax.inject.Inject

class MigrationRFUseCase @Inject constructor(
    private val remoteConfigDatastore: RemoteConfigDatastore,
    private val packageInfoDomain: PackageInfoDomain
) {
    fun screenAvailable(): Boolean = remoteConfigDatastore.getMigrationScreenAvailable()

    fun imageUrl(): String = remoteConfigDatastore.getMigrationImageUrl()

    fun screenTitle(): String = remoteConfigDatastore.getMigrationScreenTitle()

    fun screenSubtitle(): String = remoteConfigDatastore.getMigrationScreenSubtitle()

    /**
     * Button label depends on whether the other app is installed at the time of the call, so it
     * can change between calls.
     */
    fun rfInstalledRedirectButtonTitle(): String {
        return if (packageInfoDomain.isRFInstalled()) {
            remoteConfigDatastore.getMigrationRFInstalledRedirectButtonTitle()
        } else {
            remoteConfigDatastore.getMigrationRFNotInstalledRedirectButtonTitle()
        }
    }

    fun rfRedirectionUrl(): String = remoteConfigDatastore.getMigrationRFRedirectionUrl()
}
