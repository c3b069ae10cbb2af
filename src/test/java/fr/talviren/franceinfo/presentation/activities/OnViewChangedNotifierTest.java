/*
 * Exercises the process-wide notifier slot of androidannotations. replaceNotifier installs a
 * notifier and returns the one it displaced. registerOnViewChangedListener adds a listener to
 * whichever notifier is installed at that moment, and notifyViewChanged hands the given HasViews
 * to the listeners that notifier holds. Because the slot is static, each test saves the notifier
 * it found and puts it back at the end.
 */
package fr.talviren.franceinfo.presentation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.junit.Test;

/**
 * The generated classes' view injection: listeners registered while a component is created are
 * bound once its views exist, and the previous notifier comes back afterwards.
 */
public class OnViewChangedNotifierTest {

    /**
     * Acts as both the view holder and the listener. It looks up no views, so internalFindViewById
     * answers null, and bound records every HasViews it is notified with.
     */
    static class Screen implements HasViews, OnViewChangedListener {
        final List<HasViews> bound = new ArrayList<HasViews>();

        @Override
        public <T extends View> T internalFindViewById(int id) {
            return null;
        }

        @Override
        public void onViewChanged(HasViews hasViews) {
            bound.add(hasViews);
        }
    }

    @Test
    public void listenerRegisteredDuringCreationIsBoundWhenTheViewsExist() {
        OnViewChangedNotifier outer = new OnViewChangedNotifier();
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(outer);
        OnViewChangedNotifier own = new OnViewChangedNotifier();
        Screen screen = new Screen();

        // Same order as a generated component: install its own notifier, register, then restore
        // the previous one; the two assertSame calls show the slot went back to outer.
        OnViewChangedNotifier before = OnViewChangedNotifier.replaceNotifier(own);
        OnViewChangedNotifier.registerOnViewChangedListener(screen);
        assertSame(own, OnViewChangedNotifier.replaceNotifier(before));
        assertSame(outer, OnViewChangedNotifier.replaceNotifier(outer));
        assertEquals(0, screen.bound.size());

        // Only the notifier that was current at registration calls the listener.
        own.notifyViewChanged(screen);
        assertEquals(1, screen.bound.size());
        assertSame(screen, screen.bound.get(0));
        // the outer notifier kept nothing
        outer.notifyViewChanged(screen);
        assertEquals(1, screen.bound.size());
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Test
    public void registrationWithoutNotifierKeepsNothing() {
        // With no notifier installed, registering has nowhere to go; the final assertNull shows
        // the slot was still empty afterwards, so registration did not create a notifier.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(null);
        Screen screen = new Screen();
        OnViewChangedNotifier.registerOnViewChangedListener(screen);
        OnViewChangedNotifier own = new OnViewChangedNotifier();
        own.notifyViewChanged(screen);
        assertEquals(0, screen.bound.size());
        assertNull(OnViewChangedNotifier.replaceNotifier(previous));
    }
}
