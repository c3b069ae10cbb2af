package fr.talviren.franceinfo.presentation;

import static fr.talviren.franceinfo.presentation.SecondProgramJobsTest.assertLiveStarted;
import static fr.talviren.franceinfo.presentation.SecondProgramJobsTest.click;
import static fr.talviren.franceinfo.presentation.SecondProgramJobsTest.find;
import static fr.talviren.franceinfo.presentation.SecondProgramJobsTest.prepareApp;
import static fr.talviren.franceinfo.presentation.SecondProgramJobsTest.sync;
import static fr.talviren.franceinfo.presentation.SecondProgramJobsTest.throughFirstStart;
import static fr.talviren.franceinfo.presentation.SecondProgramJobsTest.texts;
import static fr.talviren.franceinfo.presentation.SecondProgramJobsTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication_;
import fr.talviren.franceinfo.presentation.activities.actualite.InfoArticleSectionFragment;
import fr.talviren.franceinfo.presentation.activities.actualite.InfoArticleSectionFragment_;
import fr.talviren.franceinfo.presentation.activities.actualite.TabletRubriqueHomeFragment_;
import fr.talviren.franceinfo.presentation.activities.menu.tablet.MenuTabletActivity_;
import fr.talviren.franceinfo.presentation.activities.radiofavoris.MaRadioSectionFragment_;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsActualiteSAImpl_;
import fr.talviren.library.service.applicatif.program.CreateDeleteUpdateProgramDetailSAImpl_;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSAImpl_;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.webapi.StubServer;

/**
 * The second program on a tablet (a smallest width of 600 dp, as AppUtils.isTablet reads it), on
 * the stand-in web service's feeds: its menu screen lists the feed's categories, a category opens
 * its section in the centre content beside the menu, and the player the screen holds plays the live
 * on the radio service from its small play button; an article of a section opens beside the menu,
 * and the player's share action sends its text and link. The first start from the splash reaches
 * the tablet's menu screen, and its home page's breaking news leave with it when a category
 * replaces it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TalviRenApplication_.class, qualifiers = "sw600dp-w960dp-h600dp-land")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SecondProgramTabletTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void theTabletMenuOpensACategoryBesideItAndItsPlayerPlaysTheLive() throws Exception {
        Application app = prepareApp();
        sync(app);
        MenuTabletActivity_ menu = Robolectric.buildActivity(MenuTabletActivity_.class).setup().get();
        // The home page beside the menu adds its banner 500 ms after it shows.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View categories = menu.findViewById(R.id.layoutMenuRubriques);
        String shown = texts(categories);
        assertTrue(shown, shown.contains("Politique") && shown.contains("Monde") && shown.contains("Culture"));

        click(categories, "Monde");

        Fragment section = menu.getSupportFragmentManager().findFragmentById(R.id.layout_content_center);
        assertTrue(String.valueOf(section), section instanceof TabletRubriqueHomeFragment_);
        waitWhileTimePasses(section.getView(), "Sommet international à Genève");
        shown = texts(section.getView());
        assertFalse(shown, shown.contains("Le budget voté"));

        menu.findViewById(R.id.radio_small_img_play).performClick();
        assertLiveStarted(app);
    }

    @Test
    public void theHomePageShowsTheFavouriteProgrammesWhichOpenAfterALongPress() throws Exception {
        Application app = prepareApp();
        sync(app);
        ProgramDetailDto journal = RetrieveProgramDetailSAImpl_.getInstance_(app).findByProgramIdentifier("1");
        Boolean wasFavourite = journal.isFavoris();
        journal.setFavoris(true);
        CreateDeleteUpdateProgramDetailSAImpl_.getInstance_(app).update(journal);
        try {
            MenuTabletActivity_ menu = Robolectric.buildActivity(MenuTabletActivity_.class).setup().get();
            waitWhileTimePasses(menu.findViewById(R.id.layout_content_radio), "LE JOURNAL DE 8H");

            // The click that follows a long press is dropped; the next one opens the programme.
            View row = ((ViewGroup) menu.findViewById(R.id.listPreviewFavoris)).getChildAt(0);
            MaRadioSectionFragment_.programId = null;
            row.performLongClick();
            row.performClick();
            assertNull(MaRadioSectionFragment_.programId);
            row.performClick();
            assertNotNull(MaRadioSectionFragment_.programId);
        } finally {
            journal.setFavoris(wasFavourite);
            CreateDeleteUpdateProgramDetailSAImpl_.getInstance_(app).update(journal);
        }
    }

    @Test
    public void anArticleOfASectionOpensBesideTheMenuSharesItselfAndThePlayerSharesTheLive() throws Exception {
        Application app = prepareApp();
        sync(app);
        MenuTabletActivity_ menu = Robolectric.buildActivity(MenuTabletActivity_.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        click(menu.findViewById(R.id.layoutMenuRubriques), "Monde");
        Fragment section = menu.getSupportFragmentManager().findFragmentById(R.id.layout_content_center);
        waitWhileTimePasses(section.getView(), "Sommet international à Genève");

        // The section's rows take the tap themselves.
        View row = find(section.getView(), "Sommet international à Genève");
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        ShadowLooper.idleMainLooper();

        Fragment article = menu.getSupportFragmentManager().findFragmentById(R.id.layout_content_center);
        assertTrue(String.valueOf(article), article instanceof InfoArticleSectionFragment_);
        waitWhileTimePasses(article.getView(), "SOMMET INTERNATIONAL À GENÈVE");

        // The article's own share button opens its panel; mail and message send its title and link.
        View panel = article.getView().findViewById(R.id.content_layout_share);
        article.getView().findViewById(R.id.share_layout).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        panel.findViewById(R.id.layoutMail).performClick();
        String shared = "Sommet international à Genève\nhttps://www.station.example/articles/1002";
        assertEquals(shared, shadowOf(menu).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT));
        article.getView().findViewById(R.id.share_layout).performClick();
        panel.findViewById(R.id.layoutMessage).performClick();
        assertEquals(shared, shadowOf(menu).getNextStartedActivity().getStringExtra("sms_body"));
        article.getView().findViewById(R.id.share_layout).performClick();
        article.getView().findViewById(R.id.share_layout).performClick();
        assertEquals(View.GONE, panel.getVisibility());

        menu.findViewById(R.id.layout_img_partage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutMessage).performClick();
        Intent sms = shadowOf(menu).getNextStartedActivity();
        assertEquals("Partager par mail ou SMS\nhttps://www.station.example/app", sms.getStringExtra("sms_body"));
    }

    @Test
    public void theArticlePageOfABroadcastOpensItsProgrammesPodcast() throws Exception {
        Application app = prepareApp();
        sync(app);
        MenuTabletActivity_ menu = Robolectric.buildActivity(MenuTabletActivity_.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The news list holds broadcast 101, of the programme whose podcast the feed gives.
        ((TalviRenApplication) app).setNewsItems(RetrieveNewsActualiteSAImpl_.getInstance_(app).findAll());
        InfoArticleSectionFragment article = new InfoArticleSectionFragment_();
        article.setNewsArguments(InfoArticleSectionFragment.NewsType.NewsActu, "Actualités", "101");
        menu.getSupportFragmentManager().beginTransaction().add(R.id.layout_content_center, article).commit();
        waitWhileTimePasses(menu.findViewById(R.id.layout_content_center), "Le journal du mardi");
        // The podcast button shows once the broadcast's page is selected and has given its programme.
        View podcast = article.getView().findViewById(R.id.podcast_layout);
        for (int i = 0; i < 50 && podcast.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(View.VISIBLE, podcast.getVisibility());
        while (shadowOf(menu).getNextStartedActivity() != null) {
        }

        // No podcast application is installed, so the podcast found sends the user to its store page.
        podcast.performClick();
        Intent opened = null;
        for (int i = 0; i < 50 && opened == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            opened = shadowOf(menu).getNextStartedActivity();
        }
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
    }

    @Test
    public void aTabletGoesThroughTheFirstStartToItsMenuAndACategoryAndStaysUp() throws Exception {
        sync(prepareApp());
        Intent opened = throughFirstStart();
        assertEquals(MenuTabletActivity_.class.getName(), opened.getComponent().getClassName());
        MenuTabletActivity_ menu = Robolectric.buildActivity(MenuTabletActivity_.class, opened).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        click(menu.findViewById(R.id.layoutMenuRubriques), "Monde");
        // The home page's breaking news turn every 4 s.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        Fragment section = menu.getSupportFragmentManager().findFragmentById(R.id.layout_content_center);
        waitWhileTimePasses(section.getView(), "Sommet international à Genève");
    }

    /** Lists and articles are read off the main thread and shown a moment later (700 ms for a section's news). */
    private static void waitWhileTimePasses(View root, String expected) throws InterruptedException {
        for (int i = 0; i < 50 && !texts(root).contains(expected); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        waitForText(root, expected);
    }
}
