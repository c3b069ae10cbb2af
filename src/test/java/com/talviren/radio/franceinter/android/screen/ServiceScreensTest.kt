/*
 * Drives the program's service screens end to end under Robolectric, starting each one from the
 * activity or menu entry that opens it. A local web server starts once for the class. settle
 * alternates running the main looper with real sleeps, because the view models work on real
 * threads. open builds an activity, and follow checks the next started intent's class and opens
 * that intent. The view and Compose semantics helpers find widgets to tap. Tests that change
 * remote config defaults or stored files restore them in finally blocks, since those outlive a
 * single test.
 */
package com.talviren.radio.franceinter.android.screen

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.ListPreference
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.StartMainProgram
import com.talviren.radio.franceinter.android.domain.standby.StandbyUseCase
import com.talviren.radio.franceinter.android.screen.communicationform.CommunicationFormActivity
import com.talviren.radio.franceinter.android.screen.communicationform.CommunicationFormSuccessActivity
import com.talviren.radio.franceinter.android.screen.contact.ContactFragment
import com.talviren.radio.franceinter.android.screen.credits.CreditsActivity
import com.talviren.radio.franceinter.android.screen.standby.StandbyFragment
import com.talviren.radio.franceinter.android.screen.settings.SettingsActivity
import com.talviren.radio.franceinter.android.screen.settings.SettingsFragment
import com.talviren.player.view.PlayerView
import com.talviren.radio.franceinter.android.screen.dailymotion.LiveDailymotionPipActivity
import com.talviren.radio.franceinter.android.service.player.binder.InterPlayerAutoBinder
import com.talviren.radio.franceinter.android.service.player.provider.action.PlayerCustomAction
import com.talviren.radio.franceinter.android.ui.activity.MainActivity
import com.talviren.radio.franceinter.android.ui.activity.WebViewActivity
import com.talviren.radio.franceinter.android.ui.application.InterApplication
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.webapi.StubServer
import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager
import com.talviren.radio.franceinter.android.data.standby.StandbyRepository
import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore
import com.talviren.radio.franceinter.android.screen.voicemessge.VoiceMessageDialogFragment
import com.talviren.rating.RatingActivity
import com.talviren.rating.data.RfRating

/** The service screens, each followed from where the running program opens it. */
@RunWith(StartMainProgram.Runner::class)
@Config(application = InterApplication::class, qualifiers = "w411dp-h891dp")
class ServiceScreensTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started before any test, so screens that load data at start find the server
            // answering.
            StubServer.start()
        }

        /** The view models work on real threads: waits in real time while the main looper runs. */
        fun settle(tenths: Int = 20) = repeat(tenths) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    /**
     * setup takes the activity through create, start and resume. The following settle lets its
     * first loads arrive before the test reads any view.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also { settle() }

    /**
     * Reads and consumes the next intent started from the given activity. It fails if that intent
     * names another class or if there is none. It then opens the target with that same intent, so
     * the target receives its extras and data.
     */
    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(type.name, next?.component?.className)
        return open(type, next)
    }

    /**
     * Depth-first search, checking the view itself before its children in order. Returns the first
     * match, or null.
     */
    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    /**
     * Finds the first Compose root under the view, depth first, and lists its unmerged semantics
     * tree with parents before children. The !! throws if the view holds no Compose content.
     */
    private fun composeNodes(view: View): List<SemanticsNode> {
        fun root(v: View): RootForTest? = v as? RootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return all(root(view)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * Only the Text property is read, so a node without it yields an empty list.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Taps the composable that shows the text (or its nearest clickable parent). */
    private fun clickText(view: View, text: String) {
        // first throws if no node shows the text. Walking up through the parents reaches the
        // nearest node with an OnClick action, and the !! throws if no ancestor has one.
        var node: SemanticsNode? = composeNodes(view).first { text in it.texts() }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Picks an entry of the live screen's toolbar menu, as the main screen shows it on start. */
    private fun liveMenu(itemId: Int): MainActivity {
        // The live fragment is looked up by the tag the main activity gives it. Its Toolbar is
        // found by type, and performIdentifierAction runs the menu item as a tap would.
        val main = open(MainActivity::class.java)
        val live = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_LIVE")!!
        live.requireView().find(Toolbar::class.java)!!.menu.performIdentifierAction(itemId, 0)
        settle()
        return main
    }

    @Test
    fun settingsOpenFromTheLiveMenuAndKeepTheChosenStreamQuality() {
        val settings = follow(liveMenu(R.id.nav_menu_setting), SettingsActivity::class.java)
        val fragment = settings.supportFragmentManager.fragments.single() as SettingsFragment
        val mobile = fragment.findPreference<ListPreference>(settings.getString(R.string.settings_key_stream_quality_mobile_network))!!
        val qualities = settings.resources.getStringArray(R.array.settings_quality)
        // The mobile network quality starts on the first entry of the quality array, which the
        // preference shows as its summary.
        assertEquals(qualities[0], mobile.summary)

        // Setting the stored value to "1" moves the summary to qualities[1], so the entry values
        // act as indexes into the array.
        mobile.value = "1"
        settle()
        assertEquals(qualities[1], mobile.summary)
    }

    @Test
    fun creditsOpenFromTheSettingsAndShowTheVersionAndTerms() {
        val settings = follow(liveMenu(R.id.nav_menu_setting), SettingsActivity::class.java)
        val fragment = settings.supportFragmentManager.fragments.single() as SettingsFragment
        // Clicking the credits preference starts the credits activity, which follow then checks
        // and opens.
        fragment.findPreference<Preference>(settings.getString(R.string.settings_key_credits))!!.performClick()
        settle()

        val credits = follow(settings, CreditsActivity::class.java)
        val version = credits.findViewById<TextView>(R.id.credits_version)
        assertEquals(credits.getString(R.string.credits_version, "7.39.1"), version.text.toString())
        credits.findViewById<View>(R.id.credits_terms_of_use).performClick()
        // The terms row starts an intent whose data is the credits URL string.
        assertEquals(credits.getString(R.string.credits_url), shadowOf(credits).nextStartedActivity.dataString)
    }

    @Test
    fun theSleepTimerStartsFromTheLiveMenuAndCanBeCancelled() {
        val main = liveMenu(R.id.nav_menu_sleep_mode)
        // The sleep mode entry puts the standby fragment under its own tag in the main activity.
        val standby = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_STANDBY") as StandbyFragment
        val start = standby.requireView().findViewById<TextView>(R.id.standby_start_button)
        assertEquals(main.getString(R.string.standby_start), start.text.toString())

        // The clock is read before the tap, so the stored trigger time can be bounded from below.
        val before = System.currentTimeMillis()
        start.performClick()
        settle()

        // A new use case reads back what the screen stored in shared preferences, so the check
        // does not depend on the fragment's memory.
        val stored = StandbyUseCase(StandbyRepository(SharedPreferencesManager(main)))
        assertTrue(stored.standbyActivated)
        // The trigger must be ten minutes after the tap, with 30 s of slack for settling. That
        // means 600000 to 630000 ms after before.
        assertTrue(stored.standbyTimeMillis - before in 10 * 60_000L..10 * 60_000L + 30_000L)
        // The latest alarm scheduled through AlarmManager must fire at exactly the stored time.
        val alarm = shadowOf(main.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm!!
        assertEquals(stored.standbyTimeMillis, alarm.triggerAtTime)
        assertEquals(View.VISIBLE, standby.requireView().findViewById<View>(R.id.standby_cancel_button).visibility)

        standby.requireView().findViewById<View>(R.id.standby_cancel_button).performClick()
        settle()
        // After the cancel tap, a fresh read finds the timer off.
        assertFalse(StandbyUseCase(StandbyRepository(SharedPreferencesManager(main))).standbyActivated)
    }

    @Test
    fun theContactScreenOpensFromTheLiveMenuAndWritesAnEmail() {
        val main = liveMenu(R.id.nav_menu_contact)
        val contact = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_CONTACT") as ContactFragment
        // The card is tapped by its text, through the helper that climbs to a clickable ancestor.
        clickText(contact.requireView(), main.getString(R.string.contact_card_app_feedback))

        val email = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, email.action)
        assertEquals(main.getString(R.string.contact_subject), email.getStringExtra(Intent.EXTRA_SUBJECT))
        // The email must have exactly one recipient and a body that is not empty.
        assertEquals(1, email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.size)
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.isNotEmpty())
    }

    @Test
    fun theContactScreensBackgroundListeningCardAsksToIgnoreBatteryOptimizations() {
        // On a device, installing grants this normal permission when the manifest requests it, and the settings app answers the request.
        val app = RuntimeEnvironment.getApplication()
        val permission = Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
        // The permission is granted only if the manifest requests it. orEmpty covers a package
        // with no requested permissions.
        if (permission in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()) {
            shadowOf(app).grantPermissions(permission)
        }
        // Registers an exported settings activity with a matching filter (default category,
        // package scheme), so the request intent has an activity to resolve to, as on a device.
        val settingsApp = ActivityInfo().apply { packageName = "com.android.settings"; name = "RequestIgnoreBatteryOptimizations"; exported = true }
        shadowOf(app.packageManager).apply {
            addOrUpdateActivity(settingsApp)
            addIntentFilterForActivity(ComponentName(settingsApp.packageName, settingsApp.name), IntentFilter(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("package")
            })
        }
        val main = liveMenu(R.id.nav_menu_contact)
        val contact = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_CONTACT") as ContactFragment
        clickText(contact.requireView(), main.getString(R.string.contact_background_playback_title))

        val request = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.action)
        // The request targets this program's package, as a package: URI.
        assertEquals("package:" + main.packageName, request.dataString)
    }

    @Test
    fun aMessageWrittenFromTheLiveReactSheetIsSentToTheWebService() {
        val main = open(MainActivity::class.java)
        // Three more seconds, so the live screen's content has loaded before the react button is
        // tapped.
        settle(30)
        val live = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_LIVE")!!
        live.requireView().findViewById<View>(R.id.react_button).performClick()
        settle()
        val sheet = main.supportFragmentManager.findFragmentByTag("CommunicationSheetDialogFragment") as DialogFragment
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.communication_view_list)
        // The rows' titles are read so the message row can be picked by its label rather than by
        // position.
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.communication_view_item_title).text.toString() }
        list.getChildAt(titles.indexOf(main.getString(R.string.communication_connection_type_message_label))).performClick()
        settle()

        val form = follow(main, CommunicationFormActivity::class.java)
        // These are the editable fields before any typing. Their count is asserted once the
        // entries are done.
        val nodes = composeNodes(form.window.decorView).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        // The editable nodes are looked up afresh before each entry, so each SetText goes to a
        // node of the tree as it stands after the previous entry settled. Name, email and message
        // go to the first, second and third field.
        listOf("Ana", "ana@mail.example", "Merci pour cette émission.").forEachIndexed { i, text ->
            composeNodes(form.window.decorView).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[i]
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            settle(5)
        }
        assertEquals(3, nodes.size)
        // The send action is run through the activity's options menu, as a toolbar tap would.
        shadowOf(form).clickMenuItem(R.id.action_send)
        settle()
        // Sending ends on the success activity, which shows the success title and a close label.
        val success = follow(form, CommunicationFormSuccessActivity::class.java)
        assertEquals(main.getString(R.string.communication_message_success), success.findViewById<TextView>(R.id.communicationTitle).text.toString())
        assertEquals(main.getString(R.string.common_close), success.findViewById<TextView>(R.id.communicationClose).text.toString())
    }

    @Test
    fun theRedirectionSheetOffersTheOtherAppAndOpensItsAddress() {
        val main = open(MainActivity::class.java)
        // The redirection sheet is opened directly with an address and two ids. The other
        // arguments are null.
        main.showTalviRenAppRedirectionDialog(null, "https://radio.example/app", "diff-planetes-1", "show-science", null, null, null)
        settle()
        val sheet = main.supportFragmentManager.findFragmentByTag("TalviRenAppRedirectionDialogFragment") as DialogFragment
        val button = sheet.requireView().findViewById<TextView>(R.id.exit_button)
        assertEquals(main.getString(R.string.exit_download_button_text), button.text.toString())

        button.performClick()
        settle()
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals("https://radio.example/app", web.getStringExtra("EXTRA_URL"))
        // Tapping the button starts the web view with the address in EXTRA_URL and also removes
        // the sheet.
        assertTrue(main.supportFragmentManager.findFragmentByTag("TalviRenAppRedirectionDialogFragment") == null)
    }

    @Test
    fun thePlayerMoreSheetShowsTheEpisodeSharesItAndOpensIt() {
        val main = open(MainActivity::class.java)
        // The player view's binder is cast to reach its media provider. Invoking the provider's
        // custom action callback opens the more sheet for the episode id without going through the
        // player's own controls.
        val provider = (main.findViewById<PlayerView>(R.id.player_view).binder as InterPlayerAutoBinder).mediaProvider
        provider.playerCustomerActionCallback!!.invoke(PlayerCustomAction.ShowPlayerMore("diff-planetes-1"))
        settle()

        val sheet = main.supportFragmentManager.findFragmentByTag("PlayerMoreActionsSheetDialogFragment") as DialogFragment
        val view = sheet.requireView()
        // The title and subtitle come from the episode that the local web server returns for that
        // id.
        assertEquals("La tête dans les étoiles", view.findViewById<TextView>(R.id.player_more_view_collapsed_title).text.toString())
        assertEquals("Mercure, la brûlée", view.findViewById<TextView>(R.id.player_more_view_collapsed_sub_title).text.toString())
        val list = view.findViewById<RecyclerView>(R.id.player_more_view_collapsed_list)
        // Finds a visible row by its title text. first throws if no row shows the label.
        fun row(label: Int) = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.player_more_action_item_title).text == main.getString(label) }
        row(R.string.player_more_action_type_share_label).performClick()
        settle()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared intent is carried inside the chooser's EXTRA_INTENT. Its text must contain
        // "mercure".
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("mercure"))

        row(R.string.player_more_action_type_redirect_diffusion_label).performClick()
        settle()
        // The redirect row opens the diffusion fragment in the main activity.
        assertNotNull(main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_DIFFUSION"))
    }

    @Test
    fun theLiveVideoLinkOpensTheVideoWhichGoesToPictureInPictureOnBack() {
        // A view intent for the live address, handed to the main activity when it is created.
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("talviren://radio.example/direct"))
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        settle()
        val video = follow(main, LiveDailymotionPipActivity::class.java)
        // The progress bar is gone once the live video activity has set up its player.
        assertEquals(View.GONE, video.findViewById<View>(com.talviren.android.cruiserapi.bodymarkdown.R.id.dmProgressBar).visibility)
        video.onBackPressed()
        // Back does not close the activity. It puts it into picture-in-picture mode.
        assertTrue(video.isInPictureInPictureMode)
    }

    @Test
    fun theMigrationScreenTheRemoteConfigTurnsOnOpensAtStartAndRedirects() {
        // Remote config defaults make the migration screen available and give its texts and
        // redirect address. The finally block turns the screen off again.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf(
                "screen_available" to true,
                "screen_title" to "Une nouvelle application",
                "screen_subtitle" to "Retrouvez vos émissions dans l'application de la radio.",
                "rf_not_installed_redirect_button_title" to "Installer",
                "rf_redirection_url" to "https://radio.example/nouvelle-app",
            ),
        )
        try {
            startAndRedirect()
        } finally {
            // The remote config stand-in is one instance for the whole test run.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("screen_available" to false))
        }
    }

    private fun startAndRedirect() {
        val application = RuntimeEnvironment.getApplication()
        // The starting activity comes from the package manager's launch intent, so the test starts
        // where a launcher would. asSubclass throws if that class is not an Activity.
        val starter = open(Class.forName(application.packageManager.getLaunchIntentForPackage(application.packageName)!!.component!!.className).asSubclass(Activity::class.java))
        val splash = follow(starter, com.talviren.radio.franceinter.android.screen.splash.SplashActivity::class.java)
        // Three more seconds for the splash screen's start work before it opens the migration
        // screen.
        settle(30)
        val migration = follow(splash, com.talviren.radio.franceinter.android.screen.migrationrf.MigrationRFActivity::class.java)
        assertEquals("Une nouvelle application", migration.findViewById<TextView>(R.id.migrationRFTitle).text.toString())
        val redirect = migration.findViewById<TextView>(R.id.migrationRFRedirect)
        assertEquals("Installer", redirect.text.toString())
        redirect.performClick()
        settle()
        // The redirect tap passes the configured address in EXTRA_URL.
        assertEquals("https://radio.example/nouvelle-app", shadowOf(migration).nextStartedActivity.getStringExtra("EXTRA_URL"))
    }

    @Test
    fun theRemoteSettingsFetchedAtStartTurnOnTheRatingPromptAndTheLiveVideoButtonAndWithoutThemTheDefaultsStand() {
        // A listener's tenth start after a major action: the rating prompt shows if the settings allow it.
        RfRating.with(RuntimeEnvironment.getApplication()).apply { repeat(9) { hitAppLaunch() }; hitAction("MAJOR_ACTION_TAG") }
        // Writes remote config JSON to the file the local server serves. It turns the rating
        // prompt on and lists the shows with live video. The file is deleted in finally, so the
        // second start and later tests fetch nothing.
        val settings = StubServer.remoteConfigFile().toFile()
        settings.writeText("""{"rating_enable": true, "available_live_video_show_ids": ["show-nuit", "show-matin", "show-midi", "show-science", "show-soir"]}""")
        try {
            val main = startToMain()
            assertTrue(ratingOpens(main))
            val live = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_LIVE")!!.requireView()
            // The watch button is visible once the fetched list of shows with live video is
            // applied.
            assertEquals(View.VISIBLE, live.findViewById<View>(R.id.small_variant_watch_button).visibility)
        } finally {
            settings.delete()
        }
        // The listener closes the open dialog and starts the program again: the fetch finds no settings, the defaults stand.
        ShadowDialog.getLatestDialog()?.dismiss()
        // With the file gone, a new start must not open the rating activity.
        assertFalse(ratingOpens(startToMain()))
    }

    /**
     * The cast throws if the launch ends on an activity other than the main one.
     */
    private fun startToMain() = (StartMainProgram.launch() as MainActivity).also { settle(30) }

    /**
     * Drains every pending started intent, so each check consumes them. It is true if any of them
     * names the rating activity.
     */
    private fun ratingOpens(main: Activity) =
        RatingActivity::class.java.name in generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className }.toList()

    @Test
    fun aFavouriteShowAskingForVoiceMessagesTodayIsPromotedAtStart() {
        // The program's start migration, on a worker thread, stores a new install's (empty) favourites: they are set once it is done.
        val app = RuntimeEnvironment.getApplication() as InterApplication
        // Polls up to 100 times, 50 ms apart (five seconds), while getPreviousVersion(0) still
        // returns 0. The favourites written next are therefore not overwritten by the migration.
        repeat(100) { if (app.migrationUseCase.getPreviousVersion(0) == 0) Thread.sleep(50) }
        // Two favourite shows, of which only show-midi appears in the voice message settings
        // below.
        FavouriteShowDatastore(SharedPreferencesManager(app)).setFavouriteShowIds(listOf("show-science", "show-midi"))
        // The defaults list show-midi for voice messages, with its display name and
        // programs_day_promote false. The finally block resets the list to empty.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("voxm_shows_interactions" to
            """[{"show_id": "show-midi", "show_name": "Midi carré", "api_key": "space-12", "programs_day_promote": false}]"""))
        try {
            val main = open(MainActivity::class.java)
            val tag = VoiceMessageDialogFragment.TAG_FRAGMENT_VOICE_MESSAGE
            // The check runs at start on a worker thread, through the favourites and the engagement service.
            val dialog = (1..60).firstNotNullOfOrNull { settle(5); main.supportFragmentManager.findFragmentByTag(tag) }
            val view = (dialog as DialogFragment).requireView()
            assertEquals(main.getString(R.string.voice_message_title, "Midi carré"), view.findViewById<TextView>(R.id.vm_title_view).text.toString())
            // The body text states the recording length of 60 seconds.
            assertEquals("Enregistrez un message de 60 secondes.", view.findViewById<TextView>(R.id.vm_text_view).text.toString())

            view.findViewById<View>(R.id.send_message_button).performClick()
            settle()
            // Sending closes the voice message dialog and opens the engage dialog in its place.
            assertNull(main.supportFragmentManager.findFragmentByTag(tag))
            assertNotNull(main.supportFragmentManager.findFragmentByTag("EngageDialogFragment"))
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("voxm_shows_interactions" to "[]"))
        }
    }
}
