/*
 * A Robolectric driver that starts the second program's Application and splash and follows the
 * screens the splash opens, for at most four steps, printing each screen's view tree and saving
 * the last as a PNG. PhoneWalkTest reuses its static helpers and runStartedServices. bindServices
 * must run before any activity binds a service, and runStartedServices after each action that may
 * start one. The services map and startId persist across calls on one instance, so each service is
 * created once and its start ids keep rising.
 */
package fr.talviren.franceinfo;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import fr.talviren.franceinfo.presentation.activities.TalviRenApplication_;
import fr.talviren.library.AndroidHttpConnections;
import stubs.webapi.StubServer;

/**
 * Starts the second program: its Application (TalviRenApplication_) and its splash
 * (InfoSplashActivity_), then follows the screens the splash opens, pressing the main button of
 * each (launch tutorial "Suivant", launch configuration "Passer"), until the home screen. Each
 * screen's visible texts and view ids are printed; the last one is saved as
 * target/second-program.png. The splash is named, not linked, so that this driver compiles while
 * the program is left out of the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TalviRenApplication_.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StartSecondProgram {

    /**
     * Both names are loaded with Class.forName at run time; a class that cannot be found throws
     * ClassNotFoundException and ends the run.
     */
    static final String PUSH_SERVICE = "com.dranelor.gcm.PushService";
    static final String SPLASH = "fr.talviren.franceinfo.presentation.activities.InfoSplashActivity_";

    /**
     * Controllers keyed by service class name, so a service started again reuses its instance
     * instead of being created anew.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * The start id passed to each startCommand, incremented before use so the first is 1.
     */
    private int startId;

    @Test
    public void start() throws Exception {
        // A server that fails to start is only reported, so the screens are still started and
        // printed.
        try {
            StubServer.start();
        } catch (RuntimeException e) {
            System.out.println("stand-in web service not started: " + e.getMessage());
        }
        AndroidHttpConnections.install();
        bindServices(RuntimeEnvironment.getApplication(), PUSH_SERVICE);
        Activity screen = Robolectric.buildActivity(Class.forName(SPLASH).asSubclass(Activity.class)).setup().get();
        runStartedServices();
        print(screen);
        // At most four hops. Each first gives the screen 3 s of main-looper time for its own
        // timers to start the next activity.
        for (int step = 0; step < 4; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            runStartedServices();
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Nothing started on its own, so the known button is pressed and given 1 s.
            if (next == null) {
                pressMainButton(screen);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                next = shadowOf(screen).getNextStartedActivity();
            }
            // Neither a timer nor a button opened a screen, so the current one is the last.
            if (next == null) {
                break;
            }
            // The started intent's component names the next activity class, which is built with
            // that same intent.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            runStartedServices();
            print(screen);
        }
        File png = save(screen, new File("target", "second-program.png"));
        System.out.println("screen saved: " + png.getPath());
        assertNotNull(screen.getWindow().getDecorView());
    }

    /**
     * Robolectric hands a bound service's binder only when told: the services the program binds
     * (the push service, for the menu) are created and their binders registered.
     */
    static void bindServices(Application app, String... names) throws Exception {
        for (String name : names) {
            Class<? extends Service> type = Class.forName(name).asSubclass(Service.class);
            Intent intent = new Intent(app, type);
            // The service is created once here, and its onBind result is the binder that later
            // bindService calls for this intent receive.
            IBinder binder = Robolectric.buildService(type, intent).create().get().onBind(intent);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), binder);
        }
    }

    /**
     * Robolectric records started services without running them: each one the program started is
     * created once and handed its start intent, as Android does. An IntentService's worker (the
     * synchronisation of the feeds) is waited for, then what it posted to the main thread runs.
     */
    void runStartedServices() throws Exception {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // A service intent without a component names no class to build; it is consumed and
            // skipped.
            if (intent.getComponent() == null) {
                continue;
            }
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                services.put(name, service);
            }
            // withIntent sets the start intent on the controller, so a reused service receives the
            // latest one; each call gets the next start id.
            service.withIntent(intent).startCommand(0, ++startId);
            if (service.get() instanceof IntentService) {
                // The IntentService's private looper is read by reflection and idled, so its
                // handling of the queued intent runs before the main looper does.
                Looper worker = ReflectionHelpers.getField(service.get(), "mServiceLooper");
                shadowOf(worker).idle();
            }
            // Then the main looper runs whatever the services posted back to it.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The tutorial's "Suivant", or the launch configuration's "Passer". */
    private static void pressMainButton(Activity screen) {
        // Tried in this order; the first that exists and is shown is clicked, and if neither is,
        // nothing happens.
        for (String name : new String[] {"btnSuivant", "layout_passer"}) {
            int id = screen.getResources().getIdentifier(name, "id", screen.getPackageName());
            // getIdentifier answers 0 for an unknown name, which maps to no view instead of a
            // lookup.
            View view = id == 0 ? null : screen.findViewById(id);
            if (view != null && view.isShown()) {
                view.performClick();
                return;
            }
        }
    }

    /** Prints the screen's visible texts and view ids (the main program's driver prints the same way). */
    public static void print(Activity screen) {
        System.out.println("=== " + screen.getClass().getName());
        print(screen.getWindow().getDecorView(), screen.getResources(), "");
    }

    private static void print(View view, Resources resources, String indent) {
        // A view whose own visibility is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // An id with no resource entry is printed as its number instead.
                id = " #" + resources.getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0
                ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A view with neither id nor text prints no line, but its children still print, one level
        // further indented.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), resources, indent + "  ");
            }
        }
    }

    public static File save(Activity screen, File file) throws Exception {
        return save(screen.getWindow().getDecorView(), file);
    }

    /** Draws the window's view (a screen's or a dialog's) over white into the PNG file. */
    public static File save(View root, File file) throws Exception {
        // Before layout a view measures 0, so a 480 by 800 px canvas is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The new ARGB_8888 bitmap starts transparent, hence the white fill under the drawing.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // Creates the parent directory, such as target, if it does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG compression is lossless, so the quality of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
