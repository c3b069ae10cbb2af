/*
 * Robolectric tests that drive the app's screens the way a user would. Most tests first call sync
 * to fill the app's store, then build a screen with a Robolectric controller, tap views found by
 * their text, and poll for the expected text, because loading runs off the main thread and posts
 * its results back through the main looper. A move from one screen to the next is followed by
 * taking the intent the shadow recorded as the next started activity and building that activity
 * from it. The helpers find, click and texts walk the view tree depth-first, and nextScreen and
 * waitForText poll in 50 ms steps for a bounded number of rounds. Before each test, prepareApp
 * supplies the Application field and registers the push service's binder.
 */
package fr.talviren.franceinfo.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dranelor.gcm.PushService;

import fr.talviren.franceinfo.presentation.activities.FlashInfoActivity_;
import fr.talviren.franceinfo.presentation.activities.InfoSplashActivity_;
import fr.talviren.franceinfo.presentation.activities.TutorielLancementActivity_;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication_;
import fr.talviren.franceinfo.presentation.activities.actualite.InfoArticleViewPagerFragment_;
import fr.talviren.franceinfo.presentation.activities.configlancement.ConfigLancementActivity_;
import fr.talviren.franceinfo.presentation.activities.configlancement.emissionsimplifie.EmissonSimplifieActivity_;
import fr.talviren.franceinfo.presentation.activities.infowebview.FullScreenVideoDaylimotionActivity_;
import fr.talviren.franceinfo.presentation.activities.menu.MenuActivity_;
import fr.talviren.franceinfo.presentation.activities.navigateur.NavigateurActivity_;
import fr.talviren.franceinfo.presentation.activities.react.DirectReactActivity_;
import fr.talviren.franceinfo.presentation.activities.react.ReagirEnDirectFragment_;
import fr.talviren.library.AndroidHttpConnections;
import fr.talviren.library.donnee.constante.radio.RadioAction;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDto;
import fr.talviren.library.service.technique.radio.RadioTrack;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSA;
import fr.talviren.library.service.applicatif.message.SendMessageSA;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSAImpl_;
import fr.talviren.library.service.applicatif.synchronisation.SynchronisationManager_;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.webapi.StubServer;
import unnamed.AppPreferences;
import unnamed.ArticlePagerAdapter;
import unnamed.SynchroConfigFactory;
import org.androidannotations.api.BackgroundExecutor;

/**
 * The second program's jobs through its own screens, on the feeds of the stand-in web service
 * (the JVM needs StubServer's -D flags): a home news row opens its article; the programmes ticked
 * in the launch configuration make up "Ma radio" (each one's latest broadcast), and a long press
 * there opens a programme's simplified sheet; the menu opens the most read and most commented
 * lists, and the list of shows, whose rows open a show; a video opens the video player; a flash push reaches the flash info screen through its notification
 * and the menu, and a push naming an article opens its redirection in the in-app browser, which
 * the push server sends on to the article's page; the
 * player bar opens the full player on the live, whose play button plays the live stream; an
 * article's share action sends its title and link. From the splash, the first start (also on a
 * device without wifi) goes through
 * the tutorial and the launch configuration to the menu, and a second start straight to the menu;
 * the breaking news pager opens with no breaking news left;
 * the settings and the alert modes show their rows' words and tick the stored choice; the
 * expanded player's react area opens the reaction form, whose reaction the stand-in takes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TalviRenApplication_.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SecondProgramJobsTest {

    /**
     * Assigned in setUp before every test, so each test works on the Application that Robolectric
     * set up for that test.
     */
    private Application app;

    /**
     * Runs once for the whole class, before any setUp, so every test can read from the server
     * StubServer starts; nothing here stops it.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() {
        // Called for every test, because the binder registration lives on the Application's shadow
        // and does not carry over from one test to the next.
        app = prepareApp();
    }

    /** The test's Application, with Android's HTTP connections and the push service the menu binds. */
    static Application prepareApp() {
        // The static helpers are package-visible, so other tests in this package can reuse this
        // preparation.
        Application app = RuntimeEnvironment.getApplication();
        AndroidHttpConnections.install();
        // The menu binds the push service; Robolectric hands a bound service's binder only when told.
        Intent push = new Intent(app, PushService.class);
        // Builds a real PushService through a ServiceController and calls onBind directly, to get
        // the binder the service itself would return.
        IBinder binder = Robolectric.buildService(PushService.class, push).create().get().onBind(push);
        // Registers that binder under the service's component, so that a later bindService with an
        // equal intent gets a connection. Without this, the menu's bind would get no binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(push, new ComponentName(app, PushService.class), binder);
        return app;
    }

    /**
     * Taps the first row of the home list and expects the article's heading and its body text to
     * appear in the content frame.
     */
    @Test
    public void aHomeNewsRowOpensItsArticle() throws Exception {
        // The store is filled before the menu is built, so the home list has rows when the menu
        // reads them.
        sync(app);
        MenuActivity_ menu = Robolectric.buildActivity(MenuActivity_.class).setup().get();
        // Runs the work the menu posted during setup, so the list's children exist before the
        // first one is read.
        ShadowLooper.idleMainLooper();
        ViewGroup news = menu.findViewById(R.id.alaUneList);

        // getChildAt(0) is null when the list is empty, and the test then fails with a
        // NullPointerException rather than an assertion.
        news.getChildAt(0).performClick();

        // waitForText returns the whole text snapshot taken once the heading showed, so the second
        // check reads that same snapshot.
        String shown = waitForText(menu.findViewById(R.id.content_frame), "BUDGET VOTÉ");
        assertTrue(shown, shown.contains("Un vote serré"));
    }

    /**
     * After the pager's adapter is given a different article list, the current page must be
     * rebuilt for the new article.
     */
    @Test
    public void theArticlePagerGivenOtherArticlesShowsTheNewOnes() throws Exception {
        sync(app);
        MenuActivity_ menu = Robolectric.buildActivity(MenuActivity_.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((ViewGroup) menu.findViewById(R.id.alaUneList)).getChildAt(0).performClick();
        waitForText(menu.findViewById(R.id.content_frame), "BUDGET VOTÉ");
        ViewPager pager = menu.findViewById(R.id.pagerArticle);
        ArticlePagerAdapter adapter = (ArticlePagerAdapter) pager.getAdapter();
        ArticleDto museum = new ArticleDto();
        museum.setIdentifiant(1003L);

        // nCopies keeps the count equal to the adapter's current count, so the pager's current
        // position stays in range. For example, with a count of 3 the adapter receives three
        // references to the article with id 1003.
        adapter.setArticles(Collections.nCopies(adapter.getCount(), museum));
        ShadowLooper.idleMainLooper();

        // instantiateItem at the current position gives the page fragment. Its IDARTICLE argument
        // shows whether the page was rebuilt for the new id or kept from before.
        Fragment page = (Fragment) adapter.instantiateItem(pager, pager.getCurrentItem());
        assertEquals(1003L, page.getArguments().getLong("IDARTICLE"));
        waitForText(page.getView(), "MUSÉE");
    }

    /**
     * Ticks the first launch programme, finishes the configuration, and checks that the menu's
     * radio page lists that programme's latest broadcast and leaves out a programme that was not
     * ticked.
     */
    @Test
    public void theProgrammesTickedAtLaunchMakeUpMaRadio() throws Exception {
        sync(app);
        ConfigLancementActivity_ config = Robolectric.buildActivity(ConfigLancementActivity_.class).setup().get();
        ListView programmes = config.findViewById(R.id.listEmmission);
        // The first row's label is checked before the tap, so the tap is known to tick that
        // programme.
        assertEquals("Le journal de 8h", ((TextView) programmes.getChildAt(0)).getText().toString());

        // performItemClick toggles the row's checked state. This test starts from an unticked row
        // because each test begins with a fresh application.
        programmes.performItemClick(programmes.getChildAt(0), 0, 0);
        config.findViewById(R.id.layout_terminer).performClick();
        // The intent started by the end button is used to build the menu, so the menu gets
        // whatever extras the configuration passed on.
        Intent next = shadowOf(config).getNextStartedActivity();
        MenuActivity_ menu = Robolectric.buildActivity(MenuActivity_.class, next).setup().get();
        menu.findViewById(R.id.layoutRadioItem).performClick();

        String shown = waitForText(menu.findViewById(R.id.content_frame), "LE JOURNAL DE 8H");
        assertTrue(shown, shown.contains("Le journal du mardi"));
        // The absence check shows that only ticked programmes make up the page.
        assertFalse(shown, shown.contains("L'INVITÉ CULTURE"));
    }

    @Test
    public void aProgrammeUntickedAtLaunchIsNoLongerAFavourite() throws Exception {
        sync(app);
        // The helper leaves the first programme saved as a favourite, and the assertion confirms
        // that the reopened screen shows it ticked.
        ConfigLancementActivity_ config = favouriteTheFirstLaunchProgrammeAndComeBack();
        ListView programmes = config.findViewById(R.id.listEmmission);
        assertTrue(programmes.isItemChecked(0));

        // A second tap on a ticked row unticks it.
        programmes.performItemClick(programmes.getChildAt(0), 0, 0);
        config.findViewById(R.id.layout_terminer).performClick();
        // Waits until the configuration starts its next screen, and only then reads the stored
        // favourite flag.
        nextScreen(config);

        assertFalse(RetrieveProgramDetailSAImpl_.getInstance_(app).findByProgramIdentifier("1").isFavoris());
    }

    @Test
    public void aLongPressOnALaunchProgrammeOpensItsSimplifiedSheet() throws Exception {
        sync(app);
        ConfigLancementActivity_ config = Robolectric.buildActivity(ConfigLancementActivity_.class).setup().get();
        ListView programmes = config.findViewById(R.id.listEmmission);

        // The row's long-click listener is called directly, with the second row's view, position 1
        // and id 1.
        programmes.getOnItemLongClickListener().onItemLongClick(programmes, programmes.getChildAt(1), 1, 1);

        // The sheet is built from the intent the long press started, so it shows the programme
        // that intent names.
        Intent sheet = shadowOf(config).getNextStartedActivity();
        EmissonSimplifieActivity_ screen = Robolectric.buildActivity(EmissonSimplifieActivity_.class, sheet).setup().get();
        String shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Un artiste raconte son travail."));
        assertTrue(shown, shown.contains("par Paul Durand"));
        assertTrue(shown, shown.contains("Le samedi à 11h"));
    }

    @Test
    public void aFavouriteClearedOnItsSimplifiedSheetIsSavedByTheSheetsEndButton() throws Exception {
        sync(app);
        ConfigLancementActivity_ config = favouriteTheFirstLaunchProgrammeAndComeBack();
        ListView programmes = config.findViewById(R.id.listEmmission);
        programmes.getOnItemLongClickListener().onItemLongClick(programmes, programmes.getChildAt(0), 0, 0);
        EmissonSimplifieActivity_ sheet = Robolectric.buildActivity(EmissonSimplifieActivity_.class, shadowOf(config).getNextStartedActivity()).setup().get();

        // The shadow sends the options item with this id to the activity as if it had been chosen
        // from the menu.
        shadowOf(sheet).clickMenuItem(R.id.action_favoris);
        sheet.findViewById(R.id.layout_terminer).performClick();
        // The stored flag is read only once the sheet has started its next screen.
        nextScreen(sheet);

        assertFalse(RetrieveProgramDetailSAImpl_.getInstance_(app).findByProgramIdentifier("1").isFavoris());
    }

    /**
     * The first list's order is checked by comparing where the two titles occur in the joined
     * text.
     */
    @Test
    public void theMenuOpensTheMostReadThenTheMostCommentedLists() throws Exception {
        sync(app);
        MenuActivity_ menu = Robolectric.buildActivity(MenuActivity_.class).setup().get();

        menu.findViewById(R.id.txtLesPlusConsulte).performClick();
        String shown = waitForText(menu.findViewById(R.id.content_frame), "Un nouveau musée ouvre ses portes");
        // indexOf compares positions in tree order: the museum title must come before the budget
        // title in the most-read list.
        assertTrue(shown, shown.indexOf("Un nouveau musée") < shown.indexOf("Le budget voté"));

        menu.findViewById(R.id.txtLesPlusPartage).performClick();
        shown = waitForText(menu.findViewById(R.id.content_frame), "Le budget voté");
        // After the second tap, the content frame holds only the most-commented list, so the
        // museum title must be gone.
        assertFalse(shown, shown.contains("Un nouveau musée"));
    }

    @Test
    public void aShowOfTheShowListOpensWithItsBroadcasts() throws Exception {
        sync(app);
        MenuActivity_ menu = Robolectric.buildActivity(MenuActivity_.class).setup().get();
        menu.findViewById(R.id.txtMenuToutes_emissions).performClick();
        // Runs the posted work that attaches the show list before the test waits for its rows.
        ShadowLooper.idleMainLooper();
        waitForText(menu.findViewById(R.id.listEmmission), "L'invité culture");

        // click finds the row that holds the text and sends it through the list's item click.
        click(menu.findViewById(R.id.listEmmission), "L'invité culture");

        String shown = waitForText(menu.findViewById(R.id.content_frame), "Une peintre dans son atelier");
        // The opened show lists only its own broadcasts, not those of another programme.
        assertFalse(shown, shown.contains("Le journal du lundi"));
    }

    /**
     * Leaves the screen and comes back, then expects each broadcast of the open show to be listed
     * once.
     */
    @Test
    public void aShowListsItsBroadcastsOnceWhenItsScreenComesBack() throws Exception {
        sync(app);
        ActivityController<MenuActivity_> screen = Robolectric.buildActivity(MenuActivity_.class).setup();
        MenuActivity_ menu = screen.get();
        menu.findViewById(R.id.txtMenuToutes_emissions).performClick();
        ShadowLooper.idleMainLooper();
        waitForText(menu.findViewById(R.id.listEmmission), "L'invité culture");
        click(menu.findViewById(R.id.listEmmission), "L'invité culture");
        waitForText(menu.findViewById(R.id.content_frame), "Une peintre dans son atelier");

        // Drives the activity through pause, stop, restart, start and resume, as when the user
        // leaves the app and returns.
        screen.pause().stop().restart().start().resume();
        // About a second of 50 ms sleeps, each followed by idling the main looper, so any reload
        // done in the background can post its rows.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        String shown = texts(menu.findViewById(R.id.content_frame));
        // The first and last positions of the title are equal only when it occurs at most once in
        // the text, so a duplicated row makes them differ.
        assertEquals(shown, shown.indexOf("Une peintre dans son atelier"), shown.lastIndexOf("Une peintre dans son atelier"));
    }

    @Test
    public void theArticleShareActionSendsItsTitleAndLink() throws Exception {
        sync(app);
        MenuActivity_ menu = Robolectric.buildActivity(MenuActivity_.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((ViewGroup) menu.findViewById(R.id.alaUneList)).getChildAt(0).performClick();
        waitForText(menu.findViewById(R.id.content_frame), "BUDGET VOTÉ");

        // Opens the share choice from the article's options item; the shared text is read from the
        // dialog's message row.
        shadowOf(menu).clickMenuItem(R.id.action_partage_fiche_article);
        // The message row of the most recent dialog sends the SMS intent that the menu starts
        // next.
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutMessage).performClick();

        Intent sms = shadowOf(menu).getNextStartedActivity();
        // The sms_body extra holds the title, a newline, then the article's link.
        assertEquals("Le budget voté à l'Assemblée\nhttps://www.station.example/articles/1001", sms.getStringExtra("sms_body"));
    }

    @Test
    public void thePlayerBarOpensTheFullPlayerWhosePlayButtonPlaysTheLive() throws Exception {
        sync(app);
        MenuActivity_ menu = Robolectric.buildActivity(MenuActivity_.class).setup().get();
        ShadowLooper.idleMainLooper();

        // A tap on the player bar must make the expanded player layout visible before the play
        // button can be reached.
        menu.findViewById(R.id.layoutRadioPlayer).performClick();
        View player = menu.findViewById(R.id.radio_big_layout);
        assertEquals(View.VISIBLE, player.getVisibility());
        String shown = texts(player);
        assertTrue(shown, shown.contains("Écouter le direct"));

        player.findViewById(R.id.radio_big_button_play).performClick();
        // The play button is judged by the service intent it starts; assertLiveStarted scans the
        // started services for the play action.
        assertLiveStarted(app);
    }

    @Test
    public void aVideoOfTheVideosPageOpensTheVideoPlayer() throws Exception {
        sync(app);
        MenuActivity_ menu = Robolectric.buildActivity(MenuActivity_.class).setup().get();
        // Opens the videos page; idling the main looper lets it attach before the test waits for
        // the video rows.
        menu.findViewById(R.id.layoutVideosItem).performClick();
        ShadowLooper.idleMainLooper();
        waitForText(menu.findViewById(R.id.videoList), "Reportage au musée");

        click(menu.findViewById(R.id.videoList), "Reportage au musée");

        Intent player = shadowOf(menu).getNextStartedActivity();
        // The started activity is matched by class name, and its ID_VIDEO extra carries the media
        // address.
        assertEquals(FullScreenVideoDaylimotionActivity_.class.getName(), player.getComponent().getClassName());
        assertEquals("https://api.broadcaster.example/media/musee.mp4", player.getStringExtra("ID_VIDEO"));
    }

    @Test
    public void aFlashPushOpensTheFlashInfoScreenThroughItsNotificationAndTheMenu() throws Exception {
        // notificationOfPush delivers the JSON through the push receiver and service and returns
        // the intent saved in the first notification.
        Intent opened = notificationOfPush("{\"content\": \"Séisme ressenti dans le Sud-Est\", \"u\": \"self://flash\","
                + " \"d\": \"1765713600\", \"sound\": \"_none_\"}");
        // The notification's intent tells the menu which action to take through its action extra.
        assertEquals("flash", opened.getStringExtra("action"));
        MenuActivity_ menu = Robolectric.buildActivity(MenuActivity_.class, opened).setup().get();
        // A menu built from that intent starts the flash screen straight away, during setup.
        Intent flash = shadowOf(menu).getNextStartedActivity();
        assertEquals(FlashInfoActivity_.class.getName(), flash.getComponent().getClassName());
        FlashInfoActivity_ screen = Robolectric.buildActivity(FlashInfoActivity_.class, flash).setup().get();

        String shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Séisme ressenti dans le Sud-Est"));
        // Only the date part and the word before the time are matched.
        assertTrue(shown, shown.contains("le 14 décembre 2025 à "));
    }

    @Test
    public void aPushNamingAnArticleOpensItsRedirectionInTheInAppBrowser() throws Exception {
        // A push carrying an rid opens the in-app browser, not an article screen.
        Intent opened = notificationOfPush("{\"content\": \"À lire\", \"rid\": 1001, \"sound\": \"_none_\"}");
        MenuActivity_ menu = Robolectric.buildActivity(MenuActivity_.class, opened).setup().get();
        Intent browser = shadowOf(menu).getNextStartedActivity();
        NavigateurActivity_ screen = Robolectric.buildActivity(NavigateurActivity_.class, browser).setup().get();

        WebView page = screen.findViewById(R.id.webNavigateur);
        // Robolectric's web view only records the URL it was asked to load; the recorded URL is
        // the redirection address for that id.
        assertEquals("https://api.broadcaster.example/app2/push/api/url_redirections/1001", shadowOf(page).getLastLoadedUrl());
        // The push server sends the browser on to the article's page (Robolectric's web view loads nothing).
        HttpURLConnection redirection = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        // Redirects are not followed, so that the 302 status and its Location header can be read
        // as they were sent.
        redirection.setInstanceFollowRedirects(false);
        assertEquals(302, redirection.getResponseCode());
        assertEquals("https://www.station.example/articles/1001", redirection.getHeaderField("Location"));
    }

    @Test
    public void aSecondStartGoesFromTheSplashToTheMenu() throws Exception {
        sync(app);
        // The first start is completed first, so that the app records it; a new splash must then
        // go straight to the menu and skip the tutorial.
        assertEquals(MenuActivity_.class.getName(), throughFirstStart().getComponent().getClassName());

        Intent second = nextScreen(Robolectric.buildActivity(InfoSplashActivity_.class).setup().get());
        assertEquals(MenuActivity_.class.getName(), second.getComponent().getClassName());
    }

    @Test
    public void theSplashStartsOnADeviceWithoutWifi() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the wifi network info makes the splash run as on a device without wifi; it must
        // still open the tutorial.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);

        Intent next = nextScreen(Robolectric.buildActivity(InfoSplashActivity_.class).setup().get());
        assertEquals(TutorielLancementActivity_.class.getName(), next.getComponent().getClassName());
    }

    /**
     * No sync runs, so the store holds no breaking news when the pager is asked to open at
     * position 0.
     */
    @Test
    public void theBreakingNewsPagerOpensWhenNoBreakingNewsIsLeft() throws Exception {
        MenuActivity_ menu = Robolectric.buildActivity(MenuActivity_.class).setup().get();

        menu.openBreakingNewsArticle(0);
        // About a second of sleeps and main looper idles lets the background load post the
        // fragment change.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof InfoArticleViewPagerFragment_);
    }

    @Test
    public void theBreakingNewsBannerOpensItsNewsAfterTheListShrankAndGrewAgain() throws Exception {
        sync(app);
        // Breaking news is refreshed three times with a list that shrinks and grows, and tapping
        // the banner must open the newest item.
        MenuActivity_ menu = Robolectric.buildActivity(MenuActivity_.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The menu's own article service is taken by field name, so the proxy below can delegate
        // to it.
        RetrieveArticleSA stored = ReflectionHelpers.getField(menu, "retrieveArticleSA");
        // A one-element array lets the lambda read a count that the loop changes, because a lambda
        // can only capture effectively final variables.
        int[] kept = {2};
        ReflectionHelpers.setField(menu, "retrieveArticleSA", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {RetrieveArticleSA.class}, (proxy, method, args) -> {
                    // Every call goes to the real service first.
                    Object found = method.invoke(stored, args);
                    // Only findAllByCriteria is trimmed, to its first kept[0] items, and copied
                    // into a new ArrayList so the menu holds its own list rather than a view. For
                    // example, with kept[0] = 1 the menu sees just the first item. subList throws
                    // if the store has fewer items than kept[0].
                    return method.getName().equals("findAllByCriteria") ? new ArrayList<>(((List<?>) found).subList(0, kept[0])) : found;
                }));

        // Three syncs' breaking news: two, then one, then two again.
        for (int count : new int[] {2, 1, 2}) {
            // Each round sets the count before refreshBreakingNews, so that refresh reads 2, then
            // 1, then 2 items.
            kept[0] = count;
            menu.refreshBreakingNews();
            ShadowLooper.idleMainLooper();
        }

        // The newest news shows first; a tap opens the pager at that news.
        assertEquals("Un nouveau musée ouvre ses portes ", ((TextView) menu.findViewById(R.id.breakingNewsTitle)).getText().toString());
        // A tap on the banner must open the pager fragment in the content frame, at position 0
        // (the newest item).
        menu.findViewById(R.id.breakingNewsLayout).performClick();
        ShadowLooper.idleMainLooper();
        Fragment pager = menu.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(String.valueOf(pager), pager instanceof InfoArticleViewPagerFragment_);
        // The key is read with the spelling POSTION_ARTICLE, exactly as the fragment's arguments
        // use it.
        assertEquals(0, pager.getArguments().getInt("POSTION_ARTICLE"));

        // Its share action sends that news's title and link.
        waitForText(pager.getView(), "MUSÉE");
        // The share item is checked for visibility in the options menu the activity holds before
        // it is clicked.
        assertTrue(((Menu) ReflectionHelpers.getField(menu, "optionsMenu")).findItem(R.id.action_partage_fiche_article).isVisible());
        shadowOf(menu).clickMenuItem(R.id.action_partage_fiche_article);
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutMessage).performClick();
        Intent sms = shadowOf(menu).getNextStartedActivity();
        // The shared text must belong to the item the banner showed, not to the first article of
        // the home list.
        assertEquals("Un nouveau musée ouvre ses portes\nhttps://www.station.example/articles/1003", sms.getStringExtra("sms_body"));
    }

    /**
     * The settings page must show its rows' words, tick the stored text size, and move the tick
     * when another size is tapped.
     */
    @Test
    public void theSettingsShowTheirRowsWordsAndTickTheStoredTextSize() throws Exception {
        MenuActivity_ menu = Robolectric.buildActivity(MenuActivity_.class).setup().get();
        menu.findViewById(R.id.txtReglage).performClick();
        ShadowLooper.idleMainLooper();
        View settings = menu.findViewById(R.id.content_frame);
        String shown = texts(settings);
        // texts puts a newline after each visible TextView in tree order, so "Petit\nNormal\n"
        // means the two labels are adjacent in the tree.
        assertTrue(shown, shown.contains("Petit\nNormal\n") && shown.contains("Grand\n") && shown.contains("Haute qualité\n"));
        // Before any tap, the tick on Normal shows the stored default.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.layoutCheckNormal).getVisibility());

        click(settings, "Grand");

        // After the tap on Grand, AppPreferences returns 22 as the stored text size.
        assertEquals(22, new AppPreferences(app).getTextSize());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.layoutCheckGrand).getVisibility());
        // Only one size shows a tick: Normal's tick becomes INVISIBLE rather than GONE, so its row
        // keeps its space.
        assertEquals(View.INVISIBLE, settings.findViewById(R.id.layoutCheckNormal).getVisibility());
    }

    /**
     * The same pattern for alert modes: a tap stores the mode and moves the tick from the old row
     * to the new one.
     */
    @Test
    public void theAlertModesShowTheirWordsAndTickTheStoredMode() throws Exception {
        MenuActivity_ menu = Robolectric.buildActivity(MenuActivity_.class).setup().get();
        menu.findViewById(R.id.txtGestionAlerte).performClick();
        ShadowLooper.idleMainLooper();
        View alerts = menu.findViewById(R.id.content_frame);
        assertEquals(View.VISIBLE, alerts.findViewById(R.id.layoutCheckToutesAlertes).getVisibility());

        click(alerts, "Aucune alerte");

        // After the tap on Aucune alerte, AppPreferences returns 4 as the stored alert mode.
        assertEquals(4, new AppPreferences(app).getAlertMode());
        assertEquals(View.VISIBLE, alerts.findViewById(R.id.layoutCheckAucuneAlerte).getVisibility());
        assertEquals(View.INVISIBLE, alerts.findViewById(R.id.layoutCheckToutesAlertes).getVisibility());
    }

    @Test
    public void thePlayersReactAreaOpensTheReactionFormWhoseReactionTheStandInTakes() throws Exception {
        sync(app);
        Fragment form = filledReactionForm();
        // The value of the fragment is used as the failure message, so a wrong fragment type is
        // named when the test fails.
        assertTrue(String.valueOf(form), form instanceof ReagirEnDirectFragment_);
        View view = form.getView();
        click(view, "Envoyer");
        waitForText(view, "Votre message a été envoyé");
        // After a successful send, the form's layout is GONE and only the confirmation remains.
        assertEquals(View.GONE, view.findViewById(R.id.layoutForm).getVisibility());
    }

    /**
     * Both taps happen while every core background worker is blocked; the message service must
     * still be called only once.
     */
    @Test
    public void twoTapsOnSendWhileTheBackgroundIsBusySendTheReactionOnce() throws Exception {
        Fragment form = filledReactionForm();
        AtomicInteger sent = new AtomicInteger();
        // The message service is replaced by a lambda that counts its calls and reports success,
        // since incrementAndGet always returns at least 1 here.
        ReflectionHelpers.setField(form, "messageService", (SendMessageSA) (url, key, message) -> sent.incrementAndGet() > 0);
        View view = form.getView();

        // One background task a worker holds every worker until both taps are in.
        CountDownLatch busy = new CountDownLatch(1);
        // The cast assumes AndroidAnnotations' default executor is a ThreadPoolExecutor; its core
        // pool size gives the number of workers to block.
        int workers = ((ThreadPoolExecutor) BackgroundExecutor.DEFAULT_EXECUTOR).getCorePoolSize();
        // One blocking task is queued for each core worker, so the sends queued by the taps cannot
        // run until the latch opens.
        for (int i = 0; i < workers; i++) {
            BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
                @Override
                public void execute() {
                    try {
                        // Each blocker waits on the same latch; an interrupt ends the wait and
                        // sets the thread's interrupt flag again.
                        busy.await();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            });
        }
        // Both taps are made before countDown, so any second send is already queued when the
        // workers are released.
        click(view, "Envoyer");
        click(view, "Envoyer");
        busy.countDown();

        waitForText(view, "Votre message a été envoyé");
        // The extra 200 ms gives a queued duplicate send time to run, so that it would show in the
        // count.
        Thread.sleep(200);
        assertEquals(1, sent.get());
    }

    @Test
    public void aReactionThatIsNotDeliveredSaysSoAndKeepsItsSendButton() throws Exception {
        // The stand-alone react screen is tested with a message service that always reports
        // failure.
        DirectReactActivity_ react = Robolectric.buildActivity(DirectReactActivity_.class).setup().get();
        ReflectionHelpers.setField(react, "messageService", (SendMessageSA) (url, key, message) -> false);
        ((EditText) react.findViewById(R.id.editName)).setText("Léa");
        ((EditText) react.findViewById(R.id.editMail)).setText("lea@example.org");
        // layoutButton is tapped twice: once after the name and address, then again after the
        // subject and message.
        react.findViewById(R.id.layoutButton).performClick();
        ((EditText) react.findViewById(R.id.editObjectMess)).setText("Le budget");
        ((EditText) react.findViewById(R.id.editTrunkMess)).setText("Une question à l'invité");
        react.findViewById(R.id.layoutButton).performClick();

        waitForText(react.findViewById(R.id.layoutInfo), "Votre message n'a pas pu être envoyé");
        // On failure, the confirmation area stays INVISIBLE and the bottom area with the send
        // button stays VISIBLE.
        assertEquals(View.INVISIBLE, react.findViewById(R.id.layoutContentOK).getVisibility());
        assertEquals(View.VISIBLE, react.findViewById(R.id.layoutBottom).getVisibility());
    }

    @Test
    public void aReactionFormWhoseMessageIsNotDeliveredSaysSoAndStays() throws Exception {
        Fragment form = filledReactionForm();
        // Same failing service as above, but for the form fragment opened from the expanded
        // player.
        ReflectionHelpers.setField(form, "messageService", (SendMessageSA) (url, key, message) -> false);
        View view = form.getView();
        click(view, "Envoyer");

        waitForText(view, "Votre message n'a pas pu être envoyé");
        // After a failed send, the form stays visible so it can be sent again.
        assertEquals(View.VISIBLE, view.findViewById(R.id.layoutForm).getVisibility());
    }

    /**
     * Leaves the pager while its article loading is still pending and expects no crash when that
     * loading's work runs.
     */
    @Test
    public void leavingTheBreakingNewsPagerBeforeItsArticlesShowIsNoCrash() throws Exception {
        sync(app);
        MenuActivity_ menu = Robolectric.buildActivity(MenuActivity_.class).setup().get();
        menu.openBreakingNewsArticle(0);
        // Commits the pending fragment transaction now, so findFragmentById returns the pager.
        menu.getSupportFragmentManager().executePendingTransactions();
        Fragment pager = menu.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The articles load in the background, then their showing waits for the main loop.
        Thread.sleep(1000);
        // The pager is removed before that queued work runs.
        menu.getSupportFragmentManager().popBackStackImmediate();

        // Running the queued work must not throw even though the fragment is detached; a null
        // getActivity confirms it was detached.
        ShadowLooper.idleMainLooper();
        assertNull(pager.getActivity());
    }

    /** The player's react area opens the reaction form, whose fields are then filled in. */
    private static Fragment filledReactionForm() {
        // Static, because it uses only Robolectric and the static click helper; the menu it builds
        // is not returned, only the form.
        MenuActivity_ menu = Robolectric.buildActivity(MenuActivity_.class).setup().get();
        ShadowLooper.idleMainLooper();
        menu.findViewById(R.id.layoutRadioPlayer).performClick();
        // The form is reached through the text Réagir en direct inside the expanded player layout.
        click(menu.findViewById(R.id.radio_big_layout), "Réagir en direct");
        // The form fragment is attached in layout_content_center, not in the content frame.
        Fragment form = menu.getSupportFragmentManager().findFragmentById(R.id.layout_content_center);
        View view = form.getView();
        ((EditText) view.findViewById(R.id.editName)).setText("Léa");
        ((EditText) view.findViewById(R.id.editMail)).setText("lea@example.org");
        ((EditText) view.findViewById(R.id.editObjectMess)).setText("Le budget");
        ((EditText) view.findViewById(R.id.editTrunkMess)).setText("Une question à l'invité");
        return form;
    }

    /** The push cloud's message goes through the GCM receiver and service; the notification's intent. */
    private Intent notificationOfPush(String message) {
        // Builds a RECEIVE intent aimed at GCMReceiver, with the push JSON in the message extra.
        Intent received = new Intent("com.google.android.c2dm.intent.RECEIVE").setClass(app, GCMReceiver.class)
                .putExtra("message", message);
        // An ordered broadcast, delivered when the main looper is idled on the next line.
        app.sendOrderedBroadcast(received, null);
        ShadowLooper.idleMainLooper();
        // Skips any other services that were started until the push service's intent appears. If
        // none appears, getNextStartedService returns null and the loop fails with a
        // NullPointerException.
        Intent started = shadowOf(app).getNextStartedService();
        while (!GCMIntentService_.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        // The service is built from the intent the receiver started, so it sees the same extras.
        ServiceController<GCMIntentService_> service = Robolectric.buildService(GCMIntentService_.class, started).create();
        // Starts the command with flags 0 and start id 1.
        service.startCommand(0, 1);
        // IntentService handles work on its own looper, held in mServiceLooper; idling that looper
        // runs the handling and posts the notification.
        shadowOf((Looper) ReflectionHelpers.getField(service.get(), "mServiceLooper")).idle();

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Takes the first notification posted and returns the Intent saved by the shadow of its
        // content PendingIntent.
        return shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
    }

    /**
     * From the splash through the tutorial's "Suivant" and the launch configuration's "Passer":
     * the menu screen the configuration opens.
     */
    static Intent throughFirstStart() throws InterruptedException {
        // Package-visible and static so other tests can reuse this path; each step asserts or
        // builds the next screen from the intent just started.
        Intent tutorial = nextScreen(Robolectric.buildActivity(InfoSplashActivity_.class).setup().get());
        assertEquals(TutorielLancementActivity_.class.getName(), tutorial.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(TutorielLancementActivity_.class, tutorial).setup().get();
        screen.findViewById(R.id.btnSuivant).performClick();
        // The configuration is built from the intent the tutorial's Suivant button started.
        screen = Robolectric.buildActivity(ConfigLancementActivity_.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.layout_passer).performClick();
        ShadowLooper.idleMainLooper();
        // Returns the intent that Passer started, which the calling tests expect to name the menu.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The launch configuration, opened again once its first programme was ticked and saved. */
    private static ConfigLancementActivity_ favouriteTheFirstLaunchProgrammeAndComeBack() throws InterruptedException {
        // Ticks the first row only when it is not ticked, so the helper ends with it ticked
        // whatever the starting state.
        ConfigLancementActivity_ config = Robolectric.buildActivity(ConfigLancementActivity_.class).setup().get();
        ListView programmes = config.findViewById(R.id.listEmmission);
        waitForText(programmes, "Le journal de 8h");
        if (!programmes.isItemChecked(0)) {
            programmes.performItemClick(programmes.getChildAt(0), 0, 0);
        }
        config.findViewById(R.id.layout_terminer).performClick();
        // Waits for the next screen before reopening, so the reopened configuration reads the
        // saved choice.
        nextScreen(config);
        config = Robolectric.buildActivity(ConfigLancementActivity_.class).setup().get();
        // The rows are awaited before returning, because the list fills after setup.
        waitForText(config.findViewById(R.id.listEmmission), "Le journal de 8h");
        return config;
    }

    /** The screen the splash opens once its version check is answered (off the main thread). */
    static Intent nextScreen(Activity splash) throws InterruptedException {
        // Polls up to 100 rounds. Each round sleeps 50 ms for the background check and advances
        // the main looper by 100 ms, so delayed posts run too; that is at most about 5 s of real
        // time.
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next = shadowOf(splash).getNextStartedActivity();
        }
        // Fails with a clear message instead of returning null to the caller.
        assertTrue("the splash opened no screen", next != null);
        return next;
    }

    /**
     * Runs a full synchronisation with the configuration from SynchroConfigFactory, then idles the
     * main looper so any results it posted are applied before the test reads the screen.
     */
    static void sync(Application app) {
        SynchronisationManager_.getInstance_(app).sync(SynchroConfigFactory.create(app));
        ShadowLooper.idleMainLooper();
    }

    /** The screen's texts once the expected one shows (articles are read off the main thread). */
    /** The radio service was asked to play the live stream of the stand-in's station. */
    static void assertLiveStarted(Application app) {
        // Skips the other services that were started until one is started with the play action. A
        // null from getNextStartedService ends the loop with a NullPointerException.
        Intent play = shadowOf(app).getNextStartedService();
        while (!RadioAction.ACTION_PLAY.getActionName().equals(play.getAction())) {
            play = shadowOf(app).getNextStartedService();
        }
        // The first entry of the tracklist extra is the track that was asked to play.
        RadioTrack live = (RadioTrack) play.getParcelableArrayListExtra("tracklist").get(0);
        // Only the prefix of the stream address is checked, so the rest of the address may vary.
        assertTrue(live.getUrl(), live.getUrl().startsWith("https://api.broadcaster.example/media/live-info-"));
    }

    /**
     * Polls up to 50 rounds of about 50 ms: it idles the main looper, reads every visible text
     * under the root, and stops once the expected text appears. On time-out the assertion message
     * is the last snapshot.
     */
    static String waitForText(View root, String expected) throws InterruptedException {
        String shown = "";
        for (int i = 0; i < 50 && !shown.contains(expected); i++) {
            ShadowLooper.idleMainLooper();
            shown = texts(root);
            Thread.sleep(50);
        }
        assertTrue(shown, shown.contains(expected));
        return shown;
    }

    /** Clicks the row or view that shows the text, as a tap on it would. */
    static void click(View root, String text) {
        // find returns null when no TextView holds the text, and the walk up then fails with a
        // NullPointerException.
        View view = find(root, text);
        // Climbs from the text's view until it reaches a view whose parent is an AdapterView (a
        // list row) or a view that is clickable itself.
        while (!(view.getParent() instanceof AdapterView) && !view.isClickable()) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            // A list row is sent through performItemClick with its position and id, so the list's
            // item listener runs, as a real tap would trigger it.
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        // Runs what the tap posted, so callers can check the screen straight away.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first, parent before children: returns the first TextView, EditTexts included, whose
     * text contains the string, or null if none does.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns an empty string for any view that is not VISIBLE, so a GONE or INVISIBLE subtree
     * adds nothing. Each visible TextView's text is followed by a newline, and children are read
     * in index order. For example, two visible label rows give "Petit\nNormal\n".
     */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
