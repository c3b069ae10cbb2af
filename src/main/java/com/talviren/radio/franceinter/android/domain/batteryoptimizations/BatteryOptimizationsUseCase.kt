/*
 * Decides whether and where to send the user to exempt the app from battery optimizations, and
 * tracks when that prompt was shown. getBatteryOptimizationIntent checks the permission and the
 * exemption state. It then picks the first resolvable intent from the standard exemption request
 * plus a fixed list of device-specific power-manager screens, or falls back to the general
 * optimization settings. The prompt logic keeps a shown flag and a reminder time in the
 * repository, measured against the server clock. The first showing schedules a reminder 30 days
 * ahead, and an expired reminder is cleared to -1.
 */
package com.talviren.radio.franceinter.android.domain.batteryoptimizations

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDataRepository
import javax.inject.Inject

class BatteryOptimizationsUseCase @Inject constructor(
    private val context: Context,
    private val batteryOptimizationsRepository: BatteryOptimizationsRepository,
    private val serverClockDataRepository: ServerClockDataRepository
) {
    companion object {
        private const val PKG_NAME_HUAWEI = "com.huawei.systemmanager"
        private const val PKG_NAME_MIUI = "com.miui.securitycenter"
        private const val PKG_NAME_COLOROS = "com.coloros.safecenter"
        private const val PKG_NAME_OPPO = "com.oppo.safe"
        private const val PKG_NAME_IQOO = "com.iqoo.secure"
        private const val PKG_NAME_VIVO = "com.vivo.permissionmanager"
        private const val PKG_NAME_SAMSUNG = "com.samsung.android.lool"
        private const val PKG_NAME_HTC = "com.htc.pitroad"
        private const val PKG_NAME_ASUS = "com.asus.mobilemanager"
        private const val PKG_NAME_LETV = "com.letv.android.letvsafe"
        /**
         * Opens the general battery optimization settings list rather than a request for this
         * package. It is returned once the app is already exempt.
         */
        private val REACTIVATE_BATTERY_OPTIMIZATION_INTENT = Intent(
            Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
        )
        /**
         * 30 * 24 * 60 * 60 * 1000 = 2,592,000,000 ms. The L suffix keeps the product in Long,
         * since it exceeds Int's maximum of about 2.1 billion.
         */
        private const val THIRTY_DAYS_IN_MILLIS = 30L * 24 * 60 * 60 * 1_000 // 30 days in ms
    }

    /**
     * Tries the standard request for this package first, then each device-specific screen in list
     * order. It returns the first intent whose target resolves to an exported activity, or null if
     * none does.
     */
    private fun getIgnoreBatteryOptimizationIntent(): Intent? {
        val intentList = ArrayList<Intent>()
        intentList.add(
            Intent().apply {
                action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                data = Uri.parse("package:${context.packageName}")
            }
        )
        intentList.addAll(powerManagerIntents())
        // First intent that resolves to an exported activity
        return intentList.firstOrNull { intent ->
            val info = intent.resolveActivityInfo(
                context.packageManager,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            // info is null when nothing resolves, so comparing to true treats unresolved intents
            // and non-exported activities alike as unusable.
            val isExported = info?.exported
            isExported == true
        }
    }

    /**
     * Order sets priority in getIgnoreBatteryOptimizationIntent. Some packages appear with several
     * activities, and the earliest match wins.
     */
    private fun powerManagerIntents() =
        arrayOf(
            Intent()
                .setComponent(
                    ComponentName(
                        PKG_NAME_MIUI,
                        "com.miui.permcenter.autostart.AutoStartManagementActivity"
                    )
                ),
            Intent().setComponent(
                ComponentName(
                    PKG_NAME_LETV,
                    "com.letv.android.letvsafe.AutobootManageActivity"
                )
            ),
            Intent().setComponent(
                ComponentName(
                    PKG_NAME_HUAWEI,
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
                )
            ),
            Intent().setComponent(
                ComponentName(
                    PKG_NAME_HUAWEI,
                    "com.huawei.systemmanager.optimize.process.ProtectActivity"
                )
            ),
            Intent().setComponent(
                ComponentName(
                    PKG_NAME_HUAWEI,
                    "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"
                )
            ),
            Intent().setComponent(
                ComponentName(
                    PKG_NAME_COLOROS,
                    "com.coloros.safecenter.permission.startup.StartupAppListActivity"
                )
            ),
            Intent().setComponent(
                ComponentName(
                    PKG_NAME_COLOROS,
                    "com.coloros.safecenter.startupapp.StartupAppListActivity"
                )
            ),
            Intent().setComponent(
                ComponentName(
                    PKG_NAME_OPPO,
                    "com.oppo.safe.permission.startup.StartupAppListActivity"
                )
            ),
            Intent().setComponent(
                ComponentName(
                    PKG_NAME_IQOO,
                    "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"
                )
            ),
            Intent().setComponent(
                ComponentName(
                    PKG_NAME_IQOO,
                    "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"
                )
            ),
            Intent().setComponent(
                ComponentName(
                    PKG_NAME_VIVO,
                    "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
                )
            ),
            Intent().setComponent(
                ComponentName(
                    PKG_NAME_SAMSUNG,
                    "com.samsung.android.sm.ui.battery.BatteryActivity"
                )
            ),
            Intent().setComponent(
                ComponentName(
                    PKG_NAME_HTC,
                    "com.htc.pitroad.landingpage.activity.LandingPageActivity"
                )
            ),
            Intent().setComponent(
                ComponentName(
                    PKG_NAME_ASUS,
                    "com.asus.mobilemanager.MainActivity"
                )
            ),
        )

    fun getBatteryOptimizationIntent(): Intent? {
        // The permission counts only on M or later and only when it is not denied; below M this
        // method always returns null.
        val isPermissionGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            ) != PackageManager.PERMISSION_DENIED
        return when {
            // While the app is still optimized, the exemption request or a device screen is
            // offered, which may be null. Once the app is exempt, the general settings screen is
            // returned instead.
            isPermissionGranted -> when {
                isPowerSaveMode(context) -> getIgnoreBatteryOptimizationIntent()
                else -> REACTIVATE_BATTERY_OPTIMIZATION_INTENT
            }
            else -> null
        }
    }

    fun isPowerSaveMode(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return when {
            // From M on, this is true when the app is not exempt from battery optimizations.
            // Before M it reports the device-wide power save state.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ->
                !powerManager.isIgnoringBatteryOptimizations(context.packageName)
            else -> powerManager.isPowerSaveMode
        }
    }

    fun needIgnoreBatteryOptimizationPermission(): Boolean {
        // No prompt is needed when isPowerSaveMode is false.
        if (isPowerSaveMode(context).not()) return false

        val isBatteryOptimizationsShown = batteryOptimizationsRepository.isUserBatteryOptimizationsShown
        val reminderDate = batteryOptimizationsRepository.getUserBatteryOptimizationsReminderDate()
        val currentServerTimeMillis = serverClockDataRepository.serverSyncTimeMillis()

        // Only a positive reminder can expire, so the cleared value -1 and 0 never do. Once a
        // reminder has passed, it is reset to -1, so true comes back only once per reminder.
        // Example: reminder 1,000 and server time 1,500 give true and clear it.
        val batteryOptimizationReminderDateExpired =
            (reminderDate > 0 && reminderDate < currentServerTimeMillis)
                .also { expired ->
                    if (expired) {
                        batteryOptimizationsRepository.setUserBatteryOptimizationsReminderDate(-1)
                    }
                }

        // The prompt shows at the first opportunity regardless of the reminder. After that, it
        // shows only when the reminder has just expired.
        val shouldShowBatteryOptimization = when {
            isBatteryOptimizationsShown.not() -> true
            else -> batteryOptimizationReminderDateExpired
        }

        return shouldShowBatteryOptimization
    }

    /**
     * Only the first call changes state: it marks the prompt shown and schedules the reminder 30
     * days after the current server time. Later calls leave an existing or cleared reminder
     * untouched.
     */
    fun setFirstBatteryOptimizationsShown() {
        if (batteryOptimizationsRepository.isUserBatteryOptimizationsShown.not()) {
            batteryOptimizationsRepository.setUserBatteryOptimizationsShown(true)
            batteryOptimizationsRepository.setUserBatteryOptimizationsReminderDate(
                getBatteryOptimizationsReminderDate()
            )
        }
    }

    private fun getBatteryOptimizationsReminderDate() =
        serverClockDataRepository.serverSyncTimeMillis() + THIRTY_DAYS_IN_MILLIS
}
