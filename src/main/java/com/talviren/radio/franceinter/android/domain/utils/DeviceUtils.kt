/*
 * Answers layout questions from boolean resources, which the resource system picks for the current
 * configuration, and from the configuration's orientation. It also measures the window in pixels
 * and checks whether a vendor's protected-apps screen is installed. Every method is static, keeps
 * no state and reads only from the context passed in, so each result follows that context's
 * configuration.
 */
package com.talviren.radio.franceinter.android.domain.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Point
import android.view.WindowManager
import com.talviren.radio.franceinter.android.R

/**
 * Device traits read from the resources chosen for the current configuration (tablet, two-column
 * layout, light theme), the window and installed activities.
 */
object DeviceUtils {

    /**
     * Package and activity class of the vendor screen; together they form the explicit component
     * that isHuaweiProtectActivityAccessible queries.
     */
    private const val HUAWEI_SYSTEM_MANAGER_PACKAGE = "com.huawei.systemmanager"
    private const val HUAWEI_PROTECT_ACTIVITY = "com.huawei.systemmanager.optimize.process.ProtectActivity"

    /**
     * The value comes from whichever resource file matches the device, so resource qualifiers fix
     * it and nothing is measured here.
     */
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.getBoolean(R.bool.is_tablet)

    @JvmStatic
    fun isTwoColumnsLayout(context: Context): Boolean =
        context.resources.getBoolean(R.bool.is_two_columns_layout)

    /**
     * True unless the night resources are in use.
     */
    @JvmStatic
    fun isLight(context: Context): Boolean = context.resources.getBoolean(R.bool.is_light)

    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Size of the window in pixels: x is the width, y the height.
     */
    @JvmStatic
    fun getWindowSize(context: Context): Point {
        val size = Point()
        // as? gives null instead of throwing when the service is missing or of another type, and
        // null selects the display-metrics branch.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        if (windowManager != null) {
            // These bounds cover the whole window, including the areas under the system bars.
            val bounds = windowManager.currentWindowMetrics.bounds
            size.set(bounds.width(), bounds.height())
        } else {
            // Fallback: the pixel size that the context's resources report for the display.
            val metrics = context.resources.displayMetrics
            size.set(metrics.widthPixels, metrics.heightPixels)
        }
        return size
    }

    /**
     * True when the device has the vendor's "protected apps" screen, which must list the app for
     * playback to go on in the background.
     */
    @JvmStatic
    fun isHuaweiProtectActivityAccessible(context: Context): Boolean {
        // With an explicit component, the query lists the activity only when that app and activity
        // are installed and resolvable, and an empty list gives false.
        val intent = Intent().setClassName(HUAWEI_SYSTEM_MANAGER_PACKAGE, HUAWEI_PROTECT_ACTIVITY)
        return context.packageManager
            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            .isNotEmpty()
    }
}
