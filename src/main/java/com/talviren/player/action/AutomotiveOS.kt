/*
 * Maps a connecting client's package name to a car platform variant, falling back to DEFAULT for
 * unlisted or null names.
 */
package com.talviren.player.action

enum class AutomotiveOS(private val clientPackageNames: List<String>) {
    DEFAULT(listOf("com.android.car.media", "com.android.car.carlauncher")),
    BMW(listOf("com.bmwgroup.apinext.mediaapp"));

    companion object {
        fun getAutomotiveOS(clientPackageName: String?) = values().find { clientPackageName in it.clientPackageNames } ?: DEFAULT
    }
}
