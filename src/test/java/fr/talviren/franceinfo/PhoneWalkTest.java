/*
 * Walks the second program by touch on a 360 x 740 dp phone, starting from its splash and
 * following each screen a touch opens. Faults that PhoneScreens.check reports are collected rather
 * than failing at the first. touch scrolls a view onto the screen, taps it through
 * PhoneScreens.tap and hands over to opened. opened draws frames, runs started services, builds
 * any activity the screen started, then checks that screen and any dialog showing. The field shown
 * holds the controller of the last activity built, so restart can end the old menu before building
 * a fresh one.
 */
package fr.talviren.franceinfo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.talviren.radio.franceinter.android.PhoneScreens;

import fr.talviren.franceinfo.presentation.activities.TalviRenApplication_;
import fr.talviren.library.AndroidHttpConnections;
import stubs.webapi.StubServer;

/**
 * The second program on a phone of 360 by 740 dp, by touch from its splash: the launch tutorial,
 * the launch configuration, the home with its tabs and an article, the player (live play, then
 * opened), the menu's drawer with its rows, a programme of the programmes' list and a dialog that
 * a touch opens, each screen within three touches of the start.
 * Each screen is printed and saved under target/phone/; the test fails on a control or text that
 * is 0 px or off the screen, or on a touch that another view takes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TalviRenApplication_.class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PhoneWalkTest {

    /** The drawer's rows that open a screen of this program; layoutMenuRubriques: its first category. */
    private static final String[] MENU_ROWS = {"layoutMenuRubriques", "txtMenuVideos", "txtMenuReagirEnDirect", "txtLesPlusConsulte",
        "txtLesPlusPartage", "txtMenuMaRadio", "txtMenuToutes_emissions", "txtGestionAlerte", "txtRedirigerAvis", "txtReglage", "txtCredit"};

    /**
     * Used for its service helpers; its built services and start ids persist for the whole walk.
     */
    private final StartSecondProgram driver = new StartSecondProgram();
    /**
     * Faults from every screen accumulate here and are asserted only at the end, so one run
     * reports them all.
     */
    private final List<String> faults = new ArrayList<>();
    /** The last screen started, which a restart of the menu ends. */
    private ActivityController<? extends Activity> shown;

    @Test
    public void walk() throws Exception {
        // The same order as StartSecondProgram: server and HTTP hookup first, then the push
        // service's binder registered before the splash can bind it.
        StubServer.start();
        AndroidHttpConnections.install();
        StartSecondProgram.bindServices(RuntimeEnvironment.getApplication(), StartSecondProgram.PUSH_SERVICE);
        // The splash class is loaded by name from the driver's SPLASH constant.
        Activity splash = Robolectric.buildActivity(Class.forName(StartSecondProgram.SPLASH).asSubclass(Activity.class)).setup().get();
        driver.runStartedServices();
        faults.addAll(PhoneScreens.check(splash, "2-splash"));
        Activity tutorial = opened(splash, "2-tutorial");
        Activity config = touch(tutorial, view(tutorial, "btnSuivant"), "2-config");
        Activity menu = touch(config, view(config, "layout_passer"), "2-home");
        touch(menu, ((ViewGroup) view(menu, "alaUneList")).getChildAt(0), "2-article");
        // A fresh menu, so the next touches act on the home rather than on the article just
        // opened.
        menu = restart(menu);
        touch(menu, view(menu, "layoutVideosItem"), "2-home-videos");
        touch(menu, view(menu, "layoutRadioItem"), "2-home-ma-radio");
        touch(menu, view(menu, "layoutUneItem"), "2-home-a-la-une");
        menu = restart(menu);
        touch(menu, view(menu, "radio_small_img_play"), "2-player-live");
        touch(menu, view(menu, "radio_small_layout_arrow"), "2-player-open");
        for (String row : MENU_ROWS) {
            // Each drawer row starts from a fresh menu, whose drawer is opened through the
            // toolbar's button before the row is touched.
            menu = restart(menu);
            touch(menu, navigationButton(menu.getWindow().getDecorView()), "2-menu");
            View target = view(menu, row);
            // A row that is not clickable itself is cast to a group, and its first child takes the
            // touch.
            touch(menu, target.isClickable() ? target : ((ViewGroup) target).getChildAt(0), "2-menu-" + row);
            View programmes = view(menu, "listEmmission");
            // A programme is opened only when the row led to a screen where the programmes' list
            // is shown.
            if (programmes != null && programmes.isShown()) {
                touch(menu, ((ViewGroup) programmes).getChildAt(0), "2-programme");
            }
        }
        assertTrue(faults.toString(), faults.isEmpty());
    }

    private static View view(Activity screen, String id) {
        // Ids are resolved by name through the running program's resources, so no compiled id of
        // that program is referenced here.
        return screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
    }

    /**
     * Touches the view, once its list has scrolled it onto the screen, then checks the screen
     * shown: a new one if the touch opened it.
     */
    private Activity touch(Activity screen, View view, String name) throws Exception {
        // With immediate set to true, the enclosing scrolling parents jump at once to bring the
        // whole view onto the screen before the tap.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        PhoneScreens.tap(screen, view);
        return opened(screen, name);
    }

    private Activity opened(Activity screen, String name) throws Exception {
        // Frames come first so that slides and started services finish before anything is checked.
        frames(screen);
        driver.runStartedServices();
        // Only the next started activity is taken; if the touch started none, the same screen is
        // checked again under the new name.
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            screen = shown.get();
            driver.runStartedServices();
            // One second of main-looper time for the new screen's posted start-up work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        faults.addAll(PhoneScreens.check(screen, name));
        // The latest dialog shown anywhere; dismissing it after its check keeps a later screen
        // from reporting it again.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            faults.addAll(PhoneScreens.check(dialog, name + "-dialog"));
            dialog.dismiss();
        }
        return screen;
    }

    /**
     * Three seconds of frames: Robolectric draws no frame by itself, and a drawer's or a list's
     * slide moves on only as its window is drawn.
     */
    private static void frames(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // At least 1 x 1 px, since Bitmap.createBitmap rejects zero sizes, as before layout.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        // Six rounds of 500 ms advance the clock 3 s, drawing the window after each.
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            root.draw(canvas);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new start of the menu (the tutorial and configuration are done), after the old one ends. */
    private Activity restart(Activity menu) throws Exception {
        // the screen's loads run on worker threads: their results land before the screen ends
        for (int waited = 0; waited < 20; waited++) {
            // Twenty rounds of 100 ms, about 2 s of real time, with the main looper idled after
            // each so worker results are delivered.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The menu is ended only if the last controller still holds it; an activity built
        // elsewhere is left alone.
        if (shown != null && shown.get() == menu) {
            shown.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Rebuilt with the old menu's intent, so it starts the same way as the one it replaces.
        shown = Robolectric.buildActivity(menu.getClass(), menu.getIntent()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shown.get();
    }

    /** The action bar's button that opens the drawer. */
    private static View navigationButton(View view) {
        // Matched by the parent's simple class name, so any class named Toolbar qualifies; the
        // first such ImageButton found depth-first is returned, else null.
        if (view instanceof ImageButton && view.getParent().getClass().getSimpleName().equals("Toolbar")) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = navigationButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
