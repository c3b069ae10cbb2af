/*
 * Drives MainActivity under Robolectric against StubServer the way a listener would, and checks
 * which fragment is shown and which texts it displays. The activity is built lazily on first use,
 * so a test can set link first and have it become the start intent's data. Helpers wait in real
 * time for loads on background threads, and collect texts from both TextViews and Compose
 * semantics. They also find shown views depth first, scroll lists to reveal a text, tap the
 * clickable view that holds a text, and type into the search field. One test attaches a
 * ShowBaseFragment subclass offline and records any EventBus subscriber failures.
 */
package com.talviren.radio.franceinter.android.screen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.StartMainProgram
import com.talviren.radio.franceinter.android.domain.connectivity.event.OnConnectivityChangeEvent
import com.talviren.radio.franceinter.android.screen.headlines.adapter.HeadlinesAdapter
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineUi
import com.talviren.radio.franceinter.android.screen.show.ShowBaseFragment
import com.talviren.radio.franceinter.android.ui.activity.MainActivity
import com.talviren.radio.franceinter.android.ui.application.InterApplication
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.SubscriberExceptionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.webapi.StubServer

/**
 * The content screens, each opened as a listener does from MainActivity (a tap on a tab's item,
 * the search action, an app link), show what the stand-in web service answers.
 */
@RunWith(StartMainProgram.Runner::class)
@Config(application = InterApplication::class, qualifiers = "w411dp-h891dp")
class ContentScreensTest {

    /** The link the program is opened with, if any (read when the activity starts). */
    private var link: String? = null

    /**
     * Built on first access, after any test has set link; later links reach the same activity
     * through newIntent.
     */
    private val main by lazy {
        val start = Intent(Intent.ACTION_MAIN).apply { link?.let { data = Uri.parse(it) } }
        // setup runs the activity through create to resume; settle then waits for the first
        // screen's data.
        Robolectric.buildActivity(MainActivity::class.java, start).setup().also { settle() }
    }
    private val activity: MainActivity get() = main.get()

    @Before
    fun startMain() {
        // Started before each test, ahead of the lazy activity's first request.
        StubServer.start()
    }

    /** The view models load on real threads (IO dispatcher): waits in real time. */
    private fun settle(tenths: Int = 30) {
        // The default of 30 tenths is three seconds. Each step runs main-looper work due within
        // 100 ms of looper time, then sleeps 100 ms of real time so background threads can post
        // their results.
        repeat(tenths) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    private fun tab(itemId: Int) {
        // Setting selectedItemId selects the tab as a tap would, running the navigation listener.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = itemId
        settle()
    }

    private fun shown(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!

    /** The texts shown: text views and Compose semantics. */
    private fun texts(view: View = activity.window.decorView): List<String> = when {
        // A hidden view and everything under it give no text.
        !view.isShown -> emptyList()
        // For a Compose root, the whole unmerged semantics tree is walked and each node's Text
        // values are kept.
        view is RootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // Empty text views are left out.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Flattens the tree depth first, each parent before its children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Searches shown views depth first and returns the first match, checking a parent before its
     * children.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        !view.isShown -> null
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    /** The view that shows the text, scrolling the lists shown (down, then up) as a finger does. */
    private fun reveal(text: String): View {
        // Indices -8 to -1 scroll down eight times, then 0 to 16 scroll up seventeen times. The
        // text is looked for before each scroll, 25 tries in all.
        for (scroll in -8..16) {
            find(activity.window.decorView) { it is TextView && it.text.toString() == text }?.let { return it }
            // dy 1 moves toward the list's end, -1 back toward its start.
            val dy = if (scroll < 0) 1 else -1
            // Only a shown list that can still move that way is scrolled, by half its height.
            find(activity.window.decorView) { it is RecyclerView && it.canScrollVertically(dy) }
                ?.let { it.scrollBy(0, dy * it.height / 2) }
            // Lets the list bind the rows brought into sight.
            shadowOf(Looper.getMainLooper()).idle()
        }
        throw AssertionError("no \"$text\" in ${texts()}")
    }

    /**
     * Taps the text's row: the view holding the text that listens to clicks, as a touch on the text
     * reaches it, else the nearest one around the text (the row's clickable layer), then waits for
     * the screen.
     */
    private fun tap(text: String) {
        var view: View? = reveal(text)
        // First the text's own view or its nearest ancestor with a click listener, the view a
        // touch on the text would reach.
        var target: View? = generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
        // Otherwise searches beneath the view, then beneath each ancestor in turn, which finds a
        // clickable layer beside the text inside the row.
        while (target == null && view != null) {
            target = find(view) { it.hasOnClickListeners() }
            view = view.parent as? View
        }
        // Throws a NullPointerException if no clickable view was found all the way up to the root.
        target!!.performClick()
        settle()
    }

    /** Types in the screen's search field (each change runs the search). */
    private fun type(query: String) {
        (find(activity.window.decorView) { it is EditText } as EditText).setText(query)
        // Waits for the search's answer to be shown.
        settle()
    }


    /** The screen (a fragment shown, or a page of it) shows the expected texts. */
    private fun assertShows(screen: String, vararg expected: String) {
        // Collected once and reused in every message below.
        val shown = texts()
        // Printed so a failing run shows what the screen held.
        println("=== $screen: $shown")
        // Names the fragment and, recursively, each resumed child fragment with a shown view, so a
        // page inside a pager counts as shown.
        fun visible(f: Fragment): List<String> =
            listOf(f.javaClass.simpleName) + f.childFragmentManager.fragments.filter { it.isResumed && it.view?.isShown == true }.flatMap { visible(it) }
        assertTrue("$screen not shown: ${visible(shown())}", screen in visible(shown()))
        // Each expected string need only be part of some shown text.
        expected.forEach { assertTrue("$screen lacks \"$it\": $shown", shown.any { t -> t.contains(it) }) }
    }

    @Test
    fun headlineOpensArticle() {
        tab(R.id.nav_menu_news)
        assertShows("HeadlinesFragment", "À ne pas manquer", "Vénus sous les nuages")
        tap("Une éclipse visible ce week-end")
        assertShows("ArticleFragment", "Une éclipse visible ce week-end", "Inès Roche", "Où et quand l'observer.")
    }

    @Test
    fun headlinesLimitContentRowShowsItsNotice() {
        tab(R.id.nav_menu_news)
        // The headlines list is the shown RecyclerView whose adapter is a HeadlinesAdapter.
        val list = find(activity.window.decorView) { it is RecyclerView && it.adapter is HeadlinesAdapter } as RecyclerView
        (list.adapter as HeadlinesAdapter).submitList(listOf(HeadlineUi.HeadlineLimitContentInformation))
        settle()
        // The item's icon is found among the list's views once the row is bound.
        assertNotNull(list.findViewById<View>(R.id.item_view_list_limit_content_icon))
    }

    @Test
    fun headlineOpensDiffusion() {
        tab(R.id.nav_menu_news)
        tap("Vénus sous les nuages")
        assertShows("DiffusionFragment", "Vénus sous les nuages", "La tête dans les étoiles")
    }

    @Test
    fun headlineOpensShow() {
        tab(R.id.nav_menu_news)
        tap("Le grand matin")
        assertShows("ShowFragment", "Le grand matin", "L'invité du matin")
    }

    @Test
    fun newsSecondTabShowsTopOfYesterday() {
        tab(R.id.nav_menu_news)
        // Selects the second tab of the news TabLayout.
        activity.findViewById<TabLayout>(R.id.news_tablayout).getTabAt(1)!!.select()
        settle()
        assertShows("TopYesterdayFragment", "Les plus écoutés d'hier")
        // Both texts are looked for by scrolling, as they may lie below the first screenful.
        reveal("L'invité du matin")
        reveal("Les livres de la rentrée")
    }

    /** A show screen on the base's own views. */
    class BaseShowFragment : ShowBaseFragment() {
        /**
         * No options menu resource and no app bar, so the base runs without the show screen's
         * toolbar parts.
         */
        override val optionsMenu = 0
        override val appBarLayout: AppBarLayout? = null
        /**
         * A bare FrameLayout gives the base a view without any of the show screen's own views.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    /**
     * Collects each exception that EventBus reports from a subscriber on the bus it is registered
     * with.
     */
    class Failures {
        val thrown = mutableListOf<Throwable>()

        @Subscribe
        fun onFailure(event: SubscriberExceptionEvent) {
            thrown += event.throwable
        }
    }

    @Test
    fun showScreenOpenedOfflineTellsOfTheMissingNetwork() {
        // A bus of its own, so only the events posted here reach the fragment.
        val eventBus = EventBus.builder().build()
        val failures = Failures().also { eventBus.register(it) }
        // Posted sticky before the fragment exists, so a subscriber that registers later still
        // receives the offline state.
        eventBus.postSticky(OnConnectivityChangeEvent(false))
        // The bus is set before the fragment is attached.
        val fragment = BaseShowFragment().also { it.eventBus = eventBus }
        activity.supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, fragment).commitNow()
        settle()
        // No subscriber threw while handling the event.
        assertEquals(emptyList<Throwable>(), failures.thrown)
        // The offline notice must appear as text somewhere on screen.
        reveal(activity.getString(R.string.snackbar_network_unavailable))
    }

    @Test
    fun programsTabShowsTheDaySteps() {
        tab(R.id.nav_menu_programs)
        reveal("Le grand matin")
        assertShows("ProgramsDayPageFragment", "Le grand matin")
        reveal("Midi carré")
    }

    @Test
    fun searchActionFindsShowsAndDiffusions() {
        // Runs the toolbar's search action as a menu tap would.
        activity.findViewById<Toolbar>(R.id.toolBar).menu.performIdentifierAction(R.id.nav_menu_search, 0)
        settle()
        type("planètes")
        assertShows("SearchFragment", "Les planètes, une série", "Mercure, la brûlée")
    }

    @Test
    fun favouritesAddOpensTheirSearch() {
        tab(R.id.nav_menu_favourite_shows)
        tap("Ajouter une émission")
        type("matin")
        assertShows("SearchFavouritesFragment", "Le grand matin")
        // A search that finds nothing takes the shows found before off the list.
        type("zzzz")
        assertTrue(texts().toString(), texts().none { it.contains("Le grand matin") })
    }

    @Test
    fun appLinksOpenTheirShowEpisodeAndArticle() {
        // Set before main is first read, so it becomes the start intent's data.
        link = "talviren://app/emissions/le-grand-matin"
        assertShows("ShowFragment", "Le grand matin", "L'invité du matin")
        // Delivered to the running activity as a new intent rather than starting another.
        main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("talviren://app/emissions/la-tete-dans-les-etoiles/les-planetes/venus")))
        settle()
        assertShows("DiffusionFragment", "Vénus sous les nuages", "La tête dans les étoiles")
        main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("talviren://app/articles/eclipse-ce-week-end")))
        settle()
        assertShows("ArticleFragment", "Une éclipse visible ce week-end", "Où et quand l'observer.")
    }

    @Test
    fun setAlarmLinkWithoutQueryLeavesTheLiveScreen() {
        link = "talvirenradio://setalarm"
        // The live screen stays the one shown.
        assertShows("LiveFragment")
    }

    @Test
    fun appLinkOpensActualitiesOfItsTheme() {
        link = "talviren://app/culture"
        assertShows("ActualitiesFragment", "Les livres de la rentrée")
    }
}
