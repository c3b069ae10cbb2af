package com.talviren.radio.franceinter.android.domain.utils

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.ui.activity.WebViewActivity
import java.net.URISyntaxException

object ExternalIntentUtils {

    private val LOG_TAG = ExternalIntentUtils::class.java.simpleName
    private const val MESSAGE_TYPE_RFC822 = "message/rfc822"

    /**
     * Open App Store by package id
     *
     * @param context context
     * @param packageId package id of appstore
     */
    @JvmStatic
    fun openAppStoreByPackageId(context: Context?, packageId: String?) {
        // A null context makes every call a silent no-op.
        if (context == null) {
            return
        }
        // The market scheme opens an installed store app; if none handles it, the https store page
        // is used instead.
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageId")
                )
            )
        } catch (e: ActivityNotFoundException) {
            Log.e(LOG_TAG, "failed to start activity with packageId $packageId", e)
            // This second start is not guarded, so ActivityNotFoundException can still escape if
            // no browser exists either.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageId")
                )
            )
        }
    }

    /**
     * Open URL in custom tab
     *
     * @param url URL to open
     */
    @JvmStatic
    fun openCustomTab(context: Context?, url: String?) {
        if (context == null) {
            return
        }
        // A null package means no browser supporting Custom Tabs was found.
        val packageName = CustomTabsUtils.getChromePackageForCustomTab(context)
        if (packageName == null) {
            // no suitable package available > open WebViewActivity
            val intent = Intent(context, WebViewActivity::class.java)
            // The URL is passed under the "EXTRA_URL" key, which WebViewActivity must read with
            // the same name.
            intent.putExtra("EXTRA_URL", url)
            context.startActivity(intent)
        } else {
            val builder = CustomTabsIntent.Builder()
            val params = CustomTabColorSchemeParams.Builder()
                .setNavigationBarColor(ContextCompat.getColor(context, R.color.redFranceInter))
                .setToolbarColor(ContextCompat.getColor(context, R.color.redFranceInter))
                .setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.redFranceInter))
                .build()
            // The color params are registered only for the dark color scheme.
            builder.setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_DARK, params)
            val customTabsIntent = builder.build()
            // Pinning the package makes the tab open in the browser chosen above rather than the
            // system default.
            customTabsIntent.intent.setPackage(packageName)
            customTabsIntent.launchUrl(context, Uri.parse(url))
        }
    }

    /**
     * Get an Intent to create an calendar event
     *
     * @param title title of the event
     * @param description description of the event
     * @param beginTimeEpochMilliseconds begin of the event (in epoch milliseconds)
     * @param endTimeEpochMilliseconds end of the event (in epoch milliseconds)
     * @param location location of the event
     * @return Intent for adding an event to calendar
     */
    fun getCalendarIntent(
        title: String,
        description: String?,
        beginTimeEpochMilliseconds: Long,
        endTimeEpochMilliseconds: Long,
        location: String?
    ): Intent {
        val intent = Intent(Intent.ACTION_INSERT)
        intent.setData(Events.CONTENT_URI)
        intent.putExtra(Events.TITLE, title)
        intent.putExtra(Events.DESCRIPTION, description)
        intent.putExtra(
            CalendarContract.EXTRA_EVENT_BEGIN_TIME,
            beginTimeEpochMilliseconds
        )
        intent.putExtra(
            CalendarContract.EXTRA_EVENT_END_TIME,
            endTimeEpochMilliseconds
        )
        intent.putExtra(Events.EVENT_LOCATION, location)
        // Marks the created event as busy time in the calendar.
        intent.putExtra(Events.AVAILABILITY, Events.AVAILABILITY_BUSY)
        return intent
    }

    /**
     * Get an Intent to send an email
     *
     * @param emailAddress destination
     * @param subject email object
     * @param message email content
     * @return Intent for sending an email
     */
    @SuppressLint("IntentReset")
    fun getEmailIntent(emailAddress: String, subject: String?, message: String?): Intent {
        // IntentReset is suppressed because setType after a data Uri clears that data, so the
        // recipient is delivered through EXTRA_EMAIL instead.
        val emailIntent =
            Intent(Intent.ACTION_SEND, Uri.fromParts("mailto", emailAddress, null))
        emailIntent.setType(MESSAGE_TYPE_RFC822)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        // EXTRA_EMAIL expects an array of addresses, even for a single recipient.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        emailIntent.putExtra(Intent.EXTRA_TEXT, message)
        return emailIntent
    }

    /**
     * Check if an application is available to send an email
     *
     * @param context context
     * @param uriData uri containing the data to be sent
     * @return true if an application is available to send an email
     */
    @JvmStatic
    fun hasApplicationToSendEmail(context: Context, uriData: Uri?): Boolean {
        // Resolves ACTION_SENDTO against the given Uri; a true result does not check ACTION_SEND
        // used by getEmailIntent.
        val intent = Intent(Intent.ACTION_SENDTO, uriData)
        val list = context.packageManager
            .queryIntentActivities(intent, 0)
        return list.isNotEmpty()
    }

    /**
     * Opens an external application used for making calls.
     *
     * @param context A context activity.
     * @param uri Use the `tel` scheme, for example `tel:123`.
     *
     * @throws ActivityNotFoundException if no Activity can be found to handle such Intent.
     */
    fun openDialApp(context: Context, uri: Uri?) {
        // ACTION_DIAL only opens the dialer prefilled; it does not place the call, so no call
        // permission is needed.
        val intent = Intent(Intent.ACTION_DIAL, uri)
        context.startActivity(intent)
    }

    /**
     * Open the native dialer app with the given [phoneNumber] (if any)
     *
     * @param context context
     * @param phoneNumber the phoneNumber to call
     */
    fun openDialApp(context: Context?, phoneNumber: String) {
        // A null context makes the call a no-op; the number is not validated before building the
        // tel Uri.
        if (context == null) {
            return
        }
        openDialApp(
            context,
            Uri.parse("tel:$phoneNumber")
        )
    }

    /**
     * Open podcast app
     *
     * @param context context
     * @param intent intent
     * @param resolveInfo resolveInfo
     */
    fun openPodcastApp(context: Context, intent: Intent, resolveInfo: ResolveInfo) {
        val activityInfo = resolveInfo.activityInfo
        // Explicit component from the resolved activity makes the launch target exactly that app.
        val component = ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        // NEW_TASK allows starting from a non-activity context; assignment replaces any flags
        // already on the intent.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        intent.setComponent(component)
        context.startActivity(intent)
    }

    /**
     * Open Radio France podcast app
     *
     * @param context context
     * @param intent intent
     * @param resolveInfo resolveInfo
     * @param podcastAlias podcastAlias
     */
    fun openTalviRenPodcastApp(
        context: Context,
        intent: Intent,
        resolveInfo: ResolveInfo,
        podcastAlias: String?
    ) {
        val activityInfo = resolveInfo.activityInfo
        val component = ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        intent.setComponent(component)
        // The deep link formatted from podcastAlias replaces the intent data; a null alias is
        // still formatted into the string.
        intent.setData(
            Uri.parse(
                context.getString(R.string.show_podcast_radio_france_deep_link, podcastAlias)
            )
        )
        context.startActivity(intent)
    }

    /**
     * Open external URI
     *
     * @param context context
     * @param uri uri
     */
    fun openUri(context: Context, uri: Uri) {
        var intent: Intent? = null
        try {
            // parseUri also accepts intent: scheme URIs, which can carry a target package.
            intent = Intent.parseUri(uri.toString(), 0)
        } catch (e: URISyntaxException) {
            Log.e(LOG_TAG, "Error parsing uri", e)
        }
        // Parsing failed, so the user is told the link cannot be opened.
        if (intent == null) {
            Toast.makeText(context, R.string.error_external_link, Toast.LENGTH_SHORT).show()
            return
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When the parsed intent names a package that is not installed, the store page for
            // that package is opened instead.
            if (!TextUtils.isEmpty(intent.getPackage())) {
                openAppStoreByPackageId(context, intent.getPackage())
            } else {
                Log.e(LOG_TAG, "Could not open activity", e)
                Toast.makeText(context, R.string.error_external_link, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Open the default or alternative web browser application with the given [url].
     *
     * @param context context
     * @param url the URL to open
     */
    fun openWebBrowser(context: Context, url: String?) {
        // The category constant is passed as the action here; setAction then overrides it with
        // ACTION_VIEW.
        val browserIntent = Intent(Intent.CATEGORY_BROWSABLE, Uri.parse(url))
        browserIntent.setAction(Intent.ACTION_VIEW)
        // Throws ActivityNotFoundException if no app can view the url.
        context.startActivity(browserIntent)
    }
}
