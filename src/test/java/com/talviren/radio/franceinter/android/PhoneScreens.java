/*
 * Checks a shown screen or dialog for views a user could not reach, and touches views the way a
 * finger would, in tests run under Robolectric. Both public check methods take the window's decor
 * view and hand it to a recursive walk. The walk prints each view that has an id or text, with its
 * size and window position, and adds fault strings to one list; the screen's picture is saved
 * after the walk through StartSecondProgram.save. tap takes the view's centre and asks taker which
 * view the window would give a touch there; only then does it send a down and an up event to the
 * root and idle the main looper. name gives the label used in printouts and fault strings alike,
 * so other code can match faults by it.
 */
package com.talviren.radio.franceinter.android;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import fr.talviren.franceinfo.StartSecondProgram;

/**
 * What the phone walks check on each screen they reach (a phone of 360 by 740 dp): each shown
 * view with an id is printed with its size and place, and a shown control (an enabled view that
 * takes clicks) or text is a fault when it is 0 px wide or high, or lies off the screen while no
 * scrolling list or pane holds it (the second program's panes are the old support library's). A
 * touch goes to the screen's window at a control's centre and fails when another view there takes
 * it first.
 */
public final class PhoneScreens {

    private PhoneScreens() {
    }

    /** Prints the screen, saves its picture under target/phone/ and returns its faults. */
    public static List<String> check(Activity screen, String name) throws Exception {
        // The decor view is the root of the window, so the walk covers everything the window
        // draws, not only the content view.
        return check(screen.getWindow().getDecorView(), screen.getResources(), name, screen.getClass().getSimpleName());
    }

    /** As check(Activity, String), for a dialog shown over a screen. */
    public static List<String> check(Dialog dialog, String name) throws Exception {
        return check(dialog.getWindow().getDecorView(), dialog.getContext().getResources(), name, "dialog");
    }

    private static List<String> check(View root, Resources resources, String name, String kind) throws Exception {
        System.out.println("=== phone screen " + name + " (" + kind + ")");
        List<String> faults = new ArrayList<>();
        // The rectangle starts at 0,0 because every position below comes from getLocationInWindow.
        // For example, a 720 by 1480 px decor view gives Rect(0, 0, 720, 1480). The top call is
        // not under any scrolling view, and the empty indent starts the printed tree at the left
        // margin.
        check(root, resources, new Rect(0, 0, root.getWidth(), root.getHeight()), false, "", faults);
        for (String fault : faults) {
            System.out.println("FAULT " + name + ": " + fault);
        }
        // Faults are printed before the picture is saved, so they still appear if saving throws.
        // The picture goes to target/phone/name.png, relative to the working directory.
        StartSecondProgram.save(root, new File("target/phone", name + ".png"));
        return faults;
    }

    /** As check, and fails the test on a fault. */
    public static void assertUsable(Activity screen, String name) throws Exception {
        List<String> faults = check(screen, name);
        // The message carries the whole list, so one failure shows every fault of that screen.
        assertTrue(name + ": " + faults, faults.isEmpty());
    }

    /**
     * Walks depth first. A view that is not VISIBLE is skipped together with its whole subtree, so
     * a control inside a gone or invisible parent is neither printed nor faulted. scrolled is true
     * once any ancestor scrolls or pages. Below such a view the off-screen test is dropped,
     * because rows and pages there may lie outside the window and still be reached by scrolling;
     * the 0 px test still applies.
     */
    private static void check(View view, Resources resources, Rect window, boolean scrolled, String indent, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String name = name(view, resources);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        // The parentheses make an id required in both cases: an enabled clickable view, or a view
        // with non-empty text. A TextView with text but no id is printed on the next line but
        // never faulted.
        boolean used = view.getId() != View.NO_ID && (view.isClickable() && view.isEnabled() || text != null && text.length() > 0);
        if (view.getId() != View.NO_ID || text != null && text.length() > 0) {
            System.out.println(indent + name + " " + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1]
                    + (text != null && text.length() > 0 ? " \"" + text + "\"" : ""));
        }
        if (used) {
            // The size test comes first, so a 0 px control gets only that fault and not an
            // off-screen one as well.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + " is " + view.getWidth() + "x" + view.getHeight() + " px");
            } else if (!scrolled && !Rect.intersects(window, new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()))) {
                // Rect.intersects needs an overlap of at least one pixel, and right edges are
                // exclusive. A control only partly on screen passes. One whose left edge is at x
                // 720 in a window 720 px wide fails, since 720 < 720 is false.
                faults.add(name + " lies off the screen at " + at[0] + "," + at[1]);
            }
        }
        if (view instanceof ViewGroup) {
            // The flag starts from scrolled, so once true it stays true for the whole subtree. The
            // scrolling view itself was checked above with its parent's flag, so the list's own
            // frame must still lie on screen. Both the androidx ViewPager and the support
            // library's ViewPager are listed.
            boolean scrolls = scrolled || view instanceof ScrollView || view instanceof NestedScrollView || view instanceof HorizontalScrollView
                    || view instanceof AbsListView || view instanceof RecyclerView || view instanceof ViewPager
                    || view instanceof android.support.v4.view.ViewPager;
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The indent grows by two spaces per level, so the printout shows the nesting.
                check(group.getChildAt(i), resources, window, scrolls, indent + "  ", faults);
            }
        }
    }

    /**
     * Touches the view's centre through the screen's window, as a finger does, and runs what the
     * touch started; fails when the view is not shown, is 0 px, lies off the screen, or another
     * view at that point takes the touch.
     */
    public static void tap(Activity screen, View view) {
        String name = name(view, screen.getResources());
        // fail throws an AssertionError, so nothing after a failed test here runs.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            fail(name + " can't be touched: shown " + view.isShown() + ", " + view.getWidth() + "x" + view.getHeight() + " px");
        }
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Gives the centre in window pixels; dividing by 2f keeps half pixels for odd sizes. For
        // example, a 200 by 48 px view at 40,600 is touched at 140.0,624.0.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // The bounds are those of the root view, the same view that receives the events. Right and
        // bottom edges are exclusive, matching the hit test in taker.
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            fail(name + " lies off the screen at " + (int) x + "," + (int) y);
        }
        View taker = taker(root, x, y);
        // The touch passes when the taker is the view itself, a descendant of it (a clickable part
        // inside a clickable row) or an ancestor of it (a clickable container around a plain
        // view). It also passes when nothing at that point takes touches. Only an unrelated
        // clickable view counts as covering.
        if (taker != null && taker != view && !isAncestor(view, taker) && !isAncestor(taker, view)) {
            fail(name + " is covered by " + name(taker, screen.getResources()) + " at " + (int) x + "," + (int) y);
        }
        long now = SystemClock.uptimeMillis();
        // Both events share one down time, and the up comes 50 ms later, well under Android's
        // default long press timeout, so the pair reads as a tap. A meta state of 0 means no
        // modifier keys.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        // Dispatching from the root sends the events down the same parent-to-child path as real
        // input, so parents that intercept touches see them first.
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        // Recycling returns the events to MotionEvent's pool, so they must not be used after this.
        down.recycle();
        up.recycle();
        // Runs the click handler and whatever it posts for now, such as fragment transactions,
        // before tap returns. Work posted with a delay waits for a later idleFor, such as the
        // caller's settle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The topmost shown view that takes touches at that point of the window, as Android hands them. */
    private static View taker(View view, float x, float y) {
        // An invisible view hides its whole subtree from touches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // This is the same window-coordinate test as in tap, with right and bottom edges
        // exclusive.
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first because later children draw on top. The first
            // child with a taker wins, and the group itself counts only when no child takes the
            // touch.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View taker = taker(group.getChildAt(i), x, y);
                if (taker != null) {
                    return taker;
                }
            }
        }
        // A group that is neither clickable nor long-clickable gives null, so its parent's loop
        // goes on to the next sibling below it.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    /**
     * Gives false for the view itself. The loop stops at the first parent that is not a View,
     * which ends the chain at the window's root or at null for a detached view.
     */
    private static boolean isAncestor(View ancestor, View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives the class's simple name, then # and the id's resource entry name, such as
     * TextView#title. An id set in code that no resource names shows as its number. A view without
     * an id gives the class name alone. Fault strings begin with this name and a space, which
     * PhoneWalkTest relies on to match them.
     */
    static String name(View view, Resources resources) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = "#" + resources.getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = "#" + view.getId();
            }
        }
        return view.getClass().getSimpleName() + id;
    }
}
