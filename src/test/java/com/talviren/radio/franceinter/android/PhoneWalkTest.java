package com.talviren.radio.franceinter.android;

import static com.talviren.radio.franceinter.android.StartMainProgram.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talviren.player.view.CollapsedPlayerView;
import com.talviren.player.view.PlayerView;
import com.talviren.progresscirclebutton.ProgressCircleButton;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.talviren.radio.franceinter.android.service.player.ShadowSessionTransportControls;
import com.talviren.radio.franceinter.android.ui.application.InterApplication;


/**
 * Walks the main program on a phone of 360 by 740 dp by touch from its start: each tab of the
 * bottom navigation, on each the first row of its list (or the live screen's play button) and
 * back, then the player bar. Each screen's views are printed with their sizes and places and
 * saved under target/phone/; a control or text that is 0 px, off the screen, or covered at its
 * touch fails the walk.
 */
@RunWith(StartMainProgram.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = InterApplication.class, qualifiers = "w360dp-h740dp",
        shadows = {StartMainProgram.ShadowCircularReveal.class, ShadowSessionTransportControls.class})
public class PhoneWalkTest {

    @Test
    public void walk() throws Exception {
        // Starts the stand-in web service and the player service; Robolectric's media controllers
        // reach no session, so the play buttons' requests are handed to the service's session.
        ShadowSessionTransportControls.Companion.connect((InterApplication) RuntimeEnvironment.getApplication());
        List<String> faults = new ArrayList<>();
        Activity screen = StartMainProgram.launch(opened -> faults.addAll(check(opened, "start-" + opened.getClass().getSimpleName())));
        settle(3);
        assertEquals(StartMainProgram.MAIN, screen.getClass().getName());
        faults.addAll(check(screen, "main"));

        BottomNavigationView tabs = StartMainProgram.find(screen.getWindow().getDecorView(), BottomNavigationView.class);
        assertNotNull("MainActivity shows no bottom navigation", tabs);
        Menu menu = tabs.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            String tab = "tab" + i + "-" + screen.getResources().getResourceEntryName(menu.getItem(i).getItemId());
            PhoneScreens.tap(screen, tabs.findViewById(menu.getItem(i).getItemId()));
            settle(3);
            faults.addAll(check(screen, tab));
            View row = firstRow(screen.findViewById(R.id.fragmentContainer));
            assertNotNull(tab + ": no list row or play button to touch", row);
            PhoneScreens.tap(screen, row);
            settle(3);
            faults.addAll(check(screen, tab + "-row"));
            if (i > 0) {
                screen.onBackPressed();
                settle(2);
            }
        }

        // The live tab's play button (touched above) shows the player bar: touch its play control, then the bar.
        View bar = StartMainProgram.find(screen.getWindow().getDecorView(), CollapsedPlayerView.class);
        assertNotNull("MainActivity shows no player bar", bar);
        PhoneScreens.tap(screen, StartMainProgram.find(bar, ProgressCircleButton.class));
        settle(2);
        faults.addAll(check(screen, "player-collapsed"));
        PhoneScreens.tap(screen, bar);
        settle(2);
        faults.addAll(check(screen, "player-expanded"));
        assertTrue(faults.toString(), faults.isEmpty());
    }

    /**
     * PhoneScreens.check, less the faults of the parts that the player sheet's code keeps out of
     * sight: the whole sheet while hidden below the screen, a part faded out (the expanded player
     * while the bar is collapsed), the bottom navigation slid down while the player is expanded.
     */
    private static List<String> check(Activity screen, String name) {
        List<String> faults;
        try {
            faults = PhoneScreens.check(screen, name);
        } catch (Exception e) {
            throw new AssertionError(name, e);
        }
        View root = screen.getWindow().getDecorView();
        PlayerView sheet = StartMainProgram.find(root, PlayerView.class);
        List<String> unseen = new ArrayList<>();
        if (sheet != null) {
            int[] at = new int[2];
            sheet.getLocationInWindow(at);
            unseen(sheet, at[1] >= root.getHeight(), unseen);
        }
        BottomNavigationView tabs = StartMainProgram.find(root, BottomNavigationView.class);
        if (tabs != null && tabs.getTranslationY() >= tabs.getHeight()) {
            unseen(tabs, true, unseen);
        }
        faults.removeIf(fault -> unseen.stream().anyMatch(view -> fault.startsWith(view + " ")));
        return faults;
    }

    private static void unseen(View view, boolean hidden, List<String> names) {
        hidden |= view.getAlpha() == 0f;
        if (hidden && view.getId() != View.NO_ID) {
            names.add(PhoneScreens.name(view, view.getResources()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unseen(((ViewGroup) view).getChildAt(i), hidden, names);
            }
        }
    }

    /**
     * The first touchable row of the first shown list holding one, skipping a row that the list has
     * scrolled partly out of sight (the programmes day scrolls to the programme on air), else the
     * live screen's play button.
     */
    private static View firstRow(View view) {
        if (view == null || !view.isShown()) {
            return null;
        }
        if (view instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) {
                View row = touchable(((RecyclerView) view).getChildAt(i));
                if (row != null) {
                    return row;
                }
            }
        }
        if (view.getId() == R.id.play_live_button) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = firstRow(((ViewGroup) view).getChildAt(i));
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    private static View touchable(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0
                || view.getParent() instanceof RecyclerView && view.getTop() < 0) {
            return null;
        }
        if (view.isClickable()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = touchable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
