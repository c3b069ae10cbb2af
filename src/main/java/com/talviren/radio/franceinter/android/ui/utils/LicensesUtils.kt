package com.talviren.radio.franceinter.android.ui.utils

import android.app.AlertDialog
import android.content.Context
import android.webkit.WebView
import com.talviren.radio.franceinter.android.R

/**
 * Utils class for opening licenses
 */
object LicensesUtils {

    private const val LICENSES_PATH = "file:///android_asset/html/licenses.html"

    /**
     * Open given HTML file in an alert dialog.
     *
     * @param context Context used to create the web view and the dialog
     * @param path Local app asset path including file. Provide an HTML file.
     */
    private fun openAssetsHtmlInDialog(
        context: Context,
        path: String,
    ) {
        // The WebView is built with the caller's context; a dialog needs an Activity context to be
        // shown.
        val webview = WebView(context)
        webview.loadUrl(path)

        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setView(webview)
        // A null listener means the button only dismisses the dialog.
        alertDialogBuilder.setPositiveButton(context.getString(R.string.credits_licenses_close), null)
        alertDialogBuilder.show()
    }

    /**
     * Open [LICENSES_PATH] asset file in a dialog
     *
     * @param context Context to give in order to create dialog
     */
    fun openLicensesInDialog(context: Context) {
        openAssetsHtmlInDialog(context, LICENSES_PATH)
    }
}
