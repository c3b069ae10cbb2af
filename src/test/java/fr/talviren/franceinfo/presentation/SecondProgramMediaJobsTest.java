/*
 * Robolectric tests that build the app's activities and services on the main looper, drive them
 * with clicks, menu items and broadcasts, and check the intents, toasts, services and database
 * rows that result. The server is started once for the class, and each test gets a fresh
 * Application from prepareApp. Most tests follow that with sync before building MenuActivity_.
 * Started activities and services are popped from the shadows' queues, and asynchronous work is
 * awaited by polling loops that sleep and idle the main looper. Tests that change a programme's
 * favourite flag restore it in a finally block, while the programme ticked at launch stays saved.
 */
package fr.talviren.franceinfo.presentation;

import static fr.talviren.franceinfo.presentation.SecondProgramJobsTest.click;
import static fr.talviren.franceinfo.presentation.SecondProgramJobsTest.find;
import static fr.talviren.franceinfo.presentation.SecondProgramJobsTest.prepareApp;
import static fr.talviren.franceinfo.presentation.SecondProgramJobsTest.sync;
import static fr.talviren.franceinfo.presentation.SecondProgramJobsTest.texts;
import static fr.talviren.franceinfo.presentation.SecondProgramJobsTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;


import fr.talviren.franceinfo.presentation.activities.TalviRenApplication_;
import fr.talviren.franceinfo.presentation.activities.configlancement.ConfigLancementActivity_;
import fr.talviren.franceinfo.presentation.activities.infowebview.FullScreenImageActivity_;
import fr.talviren.franceinfo.presentation.activities.infowebview.ImageSlideActivity;
import fr.talviren.franceinfo.presentation.activities.infowebview.ImageSlideActivity_;
import fr.talviren.franceinfo.presentation.activities.infowebview.JavaScriptInterface;
import fr.talviren.franceinfo.presentation.activities.menu.MenuActivity_;
import fr.talviren.franceinfo.presentation.activities.navigateur.NavigateurActivity_;
import fr.talviren.franceinfo.presentation.activities.utils.facebook.FacebookWebOAuthActivity;
import fr.talviren.franceinfo.presentation.activities.utils.tweeter.TwitterWebOAuthActivity;
import fr.talviren.franceinfo.presentation.activities.videos.YoutubeVideoPlayerActivity_;
import fr.talviren.library.donnee.constante.radio.RadioAction;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;
import fr.talviren.library.service.applicatif.bd.broadcast.CreateDeleteUpdateBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.program.CreateDeleteUpdateProgramDetailSAImpl_;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSAImpl_;
import fr.talviren.library.service.technique.radio.RadioTrack;
import unnamed.ArticleActionListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.webapi.StubServer;

/**
 * More of the second program's jobs on the stand-in web service (the JVM needs StubServer's -D
 * flags): a YouTube video of the videos page opens the YouTube player, which pauses the radio and
 * reports that no player could load (no YouTube service here); a tap on an article's image opens
 * it full screen, a tap on its slideshow opens the slides (the page's taps call the web view's
 * interface, run here as the page's onclick would: Robolectric runs no JavaScript); the share
 * actions sign in to Facebook and Twitter (their sign-in stand-ins send the web view straight back
 * with a token, or for Twitter to the callback address that reopens its screen) and then post the
 * article, and without the Pocket app the article is saved through Pocket's page in the in-app
 * browser; Ma radio's "listen to all" plays the latest broadcast of each programme ticked at launch
 * as one playlist (the programmes ticked stay in the program's database for the tests after); once the push cloud registers the device, the menu's push service subscribes its
 * alert tags with the push server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TalviRenApplication_.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SecondProgramMediaJobsTest {

    /**
     * Set afresh before each test by setUp; the service and intent checks read through
     * shadowOf(app) on this instance.
     */
    private Application app;

    @BeforeClass
    public static void startServer() {
        // Runs once before any test of the class; nothing here stops the server afterwards.
        StubServer.start();
    }

    @Before
    public void setUp() {
        // prepareApp comes from SecondProgramJobsTest; this Application is the one every later
        // shadowOf(app) check reads.
        app = prepareApp();
    }

    @Test
    public void aYoutubeVideoOpensTheYoutubePlayerWhichPausesTheRadio() throws Exception {
        // Feeds are synced before the menu is built; the video list below is then awaited for its
        // title.
        sync(app);
        MenuActivity_ menu = Robolectric.buildActivity(MenuActivity_.class).setup().get();
        menu.findViewById(R.id.layoutVideosItem).performClick();
        // Runs the work the click posted to the main looper before waitForText looks for the
        // title.
        ShadowLooper.idleMainLooper();
        waitForText(menu.findViewById(R.id.videoList), "Dans l'atelier d'une peintre");

        click(menu.findViewById(R.id.videoList), "Dans l'atelier d'une peintre");

        // getNextStartedActivity pops the queue, so this is the first activity started since the
        // menu was set up.
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(YoutubeVideoPlayerActivity_.class.getName(), opened.getComponent().getClassName());
        // The player is handed the video's identifier under the URL_VIDEO extra.
        assertEquals("yt-atelier-7", opened.getStringExtra("URL_VIDEO"));
        Robolectric.buildActivity(YoutubeVideoPlayerActivity_.class, opened).setup();
        ShadowLooper.idleMainLooper();
        // With no player able to load, the screen shows this toast; the test accepts it in place
        // of a playing video.
        assertEquals("Erreur de chargement", ShadowToast.getTextOfLatestToast());
        // Started services are popped one by one until the pause action appears, skipping any
        // queued before it; if none was queued the call returns null and getAction throws, failing
        // the test.
        Intent pause = shadowOf(app).getNextStartedService();
        while (!RadioAction.ACTION_PAUSE.getActionName().equals(pause.getAction())) {
            pause = shadowOf(app).getNextStartedService();
        }
    }

    @Test
    public void anArticleImageOpensFullScreenAndItsSlideshowOpensTheSlides() throws Exception {
        sync(app);
        MenuActivity_ menu = Robolectric.buildActivity(MenuActivity_.class).setup().get();
        // Lets setup's posted work fill the home list before its first row is clicked.
        ShadowLooper.idleMainLooper();
        ((ViewGroup) menu.findViewById(R.id.alaUneList)).getChildAt(0).performClick();
        // The article shows its title upper-cased; its body is the WebView articleDescription
        // inside content_frame.
        waitForText(menu.findViewById(R.id.content_frame), "BUDGET VOTÉ");
        WebView page = menu.findViewById(R.id.articleDescription);

        // Replays the img's onclick on the page's jsInterface, which starts the full-screen screen
        // from the menu.
        tap(page, "img[onclick]");
        // The intent the interface started is given to a real build of the activity, so its extras
        // are read as in the app.
        FullScreenImageActivity_ image = Robolectric.buildActivity(FullScreenImageActivity_.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // texts gathers all text under the decor view; caption, credit and date must all be on
        // screen.
        String shown = texts(image.getWindow().getDecorView());
        assertTrue(shown, shown.contains("L'HÉMICYCLE") && shown.contains("Photo agence") && shown.contains("14 décembre 2025"));

        // The slideshow element's onclick supplies its own attribute values to the interface.
        tap(page, ".diaporama");
        ImageSlideActivity_ slides = Robolectric.buildActivity(ImageSlideActivity_.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = slides.findViewById(R.id.pager);
        // One page per slide of the article's slideshow.
        assertEquals(2, pager.getAdapter().getCount());
        // Only the pager's first child is checked for caption, credit and date.
        shown = texts(pager.getChildAt(0));
        assertTrue(shown, shown.contains("LE VOTE") && shown.contains("Photo agence") && shown.contains("14 décembre 2025"));
    }

    @Test
    public void anImageWithAnHttpsAddressOpensFullScreenFromThatAddress() throws Exception {
        sync(app);
        // An address passed directly in the intent, not one the page supplies.
        String url = "https://api.broadcaster.example/app2/images/plein-ecran/hemicycle.jpg";
        Robolectric.buildActivity(FullScreenImageActivity_.class, new Intent(app, FullScreenImageActivity_.class)
                .putExtra(JavaScriptInterface.URL_IMAGE, url)).setup();
        // Loading runs in the background; loaded polls the memory cache until a key for this
        // address appears.
        waitUntil(() -> loaded(url));
    }

    @Test
    public void aSlideshowOfHttpsImagesShowsOneSlideAnImageEach() throws Exception {
        sync(app);
        String url = "https://api.broadcaster.example/app2/images/diapo/budget.jpg";
        // Addresses and titles are each joined by ':' in one string; since every address carries
        // its own 'https:' colon, the count of 2 below holds only if the activity keeps each
        // address whole when it splits.
        ImageSlideActivity_ slides = Robolectric.buildActivity(ImageSlideActivity_.class, new Intent(app, ImageSlideActivity_.class)
                .putExtra(ImageSlideActivity.EXTRA_MODE, ImageSlideActivity.EXTRA_FROM_WEB_VIEW)
                .putExtra(ImageSlideActivity.EXTRA_URL_IMAGES, url + ":https://api.broadcaster.example/app2/images/diapo/hemicycle.jpg")
                .putExtra(ImageSlideActivity.EXTRA_TITLE_IMAGES, "Le vote:Les bancs")).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((ViewPager) slides.findViewById(R.id.pager)).getAdapter().getCount());
        // Only the first address is awaited in the cache.
        waitUntil(() -> loaded(url));
    }

    /** The image loader holds the image of that address. */
    private static boolean loaded(String url) {
        // Universal Image Loader keys its memory cache by the address, then '_' and the target
        // size, so a prefix match on url + '_' finds the image at any size.
        for (String key : ImageLoader.getInstance().getMemoryCache().keys()) {
            if (key.startsWith(url + "_")) {
                return true;
            }
        }
        // False until the loader has put the decoded image in memory.
        return false;
    }

    /** What the page's onclick does on the element: calls jsInterface with the element's values. */
    private static void tap(WebView page, String selector) throws Exception {
        // Reads the HTML last passed to loadDataWithBaseURL and takes the first element matching
        // the selector; with no match element is null and the next line throws.
        Element element = Jsoup.parse(shadowOf(page).getLastLoadDataWithBaseURL().data).selectFirst(selector);
        String call = element.attr("onclick");
        // Only calls on the object registered as jsInterface are replayed.
        assertTrue(call, call.startsWith("jsInterface."));
        // Takes the text between the first '(' and the last ')' and splits it on ', '; e.g.
        // jsInterface.f(this.src, this.getAttribute('data-t')) gives 'this.src' and
        // "this.getAttribute('data-t')".
        String[] args = call.substring(call.indexOf('(') + 1, call.lastIndexOf(')')).split(", ");
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            // Each argument becomes an attribute value of the element:
            // "this.getAttribute('data-t')" drops its 19-character prefix and the closing "')" to
            // read data-t, and "this.src" drops "this." to read src, so every value passed is a
            // String.
            values[i] = args[i].startsWith("this.getAttribute('") ? element.attr(args[i].substring(19, args[i].length() - 2))
                    : element.attr(args[i].substring("this.".length()));
        }
        // The object the activity registered with addJavascriptInterface under that name.
        Object bridge = shadowOf(page).getJavascriptInterface("jsInterface");
        String name = call.substring("jsInterface.".length(), call.indexOf('('));
        // Methods are matched by name only, among all public ones including inherited.
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(name)) {
                method.invoke(bridge, values);
            }
        }
        // Runs whatever the bridge posted to the main looper before the caller reads the next
        // started activity.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theShareActionsSignInToFacebookAndTwitterThenPostTheArticle() throws Exception {
        // Opens the share dialog on the first news article; see shareTheArticle.
        MenuActivity_ menu = shareTheArticle();
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutFacebook).performClick();
        // Builds the sign-in screen from the intent that the Facebook choice started.
        FacebookWebOAuthActivity facebook = Robolectric.buildActivity(FacebookWebOAuthActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        WebView page = facebook.getMainWebView();
        // The shadow WebView never calls its client, so onPageStarted is called by hand with the
        // loaded address; the test then waits for the screen to finish.
        shadowOf(page).getWebViewClient().onPageStarted(page, shadowOf(page).getLastLoadedUrl(), null);
        // waitUntil fails after about 5 s if the screen never finishes.
        waitUntil(facebook::isFinishing);
        assertEquals("Message partagé", ShadowToast.getTextOfLatestToast());

        // Opens the share dialog again on the same menu for the second service.
        shadowOf(menu).clickMenuItem(R.id.action_partage_fiche_article);
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutTwitter).performClick();
        TwitterWebOAuthActivity twitter = Robolectric.buildActivity(TwitterWebOAuthActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        // The Twitter screen loads its first address in the background; polling waits until the
        // shadow records it.
        waitUntil(() -> shadowOf(twitter.getMainWebView()).getLastLoadedUrl() != null);
        // The web view hands the callback address, which it cannot show, to the screen that takes it.
        Intent callback = new Intent(Intent.ACTION_VIEW, Uri.parse(shadowOf(twitter.getMainWebView()).getLastLoadedUrl()))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager checks that the manifest routes this browsable
        // VIEW address to the Twitter screen.
        ResolveInfo handler = app.getPackageManager().resolveActivity(callback, 0);
        assertEquals(TwitterWebOAuthActivity.class.getName(), handler.activityInfo.name);
        // A second instance is built on the callback intent, as the system would start it.
        TwitterWebOAuthActivity back = Robolectric.buildActivity(TwitterWebOAuthActivity.class,
                callback.setClassName(app, handler.activityInfo.name)).setup().get();
        waitUntil(back::isFinishing);
        assertEquals("Message partagé", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutThePocketAppTheArticleIsSavedThroughPocketsPage() throws Exception {
        MenuActivity_ menu = shareTheArticle();
        // With checkActivities on, starting an activity that nothing installed resolves throws, so
        // no Pocket app is reachable and the browser path is taken.
        shadowOf(app).checkActivities(true);

        ShadowDialog.getLatestDialog().findViewById(R.id.layoutPocket).performClick();

        Intent browser = shadowOf(menu).getNextStartedActivity();
        assertEquals(NavigateurActivity_.class.getName(), browser.getComponent().getClassName());
        // The title parameter is empty and the article's address is passed as is.
        assertEquals("https://getpocket.com/save?url=https://www.station.example/articles/1001&title=", browser.getStringExtra("url"));
    }

    /** The menu showing the first news article, with its share dialog open. */
    private MenuActivity_ shareTheArticle() throws Exception {
        // Each caller starts from a fresh sync and a new menu, so the latest dialog belongs to
        // that menu.
        sync(app);
        MenuActivity_ menu = Robolectric.buildActivity(MenuActivity_.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((ViewGroup) menu.findViewById(R.id.alaUneList)).getChildAt(0).performClick();
        waitForText(menu.findViewById(R.id.content_frame), "BUDGET VOTÉ");
        // The share item opens a dialog; callers reach it with ShadowDialog.getLatestDialog.
        shadowOf(menu).clickMenuItem(R.id.action_partage_fiche_article);
        return menu;
    }

    /** Lets background tasks and the main looper run until the condition holds. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 50 ms, about 5 s, each idling the main looper so results posted
        // from background threads are delivered.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Checks once more after the loop, so a condition that never held fails the test.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void anArticlesSoundPlaysUnderTheTitleThatItsPageGives() {
        // A bare Activity suffices as host, since the interface is called directly.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> titles = new ArrayList<>();
        ArticleActionListener listener = new ArticleActionListener() {
            @Override public void onVideoOpened() { }
            @Override public void onFullScreenOpened() { }
            // Only the title argument is recorded; the other callbacks do nothing.
            @Override public void onAudioPlayed(String event, String title, String id, boolean live) { titles.add(title); }
            @Override public void onSlideShown(String imageIds) { }
        };

        // Called with a page address, a media address and a title; the listener must report the
        // third argument as its title.
        new JavaScriptInterface(page, listener).playAudioFullScreen("https://soundcloud.example/journal",
                "https://api.broadcaster.example/media/journal-101.mp3", "Le journal de 8h");

        // Exactly one play is reported, under the title the page passed.
        assertEquals(Arrays.asList("Le journal de 8h"), titles);
    }

    @Test
    public void maRadioListenToAllPlaysTheLatestBroadcastOfTheProgrammeTickedAtLaunch() throws Exception {
        sync(app);
        // The first row of this screen's programme list is the one ticked and saved.
        ConfigLancementActivity_ config = Robolectric.buildActivity(ConfigLancementActivity_.class).setup().get();
        ListView programmes = config.findViewById(R.id.listEmmission);
        // An earlier test of the run may have ticked and saved it already; a tap would untick it.
        if (!programmes.isItemChecked(0)) {
            programmes.performItemClick(programmes.getChildAt(0), 0, 0);
        }
        // Finishing saves the ticked programmes and starts the menu, whose intent is popped on the
        // next line.
        config.findViewById(R.id.layout_terminer).performClick();
        MenuActivity_ menu = Robolectric.buildActivity(MenuActivity_.class, shadowOf(config).getNextStartedActivity()).setup().get();
        menu.findViewById(R.id.layoutRadioItem).performClick();
        // Waits for Ma radio to show the ticked programme.
        waitForText(menu.findViewById(R.id.content_frame), "LE JOURNAL DE 8H");

        menu.findViewById(R.id.btnEcouterTout).performClick();

        // Skips queued service starts until the play action; a missing one ends in a null and
        // fails.
        Intent play = shadowOf(app).getNextStartedService();
        while (!RadioAction.ACTION_PLAY.getActionName().equals(play.getAction())) {
            play = shadowOf(app).getNextStartedService();
        }
        List<String> urls = new ArrayList<>();
        // The playlist travels as a parcelable list under tracklist, one RadioTrack per broadcast.
        for (Object track : play.getParcelableArrayListExtra("tracklist")) {
            urls.add(((RadioTrack) track).getUrl());
        }
        // One ticked programme gives a single track, its latest broadcast.
        assertEquals(Arrays.asList("https://api.broadcaster.example/media/journal-101.mp3"), urls);
    }

    @Test
    public void maRadioPlayingABroadcastNotYetPlayedSavesItAsPlayed() throws Exception {
        sync(app);
        // Programme 1 is made a favourite so it lists in Ma radio; its earlier flag is kept for
        // the finally block.
        ProgramDetailDto journal = RetrieveProgramDetailSAImpl_.getInstance_(app).findByProgramIdentifier("1");
        Boolean wasFavourite = journal.isFavoris();
        journal.setFavoris(true);
        CreateDeleteUpdateProgramDetailSAImpl_.getInstance_(app).update(journal);
        // Broadcast 101 is marked not played so the tap has a change to make; it is left played
        // afterwards.
        BroadcastDto tuesday = RetrieveBroadcastSAImpl_.getInstance_(app).findBroadcastByIdentifier("101");
        tuesday.setPlay(false);
        CreateDeleteUpdateBroadcastSAImpl_.getInstance_(app).update(tuesday);
        try {
            MenuActivity_ menu = Robolectric.buildActivity(MenuActivity_.class).setup().get();
            menu.findViewById(R.id.layoutRadioItem).performClick();
            ViewGroup list = menu.findViewById(R.id.listMaRadio);
            waitForText(list, "Le journal du mardi");

            // find returns the view holding the text; climbing parents to the list's direct child
            // gives the row owning its play button.
            View row = find(list, "Le journal du mardi");
            while (row.getParent() != list) {
                row = (View) row.getParent();
            }
            row.findViewById(R.id.layout_Play_on).performClick();

            // Read back from the database rather than the DTO, so the saved update is what is
            // checked.
            assertTrue(RetrieveBroadcastSAImpl_.getInstance_(app).findBroadcastByIdentifier("101").getPlay());
        } finally {
            // Runs even when an assertion fails, as other tests read programme 1.
            journal.setFavoris(wasFavourite);
            CreateDeleteUpdateProgramDetailSAImpl_.getInstance_(app).update(journal);
        }
    }

    @Test
    public void oncePushCloudRegistersTheDeviceTheAlertTagsAreSubscribed() throws Exception {
        List<Intent> answers = new ArrayList<>();
        // Collects every updateUi broadcast; the action is the package name with 'updateUi'
        // appended and no separator.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                answers.add(intent);
            }
        }, new IntentFilter(app.getPackageName() + "updateUi"), Context.RECEIVER_NOT_EXPORTED);
        // Only setup is needed; the menu is not kept.
        Robolectric.buildActivity(MenuActivity_.class).setup();

        // A registration broadcast carrying a device token, addressed explicitly to GCMReceiver.
        Intent registered = new Intent("com.google.android.c2dm.intent.REGISTRATION").setClass(app, GCMReceiver.class)
                .putExtra("registration_id", "jeton-appareil-1");
        // Delivered ordered, as the platform sends it; the receiver then starts GCMIntentService_.
        app.sendOrderedBroadcast(registered, null);
        ShadowLooper.idleMainLooper();
        runGcmService();
        // Polls about 5 s for the answer; if none arrives answers.get(0) throws.
        for (int i = 0; i < 100 && answers.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        Intent answer = answers.get(0);
        assertEquals("subscribe", answer.getStringExtra("method"));
        assertTrue(answer.getBooleanExtra("hasCpsResponded", false));
        // The subscribed tags, in this order.
        assertEquals(Arrays.asList("sport", "actu"), Arrays.asList(answer.getStringArrayExtra("tags")));
    }

    /** Runs the GCM service on the intent the GCM receiver handed it. */
    private void runGcmService() {
        // Pops started services until the GCM service's, skipping others the menu started.
        Intent started = shadowOf(app).getNextStartedService();
        while (!GCMIntentService_.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        // Robolectric does not run started services itself, so the service is built from that
        // intent.
        ServiceController<GCMIntentService_> service = Robolectric.buildService(GCMIntentService_.class, started).create();
        // No flags, start id 1.
        service.startCommand(0, 1);
        // The service's work is queued on its worker thread's looper, held in IntentService's
        // private mServiceLooper field; idling it runs the handling here.
        shadowOf((Looper) ReflectionHelpers.getField(service.get(), "mServiceLooper")).idle();
        // Then delivers on the main looper whatever that work posted, such as the broadcast
        // awaited above.
        ShadowLooper.idleMainLooper();
    }
}
