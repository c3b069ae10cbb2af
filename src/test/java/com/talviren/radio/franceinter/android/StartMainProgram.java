/*
 * Starts the main program inside Robolectric as a device would, drives it to its main screen, and
 * holds helpers that PhoneWalkTest reuses. A custom runner prepares each test's sandbox before the
 * Application exists: real service binding, installed content providers and a new default
 * EventBus. launch builds the manifest's launcher activity and then each activity the current one
 * starts. Between screens it advances the main looper and sleeps in real time while startup work
 * runs on other threads, and it answers any dialog shown. settle is the general wait between
 * steps; find, texts and shownFragments read the view tree and the fragment manager for lookups
 * and printouts.
 */
package com.talviren.radio.franceinter.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowDialog;

import com.talviren.radio.franceinter.android.ui.application.InterApplication;

import fr.talviren.franceinfo.StartSecondProgram;

import stubs.webapi.StubServer;

/**
 * Starts the main program: its Application (InterApplication, Hilt's singleton graph), the
 * manifest's launcher activity, and each screen that one opens, until MainActivity. There it prints
 * the visible texts and view ids, saves target/main-program.png, then selects each tab of the
 * bottom navigation and prints the screen it shows.
 */
@RunWith(StartMainProgram.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = InterApplication.class, qualifiers = "w411dp-h891dp", shadows = StartMainProgram.ShadowCircularReveal.class)
public class StartMainProgram {

    /**
     * launch and the tests compare the reached activity's class name with this string; reaching it
     * ends launch's walk from screen to screen.
     */
    static final String MAIN = "com.talviren.radio.franceinter.android.ui.activity.MainActivity";

    /**
     * Robolectric's native graphics has no render thread to run a circular reveal (a render node
     * animator), so the splash's closing reveal would never end: the driver has it run as a value
     * animator over the same radii, on the looper's clock, with the same listeners.
     */
    @Implements(ViewAnimationUtils.class)
    public static class ShadowCircularReveal {
        @Implementation
        protected static Animator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
            // view, centerX and centerY go unused, so nothing is clipped and the view is drawn
            // whole; only the timing and the listener calls remain. ValueAnimator runs for 300 ms
            // unless the caller sets a duration.
            return ValueAnimator.ofFloat(startRadius, endRadius);
        }
    }

    /** Has Robolectric start the program as Android does. */
    public static class Runner extends RobolectricTestRunner {

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        /**
         * Has Robolectric install the manifest's content providers before the Application's
         * onCreate, as Android does (Firebase's init provider starts the default FirebaseApp), and
         * bind the manifest's real services (the player's media browser binds InterPlayerService
         * from the Application's onCreate). Each test's Application gets a new default EventBus, as
         * each start of the program does (the bus would otherwise hand its events to the graphs
         * of the tests before).
         */
        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            // Set before super.beforeTest, which builds the Application, and cleared in afterTest,
            // so it holds only for the current test.
            System.setProperty("robolectric.bindRealServices", "true");
            // The class is loaded through the sandbox's loader because the program runs on the
            // sandbox's own copy of each class. Clearing that copy's static field makes the next
            // EventBus.getDefault() build a new bus.
            Field bus = sandbox.getRobolectricClassLoader().loadClass("org.greenrobot.eventbus.EventBus").getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // The test environment's class lives in the sandbox's loader rather than the runner's,
            // so its setter is reached by reflection. It must be called before super.beforeTest
            // creates the Application, or the providers would not be installed first.
            Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }

        @Override
        protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
            System.clearProperty("robolectric.bindRealServices");
            super.afterTest(method, bootstrappedMethod);
        }
    }

    @Test
    public void start() throws Exception {
        // A failure to start the server is printed, and the walk goes on without it.
        try {
            StubServer.start();
        } catch (RuntimeException e) {
            System.out.println("stand-in web service not started: " + e.getMessage());
        }
        Activity screen = launch();
        settle(3);
        // The picture is saved before the assertion, so it exists even when the main screen was
        // not reached.
        File png = StartSecondProgram.save(screen, new File("target", "main-program.png"));
        System.out.println("screen saved: " + png.getPath());
        assertTrue("MainActivity not reached, stopped at " + screen.getClass().getName(), MAIN.equals(screen.getClass().getName()));

        BottomNavigationView tabs = find(screen.getWindow().getDecorView(), BottomNavigationView.class);
        assertNotNull("MainActivity shows no bottom navigation", tabs);
        Menu menu = tabs.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Tabs are selected by id rather than touched, so this test prints each tab without
            // checking that it can be reached; PhoneWalkTest touches them.
            tabs.setSelectedItemId(menu.getItem(i).getItemId());
            settle(3);
            System.out.println("=== tab \"" + menu.getItem(i).getTitle() + "\": " + shownFragments(screen));
            StartSecondProgram.print(screen);
        }
    }

    /**
     * Launches the manifest's launcher activity and follows the screens it opens, printing each,
     * until MainActivity; returns the last screen reached.
     */
    public static Activity launch() throws Exception {
        return launch(screen -> { });
    }

    /** As launch(), handing each screen to opened as it opens (the phone walk checks them). */
    static Activity launch(Consumer<Activity> opened) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives the manifest's launcher activity, whose class name the
        // intent's component carries; the class is loaded by that name to build it.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertNotNull("the manifest names no launcher activity", launch);
        // setup() runs create, start, postCreate, resume and visible in turn, so the screen is
        // laid out before it is printed and handed on.
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        StartSecondProgram.print(screen);
        opened.accept(screen);
        // At most 5 further screens are followed. A screen that starts nothing within
        // nextStartedActivity's wait ends the walk early. Either way the last screen built is
        // returned, and callers compare it with MAIN.
        for (int step = 0; step < 5 && !MAIN.equals(screen.getClass().getName()); step++) {
            Intent next = nextStartedActivity(screen);
            if (next == null) {
                break;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Each activity is built from the intent the previous one started, so any extras that
            // intent carries reach the new screen. The earlier activity is not finished here.
            screen = Robolectric.buildActivity(type, next).setup().get();
            StartSecondProgram.print(screen);
            opened.accept(screen);
        }
        return screen;
    }

    /**
     * The screen's next step: the splash waits on its view model's coroutines, which run on real
     * threads with real delays (consent and ad timeouts), and on animations of the looper's clock.
     */
    private static Intent nextStartedActivity(Activity screen) throws InterruptedException {
        // Makes up to 300 rounds, each advancing the looper's clock by 100 ms and then sleeping
        // 100 ms of real time: at least 30 s on each clock before giving up with null. The clock
        // lets timed posts and animations finish; the sleep gives the background threads time to
        // post their results.
        for (int waited = 0; waited < 300; waited++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Answering inside every round lets a dialog that appears partway through startup
            // release the flow.
            answerDialog();
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // handed back only once.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /** The screens load on real threads (the view models' IO dispatcher): waits in real time. */
    static void settle(int seconds) throws InterruptedException {
        // Runs seconds × 10 rounds of 100 ms on both clocks. For example, settle(3) advances the
        // looper by 3 s and sleeps at least 3 s of real time.
        for (int waited = 0; waited < seconds * 10; waited++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /** A dialog the screen shows (the consent notice on a first start) is printed and accepted. */
    private static void answerDialog() {
        // getLatestDialog gives the last dialog shown in this sandbox; isShowing skips it once
        // dismissed, so the same dialog is not answered twice.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("=== dialog: " + texts(dialog.getWindow().getDecorView()));
            // button1 is an AlertDialog's positive button. A dialog without one is printed but
            // left open.
            View accept = dialog.findViewById(android.R.id.button1);
            if (accept != null) {
                accept.performClick();
            }
            // Runs what the click posted, such as the dialog's dismissal and the code waiting on
            // the answer.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // A TextView adds its text only when it is non-empty and shown; a hidden ancestor
            // makes isShown false, so texts inside it are left out.
            return text.length() > 0 && view.isShown() ? "\"" + text + "\" " : "";
        }
        // A group joins its children's texts in child order, each quoted and followed by a space.
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /**
     * An activity that is not a FragmentActivity gives an empty string.
     */
    private static String shownFragments(Activity screen) {
        StringBuilder names = new StringBuilder();
        if (screen instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                // Only fragments that are visible now are named, joined by commas, so the printout
                // shows what the selected tab displays.
                if (fragment.isVisible()) {
                    names.append(names.length() == 0 ? "" : ", ").append(fragment.getClass().getSimpleName());
                }
            }
        }
        return names.toString();
    }

    /**
     * Searches depth first, the view itself before its children in child order, and returns the
     * first match, or null when there is none. Subclasses of type match too.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
