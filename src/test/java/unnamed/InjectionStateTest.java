package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The generated classes' injection: targets registered while a component is created are bound
 * once its views exist, and the previous state comes back afterwards.
 */
public class InjectionStateTest {

    static class Screen implements ViewFinder, InjectionTarget {
        final List<ViewFinder> bound = new ArrayList<ViewFinder>();

        @Override
        public View findViewById(int id) {
            return null;
        }

        @Override
        public void bindViews(ViewFinder finder) {
            bound.add(finder);
        }
    }

    @Test
    public void targetRegisteredDuringCreationIsBoundWhenTheViewsExist() {
        InjectionState outer = new InjectionState();
        InjectionState previous = InjectionState.replace(outer);
        InjectionState own = new InjectionState();
        Screen screen = new Screen();

        InjectionState before = InjectionState.replace(own);
        InjectionState.register(screen);
        assertSame(own, InjectionState.replace(before));
        assertSame(outer, InjectionState.replace(outer));
        assertEquals(0, screen.bound.size());

        own.notifyViewChanged(screen);
        assertEquals(1, screen.bound.size());
        assertSame(screen, screen.bound.get(0));
        // the outer state kept nothing
        outer.notifyViewChanged(screen);
        assertEquals(1, screen.bound.size());
        InjectionState.replace(previous);
    }

    @Test
    public void injectionWithoutStateBindsAtOnce() {
        InjectionState previous = InjectionState.replace(null);
        Screen screen = new Screen();
        InjectionState.inject(screen);
        assertEquals(1, screen.bound.size());
        assertNull(InjectionState.replace(previous));
    }
}
